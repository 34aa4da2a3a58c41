/*
 * A PlainActivity that only sets the autograph title.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import com.hr.chaoxiaoyiban.R;

public class AutographActivity extends PlainActivity {

    @Override
    protected int titleRes() {
        return R.string.my_autograph;
    }
}
