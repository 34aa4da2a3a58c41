// Stand-in server routes (see StandInServer) of the home page: one answer with the user's own app
// labels (as ContentRoutes keeps them), the function pages, the announcement titles, the home list
// (a notice row tells its publisher so), the school applications and the red-dot counts: campus
// notices the user has not yet read, today's sign-ins not yet signed, leave school not yet done.
// State: home.json; announcements and notice recipients are the ones of content.json, notices and
// leave school of notice.json, sign-ins of signs.json.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class HomeRoutes implements StandInServer.Routes {

    @Override
    public void register(StandInServer server) {
        JSONObject home = JSON.parseObject(server.data("home.json").toJSONString().replace("{base}", server.base()));
        server.route("home/index", call -> {
            JSONObject me = server.user(call);
            JSONObject content = server.data("content.json");
            JSONArray titles = new JSONArray();
            for (Object o : content.getJSONArray("announcements")) {
                titles.add(LoginRoutes.one("title", ((JSONObject) o).getString("title")));
            }
            int unread = 0;
            for (Object o : content.getJSONObject("notices").values()) {
                unread += Boolean.FALSE.equals(((JSONObject) o).get(me.getString("user_id"))) ? 1 : 0;
            }
            JSONArray list = new JSONArray();
            for (Object o : home.getJSONArray("list")) {
                JSONObject row = (JSONObject) ((JSONObject) o).clone();
                JSONObject notice = "4".equals(row.getString("ad_type"))
                        ? ContentRoutes.byId(server.data("notice.json").getJSONArray("schoolPass"), "id", row.getString("ad_value")) : null;
                if (notice != null) {
                    row.put("is_publisher", me.getString("user_id").equals(notice.getString("publisher")) ? "1" : "0");
                }
                list.add(row);
            }
            JSONObject leave = server.data("notice.json").getJSONObject("leaveRecords").getJSONObject(me.getString("user_id"));
            JSONObject num = LoginRoutes.one("notice", unread);
            num.put("sign", SignRoutes.unsigned(server, me.getString("user_id")));
            num.put("leave", leave != null && "0".equals(leave.getString("finish")) ? 1 : 0);
            JSONObject answer = LoginRoutes.one("label", ContentRoutes.myApps(server, me));
            answer.put("function", home.getJSONArray("functions"));
            answer.put("announcement", titles);
            answer.put("list", list);
            answer.put("application", home.getJSONObject("application"));
            answer.put("num", num);
            return answer;
        });
    }
}
