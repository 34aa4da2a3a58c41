// Stand-in server routes (see StandInServer) of the "My" page and the user's own things: comments
// by kind, extra menu rows, points and levels, the rotating personal QR code,
// profile fields (text, and an uploaded file's address), own gold-area posts, mall comments and in-app QR codes.
// State: my.json; profile fields are kept on the users of users.json.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

public class MyRoutes implements StandInServer.Routes {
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
            return answer;
        });
        server.route("my/scanCode", call -> {
            JSONObject me = server.user(call);
            String code = UUID.randomUUID().toString().replace("-", "");
            me.put("scan_code", code);
            return code;
        });
        server.route("user/update", call -> {
            server.user(call).put(call.get("key"), call.get("value"));
            return "success";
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
        server.route("gold/mine", call -> LoginRoutes.one("data_list", StandInServer.page(mine(state.getJSONArray("gold"),
                server.user(call).getString("user_id"), "gp_type", call.get("gp_type")), call.getInt("page", 1), 10)));
        server.route("shop/myComments", call -> StandInServer.page(mine(state.getJSONArray("mallComments"),
                server.user(call).getString("user_id"), null, null), call.getInt("page", 1), 10));
        server.route("home/checkQr", call -> {
            server.user(call);
            return LoginRoutes.one("url", state.getJSONObject("qr").getOrDefault(call.get("code"), ""));
        });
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
