package com.hr.chaoxiaoyiban.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.config.GetData;
import com.hr.chaoxiaoyiban.utils.BaseTools;
import com.hr.chaoxiaoyiban.utils.TextUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/** Rules the login, sign-in and startup jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void prefsAnswerInTheTypeOfTheDefaultAndInitLoadsTheSession() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals(0, (int) GetData.get(c, Constants.SHOW_SMS, 0));
        GetData.save(c, Constants.SHOW_SMS, 1);
        assertEquals(1, (int) GetData.get(c, Constants.SHOW_SMS, 0));
        assertTrue((Boolean) GetData.get(c, Constants.IS_IM_SHOW, true));
        assertEquals("", GetData.get(c, Constants.CS_URL, ""));
        GetData.save(c, Constants.CS_URL, null);
        assertEquals("x", GetData.get(c, Constants.CS_URL, "x"));

        GetData.save(c, Constants.IS_LOGIN_KEY, true);
        GetData.save(c, Constants.IDENTITY_KEY, 1);
        GetData.save(c, Constants.PWD_KEY, Base64Demo.encode("abc123"));
        GetData.init(c);
        assertTrue(Constants.IS_LOGIN);
        assertEquals(1, Constants.IDENTITY);
        assertEquals("abc123", Base64Demo.decode(Constants.PWD));
        assertEquals("", Constants.USER_ID);
    }

    @Test
    public void serverSecondsAreFormattedAndPickedTimesCompared() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
        assertEquals("08:15", BaseTools.GetSStoHM("29700"));
        assertEquals("1970/01/01 08:15", BaseTools.GetSStoYMDTHSlash("29700"));
        assertEquals("", BaseTools.GetSStoYMDTH(null));
        assertEquals("86400", BaseTools.dataToString("1970-01-02"));
        assertEquals("1970-01-02", BaseTools.dataToStringDay("86400"));
        assertTrue(Math.abs(BaseTools.getNowTime() - System.currentTimeMillis() / 1000) <= 1);
        assertTrue(BaseTools.TimeCompare("2024-05-01 08:00", "2024-05-01 08:00"));
        assertFalse(BaseTools.TimeCompare("2024-05-01 09:00", "2024-05-01 08:00"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void passwordIsSixToSixteenLettersOrDigits() {
        assertTrue(TextUtil.isPasswordType("abc123"));
        assertFalse(TextUtil.isPasswordType("abc12"));
        assertFalse(TextUtil.isPasswordType("abc_123"));
        assertFalse(TextUtil.isPasswordType("a234567890123456x"));
    }
}
