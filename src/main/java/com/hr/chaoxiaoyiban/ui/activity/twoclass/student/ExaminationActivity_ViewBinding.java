/*
 * Fills ExaminationActivity's single list field from its layout and nulls it on unbind, which may
 * run only once after binding.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;

public class ExaminationActivity_ViewBinding implements Unbinder {
    private ExaminationActivity target;

    @UiThread
    public ExaminationActivity_ViewBinding(ExaminationActivity target) {
        // Searching the window's decor view requires the activity's content view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExaminationActivity_ViewBinding(ExaminationActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if the id is missing or the view is not a
        // RecyclerView.
        target.recyclerViewExamination = Utils.findRequiredViewAsType(source, R.id.recyclerView_examination, "field 'recyclerViewExamination'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExaminationActivity target = this.target;
        // A repeated unbind fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewExamination = null;
    }
}
