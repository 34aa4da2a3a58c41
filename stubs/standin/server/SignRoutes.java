// Stand-in server routes (see StandInServer) of sign-ins: signing in to a course or dormitory item
// within its daily window (recorded once per user and day, then shown in the item's people list and
// the user's list of today's sign-ins),
// publishing a face-to-face sign-in, sign feedback, door punch records and geofence logs.
// State: signs.json; members are user ids of users.json.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SignRoutes implements StandInServer.Routes {
    private StandInServer server;
    private JSONObject state;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        state = server.data("signs.json");
        server.route("sign/add", call -> {
            JSONObject me = server.user(call);
            JSONObject item = item(call.get("id"));
            String day = day(call.get("day"));
            long now = System.currentTimeMillis() / 1000;
            if (!item.getJSONArray("members").contains(me.getString("user_id"))) {
                throw new StandInServer.Fail("You are not in this sign-in");
            }
            if (now < window(item, day, "start") || now > window(item, day, "end")) {
                throw new StandInServer.Fail("Not within the sign-in time");
            }
            if (record(item.getString("id"), me.getString("user_id"), day) != null) {
                throw new StandInServer.Fail("You have already signed in");
            }
            JSONObject record = new JSONObject();
            record.put("item_id", item.getString("id"));
            record.put("user_id", me.getString("user_id"));
            record.put("day", day);
            record.put("sign_in_date", String.valueOf(now));
            state.getJSONArray("records").add(record);
            return LoginRoutes.one("sign_in_date", String.valueOf(now));
        });
        server.route("sign/publish", call -> {
            JSONObject me = server.user(call);
            JSONArray items = state.getJSONArray("items");
            JSONObject item = new JSONObject();
            item.put("id", String.valueOf(501 + items.size()));
            for (String key : new String[]{"name", "address", "latitude", "longitude", "sign_in_type", "activity_type"}) {
                item.put(key, call.get(key));
            }
            item.put("publisher", me.getString("name"));
            item.put("publisher_id", me.getString("user_id"));
            item.put("start", new SimpleDateFormat("HH:mm", Locale.US).format(new Date()));
            item.put("end", "23:59");
            item.put("members", new JSONArray());
            item.getJSONArray("members").add(me.getString("user_id"));
            items.add(item);
            return item.getString("id");
        });
        server.route("sign/list", this::mine);
        server.route("sign/users", this::people);
        server.route("sign/feedback", call -> {
            JSONObject me = server.user(call);
            for (Object o : state.getJSONArray("feedback")) {
                JSONObject f = (JSONObject) o;
                if (f.getString("item_id").equals(call.get("id")) && f.getString("user_id").equals(me.getString("user_id"))
                        && f.getString("day").equals(call.get("day"))) {
                    JSONObject answer = LoginRoutes.one("hasData", 1);
                    answer.put("info", f);
                    return answer;
                }
            }
            return LoginRoutes.one("hasData", 0);
        });
        server.route("card/records", call -> {
            server.user(call);
            long from = call.getInt("start_time", 0);
            long to = call.getInt("end_time", Integer.MAX_VALUE - 86400) + 86400L;
            JSONArray rows = new JSONArray();
            for (Object o : state.getJSONArray("cardRecords")) {
                JSONObject r = (JSONObject) o;
                if (r.getString("user_code").equals(call.get("user_code")) && r.getLongValue("ts") >= from && r.getLongValue("ts") < to) {
                    rows.add(r);
                }
            }
            int offset = call.getInt("offset", 0);
            return LoginRoutes.one("cardRecord", StandInServer.page(rows.subList(Math.min(offset, rows.size()), rows.size()), 1, 20));
        });
        server.route("geofence/log", call -> {
            server.user(call);
            state.getJSONArray("geofenceLogs").addAll(JSONArray.parseArray(call.get("logs")));
            return true;
        });
    }

    /** The item's people: type 0 those not signed yet, 1 those signed, else all; 20 a page. */
    private Object people(StandInServer.Call call) {
        JSONObject me = server.user(call);
        JSONObject item = item(call.get("id"));
        String day = day(call.get("day"));
        int type = call.getInt("type", 2);
        JSONArray rows = new JSONArray();
        for (Object id : item.getJSONArray("members")) {
            JSONObject row = row(item, LoginRoutes.userById(server, (String) id), day);
            if ((type == 0 && !row.getString("sign_in_date").isEmpty()) || (type == 1 && row.getString("sign_in_date").isEmpty())) {
                continue;
            }
            row.put("is_my", id.equals(me.getString("user_id")) ? 1 : 0);
            row.put("sign_in_num", -1);
            rows.add(row);
        }
        return StandInServer.page(rows, call.getInt("page", 1), 20);
    }

    /** The caller's sign-ins of today: those to sign and those published (is_my, with the count signed). */
    private Object mine(StandInServer.Call call) {
        JSONObject me = server.user(call);
        String day = day("");
        JSONArray rows = new JSONArray();
        for (Object o : state.getJSONArray("items")) {
            JSONObject item = (JSONObject) o;
            boolean member = item.getJSONArray("members").contains(me.getString("user_id"));
            boolean mine = me.getString("user_id").equals(item.getString("publisher_id"));
            if (member || mine) {
                JSONObject row = row(item, me, day);
                row.put("is_my", mine ? 1 : 0);
                row.put("need_sign_in", member ? 1 : 0);
                int signed = 0;
                for (Object r : state.getJSONArray("records")) {
                    signed += item.getString("id").equals(((JSONObject) r).getString("item_id")) && day.equals(((JSONObject) r).getString("day")) ? 1 : 0;
                }
                row.put("sign_in_num", mine ? signed : -1);
                rows.add(row);
            }
        }
        JSONObject answer = LoginRoutes.one("list", rows);
        answer.put("sendlog_time", state.getIntValue("sendlog_time"));
        return answer;
    }

    /** How many of today's sign-ins the user is in and has not signed yet (a record is kept once a member signs). */
    static int unsigned(StandInServer server, String userId) {
        JSONObject signs = server.data("signs.json");
        String today = day("");
        int count = 0;
        for (Object o : signs.getJSONArray("items")) {
            count += ((JSONObject) o).getJSONArray("members").contains(userId) ? 1 : 0;
        }
        for (Object o : signs.getJSONArray("records")) {
            count -= userId.equals(((JSONObject) o).getString("user_id")) && today.equals(((JSONObject) o).getString("day")) ? 1 : 0;
        }
        return count;
    }

    /** The record of user for item on day, as a SignEntity row (times in Unix seconds, sign_in_date "HH:mm" or ""). */
    private JSONObject row(JSONObject item, JSONObject user, String day) {
        JSONObject record = record(item.getString("id"), user.getString("user_id"), day);
        JSONObject row = new JSONObject();
        for (String key : new String[]{"id", "name", "publisher", "address", "sign_in_type", "activity_type"}) {
            row.put(key, item.get(key));
        }
        row.put("user_id", user.getString("user_id"));
        row.put("user_type", user.getString("identity"));
        row.put("avatar", user.getString("head"));
        row.put("user_name", user.getString("name"));
        row.put("day", String.valueOf(seconds(day, "00:00")));
        row.put("today", 1);
        row.put("start_date", String.valueOf(window(item, day, "start")));
        row.put("sign_in_start", String.valueOf(window(item, day, "start")));
        row.put("sign_in_end", String.valueOf(window(item, day, "end")));
        row.put("sign_in_date", record == null ? ""
                : new SimpleDateFormat("HH:mm", Locale.US).format(new Date(record.getLongValue("sign_in_date") * 1000)));
        return row;
    }

    /** The day a request names (Unix seconds or "yyyy-MM-dd"; empty = today) as "yyyy-MM-dd". */
    private static String day(String day) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return day.matches("\\d+") ? f.format(new Date(Long.parseLong(day) * 1000)) : day.isEmpty() ? f.format(new Date()) : day;
    }

    /** Unix seconds of the item's window bound ("start"/"end", "HH:mm") on day. */
    static long window(JSONObject item, String day, String bound) {
        return seconds(day, item.getString(bound));
    }

    /** Unix seconds of time ("HH:mm") on day. */
    private static long seconds(String day, String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(day + " " + time).getTime() / 1000;
        } catch (java.text.ParseException e) {
            throw new StandInServer.Fail("Unknown day " + day);
        }
    }

    private JSONObject item(String id) {
        for (Object o : state.getJSONArray("items")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        throw new StandInServer.Fail("No such sign-in");
    }

    private JSONObject record(String itemId, String userId, String day) {
        for (Object o : state.getJSONArray("records")) {
            JSONObject r = (JSONObject) o;
            if (r.getString("item_id").equals(itemId) && r.getString("user_id").equals(userId) && r.getString("day").equals(day)) {
                return r;
            }
        }
        return null;
    }
}
