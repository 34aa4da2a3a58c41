package com.hr.chaoxiaoyiban.ui.activity.other;

/**
 * The second H5 screen (ads, activities, learning links): the same web container, opened with the
 * extra url.
 */
public class WebH5ViewActivity extends WebViewActivity {
}
