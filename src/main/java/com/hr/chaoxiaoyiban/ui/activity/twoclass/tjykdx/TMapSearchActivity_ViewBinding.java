/*
 * Binds TMapSearchActivity's search EditText and XRecyclerView to their views by id through
 * ButterKnife, and sets both to null on unbind.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.tjykdx;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;

public class TMapSearchActivity_ViewBinding implements Unbinder {
    private TMapSearchActivity target;

    public TMapSearchActivity_ViewBinding(TMapSearchActivity target) {
        // The one-argument form searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TMapSearchActivity_ViewBinding(TMapSearchActivity target, View source) {
        this.target = target;

        // Throws at bind time if either id is missing or refers to a view of a different class.
        target.etTMapSearchSearch = Utils.findRequiredViewAsType(source, R.id.et_t_map_search_search, "field 'etTMapSearchSearch'", EditText.class);
        target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_t_map_search_address, "field 'rvAddress'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        TMapSearchActivity target = this.target;
        // unbind may be called only once. After it, target is null and a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTMapSearchSearch = null;
        target.rvAddress = null;
    }
}
