/*
 * Connects a ChannelConversationInfoFragment to views found under a root view. The constructor
 * stores five views in the fragment's fields and routes clicks on four other views to fragment
 * methods, and unbind reverses both steps. The constructor must run before the fragment reads
 * those fields, and unbind may run only once after it. Each listener holds the fragment, so the
 * view references kept here are what unbind uses to detach them.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

import com.kyleduo.switchbutton.SwitchButton;

public class ChannelConversationInfoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which clears it and treats null as a sign of a
     * second call.
     */
    private ChannelConversationInfoFragment target;

    /**
     * Kept only so unbind can clear the click listeners, because the fragment has no fields for
     * these four views.
     */
    private View view7f0b047d;
    private View view7f0b0476;
    private View view7f0b0478;
    private View view7f0b0230;

    public ChannelConversationInfoFragment_ViewBinding(final ChannelConversationInfoFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup searches source for the id and throws IllegalStateException naming the field
        // if the view is absent or of the wrong type, so a layout without one of these ids fails
        // here rather than on later use.
        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        target.stickTopSwitchButton = Utils.findRequiredViewAsType(source, R.id.stickTopSwitchButton, "field 'stickTopSwitchButton'", SwitchButton.class);
        target.silentSwitchButton = Utils.findRequiredViewAsType(source, R.id.silentSwitchButton, "field 'silentSwitchButton'", SwitchButton.class);
        target.channelNameOptionItemView = Utils.findRequiredViewAsType(source, R.id.channelNameOptionItemView, "field 'channelNameOptionItemView'", OptionItemView.class);
        target.channelDescOptionItemView = Utils.findRequiredViewAsType(source, R.id.channelDescOptionItemView, "field 'channelDescOptionItemView'", OptionItemView.class);
        view = Utils.findRequiredView(source, R.id.searchMessageOptionItemView, "method 'searchGroupMessage'");
        view7f0b047d = view;
        // The debouncing listener forwards to the fragment but drops a second click that arrives
        // before the re-enable step posted by the first click has run, so a double tap runs the
        // action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchGroupMessage();
            }
        });
        view = Utils.findRequiredView(source, R.id.clearMessagesOptionItemView, "method 'clearMessage'");
        view7f0b0476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearMessage();
            }
        });
        view = Utils.findRequiredView(source, R.id.channelQRCodeOptionItemView, "method 'showChannelQRCode'");
        view7f0b0478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showChannelQRCode();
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
        ChannelConversationInfoFragment target = this.target;
        // A second unbind throws here because the line below has already cleared the reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.portraitImageView = null;
        target.stickTopSwitchButton = null;
        target.silentSwitchButton = null;
        target.channelNameOptionItemView = null;
        target.channelDescOptionItemView = null;

        // Clearing the listener drops the view's hold on the anonymous listener and so on the
        // fragment; otherwise a click after unbind would call into a fragment whose view fields
        // are null.
        view7f0b047d.setOnClickListener(null);
        view7f0b047d = null;
        view7f0b0476.setOnClickListener(null);
        view7f0b0476 = null;
        view7f0b0478.setOnClickListener(null);
        view7f0b0478 = null;
        view7f0b0230.setOnClickListener(null);
        view7f0b0230 = null;
    }
}
