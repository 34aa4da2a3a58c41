/*
 * Shows a channel conversation's settings screen. The base class's setupConversation reads the
 * conversation from the arguments and wires the top and silent switches. The channel is then
 * looked up by the conversation's target, and its name and description fill their rows. The
 * channel QR code is not offered; its handler only shows the not-supported toast.
 */
package cn.brimetec.chat.kit.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import cn.brimetec.chat.kit.ChatFragmentActivity;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;
import imsdk.ChatClient;

/** A channel conversation's info: its name and description, top and silent switches, clear. */
public class ChannelConversationInfoFragment extends ConversationInfoFragment {
    ImageView portraitImageView;
    OptionItemView channelNameOptionItemView;
    OptionItemView channelDescOptionItemView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel_conversation_info, container, false);
        ButterKnife.bind(this, view);
        // Must come after binding, because it sets the bound switches, and before the channel
        // lookup, which needs conversation.
        setupConversation();
        ChatClient.Channel channel = ChatClient.getInstance().getChannel(conversation.target);
        channelNameOptionItemView.setDesc(channel.name);
        channelDescOptionItemView.setDesc(channel.desc);
        return view;
    }

    void showChannelQRCode() {
        ChatFragmentActivity.notSupported(getContext());
    }
}
