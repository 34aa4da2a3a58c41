// Stand-in server routes (see StandInServer) of app start: app config, tab-bar theme and the
// splash advert of the user's school, and the statistics of its clicks and shows (kept per ad).
// State: app.json.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class AppRoutes implements StandInServer.Routes {

    @Override
    public void register(StandInServer server) {
        JSONObject app = server.data("app.json");
        server.route("app/config", call -> app.getJSONObject("config"));
        server.route("app/theme", call -> app.getJSONObject("theme"));
        server.route("app/welcomeAd", call -> {
            JSONObject answer = new JSONObject();
            answer.put("ad_info", null);
            for (Object o : app.getJSONArray("ads")) {
                JSONObject ad = (JSONObject) o;
                if (ad.getString("school_id").equals(call.get("school_id"))) {
                    JSONObject info = new JSONObject();
                    for (String key : new String[]{"id", "url", "ad_link", "open_type"}) {
                        info.put(key, ad.getString(key).replace("{base}", server.base()));
                    }
                    answer.put("ad_info", info);
                }
            }
            return answer;
        });
        server.route("ad/statistics", call -> {
            server.user(call);
            for (String kind : new String[]{"clicks", "shows"}) {
                for (Object o : JSON.parseArray(call.get(kind))) {
                    JSONObject ad = (JSONObject) app.getJSONObject("statistics").computeIfAbsent(((JSONObject) o).getString("ad_id"), id -> new JSONObject());
                    ((JSONArray) ad.computeIfAbsent(kind, k -> new JSONArray())).add(o);
                }
            }
            return true;
        });
    }
}
