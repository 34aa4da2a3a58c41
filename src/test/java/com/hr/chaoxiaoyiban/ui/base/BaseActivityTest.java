/*
 * Drives a minimal BaseActivity subclass that records each hook as it runs, and checks the order
 * of the creation hooks, what readyGoBackResult does to the result and to finishing, and what
 * setGrayTitleShow and the back button do.
 */
package com.hr.chaoxiaoyiban.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The order of the base hooks and readyGoBackResult, which screens rely on. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class Screen extends BaseActivity {
        /**
         * Each entry carries a snapshot of the state at call time, so the one asserted string
         * proves both the order and what was ready at each hook.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        protected void getBundleExtras(Bundle extras) {
            // toolbarTitle still being null here shows that the extras arrive before the base
            // binds its own views.
            calls.add("extras:" + extras.getString("k") + ",views:" + (toolbarTitle != null));
        }

        @Override
        protected int getBaseContentViewLayout() {
            // A framework layout that contains text1, so setOtherStatusBar can tell whether the
            // content view is already in place.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected boolean setOtherStatusBar() {
            calls.add("statusBar,content:" + (findViewById(android.R.id.text1) != null));
            return true;
        }

        @Override
        protected void initViewsAndEvents() {
            calls.add("init");
            showSuccess();
        }

        @Override
        protected void loadData() {
            calls.add("load");
        }
    }

    @Test
    public void hooksRunInOrderOnceAndBackResultDoesNotFinish() {
        Intent start = new Intent().putExtra("k", "v");
        Screen s = Robolectric.buildActivity(Screen.class, start).setup().get();
        // Extras come first, before the views are bound; the status bar hook runs once the content
        // is set; then init, then load, each exactly once.
        assertEquals("[extras:v,views:false, statusBar,content:true, init, load]", s.calls.toString());
        assertEquals(View.GONE, s.rlBaseTitle.getVisibility());
        assertEquals(View.GONE, s.tvToolbarRight.getVisibility());

        Bundle b = new Bundle();
        b.putString("r", "x");
        // The result code 102 and the extra "r" must reach the result intent while the screen
        // stays open, unlike a back-and-finish.
        s.readyGoBackResult(102, b);
        assertFalse(s.isFinishing());
        assertEquals(102, shadowOf(s).getResultCode());
        assertEquals("x", shadowOf(s).getResultIntent().getStringExtra("r"));

        // The title bar starts out hidden (checked above) and shows only on this call; its back
        // button then finishes the screen.
        s.setGrayTitleShow();
        assertEquals(View.VISIBLE, s.rlBaseTitle.getVisibility());
        s.toolbarBack.performClick();
        assertTrue(s.isFinishing());
    }
}
