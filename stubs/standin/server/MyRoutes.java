// Stand-in server routes (see StandInServer) of the "My" page and the user's own things: comments
// by kind, extra menu rows, points, levels and the ways to earn points, the rotating personal QR code,
// profile fields (text, and an uploaded file's address), mall comments, in-app QR codes,
// the address book (a tree walked one level a request) and a person's page with their posts.
// State: my.json; profile fields are kept on the users of users.json.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.UUID;

public class MyRoutes implements StandInServer.Routes {
    /** The profile fields a user may read and change. */
    private static final String[] PROFILE = {"nickname", "signature", "hobby"};

    @Override
    public void register(StandInServer server) {
        JSONObject state = JSON.parseObject(server.data("my.json").toJSONString().replace("{base}", server.base()));
        server.route("my/comments", call -> {
            String me = server.user(call).getString("user_id");
            return StandInServer.page(mine(state.getJSONArray("comments"), me, "type", call.get("type")), call.getInt("page", 1), 10);
        });
        server.route("my/extraMenu", call -> state.getJSONArray("extraMenu"));
        server.route("my/score", call -> {
            JSONObject answer = LoginRoutes.one("score", state.getJSONObject("scores").getString(server.user(call).getString("user_id")));
            answer.put("scoreLevel", state.getJSONArray("scoreLevel"));
            answer.put("items", state.getJSONArray("integralItems"));
            return answer;
        });
        // The personal code is an in-app code that only its latest poll makes valid: checkQr resolves it to the person's page.
        server.route("my/scanCode", call -> {
            JSONObject me = server.user(call);
            String code = "u" + UUID.randomUUID().toString().replace("-", "");
            me.put("scan_code", code);
            return "supercampus://" + code;
        });
        server.route("user/info", call -> {
            JSONObject me = server.user(call), info = new JSONObject(true);
            for (String key : PROFILE) {
                info.put(key, me.getString(key));
            }
            return info;
        });
        server.route("user/update", call -> {
            if (!Arrays.asList(PROFILE).contains(call.get("key"))) {
                throw new StandInServer.Fail("This field cannot be changed");
            }
            if (call.get("key").equals("hobby") && call.get("value").length() > 100) {
                throw new StandInServer.Fail("No more than 100 characters");
            }
            server.user(call).put(call.get("key"), call.get("value"));
            return "success";
        });
        server.route("my/mailList", call -> {
            server.user(call);
            JSONArray level = call.get("sel_level").isEmpty() ? state.getJSONArray("mailList") : children(state.getJSONArray("mailList"), call);
            if (level == null) {
                throw new StandInServer.Fail("No such group in the address book");
            }
            JSONArray rows = new JSONArray();
            for (Object o : level) {
                JSONObject row = (JSONObject) ((JSONObject) o).clone();
                row.remove("children");
                rows.add(row);
            }
            return rows;
        });
        server.route("user/dynamic", call -> {
            server.user(call);
            JSONObject person = null;
            for (String list : new String[]{"users", "alumni"}) {
                for (Object o : server.data("users.json").getJSONArray(list)) {
                    JSONObject u = (JSONObject) o;
                    if (u.getString("user_id").equals(call.get("user_id")) || u.getString("apay_id").equals(call.get("code"))) {
                        person = u;
                    }
                }
            }
            if (person == null) {
                throw new StandInServer.Fail("No such person");
            }
            JSONObject answer = new JSONObject(true);
            for (String key : new String[]{"user_id", "identity", "nickname", "head", "signature", "apay_id"}) {
                answer.put(key, person.get(key));
            }
            answer.put("list", StandInServer.page(mine(state.getJSONArray("comments"), person.getString("user_id"), null, null), call.getInt("page", 1), 10));
            return answer;
        });
        server.route("user/upload", call -> {
            byte[] file = call.files.get("file");
            if (file == null || file.length == 0) {
                throw new StandInServer.Fail("No file uploaded");
            }
            String url = server.base() + "files/" + UUID.randomUUID() + ".jpg";
            server.user(call).put(call.get("key"), url);
            return url;
        });
        server.route("shop/myComments", call -> StandInServer.page(mine(state.getJSONArray("mallComments"),
                server.user(call).getString("user_id"), null, null), call.getInt("page", 1), 10));
        server.route("home/checkQr", call -> {
            server.user(call);
            for (String list : new String[]{"users", "alumni"}) {
                for (Object o : server.data("users.json").getJSONArray(list)) {
                    JSONObject u = (JSONObject) o;
                    if (call.get("code").equals(u.getString("scan_code"))) {
                        return LoginRoutes.one("url", server.base() + "pages/user-" + u.getString("user_id") + ".html");
                    }
                }
            }
            return LoginRoutes.one("url", state.getJSONObject("qr").getOrDefault(call.get("code"), ""));
        });
    }

    /** The entries under the entry of the call's sel_level and name, searched through the whole tree; null if none. */
    private static JSONArray children(JSONArray level, StandInServer.Call call) {
        for (Object o : level) {
            JSONObject e = (JSONObject) o;
            JSONArray below = e.getJSONArray("children");
            if (e.getString("sel_level").equals(call.get("sel_level")) && e.getString("name").equals(call.get("name"))) {
                return below == null ? new JSONArray() : below;
            }
            JSONArray found = below == null ? null : children(below, call);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Rows of rows owned by user whose field equals value (all of the user's when field is null). */
    private static JSONArray mine(JSONArray rows, String user, String field, String value) {
        JSONArray result = new JSONArray();
        for (Object o : rows) {
            JSONObject r = (JSONObject) o;
            if (r.getString("user_id").equals(user) && (field == null || r.getString(field).equals(value))) {
                result.add(r);
            }
        }
        return result;
    }
}
