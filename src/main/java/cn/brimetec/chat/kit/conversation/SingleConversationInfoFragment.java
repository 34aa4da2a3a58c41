/*
 * Shows a one-to-one conversation's settings. After the base setup reads the conversation and
 * wires its switches, the members grid gets a single cell: the name of the user that the
 * conversation's target names. It reuses the group screen's five-column grid and MemberAdapter.
 */
package cn.brimetec.chat.kit.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import butterknife.ButterKnife;
import cn.brimetec.chat.kit.R;
import imsdk.ChatClient;

/** A one-to-one conversation's info: the other person, top and silent switches, clear. */
public class SingleConversationInfoFragment extends ConversationInfoFragment {
    RecyclerView memberReclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_conversation_info, container, false);
        ButterKnife.bind(this, view);
        setupConversation();
        memberReclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        memberReclerView.setAdapter(new MemberAdapter(Collections.singletonList(ChatClient.getInstance().getUser(conversation.target).name)));
        return view;
    }
}
