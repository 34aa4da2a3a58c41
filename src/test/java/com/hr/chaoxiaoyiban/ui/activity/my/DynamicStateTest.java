/*
 * Opens a person's page two ways: by user id and identity extras for one's own page, and by a chat
 * code for someone else's. For one's own page it checks the list of posts and that the bottom chat
 * bar stays hidden. For another person it waits for that bar to appear, then follows the chat and
 * add-friend entries, popping each started intent in turn.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.LoggedInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.brimetec.chat.kit.ChatFragmentActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;

/** A person's page (DynamicStateActivity): by user id or by chat code; chat and add-friend for others only. */
@RunWith(RobolectricTestRunner.class)
public class DynamicStateTest {

    /**
     * Logs in as 20190001 for each test, so the page for id 1001 is the user's own.
     */
    @Rule
    public final LoggedInServer server = new LoggedInServer("20190001");

    @Test
    public void ownPageListsOwnPostsWithoutChatButtons() throws Exception {
        DynamicStateActivity me = Robolectric.buildActivity(DynamicStateActivity.class,
                new Intent().putExtra("TO_SEEPEOPLE_ID", "1001").putExtra("TO_SEEPEOPLE_IDENTITY", "0")).setup().get();
        // the name sits in the list's header, laid out only once the answer has shown the list
        waitFor(() -> me.findViewById(R.id.tv_dynamic_state_name) != null
                && "Lei".equals(((TextView) me.findViewById(R.id.tv_dynamic_state_name)).getText().toString()));
        // The adapter holds one header, the five posts of the answer and one more row: 1 + 5 + 1 =
        // 7 items.
        assertEquals(1 + 5 + 1, me.xRecyclerView_list.getAdapter().getItemCount());
        // GONE rather than INVISIBLE: the bar takes no space on one's own page.
        assertEquals(View.GONE, me.rl_bottom.getVisibility());
    }

    @Test
    public void othersPageLeadsToChatAndTheirCard() throws Exception {
        DynamicStateActivity other = Robolectric.buildActivity(DynamicStateActivity.class,
                new Intent().putExtra("code", "im2001")).setup().get();
        // The bar turns visible only once the answer shows this is someone else, so waiting on it
        // also waits for the load.
        waitFor(() -> other.rl_bottom.getVisibility() == View.VISIBLE);
        assertEquals("Office hours: Mon 10-12", ((TextView) other.findViewById(R.id.tv_dynamic_state_signature)).getText().toString());
        other.ll_send_message.performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // add-friend start.
        assertEquals(ConversationActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        other.ll_add_friends.performClick();
        assertEquals(ChatFragmentActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }
}
