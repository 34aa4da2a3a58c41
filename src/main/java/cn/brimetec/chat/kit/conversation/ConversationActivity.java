/*
 * Shows one conversation, rebuilt from the type and target that start passes. onResume reloads the
 * title from the user, group or channel that the target names, ties the input panel to the
 * conversation again and redraws the message list. The panel calls showMessages after each send,
 * so the list follows what was just sent. The info link opens ConversationInfoFragment, and
 * changes made there are picked up when this screen resumes.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.R;
import imsdk.ChatClient;

/** A conversation: its messages, oldest first, the input panel under them, and a way to its info. */
public class ConversationActivity extends AppCompatActivity {
    private ChatClient.Conversation conversation;
    private ConversationInputPanel inputPanel;
    private ListView messageListView;

    public static void start(Context context, ChatClient.Conversation conversation) {
        context.startActivity(new Intent(context, ConversationActivity.class)
                .putExtra("conversationType", conversation.type).putExtra("target", conversation.target));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        // A missing type falls back to a one-to-one conversation.
        conversation = new ChatClient.Conversation(getIntent().getIntExtra("conversationType", ChatClient.SINGLE), getIntent().getStringExtra("target"));
        inputPanel = findViewById(R.id.conversationInputPanel);
        messageListView = findViewById(R.id.conversationMessageListView);
        findViewById(R.id.conversationInfoTextView).setOnClickListener(v -> ConversationInfoFragment.start(this, conversation));
    }

    /** Back from the info screen the title, the messages and whether one may write can have changed. */
    @Override
    protected void onResume() {
        super.onResume();
        ChatClient client = ChatClient.getInstance();
        ((TextView) findViewById(R.id.conversationTitleTextView)).setText(conversation.type == ChatClient.SINGLE ? client.getUser(conversation.target).name
                : conversation.type == ChatClient.GROUP ? client.getGroup(conversation.target).name : client.getChannel(conversation.target).name);
        // Repeated on every resume rather than once, so the draft and the group membership check
        // are read afresh.
        inputPanel.setupConversation(conversation, this::showMessages);
        showMessages();
    }

    private void showMessages() {
        List<String> lines = new ArrayList<>();
        for (ChatClient.Message message : ChatClient.getInstance().getConversationInfo(conversation).messages) {
            // Each line is the im_message_line string filled with the sender's user name and the
            // message content.
            lines.add(getString(R.string.im_message_line, ChatClient.getInstance().getUser(message.sender).name, message.content));
        }
        messageListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        // Scrolls to the last line, which is the newest message.
        messageListView.setSelection(lines.size() - 1);
    }
}
