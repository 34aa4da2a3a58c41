/*
 * Hosts the "my" fragment in a bare AppCompatActivity and checks the user data it shows, then
 * clicks each entry and reads which screen it starts. It also covers the dynamics hub, my comments
 * split by kind in a ViewPager, the camera path after a runtime permission, and a failed load-more
 * being retried in each kind. The tap helper binds an adapter row by position; opened and
 * getNextStartedActivity both remove the intent they read, so the checks follow click order.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.scrollOn;
import static android.os.Looper.getMainLooper;
import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.dialog.PhotoDialogWindow;
import com.hr.chaoxiaoyiban.permission.HelpActivity;
import com.hr.chaoxiaoyiban.ui.activity.LoggedInServer;
import com.hr.chaoxiaoyiban.ui.activity.goods.GoodsDetailsActivity;
import com.hr.chaoxiaoyiban.ui.activity.microtopic.MicroTopicDetailActivity;
import com.hr.chaoxiaoyiban.ui.activity.mywashgold.MyWishGoldActivity;
import com.hr.chaoxiaoyiban.ui.activity.mywashgold.ResumeDetailsActivity;
import com.hr.chaoxiaoyiban.ui.activity.order.DeliveryAddressActivity;
import com.hr.chaoxiaoyiban.ui.activity.order.MyOrderListActivity;
import com.hr.chaoxiaoyiban.ui.activity.other.WebH5ViewActivity;
import com.hr.chaoxiaoyiban.ui.activity.other.WebViewActivity;
import com.hr.chaoxiaoyiban.ui.activity.setting.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/** The "my" page, the dynamics hub and my comments by kind. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {

    /**
     * Each test starts logged in as 20190001 unless it switches user itself.
     */
    @Rule
    public final LoggedInServer server = new LoggedInServer("20190001");

    /** Binds row position of the list (headers and footer included) and taps it. */
    private static void tap(RecyclerView list, int position) {
        // Uses adapter positions, not attached children, so rows off screen can be tapped too.
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is created for the row's own view type, so a header or footer gets its own
        // layout.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        // Binding sets the row's click listener for this position before the click.
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    private static String opened(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void myPageShowsTheUserAndOpensEachEntry() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyFragmentNew my = new MyFragmentNew();
        // commitNow attaches the fragment at once, so its views exist for the checks that follow.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        assertEquals("Lei", my.tvMeName.getText().toString());
        assertEquals("简介：Keep running", my.tvMeAutograph.getText().toString());
        assertEquals(2, my.rv_label.getAdapter().getItemCount());
        // The level comes in a later answer, so it is waited for while the name and sign above are
        // already set.
        waitFor(() -> "Lv2".equals(my.tv_level_show.getText().toString()));
        // Five rows, the headers among them, so taps at positions 1 and 3 below count those.
        waitFor(() -> my.xRecyclerView_my.getAdapter().getItemCount() == 5);

        tap(my.xRecyclerView_my, 1);
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The card page URL is built on Constants.HOST.
        assertEquals(Constants.HOST + "pages/card.html", web.getStringExtra("url"));
        tap(my.xRecyclerView_my, 3);
        assertEquals(SettingActivity.class.getName(), opened(host));

        // LinkedHashMap keeps the insertion order, so the clicks run in the listed order; it is
        // keyed by view, so two views may open the same screen.
        Map<View, Class<?>> entries = new LinkedHashMap<>();
        entries.put(my.tvMeAutograph, AutographActivity.class);
        entries.put(my.ivMeAvatar, PersonalInformationActivity.class);
        entries.put(my.ll_me_detail, PersonalInformationActivity.class);
        entries.put(my.ivCxSetting, SettingActivity.class);
        entries.put(my.ivCxService, WebViewActivity.class);
        entries.put(my.llMeMyWallet, MyWalletActivity.class);
        entries.put(my.llMeMyWishgold, MyWishGoldActivity.class);
        entries.put(my.llMeMyAddress, DeliveryAddressActivity.class);
        entries.put(my.ll_me_my_activities, MyActivitiesActivity.class);
        entries.put(my.ll_me_qrcode, QrCodeMineActivity.class);
        entries.put(my.llMeMailList, MyMailListActivity.class);
        // Before the camera permission is granted, the scan entry opens HelpActivity.
        entries.put(my.llQrCodeScan, HelpActivity.class);
        entries.put(my.llMeDynamicState, DynamicStateActivityNew.class);
        entries.put(my.llMeMyCollection, MyCollectionActivity.class);
        entries.put(my.llMeMyComments, MyCommentsActivity.class);
        entries.put(my.llMeMyPraise, MyPraiseActivity.class);
        entries.put(my.ll_me_integral_ranking, IntegralRankingActivity.class);
        entries.put(my.ll_me_my_resume, ResumeDetailsActivity.class);
        entries.put(my.ll_me_my_order, MyOrderListActivity.class);
        for (Map.Entry<View, Class<?>> e : entries.entrySet()) {
            e.getKey().performClick();
            // opened removes each start it reads, so every entry is checked against its own click
            // only.
            assertEquals(e.getValue().getName(), opened(host));
        }
        my.ivQrCodeMine.performClick();
        // The QR icon passes the user's level, 2, to the code screen.
        assertEquals(2, shadowOf(host).getNextStartedActivity().getIntExtra("TO_QRCODE_VALUE", 0));
        // With the camera permission granted, the same scan entry now opens the scanner, not
        // HelpActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        my.llQrCodeScan.performClick();
        assertEquals(QrCodeScanActivity.class.getName(), opened(host));
    }

    @Test
    public void dynamicsHubOpensCommentsCollectionAndPraise() {
        // The hub needs no server answer: its three entries open their screens straight away.
        DynamicStateActivityNew hub = Robolectric.buildActivity(DynamicStateActivityNew.class).setup().get();
        hub.ll_comment.performClick();
        assertEquals(MyCommentsActivity.class.getName(), opened(hub));
        hub.ll_collect.performClick();
        assertEquals(MyCollectionActivity.class.getName(), opened(hub));
        hub.ll_praise.performClick();
        assertEquals(MyPraiseActivity.class.getName(), opened(hub));
    }

    /**
     * Switches the pager and finds the fragment by type, since the pager creates page fragments
     * only when they are needed.
     */
    private static <T extends Fragment> T page(MyCommentsActivity a, int position, Class<T> type) {
        ((ViewPager) a.findViewById(com.hr.chaoxiaoyiban.R.id.vp_my_comments)).setCurrentItem(position);
        // Idling lets the pager create and attach the chosen page before the fragment list is
        // searched.
        shadowOf(getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // The failure message names the fragment class that was not found.
        throw new AssertionError(type.getSimpleName());
    }

    @Test
    public void eachKindListsTheUsersCommentsAndOpensTheirItem() throws Exception {
        MyCommentsActivity a = Robolectric.buildActivity(MyCommentsActivity.class).setup().get();
        CommentsEmploymentFragment employment = page(a, 0, CommentsEmploymentFragment.class);
        waitFor(() -> employment.xRecyclerView_list.getAdapter().getItemCount() == 2);
        tap(employment.xRecyclerView_list, 0);
        Intent h5 = shadowOf(a).getNextStartedActivity();
        assertEquals(WebH5ViewActivity.class.getName(), h5.getComponent().getClassName());
        // An employment comment opens its news page built on Constants.HOST.
        assertEquals(Constants.HOST + "pages/news-71.html", h5.getStringExtra("url"));

        // Page 2 is micro topics; page 1, learning, is not checked here.
        CommentsMicroTopicFragment topics = page(a, 2, CommentsMicroTopicFragment.class);
        waitFor(() -> topics.xRecyclerView_list.getAdapter().getItemCount() == 2);
        tap(topics.xRecyclerView_list, 0);
        Intent topic = shadowOf(a).getNextStartedActivity();
        assertEquals(MicroTopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("73", topic.getStringExtra("topic_id"));

        CommentsMallFragment mall = page(a, 3, CommentsMallFragment.class);
        waitFor(() -> mall.xRecyclerView_list.getAdapter().getItemCount() == 2);
        // findViewById returns the first matching view, which is the first row's title.
        assertEquals("Good notebook", ((TextView) mall.xRecyclerView_list.findViewById(com.hr.chaoxiaoyiban.R.id.tv_my_praise_title)).getText().toString());
        tap(mall.xRecyclerView_list, 0);
        Intent goods = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        // The goods id is passed as a string, "91".
        assertEquals("91", goods.getStringExtra("id"));
    }

    @Test
    public void cameraOpensOnceItsPermissionIsGranted() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyFragmentNew my = new MyFragmentNew();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        // Registers an activity with an image-capture filter, so the capture intent resolves to
        // something in the package manager.
        ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
        shadowOf(host.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(host.getPackageManager()).addIntentFilterForActivity(camera, capture);
        // photoDialogWindow is private, so reflection is the only way to reach the dialog the
        // fragment built.
        Field window = MyFragmentNew.class.getDeclaredField("photoDialogWindow");
        window.setAccessible(true);
        PhotoDialogWindow photo = (PhotoDialogWindow) window.get(my);
        // The dialog must be shown before its content view holds a clickable camera entry.
        photo.showAsDropDown(my.getView(), true);
        photo.getContentView().findViewById(com.hr.chaoxiaoyiban.R.id.tvBasePhotoCamera).performClick();

        // The camera click asks for the permission first; that request is kept so the answer can
        // be given to it.
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        while (shadowOf(host).getNextStartedActivity() != null) ; // the system prompt
        // Granting first makes a later permission check in the app see CAMERA as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Calls the callback directly with the request's own code and permissions, as the system
        // would after a grant.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent shot = shadowOf(host).getNextStartedActivity();
        // Mapping null to null makes a missing start fail the equality check instead of throwing a
        // NullPointerException.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot == null ? null : shot.getAction());
    }

    @Test
    public void aLoadMoreThatFailedIsAskedForAgainInEachKind() throws Exception {
        // Switches to 20230001 for this test, whose lists the test expects to fill the 10 rows of
        // page 1 in each kind.
        LoggedInServer.loginAs("20230001");
        MyCommentsActivity a = Robolectric.buildActivity(MyCommentsActivity.class).setup().get();
        // The array order matches the pager order, so index i is both the page and its fragment
        // type.
        Class<?>[] kinds = {CommentsEmploymentFragment.class, CommentsLearningFragment.class, CommentsMicroTopicFragment.class, CommentsMallFragment.class};
        for (int i = 0; i < kinds.length; i++) {
            // asSubclass meets page's Fragment bound for a class held as Class<?>.
            XRecyclerView list = page(a, i, kinds[i].asSubclass(Fragment.class)).getView().findViewById(com.hr.chaoxiaoyiban.R.id.xRecyclerView_my_praise);
            // 10 rows and the footer; the 11th row is on page 2.
            waitFor(() -> list.getAdapter().getItemCount() == 11);
            // Going offline makes the next load-more request fail.
            LoggedInServer.offline();
            // This scroll asks for page 2 while offline, so it fails.
            scrollOn(list);
            // Back online, load-more has to be asked for again.
            LoggedInServer.online();
            // Scrolls on each check, so a retry is asked for until page 2 arrives: 11 rows plus
            // the footer make 12.
            waitFor(() -> {
                scrollOn(list);
                return list.getAdapter().getItemCount() == 12;
            });
        }
    }
}
