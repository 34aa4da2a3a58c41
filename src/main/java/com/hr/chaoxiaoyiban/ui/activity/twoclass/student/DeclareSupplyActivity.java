/*
 * Collects a declaration's title, label and content and submits them. Tapping the label text opens
 * the label picker for a result; the picked label's id is kept for the submission and its name
 * replaces the label text. Submitting sends the two text fields and that id in one request. On
 * success it shows a toast and closes the screen; on failure it shows the returned message and
 * keeps the input for another try.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.TwoClassApiPresent;
import com.hr.chaoxiaoyiban.http.SuccessListenter;
import com.hr.chaoxiaoyiban.http.TwoClassHttpPost;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.tjykdx.TLabelSelectActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.ToastUtil;
import com.hr.chaoxiaoyiban.widget.NoScrollGridView;

/** A declaration: title, a leaf label picked from the label tree, and content. */
public class DeclareSupplyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.edt_declare_supply_title)
    EditText edtDeclareSupplyTitle;
    @BindView(R.id.tv_declare_supply_label)
    TextView tvDeclareSupplyLabel;
    @BindView(R.id.edt_declare_supply_content)
    EditText edtDeclareSupplyContent;
    @BindView(R.id.gridView_declare_supply_img)
    NoScrollGridView gridViewDeclareSupplyImg;
    @BindView(R.id.iv_declare_supply_add_file)
    ImageView ivDeclareSupplyAddFile;
    @BindView(R.id.recyclerView_declare_supply_file)
    RecyclerView recyclerViewDeclareSupplyFile;
    @BindView(R.id.rv_declare_supply_approver)
    RecyclerView recyclerViewDeclareSupplyApprover;
    @BindView(R.id.tv_declare_supply_submit)
    TextView tvDeclareSupplySubmit;
    @BindView(R.id.tv_declare_supply_img)
    TextView tvDeclareSupplyImg;
    @BindView(R.id.tv_declare_supply_file)
    TextView tvDeclareSupplyFile;

    /**
     * Used both as the request code for the label picker and as the result code the picker must
     * answer with; see onActivityResult.
     */
    public static final int LABEL_CODE = 902;
    /**
     * Id of the picked label; it stays empty until a label is chosen, and a submit before that
     * sends the empty value.
     */
    private String labelId = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_declare_supply;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("申报");
        tvDeclareSupplyLabel.setOnClickListener(this);
        tvDeclareSupplySubmit.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
        if (v == tvDeclareSupplyLabel) {
            readyGoForResult(TLabelSelectActivity.class, LABEL_CODE);
        } else if (v == tvDeclareSupplySubmit) {
            // The field texts are read at the moment of the tap, so edits made while the request
            // runs are not sent.
            TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.DeclareSubmit(edtDeclareSupplyTitle.getText().toString(), labelId,
                    edtDeclareSupplyContent.getText().toString()), new SuccessListenter() {
                @Override
                public void success(String result) {
                    ToastUtil.showShort(DeclareSupplyActivity.this, "提交成功");
                    finish();
                }

                @Override
                public void fail(String msg) {
                    ToastUtil.showShort(DeclareSupplyActivity.this, msg);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 902; a result with any other code, such as the platform's cancel
        // code, leaves the label unchanged.
        if (requestCode == LABEL_CODE && resultCode == LABEL_CODE) {
            labelId = data.getStringExtra("id");
            tvDeclareSupplyLabel.setText(data.getStringExtra("name"));
        }
    }
}
