// Stand-in server routes (see StandInServer) of the home page: one answer with the user's own app
// labels (as ContentRoutes keeps them), the function pages, the announcement titles, the home list,
// the school applications and the red-dot count of campus notices the user has not yet read.
// State: home.json; announcements and notice recipients are the ones of content.json.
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
            JSONObject answer = LoginRoutes.one("label", ContentRoutes.myApps(server, me));
            answer.put("function", home.getJSONArray("functions"));
            answer.put("announcement", titles);
            answer.put("list", home.getJSONArray("list"));
            answer.put("application", home.getJSONObject("application"));
            answer.put("num", LoginRoutes.one("notice", unread));
            return answer;
        });
    }
}
