// Stand-in server routes (see StandInServer) of school content: campus activities (paged) and their
// read counts, the app tiles with the user's own selection (myApps, also what the home page shows),
// style labels, items and comment praise, announcements, campus-notice recipients by confirmed
// state, and the access checks of the training and leave-school modules.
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
        JSONObject state = server.data("content.json");
        state.putAll(JSON.parseObject(state.toJSONString().replace("{base}", server.base())));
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
        // A read is counted when the app comes back from an opened activity and asks for its count.
        server.route("stat/num", call -> {
            JSONObject act = byId(state.getJSONArray("activities"), "id", call.get("id"));
            if (!"5".equals(call.get("type")) || act == null) {
                throw new StandInServer.Fail("No such item");
            }
            act.put("scan_num", String.valueOf(act.getIntValue("scan_num") + 1));
            return LoginRoutes.one("scanNum", act.getString("scan_num"));
        });
        server.route("style/apps", call -> {
            JSONArray mine = myApps(server, server.user(call));
            JSONArray apps = new JSONArray();
            for (Object o : state.getJSONArray("apps")) {
                JSONObject app = (JSONObject) ((JSONObject) o).clone();
                app.put("is_my_mien", mine.contains(o) ? 1 : 0);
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
            for (Object id : ids) {
                if (byId(state.getJSONArray("apps"), "id", (String) id) == null) {
                    throw new StandInServer.Fail("No such application");
                }
            }
            server.user(call).put("apps", ids);
            return LoginRoutes.one("info", true);
        });
        server.route("style/labels", call -> LoginRoutes.one("label",
                state.getJSONObject("labels").getOrDefault(call.get("parent_id"), new JSONArray())));
        server.route("style/list", call -> LoginRoutes.one("mien", StandInServer.page(
                rows(state.getJSONArray("mien"), "label_id", call.get("label_id")), call.getInt("page", 1), 10)));
        server.route("style/detail", call -> {
            String me = server.user(call).getString("user_id");
            JSONObject mien = byId(state.getJSONArray("mien"), "id", call.get("mien_id"));
            if (mien == null) {
                throw new StandInServer.Fail("This item no longer exists");
            }
            JSONObject answer = (JSONObject) mien.clone();
            JSONArray comments = new JSONArray();
            for (Object o : rows(state.getJSONArray("mienComments"), "mien_id", mien.getString("id"))) {
                comments.add(comment(server, (JSONObject) o, me));
            }
            answer.put("comments", comments);
            return answer;
        });
        server.route("style/praiseComment", call -> {
            String me = server.user(call).getString("user_id");
            JSONObject comment = byId(state.getJSONArray("mienComments"), "id", call.get("id"));
            if (comment == null) {
                throw new StandInServer.Fail("This comment no longer exists");
            }
            if (comment.getJSONArray("zan").contains(me)) {
                throw new StandInServer.Fail("You have already praised this comment");
            }
            comment.getJSONArray("zan").add(me);
            return comment(server, comment, me);
        });
        server.route("announcement/list", call -> StandInServer.page(state.getJSONArray("announcements"), call.getInt("page", 1), 10));
        server.route("announcement/info", call -> {
            JSONObject one = byId(state.getJSONArray("announcements"), "id", call.get("id"));
            if (one == null) {
                throw new StandInServer.Fail("This announcement no longer exists");
            }
            return one;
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

    /** The app tiles the user chose (the defaults until the first save), in the order of all tiles. */
    static JSONArray myApps(StandInServer server, JSONObject user) {
        JSONObject state = server.data("content.json");
        JSONArray ids = user.containsKey("apps") ? user.getJSONArray("apps") : state.getJSONArray("defaultApps");
        JSONArray mine = new JSONArray();
        for (Object o : state.getJSONArray("apps")) {
            if (ids.contains(((JSONObject) o).getString("id"))) {
                mine.add(o);
            }
        }
        return mine;
    }

    /** A comment row as user me sees it: its writer (id, identity, name, avatar), its praise count and whether me praised it. */
    private static JSONObject comment(StandInServer server, JSONObject c, String me) {
        JSONObject writer = LoginRoutes.userById(server, c.getString("user_id"));
        JSONObject row = LoginRoutes.one("id", c.getString("id"));
        row.put("user_id", c.getString("user_id"));
        row.put("user_type", writer.getString("identity"));
        row.put("name", writer.getString("name"));
        row.put("avatar", writer.getString("head"));
        row.put("add_date", c.getString("add_date"));
        row.put("content", c.getString("content"));
        row.put("like_num", c.getJSONArray("zan").size());
        row.put("is_user_zan", c.getJSONArray("zan").contains(me) ? 1 : 0);
        return row;
    }

    private static JSONArray activities(JSONObject state, String scope) {
        return rows(state.getJSONArray("activities"), "scope", scope);
    }

    private static JSONArray rows(JSONArray all, String key, String value) {
        JSONArray rows = new JSONArray();
        for (Object o : all) {
            if (value.equals(((JSONObject) o).getString(key))) {
                rows.add(o);
            }
        }
        return rows;
    }

    static JSONObject byId(JSONArray all, String key, String value) {
        JSONArray found = rows(all, key, value);
        return found.isEmpty() ? null : found.getJSONObject(0);
    }
}
