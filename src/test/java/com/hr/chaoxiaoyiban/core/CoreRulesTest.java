/*
 * Checks the helpers that login, sign-in and startup use: typed preference reads through GetData,
 * restoring a saved login into Constants, BaseTools time formatting, TextUtil's password rule and
 * position-based reads on MyLinkedHashMap. Constants fields are static and outlive a test, so
 * after each test they are reloaded from the preferences.
 */
package com.hr.chaoxiaoyiban.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.config.GetData;
import com.hr.chaoxiaoyiban.entity.UserEntity;
import com.hr.chaoxiaoyiban.utils.BaseTools;
import com.hr.chaoxiaoyiban.utils.MyLinkedHashMap;
import com.hr.chaoxiaoyiban.utils.SaveUserInfo;
import com.hr.chaoxiaoyiban.utils.TextUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/** Rules that login, sign-in and startup rest on. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    /** Constants are static: put back what a fresh start loads (the preferences are fresh each test). */
    @After
    public void resetConstants() {
        // initShp runs before init; init then refills the static session fields from the
        // preferences.
        GetData.initShp(RuntimeEnvironment.getApplication());
        GetData.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void prefsAnswerInTheTypeOfTheDefaultAndInitLoadsTheSession() {
        Context c = RuntimeEnvironment.getApplication();
        // Nothing saved, so get answers the default; the int cast works because the answer has the
        // default's type.
        assertEquals(0, (int) GetData.get(c, Constants.SHOW_SMS, 0));
        GetData.save(c, Constants.SHOW_SMS, 1);
        assertEquals(1, (int) GetData.get(c, Constants.SHOW_SMS, 0));
        assertTrue((Boolean) GetData.get(c, Constants.IS_IM_SHOW, true));
        assertEquals("", GetData.get(c, Constants.CS_URL, ""));
        // Saving null for a key makes the next read fall back to the default passed in, here "x".
        GetData.save(c, Constants.CS_URL, null);
        assertEquals("x", GetData.get(c, Constants.CS_URL, "x"));

        // A login reply is kept, so the next start's auto-login (USER_CODE + PWD) can run.
        UserEntity.UserInfo info = new UserEntity.UserInfo();
        info.setUser_code("20240001");
        info.setIdentity(1);
        UserEntity user = new UserEntity();
        user.setUser_info(info);
        SaveUserInfo.save(c, user, "abc123");
        // The fields are blanked first, so the checks below pass only if init reloaded them from
        // what save stored.
        Constants.IS_LOGIN = false;
        Constants.USER_CODE = Constants.PWD = "";
        GetData.init(c);
        assertTrue(Constants.IS_LOGIN);
        assertEquals(1, Constants.IDENTITY);
        assertEquals("20240001", Constants.USER_CODE);
        // PWD holds an encoded form; Base64Demo.decode gives back the password handed to save.
        assertEquals("abc123", Base64Demo.decode(Constants.PWD));
        // The saved user info set no user id, so USER_ID stays empty.
        assertEquals("", Constants.USER_ID);
    }

    @Test
    public void serverSecondsAreFormattedAndPickedTimesCompared() {
        TimeZone zone = TimeZone.getDefault();
        // Forces UTC so epoch seconds format the same on every machine; the previous zone is put
        // back in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
        // 29700 s = 28800 s (8 h) + 900 s (15 min) after the epoch, so "08:15".
        assertEquals("08:15", BaseTools.GetSStoHM("29700"));
        assertEquals("1970/01/01 08:15", BaseTools.GetSStoYMDTHSlash("29700"));
        // A null input gives an empty string instead of an exception.
        assertEquals("", BaseTools.GetSStoYMDTH(null));
        // One day after the epoch is 86400 s; dataToStringDay turns it back into the same date.
        assertEquals("86400", BaseTools.dataToString("1970-01-02"));
        assertEquals("1970-01-02", BaseTools.dataToStringDay("86400"));
        // getNowTime is in seconds; the 1 s tolerance covers a tick between the two reads.
        assertTrue(Math.abs(BaseTools.getNowTime() - System.currentTimeMillis() / 1000) <= 1);
        // Equal times compare true; a first time later than the second compares false.
        assertTrue(BaseTools.TimeCompare("2024-05-01 08:00", "2024-05-01 08:00"));
        assertFalse(BaseTools.TimeCompare("2024-05-01 09:00", "2024-05-01 08:00"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void passwordIsSixToSixteenLettersOrDigits() {
        // Six characters is the lower bound ("abc12" has five), an underscore is rejected, and 17
        // characters is over the limit.
        assertTrue(TextUtil.isPasswordType("abc123"));
        assertFalse(TextUtil.isPasswordType("abc12"));
        assertFalse(TextUtil.isPasswordType("abc_123"));
        assertFalse(TextUtil.isPasswordType("a234567890123456x"));
    }

    @Test
    public void beaconMapIsReadByPosition() {
        // get with an int reads by insertion order: index 1 is the second put, key "a". get with a
        // key still looks up by key.
        MyLinkedHashMap<String, String> map = new MyLinkedHashMap<>();
        map.put("b", "1");
        map.put("a", "2");
        assertEquals("2", map.get(1));
        assertEquals("1", map.get("b"));
    }
}
