/*
 * Checks the bell message screens for each message kind the server returns. The first test logs a
 * student in, loads two pages, and walks the first eleven rows. For each row it clicks it, builds
 * the detail from the started intent, and checks icon, title, time, content and the look-more
 * target against a table keyed by msg_classify. Each kind is removed from the table once seen, so
 * the final size check proves all eleven kinds appeared, each exactly once. The second test logs a
 * teacher in, whose sign-up notice must open the teacher's declare screen. There is no rule; each
 * test logs in by itself and tearDown stops the server.
 */
package com.hr.chaoxiaoyiban.ui.activity.bell;

import static android.os.Looper.getMainLooper;
import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.BellEntity;
import com.hr.chaoxiaoyiban.ui.activity.LoggedInServer;
import com.hr.chaoxiaoyiban.ui.activity.declare.DeclareActivity;
import com.hr.chaoxiaoyiban.ui.activity.leave.LeaveActivity;
import com.hr.chaoxiaoyiban.ui.activity.microtopic.MicroTopicActivity;
import com.hr.chaoxiaoyiban.ui.activity.order.OrderDetailsActivity;
import com.hr.chaoxiaoyiban.ui.activity.other.WebH5ViewActivity;
import com.hr.chaoxiaoyiban.ui.activity.sign.SignListOneActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.student.ClassDetailsActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.student.DeclareInfoActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.teacher.TeacherDeclareInfoActivity;
import com.hr.chaoxiaoyiban.ui.activity.washgold.PanActivity;
import com.hr.chaoxiaoyiban.utils.BaseTools;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import standin.server.StandInServer;

/** Each kind of the user's bell messages shows its icon, title, time and content, and "look more" opens its source. */
@RunWith(RobolectricTestRunner.class)
public class BellTest {

    @After
    public void tearDown() {
        // Idling first lets answers already posted to the main looper be handled within this test,
        // before the server stops.
        shadowOf(getMainLooper()).idle();
        StandInServer.stop();
    }

    @Test
    public void eachKindShowsItselfAndOpensItsSource() throws Exception {
        // Logging in inside each test lets the two tests use different accounts, a student here
        // and T0001 in the next.
        LoggedInServer.login("20190001");
        // kind: icon, title (string id or text), source opened by "look more" (null: hidden), its "id"/"url"
        Map<String, Object[]> kinds = new HashMap<>();
        kinds.put("0", new Object[]{R.mipmap.ic_bell_report, R.string.bell_message_report, DeclareActivity.class, null});
        kinds.put("1", new Object[]{R.mipmap.ic_bell_leave, R.string.bell_message_leave, LeaveActivity.class, null});
        // Kinds 2 and 3 open the same order detail screen with the same id, 5001.
        kinds.put("2", new Object[]{R.mipmap.ic_bell_order, R.string.bell_message_order, OrderDetailsActivity.class, "5001"});
        kinds.put("3", new Object[]{R.mipmap.ic_bell_logists, R.string.bell_message_logistics, OrderDetailsActivity.class, "5001"});
        kinds.put("4", new Object[]{R.mipmap.ic_bell_gold, R.string.bell_message_gold, PanActivity.class, null});
        kinds.put("5", new Object[]{R.mipmap.ic_bell_topic, R.string.bell_message_topic, MicroTopicActivity.class, null});
        kinds.put("6", new Object[]{R.mipmap.ic_bell_sign, R.string.bell_message_sign, SignListOneActivity.class, null});
        kinds.put("7", new Object[]{R.mipmap.ic_bell_campaign, R.string.bell_message_campaign, WebH5ViewActivity.class, "pages/sports.html"});
        // Kind 8 has no look-more target; the loop only checks that the link is gone.
        kinds.put("8", new Object[]{R.mipmap.ic_bell_sys, R.string.bell_message_sys, null, null});
        // Kinds 51 and 52 share one icon and have a literal title rather than a string resource,
        // so the title check compares their text directly.
        kinds.put("51", new Object[]{R.mipmap.icon_bell_two, "通知", ClassDetailsActivity.class, "601"});
        kinds.put("52", new Object[]{R.mipmap.icon_bell_two, "通知", DeclareInfoActivity.class, "602"});

        BellListActivity list = Robolectric.buildActivity(BellListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.xRecyclerView_campuspass);
        // Eleven rows come first and one load-more makes twelve. The loop then walks positions 0
        // to 10.
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        list.onLoadMore();
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        for (int i = 0; i < 11; i++) {
            // Scrolling and idling lay out row i, so its view holder exists before the click.
            rows.scrollToPosition(i);
            shadowOf(getMainLooper()).idle();
            rows.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent sent = shadowOf(list).getNextStartedActivity();
            // The list passes the whole entity as a Serializable extra. Its msg_classify selects
            // the expected table row. Because the row is removed, a kind seen twice would get null
            // and fail on kind[0].
            BellEntity bell = (BellEntity) sent.getSerializableExtra("Bell_Entity");
            Object[] kind = kinds.remove(bell.getMsg_classify());

            BellDetailActivity detail = Robolectric.buildActivity(BellDetailActivity.class, sent).setup().get();
            // The drawable's shadow keeps the resource id it was made from, so the icon is
            // compared by id, not by pixels.
            assertEquals(kind[0], shadowOf(((ImageView) detail.findViewById(R.id.iv_bell_detail_pic)).getDrawable()).getCreatedFromResId());
            assertEquals(kind[1] instanceof String ? kind[1] : detail.getString((Integer) kind[1]), text(detail, R.id.tv_bell_detail_title));
            // The expected time comes from the same BaseTools.GetSStoYMDTH conversion applied to
            // the entity's add_date.
            assertEquals(BaseTools.GetSStoYMDTH(bell.getAdd_date()), text(detail, R.id.tv_bell_detail_time));
            assertEquals(bell.getContent(), text(detail, R.id.tv_bell_detail_content));
            View lookMore = detail.findViewById(R.id.tv_bell_detail_look_more);
            if (kind[2] == null) {
                assertEquals(View.GONE, lookMore.getVisibility());
                continue;
            }
            lookMore.performClick();
            Intent source = shadowOf(detail).getNextStartedActivity();
            assertEquals(((Class<?>) kind[2]).getName(), source.getComponent().getClassName());
            String extra = source.getStringExtra(kind[2] == WebH5ViewActivity.class ? "url" : "id");
            // A missing extra stays null and matches the table's null for kinds that open a screen
            // without an id.
            assertEquals(kind[3], extra == null ? null : extra.replaceFirst("^http://[^/]+/", ""));
        }
        assertEquals(0, kinds.size());
        // Each iteration took exactly the intent its own click produced, so nothing else is left
        // on the list's queue.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aTeachersSignUpNoticeOpensTheTeachersScreen() throws Exception {
        LoggedInServer.login("T0001");
        BellListActivity list = Robolectric.buildActivity(BellListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.xRecyclerView_campuspass);
        // More than one child means the answer has been bound; child 0 is then the first message.
        waitFor(() -> rows.getChildCount() > 1);
        rows.getChildAt(0).performClick();
        BellDetailActivity detail = Robolectric.buildActivity(BellDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.tv_bell_detail_look_more).performClick();
        Intent source = shadowOf(detail).getNextStartedActivity();
        // For T0001 the look-more link goes to the teacher's declare screen, and the id it carries
        // is 602.
        assertEquals(TeacherDeclareInfoActivity.class.getName(), source.getComponent().getClassName());
        assertEquals("602", source.getStringExtra("id"));
    }

    private static String text(BellDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }
}
