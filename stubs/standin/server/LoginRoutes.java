// Stand-in server routes (see StandInServer) of login and account: login by account or phone (an
// alumnus's too, as fingerprint login sends it), alumnus login by phone, SMS verify codes (made per
// phone and checked here against the code the app sends back; sms(mobile) is the phone's inbox),
// activation check, binding a phone once, setting the password (after a code check, or by its
// logged-in owner), recovering it, checking the code of a logged-in user's new phone, and the school
// list. State: users.json (schools, users, alumni with their passwords).
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LoginRoutes implements StandInServer.Routes {
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Random random = new Random();
    private StandInServer server;
    private JSONObject state;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        codes.clear();
        state = server.data("users.json");
        server.route("login/login", call -> {
            JSONArray accounts = (JSONArray) state.getJSONArray("users").clone();
            accounts.addAll(state.getJSONArray("alumni"));
            return login(accounts, call.get("account"), call.get("password"));
        });
        server.route("login/alumnusLogin", call -> login(state.getJSONArray("alumni"), call.get("mobile"), call.get("password")));
        server.route("login/verifyCode", this::verifyCode);
        server.route("login/checkActive", call -> {
            JSONObject user = student(call.get("account"), call.get("school_id"));
            if (user == null || !user.getString("name").equals(call.get("name"))) {
                throw new StandInServer.Fail("No student with this number and name in the school");
            }
            return one("data", user.getBooleanValue("activated") ? "1" : "0");
        });
        server.route("login/bindMobile", call -> {
            JSONObject user = student(call.get("account"), call.get("school_id"));
            if (user == null) {
                throw new StandInServer.Fail("No student with this number in the school");
            }
            if (user.getBooleanValue("activated")) {
                throw new StandInServer.Fail("This account is already activated");
            }
            checkCode(call);
            if (byMobile(call.get("mobile")) != null) {
                throw new StandInServer.Fail("This phone is already bound to another account");
            }
            user.put("mobile", call.get("mobile"));
            user.put("activated", true);
            return true;
        });
        server.route("login/changePasswordFirst", call -> {
            if (call.get("password").isEmpty() || !call.get("password").equals(call.get("repassword"))) {
                throw new StandInServer.Fail("The two passwords differ");
            }
            JSONObject user = owner(call);
            if (!verified.remove(call.get("mobile")) && server.user(call) != user) {
                throw new StandInServer.Fail("Please verify your phone first");
            }
            user.put("password", call.get("password"));
            return true;
        });
        server.route("login/findPassword", call -> {
            owner(call);
            checkCode(call);
            return true;
        });
        server.route("login/checkCode", call -> {
            server.user(call);
            checkCode(call);
            return verified.remove(call.get("mobile")); // true; leaves no mark for changePasswordFirst
        });
        server.route("login/schools", call -> state.getJSONArray("schools"));
    }

    private Object login(JSONArray users, String account, String password) {
        for (Object o : users) {
            JSONObject u = (JSONObject) o;
            if (!account.isEmpty() && (account.equals(u.getString("account")) || account.equals(u.getString("mobile")))) {
                if (!u.getBooleanValue("activated")) {
                    throw new StandInServer.Fail("This account is not activated yet");
                }
                if (!password.equals(u.getString("password"))) {
                    break;
                }
                return userEntity(u, server.login(u));
            }
        }
        throw new StandInServer.Fail("Wrong account or password");
    }

    /** The login answer (UserEntity): the home url and the user's info with its token and the hosts of the school's modules. */
    private Object userEntity(JSONObject u, String token) {
        JSONObject school = school(u.getString("school_id"));
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"user_id", "identity", "school_id", "committee_id", "new_student", "name", "mobile",
                "nickname", "head", "signature", "label", "apay_id", "bgImg"}) {
            info.put(key, u.get(key));
        }
        info.put("user_code", u.getString("account"));
        info.put("token", token);
        info.put("two_class_host", school.getBooleanValue("two_class") ? server.base() + "twoclass/" : "");
        info.put("education_host", school.getBooleanValue("education") ? server.base() + "education/" : "");
        info.put("psychology_host", school.getBooleanValue("psychology") ? server.base() + "psychology/" : "");
        JSONObject entity = new JSONObject(true);
        entity.put("home_url", u.getString("home_url"));
        entity.put("user_info", info);
        return entity;
    }

    /** type "0" activation, "1" find password, "2" change phone (logged in), "4" login. */
    private Object verifyCode(StandInServer.Call call) {
        String mobile = call.get("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new StandInServer.Fail("Please enter a valid phone number");
        }
        switch (call.get("type")) {
            case "0":
                JSONObject user = student(call.get("account"), call.get("school_id"));
                if (user == null || user.getBooleanValue("activated")) {
                    throw new StandInServer.Fail("This account cannot be activated");
                }
                if (byMobile(mobile) != null) {
                    throw new StandInServer.Fail("This phone is already bound to another account");
                }
                break;
            case "1":
                owner(call);
                break;
            case "2":
                server.user(call);
                if (byMobile(mobile) != null) {
                    throw new StandInServer.Fail("This phone is already bound to another account");
                }
                break;
            default:
                if (byMobile(mobile) == null) {
                    throw new StandInServer.Fail("This phone is not bound to any account");
                }
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        return true;
    }

    private void checkCode(StandInServer.Call call) {
        if (!call.get("code").equals(codes.get(call.get("mobile")))) {
            throw new StandInServer.Fail("Wrong verify code");
        }
        codes.remove(call.get("mobile"));
        verified.add(call.get("mobile"));
    }

    /** The last code sent to this phone and not yet used (what its owner reads in the SMS). */
    public static String sms(String mobile) {
        return codes.get(mobile);
    }

    /** The user of the call's account (number or phone) whose bound phone is the call's mobile. */
    private JSONObject owner(StandInServer.Call call) {
        for (String list : new String[]{"users", "alumni"}) {
            for (Object o : state.getJSONArray(list)) {
                JSONObject u = (JSONObject) o;
                String account = call.get("account");
                if ((account.equals(u.getString("account")) || account.equals(u.getString("mobile")))
                        && !call.get("mobile").isEmpty() && call.get("mobile").equals(u.getString("mobile"))) {
                    return u;
                }
            }
        }
        throw new StandInServer.Fail("Account and phone number do not match");
    }

    private JSONObject student(String account, String schoolId) {
        for (Object o : state.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            if (u.getString("account").equals(account) && u.getString("school_id").equals(schoolId)) {
                return u;
            }
        }
        return null;
    }

    private JSONObject byMobile(String mobile) {
        for (String list : new String[]{"users", "alumni"}) {
            for (Object o : state.getJSONArray(list)) {
                if (mobile.equals(((JSONObject) o).getString("mobile"))) {
                    return (JSONObject) o;
                }
            }
        }
        return null;
    }

    private JSONObject school(String id) {
        for (Object o : state.getJSONArray("schools")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        throw new IllegalStateException("users.json: no school " + id);
    }

    /** The user or alumnus with this user id. */
    static JSONObject userById(StandInServer server, String id) {
        for (String list : new String[]{"users", "alumni"}) {
            for (Object o : server.data("users.json").getJSONArray(list)) {
                if (((JSONObject) o).getString("user_id").equals(id)) {
                    return (JSONObject) o;
                }
            }
        }
        throw new IllegalStateException("no user " + id);
    }

    static JSONObject one(String key, Object value) {
        JSONObject o = new JSONObject(true);
        o.put(key, value);
        return o;
    }
}
