package com.hr.chaoxiaoyiban.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.permission.HelpActivity;

/**
 * Explains which permissions a feature needs; OK asks for them through HelpActivity, whose result
 * (0 = granted) reaches the host activity's onActivityResult with the given request code.
 */
public class PermissionInfoDialog extends SimpleDialog {

    private final Activity activity;
    private int requestCode;
    private String[] permissions;

    public PermissionInfoDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void showDialog(int requestCode, String... permissions) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        fill(activity.getString(R.string.base_permission_title),
                activity.getString(R.string.base_permission_msg, TextUtils.join("\n", permissions)),
                activity.getString(R.string.base_cancel), activity.getString(R.string.base_ok));
        show();
    }

    @Override
    protected void onOk() {
        HelpActivity.startActivityForResult(activity, requestCode, permissions);
    }
}
