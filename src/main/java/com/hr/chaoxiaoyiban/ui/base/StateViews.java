/*
 * Holds the content view and three overlay views found in the parent, and shows exactly one of the
 * four at a time while hiding the rest. empty and error set their text before switching.
 */
package com.hr.chaoxiaoyiban.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.chaoxiaoyiban.R;

/** The loading/empty/error views of layout base_state, laid over a screen's content. */
class StateViews {
    private final View content, loading, empty, error;

    StateViews(View parent, View content) {
        this.content = content;
        loading = parent.findViewById(R.id.llBaseLoading);
        empty = parent.findViewById(R.id.llBaseEmpty);
        error = parent.findViewById(R.id.tvBaseError);
    }

    /**
     * Hidden views are set to GONE rather than INVISIBLE, so they take no layout space.
     */
    private void show(View shown) {
        for (View v : new View[]{content, loading, empty, error}) {
            v.setVisibility(v == shown ? View.VISIBLE : View.GONE);
        }
    }

    void loading() {
        show(loading);
    }

    void success() {
        show(content);
    }

    /** imgRes 0 shows the text alone. */
    void empty(String msg, int imgRes) {
        ImageView iv = empty.findViewById(R.id.ivBaseEmpty);
        iv.setVisibility(imgRes == 0 ? View.GONE : View.VISIBLE);
        // With imgRes 0 the previous image is left in place but hidden.
        if (imgRes != 0) iv.setImageResource(imgRes);
        ((TextView) empty.findViewById(R.id.tvBaseEmpty)).setText(msg);
        show(empty);
    }

    void error(String msg) {
        ((TextView) error).setText(msg);
        show(error);
    }
}
