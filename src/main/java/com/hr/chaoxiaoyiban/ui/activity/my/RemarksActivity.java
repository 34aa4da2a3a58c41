/*
 * Edits a remark text passed in through the extras. The field is prefilled from "remarks", the
 * clear icon empties it, and the toolbar's complete button checks it. The "id" extra is kept in
 * uid alongside the remark.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.BaseTools;
import com.hr.chaoxiaoyiban.utils.ToastUtil;

public class RemarksActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.et_remarks_input_remarks)
    EditText et_input_remarks;
    @BindView(R.id.iv_remarks_clear)
    ImageView iv_clear;
    private String remarks;
    private String uid;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both values are null when their keys are missing, and setText then shows an empty field.
        remarks = extras.getString("remarks");
        uid = extras.getString("id");
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.remarks_information));
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(getString(R.string.complete));

        tvToolbarRight.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        et_input_remarks.setText(remarks);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden first, whichever of the two buttons was tapped.
        BaseTools.closeKeyBord(this);
        if (v == tvToolbarRight){
            // The text is trimmed, so input made only of spaces counts as empty, and the field's
            // hint is shown as the notice.
            remarks = et_input_remarks.getText().toString().trim();
            if (TextUtils.isEmpty(remarks)){
                ToastUtil.showShort(this,et_input_remarks.getHint().toString());
                return;
            }
        }else if (v == iv_clear){
            et_input_remarks.setText("");
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_remarks;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

}
