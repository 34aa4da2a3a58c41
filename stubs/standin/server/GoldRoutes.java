// Stand-in server routes (see StandInServer) of the gold area (淘金): the user's own posts by kind, paged
// (part-time jobs are the ones the user signed up for), one post with its comments, and removal of an own post.
// State: gold.json.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class GoldRoutes implements StandInServer.Routes {

    @Override
    public void register(StandInServer server) {
        JSONObject state = server.data("gold.json");
        JSONArray posts = state.getJSONArray("posts"), words = state.getJSONArray("words");
        server.route("gold/mine", call -> {
            String me = server.user(call).getString("user_id");
            JSONArray mine = new JSONArray();
            for (Object o : posts) {
                JSONObject p = (JSONObject) o;
                if (p.getString("gp_type").equals(call.get("gp_type"))
                        && ("1".equals(call.get("gp_type")) ? p.getJSONArray("signed").contains(me) : me.equals(p.getString("user_id")))) {
                    mine.add(p);
                }
            }
            return LoginRoutes.one("data_list", StandInServer.page(mine, call.getInt("page", 1), 10));
        });
        server.route("gold/info", call -> {
            server.user(call);
            JSONObject answer = (JSONObject) post(posts, call.get("id")).clone();
            JSONArray its = new JSONArray();
            for (Object o : words) {
                if (call.get("id").equals(((JSONObject) o).getString("gp_id"))) {
                    its.add(o);
                }
            }
            answer.put("words", its);
            return answer;
        });
        server.route("gold/delete", call -> {
            JSONObject p = post(posts, call.get("id"));
            if (!p.getString("user_id").equals(server.user(call).getString("user_id"))) {
                throw new StandInServer.Fail("Only its poster can remove this entry");
            }
            posts.remove(p);
            words.removeIf(w -> p.getString("id").equals(((JSONObject) w).getString("gp_id")));
            return "success";
        });
    }

    private static JSONObject post(JSONArray posts, String id) {
        for (Object o : posts) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        throw new StandInServer.Fail("This entry no longer exists");
    }
}
