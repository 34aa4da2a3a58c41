// Stand-in server routes (see StandInServer) of school content: campus activities (paged), the app
// tiles with the user's own selection, style labels, announcements, campus-notice recipients by
// confirmed state, and the access checks of the training and leave-school modules.
// State: content.json; the user's app selection is kept on the users of users.json.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Map;

public class ContentRoutes implements StandInServer.Routes {

    @Override
    public void register(StandInServer server) {
        JSONObject state = JSON.parseObject(server.data("content.json").toJSONString().replace("{base}", server.base()));
        server.route("activity/index", call -> {
            JSONObject answer = LoginRoutes.one("slideLists", state.getJSONArray("slides"));
            answer.put("hotSchoolAct", activities(state, "school"));
            answer.put("actList", activities(state, "school"));
            return answer;
        });
        server.route("activity/hot", call -> {
            int page = call.getInt("page", 1);
            JSONObject answer = LoginRoutes.one("adLists", StandInServer.page(state.getJSONArray("slides"), page, 10));
            answer.put("actList", StandInServer.page(activities(state, "school"), page, 10));
            return answer;
        });
        server.route("activity/superSchool", call ->
                LoginRoutes.one("superSchoolAct", StandInServer.page(activities(state, "super"), call.getInt("page", 1), 10)));
        server.route("style/apps", call -> {
            JSONObject me = server.user(call);
            JSONArray mine = me.containsKey("apps") ? me.getJSONArray("apps") : state.getJSONArray("defaultApps");
            JSONArray apps = new JSONArray();
            for (Object o : state.getJSONArray("apps")) {
                JSONObject app = (JSONObject) ((JSONObject) o).clone();
                app.put("is_my_mien", mine.contains(app.getString("id")) ? 1 : 0);
                apps.add(app);
            }
            return LoginRoutes.one("application", apps);
        });
        server.route("style/saveApps", call -> {
            JSONArray ids = new JSONArray();
            ids.addAll(Arrays.asList(call.get("app_ids").isEmpty() ? new String[0] : call.get("app_ids").split(",")));
            if (ids.size() > 7) {
                throw new StandInServer.Fail("At most 7 apps can be chosen");
            }
            server.user(call).put("apps", ids);
            return LoginRoutes.one("info", true);
        });
        server.route("style/labels", call -> LoginRoutes.one("label",
                state.getJSONObject("labels").getOrDefault(call.get("parent_id"), new JSONArray())));
        server.route("announcement/list", call -> StandInServer.page(state.getJSONArray("announcements"), call.getInt("page", 1), 10));
        server.route("announcement/info", call -> {
            for (Object o : state.getJSONArray("announcements")) {
                if (((JSONObject) o).getString("id").equals(call.get("id"))) {
                    return o;
                }
            }
            throw new StandInServer.Fail("This announcement no longer exists");
        });
        server.route("schoolPass/recipients", call -> {
            server.user(call);
            JSONObject notice = state.getJSONObject("notices").getJSONObject(call.get("notice_id"));
            JSONArray rows = new JSONArray();
            for (Map.Entry<String, Object> e : (notice == null ? new JSONObject() : notice).entrySet()) {
                if ((Boolean) e.getValue() == (call.getInt("category", 0) == 1)) {
                    JSONObject user = LoginRoutes.userById(server, e.getKey());
                    JSONObject row = LoginRoutes.one("add_user_id", e.getKey());
                    row.put("add_user_type", user.getString("identity"));
                    row.put("add_user_name", user.getString("name"));
                    row.put("avatar", user.getString("head"));
                    rows.add(row);
                }
            }
            return LoginRoutes.one("list", StandInServer.page(rows, call.getInt("page", 1), call.getInt("pagesize", 50)));
        });
        server.route("education/check", call -> {
            String school = server.user(call).getString("school_id");
            for (Object o : server.data("users.json").getJSONArray("schools")) {
                if (((JSONObject) o).getString("id").equals(school) && ((JSONObject) o).getBooleanValue("education")) {
                    return "1";
                }
            }
            return "0";
        });
        server.route("leaveSchool/check", call -> {
            JSONObject access = state.getJSONObject("leaveSchool").getJSONObject(server.user(call).getString("user_id"));
            if (access == null) {
                access = LoginRoutes.one("id", "0");
                access.put("logined", 0);
            }
            return access;
        });
    }

    private static JSONArray activities(JSONObject state, String scope) {
        JSONArray rows = new JSONArray();
        for (Object o : state.getJSONArray("activities")) {
            if (((JSONObject) o).getString("scope").equals(scope)) {
                rows.add(o);
            }
        }
        return rows;
    }
}
