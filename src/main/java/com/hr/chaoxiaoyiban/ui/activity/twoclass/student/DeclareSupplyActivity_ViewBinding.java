/*
 * Connects DeclareSupplyActivity's view fields to the views of its layout and clears them again.
 * Construction looks up ten views by id in the given root and stores each on the activity, and
 * unbind nulls the same ten fields. Unbind must follow a successful bind and may run only once.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.widget.NoScrollGridView;

public class DeclareSupplyActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. Unbind sets it to null, and that null also marks the
     * bindings as already cleared.
     */
    private DeclareSupplyActivity target;

    @UiThread
    public DeclareSupplyActivity_ViewBinding(DeclareSupplyActivity target) {
        // With no root given, the window's decor view is searched, so the activity's content view
        // must already be set or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeclareSupplyActivity_ViewBinding(DeclareSupplyActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is absent or the
        // view has another type. A layout missing any of these views therefore fails here rather
        // than later with a null field.
        target.edtDeclareSupplyTitle = Utils.findRequiredViewAsType(source, R.id.edt_declare_supply_title, "field 'edtDeclareSupplyTitle'", EditText.class);
        target.tvDeclareSupplyLabel = Utils.findRequiredViewAsType(source, R.id.tv_declare_supply_label, "field 'tvDeclareSupplyLabel'", TextView.class);
        target.edtDeclareSupplyContent = Utils.findRequiredViewAsType(source, R.id.edt_declare_supply_content, "field 'edtDeclareSupplyContent'", EditText.class);
        target.gridViewDeclareSupplyImg = Utils.findRequiredViewAsType(source, R.id.gridView_declare_supply_img, "field 'gridViewDeclareSupplyImg'", NoScrollGridView.class);
        target.ivDeclareSupplyAddFile = Utils.findRequiredViewAsType(source, R.id.iv_declare_supply_add_file, "field 'ivDeclareSupplyAddFile'", ImageView.class);
        target.recyclerViewDeclareSupplyFile = Utils.findRequiredViewAsType(source, R.id.recyclerView_declare_supply_file, "field 'recyclerViewDeclareSupplyFile'", RecyclerView.class);
        // The approver list is found under the id rv_declare_supply_approver, which has a
        // different prefix from the file list's id.
        target.recyclerViewDeclareSupplyApprover = Utils.findRequiredViewAsType(source, R.id.rv_declare_supply_approver, "field 'recyclerViewDeclareSupplyApprover'", RecyclerView.class);
        target.tvDeclareSupplySubmit = Utils.findRequiredViewAsType(source, R.id.tv_declare_supply_submit, "field 'tvDeclareSupplySubmit'", TextView.class);
        target.tvDeclareSupplyImg = Utils.findRequiredViewAsType(source, R.id.tv_declare_supply_img, "field 'tvDeclareSupplyImg'", TextView.class);
        target.tvDeclareSupplyFile = Utils.findRequiredViewAsType(source, R.id.tv_declare_supply_file, "field 'tvDeclareSupplyFile'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeclareSupplyActivity target = this.target;
        // A second unbind call throws here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtDeclareSupplyTitle = null;
        target.tvDeclareSupplyLabel = null;
        target.edtDeclareSupplyContent = null;
        target.gridViewDeclareSupplyImg = null;
        target.ivDeclareSupplyAddFile = null;
        target.recyclerViewDeclareSupplyFile = null;
        target.recyclerViewDeclareSupplyApprover = null;
        target.tvDeclareSupplySubmit = null;
        target.tvDeclareSupplyImg = null;
        target.tvDeclareSupplyFile = null;
    }
}
