/*
 * Stands in for the IM server and its client SDK, which can't be had here: users, friends,
 * conversations, groups, channels and messages are kept in memory in this process. The logged-in
 * user is whoever connect()ed last. The server's users are those of the main server's stand-in
 * (its users.json: IM id apay_id, nickname, head) and its groups are in groups.json beside this
 * file; more can be put in through putUser/createGroup/createChannel.
 */
package imsdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ChatClient {
    public static final int SINGLE = 0, GROUP = 1, CHANNEL = 3;
    private static final ChatClient INSTANCE = new ChatClient();

    private String userId;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final Map<String, Channel> channels = new HashMap<>();
    /** friend id to the alias given them ("" for none) */
    private final Map<String, String> friendAliases = new HashMap<>();
    private final Map<Conversation, ConversationInfo> conversations = new LinkedHashMap<>();

    private ChatClient() {
        try {
            JSONObject main = JSON.parseObject(read(new File(System.getProperty("standin.data", "stubs/standin/server"), "users.json")));
            for (String list : new String[]{"users", "alumni"}) {
                for (JSONObject u : main.getJSONArray(list).toJavaList(JSONObject.class)) {
                    putUser(new User(u.getString("apay_id"), u.getString("nickname"), u.getString("head")));
                }
            }
            for (JSONObject g : JSON.parseArray(read(new File("stubs/imsdk/groups.json"))).toJavaList(JSONObject.class)) {
                createGroup(g.getString("id"), g.getString("name"), g.getString("owner"), g.getJSONArray("members").toJavaList(String.class)).notice = g.getString("notice");
            }
        } catch (IOException e) {
            throw new IllegalStateException("IM stand-in data", e);
        }
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    /** Logs the user in; the server learns their name and portrait. */
    public void connect(String uid, String name, String portrait) {
        userId = uid;
        users.put(uid, new User(uid, name, portrait));
    }

    public String getUserId() {
        return userId;
    }

    public void putUser(User user) {
        users.put(user.uid, user);
    }

    /** A user the server has not heard of shows under their id. */
    public User getUser(String uid) {
        User user = users.get(uid);
        return user != null ? user : new User(uid, uid, null);
    }

    public String getFriendAlias(String uid) {
        return friendAliases.get(uid);
    }

    public void setFriendAlias(String uid, String alias) {
        friendAliases.put(uid, alias);
    }

    public boolean isFriend(String uid) {
        return friendAliases.containsKey(uid);
    }

    /** Nobody is on the other side to answer a friend request, so it counts as accepted. */
    public void addFriend(String uid) {
        friendAliases.put(uid, "");
    }

    public Group createGroup(String id, String name, String owner, List<String> members) {
        Group group = new Group(id, name, owner);
        for (String m : members) group.members.put(m, "");
        groups.put(id, group);
        return group;
    }

    public Group getGroup(String id) {
        return groups.get(id);
    }

    public void joinGroup(String id) {
        groups.get(id).members.putIfAbsent(userId, "");
    }

    public void quitGroup(String id) {
        groups.get(id).members.remove(userId);
        conversations.remove(new Conversation(GROUP, id));
    }

    public Channel createChannel(String id, String name, String desc) {
        Channel channel = new Channel(id, name, desc);
        channels.put(id, channel);
        return channel;
    }

    public Channel getChannel(String id) {
        return channels.get(id);
    }

    public ConversationInfo getConversationInfo(Conversation conversation) {
        ConversationInfo info = conversations.get(conversation);
        if (info == null) {
            info = new ConversationInfo();
            conversations.put(conversation, info);
        }
        return info;
    }

    public Message sendText(Conversation conversation, String text) {
        Message message = new Message(userId, text, System.currentTimeMillis());
        getConversationInfo(conversation).messages.add(message);
        return message;
    }

    public void clearMessages(Conversation conversation) {
        getConversationInfo(conversation).messages.clear();
    }

    public static class User {
        public final String uid, name, portrait;

        public User(String uid, String name, String portrait) {
            this.uid = uid;
            this.name = name;
            this.portrait = portrait;
        }
    }

    public static class Group {
        public final String id, owner;
        public String name, notice = "";
        /** member id to their alias in the group, in joining order */
        public final Map<String, String> members = new LinkedHashMap<>();
        public boolean showMemberAlias, fav;

        Group(String id, String name, String owner) {
            this.id = id;
            this.name = name;
            this.owner = owner;
        }
    }

    public static class Channel {
        public final String id, name, desc;

        Channel(String id, String name, String desc) {
            this.id = id;
            this.name = name;
            this.desc = desc;
        }
    }

    public static class Conversation {
        public final int type;
        public final String target;

        public Conversation(int type, String target) {
            this.type = type;
            this.target = target;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Conversation && ((Conversation) o).type == type && ((Conversation) o).target.equals(target);
        }

        @Override
        public int hashCode() {
            return Objects.hash(type, target);
        }
    }

    public static class ConversationInfo {
        public boolean top, silent;
        public String draft = "";
        public final List<Message> messages = new ArrayList<>();

        public Message lastMessage() {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public static class Message {
        public final String sender, content;
        public final long time;

        Message(String sender, String content, long time) {
            this.sender = sender;
            this.content = content;
            this.time = time;
        }
    }
}
