package com.hr.chaoxiaoyiban;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.config.GetData;

/**
 * The new student's main screen: the page saved under NEWSTU_HOMEURL at log-in and the "my" page,
 * named as the theme names the new student's tabs.
 */
public class NewStuMainActivity extends MainActivity {

    @Override
    protected Fragment homeTab() {
        return new HomePage();
    }

    @Override
    protected String[] tabTextKeys() {
        return new String[]{Constants.APP_THEME_NEWSTU_HOME_KEY, Constants.APP_THEME_NEWSTU_MY_KEY};
    }

    /** The new student's home page in a web view. */
    public static class HomePage extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            WebView web = new WebView(inflater.getContext());
            web.getSettings().setJavaScriptEnabled(true);
            web.setWebViewClient(new WebViewClient());
            web.loadUrl((String) GetData.get(getActivity(), Constants.NEWSTU_HOMEURL, ""));
            return web;
        }
    }
}
