/*
 * Shows a user's profile, opened through start with an IM id and hosted by ChatFragmentActivity.
 * onCreateView looks the user up once, and showUser draws the card. invite and the alias dialog
 * change the client's friend state and then call showUser again, so visibility follows the current
 * self and friend flags. Chat opens a one-to-one conversation, the call button starts an audio
 * call between the current user and this one, and the QR code carries this user's id with the
 * person prefix.
 */
package cn.brimetec.chat.kit.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

import butterknife.ButterKnife;
import cn.brimetec.chat.kit.ChatFragmentActivity;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.voip.MultiCallAudioFragment;
import cn.brimetec.chat.kit.widget.OptionItemView;
import imsdk.ChatClient;

/** A person's card: name, id, alias, QR code; chat, call and add them as a friend. */
public class UserInfoFragment extends Fragment {
    ImageView portraitImageView;
    TextView nameTextView;
    TextView accountTextView;
    TextView accountidView;
    View chatButton;
    View voipChatButton;
    Button btn_userreport;
    Button inviteButton;
    OptionItemView aliasOptionItemView;
    OptionItemView qrCodeOptionItemView;
    View momentButton;

    /**
     * Looked up once from the userId argument; every action uses its uid.
     */
    private ChatClient.User user;

    /** Shows the person with this IM id. */
    public static void start(Context context, String userId) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        ChatFragmentActivity.start(context, UserInfoFragment.class, args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_info, container, false);
        ButterKnife.bind(this, view);
        user = ChatClient.getInstance().getUser(getArguments().getString("userId"));
        showUser();
        return view;
    }

    private void showUser() {
        ChatClient client = ChatClient.getInstance();
        String alias = client.getFriendAlias(user.uid);
        // The headline is the friend alias when one is set and the user's name otherwise; the
        // account line always shows the name.
        nameTextView.setText(TextUtils.isEmpty(alias) ? user.name : alias);
        accountTextView.setText(user.name);
        accountidView.setText(user.uid);
        aliasOptionItemView.setDesc(alias);
        // On the user's own card, chat, call, report and invite are all hidden.
        boolean self = user.uid.equals(client.getUserId());
        boolean friend = client.isFriend(user.uid);
        chatButton.setVisibility(self ? View.GONE : View.VISIBLE);
        voipChatButton.setVisibility(self ? View.GONE : View.VISIBLE);
        btn_userreport.setVisibility(self ? View.GONE : View.VISIBLE);
        // Invite is offered only to other users who are not yet friends, and the alias row appears
        // only for friends.
        inviteButton.setVisibility(self || friend ? View.GONE : View.VISIBLE);
        aliasOptionItemView.setVisibility(friend ? View.VISIBLE : View.GONE);
    }

    void portrait() {
        ChatFragmentActivity.notSupported(getContext());
    }

    void chat() {
        ConversationActivity.start(getContext(), new ChatClient.Conversation(ChatClient.SINGLE, user.uid));
    }

    void voipChat() {
        // Caller first, then this user.
        MultiCallAudioFragment.start(getContext(), Arrays.asList(ChatClient.getInstance().getUserId(), user.uid));
    }

    void report() {
        ChatFragmentActivity.notSupported(getContext());
    }

    void invite() {
        // Redrawn so that the invite button hides and the alias row shows if the client now counts
        // this user as a friend.
        ChatClient.getInstance().addFriend(user.uid);
        showUser();
    }

    void alias() {
        ChatFragmentActivity.editText(getContext(), R.string.chat_alias, ChatClient.getInstance().getFriendAlias(user.uid), text -> {
            ChatClient.getInstance().setFriendAlias(user.uid, text);
            showUser();
        });
    }

    void showMyQRCode() {
        ChatFragmentActivity.showQRCode(getContext(), "aP," + user.uid);
    }

    void moment() {
        ChatFragmentActivity.notSupported(getContext());
    }
}
