/*
 * Drives the chat screens end to end under Robolectric. Each test builds an activity from an
 * Intent, clicks views by id, opens whatever activity that click started, and then checks both the
 * widgets and the shared ChatClient or VoipClient state. Every test starts logged in as im1003,
 * and the main looper is drained after each click and after each test, so posted UI work has run
 * before an assertion reads it. Chaining with follow only works if the click really started an
 * activity. Otherwise getNextStartedActivity returns null and follow throws a
 * NullPointerException.
 */
package cn.brimetec.chat.kit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.ui.activity.im.ImGroupIntroduceActivity;
import com.hr.chaoxiaoyiban.ui.baichuan.ImLoginUtil;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import cn.brimetec.chat.kit.user.UserInfoFragment;
import imsdk.ChatClient;
import imsdk.VoipClient;

@RunWith(RobolectricTestRunner.class)
public class ChatKitTest {
    /**
     * One singleton, read by the tests to see what the screens changed in conversations and
     * groups.
     */
    private final ChatClient client = ChatClient.getInstance();

    @Before
    public void logIn() {
        // The account fields are set before imLogin is called. The tests below rely on im1003
        // being the signed-in user for group membership, call participants and the sender of sent
        // messages.
        Constants.APAY_ID = "im1003";
        Constants.NICKNAME = "Qiang";
        ImLoginUtil.getInstance().imLogin();
    }

    @After
    public void idle() {
        // Runs whatever is still queued on the main looper, so nothing from this test is left
        // pending when it ends.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Idles after the click so handlers it posted run; returns the same activity so the call can
     * be passed straight into follow.
     */
    private Activity click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Starts what the activity started last. */
    private Activity follow(Activity from) {
        // Consumes the most recent intent the activity started; a click that started nothing gives
        // null here, and getComponent then throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The started class is loaded by name and rebuilt with the very intent, so its extras
            // reach the new screen. setup drives it through create, start, resume and visible.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // An unloadable class name becomes a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Opens the profile screen: UserInfoFragment hosted in ChatFragmentActivity, chosen by the
     * "fragment" extra, with the user id passed in the "userId" argument.
     */
    private Activity userInfo(String uid) {
        Bundle args = new Bundle();
        args.putString("userId", uid);
        Intent intent = new Intent().putExtras(args).putExtra("fragment", UserInfoFragment.class.getName());
        Activity activity = Robolectric.buildActivity(ChatFragmentActivity.class, intent).setup().get();
        // Idles so any work posted during setup has run before the caller reads nameTextView.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Path: profile, then chat button, then conversation screen. A send must update the stored
     * conversation, append a line to the message list and empty the input.
     */
    @Test
    public void typedTextIsSentAndIsTheLastMessage() {
        Activity person = userInfo("im1001");
        assertEquals("Lei", ((TextView) person.findViewById(R.id.nameTextView)).getText().toString());
        Activity chat = follow(click(person, R.id.chatButton));
        ((EditText) chat.findViewById(R.id.editText)).setText("hello");
        click(chat, R.id.sendButton);
        assertEquals("hello", client.getConversationInfo(new ChatClient.Conversation(ChatClient.SINGLE, "im1001")).lastMessage().content);
        ListView list = chat.findViewById(R.id.conversationMessageListView);
        // The adapter's last item is the newest message, shown as the sender's nickname, a colon,
        // a space and the text.
        assertEquals("Qiang: hello", list.getAdapter().getItem(list.getAdapter().getCount() - 1));
        assertEquals("", ((EditText) chat.findViewById(R.id.editText)).getText().toString());
    }

    /**
     * The switches are set on one info screen and read on a second one opened later, so their
     * state has to be stored outside the widgets.
     */
    @Test
    public void infoSwitchesKeepTheirStateAndClearRemovesMessages() {
        ChatClient.Conversation conversation = new ChatClient.Conversation(ChatClient.SINGLE, "u3");
        // A message is sent first so that lastMessage turning null proves the clear removed
        // something.
        client.sendText(conversation, "hi");
        Intent intent = new Intent().putExtra("conversationType", ChatClient.SINGLE).putExtra("target", "u3");
        // ConversationActivity takes the conversation from the "conversationType" and "target"
        // extras.
        Activity chat = Robolectric.buildActivity(cn.brimetec.chat.kit.conversation.ConversationActivity.class, intent).setup().get();
        Activity info = follow(click(chat, R.id.conversationInfoTextView));
        ((SwitchButton) info.findViewById(R.id.stickTopSwitchButton)).setChecked(true);
        ((SwitchButton) info.findViewById(R.id.silentSwitchButton)).setChecked(true);
        click(info, R.id.clearMessagesOptionItemView);
        assertNull(client.getConversationInfo(conversation).lastMessage());

        // A fresh info screen, opened from the same chat activity, must show the checked states
        // set on the first one.
        Activity again = follow(click(chat, R.id.conversationInfoTextView));
        assertTrue(((SwitchButton) again.findViewById(R.id.stickTopSwitchButton)).isChecked());
        assertTrue(((SwitchButton) again.findViewById(R.id.silentSwitchButton)).isChecked());
    }

    @Test
    public void groupInfoListsMembersAndQuittingRemovesTheUser() {
        Intent intent = new Intent().putExtra("SQUARE_GROUP_ID", "g1001");
        Activity intro = Robolectric.buildActivity(ImGroupIntroduceActivity.class, intent).setup().get();
        // The group's name is read on the intro screen before the user has joined.
        assertEquals("Riverside 2019 Class 1", ((TextView) intro.findViewById(com.hr.chaoxiaoyiban.R.id.tv_im_group_name)).getText().toString());
        Activity chat = follow(click(intro, com.hr.chaoxiaoyiban.R.id.tv_im_group_enter));
        // Entering the group adds the current user to its members; checking this first makes the
        // removal check after quitting meaningful.
        assertTrue(client.getGroup("g1001").members.containsKey("im1003"));
        Activity info = follow(click(chat, R.id.conversationInfoTextView));
        RecyclerView members = info.findViewById(R.id.memberRecyclerView);
        // The member list adapter is expected to hold exactly 4 items for this group.
        assertEquals(4, members.getAdapter().getItemCount());

        click(info, R.id.quitButton);
        assertFalse(client.getGroup("g1001").members.containsKey("im1003"));
        // Quitting also closes the info screen.
        assertTrue(info.isFinishing());
    }

    @Test
    public void callMutesTogglesSpeakerAndHangsUp() {
        Activity call = follow(click(userInfo("im1001"), R.id.voipChatButton));
        // The session is kept in a local because getCurrentSession returns null once the call is
        // hung up.
        VoipClient.CallSession session = VoipClient.getCurrentSession();
        // The caller comes first in the participant list, then the callee.
        assertEquals(Arrays.asList("im1003", "im1001"), session.participants);
        click(call, R.id.muteImageView);
        click(call, R.id.speakerImageView);
        // Mute and speaker are separate toggles, so one click on each turns both on.
        assertTrue(session.isMuted() && session.isSpeakerOn());
        // A second click on mute turns it back off.
        click(call, R.id.muteImageView);
        assertFalse(session.isMuted());
        click(call, R.id.hangupImageView);
        // Hanging up clears the current session and finishes the call activity.
        assertNull(VoipClient.getCurrentSession());
        assertTrue(call.isFinishing());
    }
}
