/*
 * Pins resource values the app code relies on: the fixed numeric id of map_search_back, and the
 * app's app_name and cardview background color matching what the badge and cardview libraries' R
 * classes resolve to.
 */
package com.hr.chaoxiaoyiban;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ids that stand as numbers in the code resolve to the app's resources. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    @Test
    public void numericIdsInTheCodeKeepTheirValues() {
        assertEquals(2131300361, R.id.map_search_back);
        // The library's app_name id is the app's own, so a lookup through the library's R class
        // reads the app's string.
        assertEquals(q.rorbin.badgeview.R.string.app_name, R.string.app_name);
        android.content.Context c = RuntimeEnvironment.getApplication();
        assertEquals("Campus", c.getString(q.rorbin.badgeview.R.string.app_name));
        assertEquals(c.getResources().getColor(R.color.cardview_light_background, null),
                c.getResources().getColor(androidx.cardview.R.color.cardview_light_background, null));
    }
}
