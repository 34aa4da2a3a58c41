// Stand-in server routes (see StandInServer) of notifications and notices: the user's bell messages
// (newest first, paged), the campus notices the user received or published (paged; reading one
// confirms it for a recipient, its publisher sees how many have and have not), and the boarders'
// leave school (home address, leaving, the staff's list searched by name). State: notice.json; the
// notices' recipients and the leave-school rights are the ones of content.json.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.Map;

public class NoticeRoutes implements StandInServer.Routes {

    @Override
    public void register(StandInServer server) {
        JSONObject state = server.data("notice.json");
        state.putAll(JSON.parseObject(state.toJSONString().replace("{base}", server.base())));
        server.route("bell/list", call -> {
            String me = server.user(call).getString("user_id");
            JSONArray rows = new JSONArray();
            for (Object o : state.getJSONArray("bells")) {
                if (me.equals(((JSONObject) o).getString("user_id"))) {
                    rows.add(o);
                }
            }
            rows.sort(Comparator.comparing(o -> -((JSONObject) o).getLongValue("add_date")));
            return StandInServer.page(rows, call.getInt("page", 1), 10);
        });
        server.route("schoolPass/list", call -> {
            String me = server.user(call).getString("user_id");
            JSONArray rows = new JSONArray();
            for (Object o : state.getJSONArray("schoolPass")) {
                JSONObject notice = (JSONObject) o;
                boolean publisher = me.equals(notice.getString("publisher"));
                if (publisher || recipients(server, notice).containsKey(me)) {
                    JSONObject row = LoginRoutes.one("ad_type", "4");
                    row.put("ad_value", notice.getString("id"));
                    row.put("name", notice.getString("label_name"));
                    row.put("title", notice.getString("title"));
                    row.put("is_publisher", publisher ? "1" : "0");
                    row.put("add_date", notice.getString("add_date"));
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing(o -> -((JSONObject) o).getLongValue("add_date")));
            return StandInServer.page(rows, call.getInt("page", 1), 10);
        });
        server.route("schoolPass/info", call -> {
            String me = server.user(call).getString("user_id");
            for (Object o : state.getJSONArray("schoolPass")) {
                JSONObject notice = (JSONObject) o;
                JSONObject recipients = recipients(server, notice);
                if (notice.getString("id").equals(call.get("notice_id"))
                        && (me.equals(notice.getString("publisher")) || recipients.containsKey(me))) {
                    if (recipients.containsKey(me)) {
                        recipients.put(me, true);
                    }
                    JSONObject answer = (JSONObject) notice.clone();
                    int confirmed = 0;
                    for (Object c : recipients.values()) {
                        confirmed += (Boolean) c ? 1 : 0;
                    }
                    answer.put("confirm_num", confirmed);
                    answer.put("unconfirm_num", recipients.size() - confirmed);
                    return answer;
                }
            }
            throw new StandInServer.Fail("This notice no longer exists");
        });
        server.route("leaveSchool/info", call -> {
            JSONObject me = boarder(server, call);
            JSONObject record = state.getJSONObject("leaveRecords").getJSONObject(me.getString("user_id"));
            JSONObject school = state.getJSONObject("schools").getJSONObject(me.getString("school_id"));
            JSONObject answer = LoginRoutes.one("address", record == null ? "" : record.getString("address"));
            answer.put("area", record == null ? "" : record.getString("area"));
            answer.put("finish", record == null ? "0" : record.getString("finish"));
            answer.put("city", school == null ? "" : school.getString("city"));
            answer.put("lat_start", school == null ? 0 : school.getDoubleValue("lat"));
            answer.put("lng_start", school == null ? 0 : school.getDoubleValue("lng"));
            answer.put("lat_end", record == null ? 0 : record.getDoubleValue("lat"));
            answer.put("lng_end", record == null ? 0 : record.getDoubleValue("lng"));
            return answer;
        });
        server.route("leaveSchool/register", call -> {
            JSONObject me = boarder(server, call);
            if (call.get("address").trim().isEmpty()) {
                throw new StandInServer.Fail("Please enter your home address");
            }
            JSONObject records = state.getJSONObject("leaveRecords");
            if (!records.containsKey(me.getString("user_id"))) {
                JSONObject record = LoginRoutes.one("finish", "0");
                record.put("class_name", "");
                record.put("departments_name", "");
                records.put(me.getString("user_id"), record);
            }
            records.getJSONObject(me.getString("user_id")).put("address", call.get("address").trim());
            access(server, me).put("logined", 1);
            return true;
        });
        server.route("leaveSchool/finish", call -> {
            JSONObject record = state.getJSONObject("leaveRecords").getJSONObject(boarder(server, call).getString("user_id"));
            if (record == null || record.getString("address").isEmpty()) {
                throw new StandInServer.Fail("Please enter your home address first");
            }
            record.put("finish", "1");
            return true;
        });
        server.route("leaveSchool/list", call -> {
            JSONObject me = server.user(call);
            if (me.getIntValue("identity") == 0 || access(server, me).getIntValue("id") <= 0) {
                throw new StandInServer.Fail("您暂无权限");
            }
            JSONArray rows = new JSONArray();
            for (Map.Entry<String, Object> e : state.getJSONObject("leaveRecords").entrySet()) {
                JSONObject user = LoginRoutes.userById(server, e.getKey());
                if (user.getString("school_id").equals(me.getString("school_id")) && user.getString("name").contains(call.get("name"))) {
                    JSONObject row = (JSONObject) ((JSONObject) e.getValue()).clone();
                    row.put("id", e.getKey());
                    row.put("name", user.getString("name"));
                    row.put("sn", user.getString("account"));
                    row.put("school_name", schoolName(server, me.getString("school_id")));
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing(o -> ((JSONObject) o).getString("id")));
            return StandInServer.page(rows, call.getInt("page", 1), 10);
        });
    }

    /** The notice's recipients (user id: confirmed), as content.json holds them. */
    private static JSONObject recipients(StandInServer server, JSONObject notice) {
        JSONObject r = server.data("content.json").getJSONObject("notices").getJSONObject(notice.getString("id"));
        return r == null ? new JSONObject() : r;
    }

    /** The user's leave-school right (id > 0: allowed; logined 1: registered), as content.json holds it. */
    private static JSONObject access(StandInServer server, JSONObject user) {
        JSONObject a = server.data("content.json").getJSONObject("leaveSchool").getJSONObject(user.getString("user_id"));
        return a == null ? LoginRoutes.one("id", "0") : a;
    }

    /** The calling student, when the leave-school module is open to them. */
    private static JSONObject boarder(StandInServer server, StandInServer.Call call) {
        JSONObject me = server.user(call);
        if (me.getIntValue("identity") != 0 || access(server, me).getIntValue("id") <= 0) {
            throw new StandInServer.Fail("您暂无权限");
        }
        return me;
    }

    private static String schoolName(StandInServer server, String id) {
        for (Object o : server.data("users.json").getJSONArray("schools")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return ((JSONObject) o).getString("name");
            }
        }
        return "";
    }
}
