/*
 * Base of the three conversation info screens. start picks the subclass by conversation type and
 * opens it through ChatFragmentActivity, passing the type and target as arguments. Each subclass's
 * onCreateView then calls setupConversation, which rebuilds the conversation from those same two
 * keys. The two switches write straight into the ConversationInfo object that the client returns,
 * with no separate save step.
 */
package cn.brimetec.chat.kit.conversation;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.brimetec.chat.kit.ChatFragmentActivity;
import cn.brimetec.chat.kit.R;

import com.kyleduo.switchbutton.SwitchButton;

import imsdk.ChatClient;

/** What the single, group and channel info screens share: the conversation, its two switches, clear. */
public abstract class ConversationInfoFragment extends Fragment {
    SwitchButton stickTopSwitchButton;
    SwitchButton silentSwitchButton;
    ChatClient.Conversation conversation;

    /** Opens the info screen that suits the conversation's type. */
    public static void start(android.content.Context context, ChatClient.Conversation conversation) {
        Bundle args = new Bundle();
        args.putInt("conversationType", conversation.type);
        args.putString("target", conversation.target);
        // Uses the same fallback as the conversation screen: any type other than single or group
        // opens the channel screen.
        ChatFragmentActivity.start(context, conversation.type == ChatClient.SINGLE ? SingleConversationInfoFragment.class
                : conversation.type == ChatClient.GROUP ? GroupConversationInfoFragment.class : ChannelConversationInfoFragment.class, args);
    }

    /** Reads the conversation from the arguments and ties the switches to its settings; call after binding. */
    void setupConversation() {
        conversation = new ChatClient.Conversation(getArguments().getInt("conversationType"), getArguments().getString("target"));
        final ChatClient.ConversationInfo info = ChatClient.getInstance().getConversationInfo(conversation);
        // The starting states are set before the listeners are attached, so loading them does not
        // trigger a write.
        stickTopSwitchButton.setCheckedImmediately(info.top);
        silentSwitchButton.setCheckedImmediately(info.silent);
        // Each toggle only assigns to a field of the info object fetched above.
        stickTopSwitchButton.setOnCheckedChangeListener((button, checked) -> info.top = checked);
        silentSwitchButton.setOnCheckedChangeListener((button, checked) -> info.silent = checked);
    }

    void clearMessage() {
        ChatClient.getInstance().clearMessages(conversation);
        Toast.makeText(getContext(), R.string.im_messages_cleared, Toast.LENGTH_SHORT).show();
    }

    void searchGroupMessage() {
        ChatFragmentActivity.notSupported(getContext());
    }

    void fileRecord() {
        ChatFragmentActivity.notSupported(getContext());
    }
}
