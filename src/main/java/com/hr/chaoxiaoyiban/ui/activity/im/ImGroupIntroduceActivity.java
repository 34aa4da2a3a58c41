/*
 * Looks a chat group up in the ChatClient singleton by the id that getBundleExtras stores, and
 * fills the introduction from the group object without any network request of its own. If the
 * lookup finds no group, the page switches to its empty state. The enter handler joins the group,
 * opens its group conversation and then closes this screen.
 */
package com.hr.chaoxiaoyiban.ui.activity.im;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import imsdk.ChatClient;

/**
 * A group's introduction, opened from its scanned code (extra SQUARE_GROUP_ID): name, notice and
 * member count; the button joins the group if need be and opens its conversation, whose info
 * screen lists the members.
 */
public class ImGroupIntroduceActivity extends BaseActivity {
    private String groupId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        groupId = extras.getString("SQUARE_GROUP_ID");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_group_introduce;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.im_group_introduce);
    }

    @Override
    protected void loadData() {
        final ChatClient.Group group = ChatClient.getInstance().getGroup(groupId);
        // Returning here skips setting the texts and never attaches the enter listener, so an
        // unknown id leaves nothing on screen that could join.
        if (group == null) {
            showEmpty(getString(R.string.im_group_not_found), R.mipmap.icon_empty);
            return;
        }
        ((TextView) findViewById(R.id.tv_im_group_name)).setText(group.name);
        ((TextView) findViewById(R.id.tv_im_group_notice)).setText(group.notice);
        ((TextView) findViewById(R.id.tv_im_group_members)).setText(getString(R.string.im_group_members, group.members.size()));
        findViewById(R.id.tv_im_group_enter).setOnClickListener(v -> {
            ChatClient.getInstance().joinGroup(groupId);
            ConversationActivity.start(this, new ChatClient.Conversation(ChatClient.GROUP, groupId));
            // Finishing after the conversation is started keeps this screen off the back stack, so
            // pressing back in the chat does not come back here.
            finish();
        });
    }
}
