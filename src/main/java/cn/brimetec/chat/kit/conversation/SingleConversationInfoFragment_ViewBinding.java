/*
 * Binds a SingleConversationInfoFragment to its layout. The constructor fills three view fields
 * and routes clicks on the clear messages, search and file record items to fragment methods, and
 * unbind clears both. Unbind must follow the constructor and may run only once.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

import com.kyleduo.switchbutton.SwitchButton;

public class SingleConversationInfoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; each click handler reaches the fragment through the constructor
     * parameter rather than this field.
     */
    private SingleConversationInfoFragment target;

    private View view7f0b0476;
    private View view7f0b047d;
    private View view7f0b0230;

    /**
     * Throws IllegalStateException, naming the field or method, if source lacks any of the six
     * ids; the parameter is final because the anonymous handlers capture it.
     */
    public SingleConversationInfoFragment_ViewBinding(final SingleConversationInfoFragment target, View source) {
        this.target = target;

        View view;
        target.memberReclerView = Utils.findRequiredViewAsType(source, R.id.memberRecyclerView, "field 'memberReclerView'", RecyclerView.class);
        target.stickTopSwitchButton = Utils.findRequiredViewAsType(source, R.id.stickTopSwitchButton, "field 'stickTopSwitchButton'", SwitchButton.class);
        target.silentSwitchButton = Utils.findRequiredViewAsType(source, R.id.silentSwitchButton, "field 'silentSwitchButton'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.clearMessagesOptionItemView, "method 'clearMessage'");
        view7f0b0476 = view;
        // Debounced, so a repeat click that arrives before the first click's re-enable step has
        // run is dropped and the fragment method runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearMessage();
            }
        });
        view = Utils.findRequiredView(source, R.id.searchMessageOptionItemView, "method 'searchGroupMessage'");
        view7f0b047d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchGroupMessage();
            }
        });
        view = Utils.findRequiredView(source, R.id.fileRecordOptionItemView, "method 'fileRecord'");
        view7f0b0230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fileRecord();
            }
        });
    }

    @Override
    public void unbind() {
        SingleConversationInfoFragment target = this.target;
        // Guards against a second call, because the first call clears the reference below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.memberReclerView = null;
        target.stickTopSwitchButton = null;
        target.silentSwitchButton = null;

        // Removing each listener drops its captured fragment reference, and the view fields are
        // nulled afterwards so the binding holds no views either.
        view7f0b0476.setOnClickListener(null);
        view7f0b0476 = null;
        view7f0b047d.setOnClickListener(null);
        view7f0b047d = null;
        view7f0b0230.setOnClickListener(null);
        view7f0b0230 = null;
    }
}
