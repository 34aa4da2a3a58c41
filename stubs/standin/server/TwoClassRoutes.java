// Stand-in server routes (see StandInServer) of the two-class server (prefix "twoclass/"): courses
// by label (paged), the label tree, activity sign-in by location within the radius or by the
// activity's QR code (once per user; a position outside or a wrong code answers ret "0"), the
// user's sign history, the museum's tabs, the points ranking and declarations under a leaf label.
// State: twoclass.json.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class TwoClassRoutes implements StandInServer.Routes {

    @Override
    public void register(StandInServer server) {
        JSONObject state = server.data("twoclass.json");
        server.route("twoclass/index", call -> {
            JSONArray rows = new JSONArray();
            for (Object o : state.getJSONArray("items")) {
                if (call.get("label_id").equals("0") || ((JSONObject) o).getString("label_id").equals(call.get("label_id"))) {
                    rows.add(o);
                }
            }
            return LoginRoutes.one("list", StandInServer.page(rows, call.getInt("page", 1), 10));
        });
        server.route("twoclass/label", call -> {
            JSONArray rows = new JSONArray();
            for (Object o : state.getJSONArray("labels")) {
                if (((JSONObject) o).getString("parent").equals(call.get("lid"))) {
                    rows.add(o);
                }
            }
            return LoginRoutes.one("top", rows);
        });
        server.route("twoclass/signInfo", call -> {
            JSONObject a = activity(state, call.get("cid"));
            JSONObject info = LoginRoutes.one("address", a.getString("address"));
            info.put("radius", a.getIntValue("radius"));
            info.put("sign_in_start", String.valueOf(SignRoutes.window(a, today(), "start")));
            info.put("sign_in_end", String.valueOf(SignRoutes.window(a, today(), "end")));
            return info;
        });
        server.route("twoclass/signSubmit", call -> {
            String me = server.user(call).getString("user_id");
            JSONObject a = activity(state, call.get("cid"));
            long now = System.currentTimeMillis() / 1000;
            if (now < SignRoutes.window(a, today(), "start") || now > SignRoutes.window(a, today(), "end")) {
                throw new StandInServer.Fail("Not within the sign-in time");
            }
            if (sign(state, a.getString("cid"), me) != null) {
                throw new StandInServer.Fail("You have already signed in");
            }
            if (call.get("code").isEmpty() ? distance(a, call) > a.getIntValue("radius") : !call.get("code").equals(a.getString("code"))) {
                return LoginRoutes.one("ret", "0");
            }
            JSONObject sign = LoginRoutes.one("cid", a.getString("cid"));
            sign.put("user_id", me);
            sign.put("sign_in_date", String.valueOf(now));
            state.getJSONArray("signs").add(sign);
            return LoginRoutes.one("ret", "1");
        });
        server.route("twoclass/signHistory", call -> {
            JSONObject sign = sign(state, activity(state, call.get("cid")).getString("cid"), server.user(call).getString("user_id"));
            JSONObject info = LoginRoutes.one("is_sign_in", sign == null ? "0" : "1");
            info.put("sign_in_date", sign == null ? "0" : sign.getString("sign_in_date"));
            info.put("sign_in_date2", "0");
            return LoginRoutes.one("info", info);
        });
        server.route("twoclass/bottom", call -> state.getJSONObject("museum"));
        server.route("twoclass/ranking", call -> {
            JSONObject me = server.user(call);
            JSONArray rows = new JSONArray(new ArrayList<>(state.getJSONArray("scores")));
            rows.sort(Comparator.comparingInt(o -> -((JSONObject) o).getIntValue("score")));
            JSONObject info = LoginRoutes.one("list", rows);
            info.put("name", me.getString("name"));
            info.put("ranking", "-");
            info.put("score", 0);
            for (int i = 0; i < rows.size(); i++) {
                if (rows.getJSONObject(i).getString("user_id").equals(me.getString("user_id"))) {
                    info.putAll(rows.getJSONObject(i));
                    info.put("ranking", String.valueOf(i + 1));
                }
            }
            return info;
        });
        server.route("twoclass/declareSubmit", call -> {
            JSONObject declare = LoginRoutes.one("user_id", server.user(call).getString("user_id"));
            for (String key : new String[]{"title", "label_id", "content"}) {
                if (call.get(key).trim().isEmpty()) {
                    throw new StandInServer.Fail("Please fill in " + key);
                }
                declare.put(key, call.get(key));
            }
            if (!state.getJSONArray("labels").stream().anyMatch(l -> ((JSONObject) l).getString("id").equals(call.get("label_id"))
                    && "1".equals(((JSONObject) l).getString("lowest")))) {
                throw new StandInServer.Fail("Please choose a label");
            }
            declare.put("id", String.valueOf(state.getJSONArray("declares").size() + 1));
            state.getJSONArray("declares").add(declare);
            return LoginRoutes.one("id", declare.getString("id"));
        });
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** Metres between the activity and the call's longitude/latitude. */
    private static double distance(JSONObject a, StandInServer.Call call) {
        double lat1 = Math.toRadians(a.getDoubleValue("latitude"));
        double lat2 = Math.toRadians(Double.parseDouble(call.get("latitude")));
        double dLng = Math.toRadians(Double.parseDouble(call.get("longitude")) - a.getDoubleValue("longitude"));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static JSONObject activity(JSONObject state, String cid) {
        for (Object o : state.getJSONArray("activities")) {
            if (((JSONObject) o).getString("cid").equals(cid)) {
                return (JSONObject) o;
            }
        }
        throw new StandInServer.Fail("No such activity");
    }

    private static JSONObject sign(JSONObject state, String cid, String user) {
        for (Object o : state.getJSONArray("signs")) {
            JSONObject s = (JSONObject) o;
            if (s.getString("cid").equals(cid) && s.getString("user_id").equals(user)) {
                return s;
            }
        }
        return null;
    }
}
