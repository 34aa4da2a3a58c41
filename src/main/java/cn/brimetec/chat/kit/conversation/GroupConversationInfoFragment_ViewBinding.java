/*
 * Binds a GroupConversationInfoFragment to the views of its layout. The constructor fills nineteen
 * view fields and attaches debounced click handlers to ten views, each calling the matching
 * fragment method; unbind clears every field and handler. Seven of the clicked views are also
 * fragment fields, while the clear messages, search and file record items are reachable only
 * through the references kept here. The constructor throws if any id is missing from source, and
 * unbind may run only once.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

import com.kyleduo.switchbutton.SwitchButton;

public class GroupConversationInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind; a null value marks the binding as
     * finished.
     */
    private GroupConversationInfoFragment target;

    /**
     * One reference per clicked view, held so unbind can detach each listener; the first seven
     * alias fragment fields and the last three do not.
     */
    private View view7f0b026b;
    private View view7f0b0236;
    private View view7f0b0268;
    private View view7f0b0266;
    private View view7f0b019f;
    private View view7f0b0358;
    private View view7f0b0282;
    private View view7f0b0476;
    private View view7f0b047d;
    private View view7f0b0230;

    /**
     * Lookups run in a fixed order, and the first missing or mistyped view throws
     * IllegalStateException, so later fields stay unset and no binding object is returned.
     */
    public GroupConversationInfoFragment_ViewBinding(final GroupConversationInfoFragment target, View source) {
        this.target = target;

        View view;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.contentNestedScrollView = Utils.findRequiredViewAsType(source, R.id.contentNestedScrollView, "field 'contentNestedScrollView'", NestedScrollView.class);
        target.groupLinearLayout_0 = Utils.findRequiredViewAsType(source, R.id.groupLinearLayout_0, "field 'groupLinearLayout_0'", LinearLayout.class);
        // Looked up once, stored untyped for unbind and cast for the field; the description names
        // both the field and the handler so the exception says what needs the view.
        view = Utils.findRequiredView(source, R.id.groupNameOptionItemView, "field 'groupNameOptionItemView' and method 'updateGroupName'");
        target.groupNameOptionItemView = Utils.castView(view, R.id.groupNameOptionItemView, "field 'groupNameOptionItemView'", OptionItemView.class);
        view7f0b026b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateGroupName();
            }
        });
        // Same pattern as above: one lookup serves both the QR code field and its click handler.
        view = Utils.findRequiredView(source, R.id.groupQRCodeOptionItemView, "field 'groupQRCodeOptionItemView' and method 'showGroupQRCode'");
        target.groupQRCodeOptionItemView = Utils.castView(view, R.id.groupQRCodeOptionItemView, "field 'groupQRCodeOptionItemView'", OptionItemView.class);
        view7f0b0236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showGroupQRCode();
            }
        });
        // The field noticeLinearLayout is filled from the id groupNoticeLinearLayout; because the
        // names differ, both must be changed together.
        view = Utils.findRequiredView(source, R.id.groupNoticeLinearLayout, "field 'noticeLinearLayout' and method 'updateGroupNotice'");
        target.noticeLinearLayout = Utils.castView(view, R.id.groupNoticeLinearLayout, "field 'noticeLinearLayout'", LinearLayout.class);
        view7f0b0268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateGroupNotice();
            }
        });
        target.noticeTextView = Utils.findRequiredViewAsType(source, R.id.groupNoticeTextView, "field 'noticeTextView'", TextView.class);
        // The manage item is clickable and is also held as a field, so the fragment can change it
        // alongside groupManageDividerLine.
        view = Utils.findRequiredView(source, R.id.groupManageOptionItemView, "field 'groupManageOptionItemView' and method 'manageGroup'");
        target.groupManageOptionItemView = Utils.castView(view, R.id.groupManageOptionItemView, "field 'groupManageOptionItemView'", OptionItemView.class);
        view7f0b0266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.manageGroup();
            }
        });
        // Bound as a plain View with no cast, so a view of any type with this id is accepted.
        target.groupManageDividerLine = Utils.findRequiredView(source, R.id.groupManageDividerLine, "field 'groupManageDividerLine'");
        // The field showAllGroupMemberButton comes from the id showAllMemberButton, and the cast
        // throws if that view is not a Button.
        view = Utils.findRequiredView(source, R.id.showAllMemberButton, "field 'showAllGroupMemberButton' and method 'showAllGroupMember'");
        target.showAllGroupMemberButton = Utils.castView(view, R.id.showAllMemberButton, "field 'showAllGroupMemberButton'", Button.class);
        view7f0b019f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAllGroupMember();
            }
        });
        target.groupLinearLayout_1 = Utils.findRequiredViewAsType(source, R.id.groupLinearLayout_1, "field 'groupLinearLayout_1'", LinearLayout.class);
        // Clicking this item calls updateMyGroupAlias, while the field keeps its NickName
        // spelling.
        view = Utils.findRequiredView(source, R.id.myGroupNickNameOptionItemView, "field 'myGroupNickNameOptionItemView' and method 'updateMyGroupAlias'");
        target.myGroupNickNameOptionItemView = Utils.castView(view, R.id.myGroupNickNameOptionItemView, "field 'myGroupNickNameOptionItemView'", OptionItemView.class);
        view7f0b0358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateMyGroupAlias();
            }
        });
        // The switch field's NickName wording differs from the id's Alias wording, so a search for
        // one does not find the other.
        target.showGroupMemberNickNameSwitchButton = Utils.findRequiredViewAsType(source, R.id.showGroupMemberAliasSwitchButton, "field 'showGroupMemberNickNameSwitchButton'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.quitButton, "field 'quitGroupButton' and method 'quitGroup'");
        // The field is typed TextView, so this cast accepts a Button or any other TextView
        // subclass at this id.
        target.quitGroupButton = Utils.castView(view, R.id.quitButton, "field 'quitGroupButton'", TextView.class);
        view7f0b0282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.quitGroup();
            }
        });
        target.markGroupLinearLayout = Utils.findRequiredViewAsType(source, R.id.markGroupLinearLayout, "field 'markGroupLinearLayout'", LinearLayout.class);
        target.markGroupSwitchButton = Utils.findRequiredViewAsType(source, R.id.markGroupSwitchButton, "field 'markGroupSwitchButton'", SwitchButton.class);
        // The field spelling memberReclerView differs from the id memberRecyclerView, so a text
        // search for one misses the other.
        target.memberReclerView = Utils.findRequiredViewAsType(source, R.id.memberRecyclerView, "field 'memberReclerView'", RecyclerView.class);
        target.stickTopSwitchButton = Utils.findRequiredViewAsType(source, R.id.stickTopSwitchButton, "field 'stickTopSwitchButton'", SwitchButton.class);
        target.silentSwitchButton = Utils.findRequiredViewAsType(source, R.id.silentSwitchButton, "field 'silentSwitchButton'", SwitchButton.class);
        // These three views are only click targets; the channel and single-chat info bindings use
        // the same ids and handler names.
        view = Utils.findRequiredView(source, R.id.clearMessagesOptionItemView, "method 'clearMessage'");
        view7f0b0476 = view;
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
        GroupConversationInfoFragment target = this.target;
        // A null target means unbind already ran; failing here gives a clear message instead of a
        // NullPointerException from the cleared view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets these views be collected with the layout even if the
        // fragment object outlives it.
        target.progressBar = null;
        target.contentNestedScrollView = null;
        target.groupLinearLayout_0 = null;
        target.groupNameOptionItemView = null;
        target.groupQRCodeOptionItemView = null;
        target.noticeLinearLayout = null;
        target.noticeTextView = null;
        target.groupManageOptionItemView = null;
        target.groupManageDividerLine = null;
        target.showAllGroupMemberButton = null;
        target.groupLinearLayout_1 = null;
        target.myGroupNickNameOptionItemView = null;
        target.showGroupMemberNickNameSwitchButton = null;
        target.quitGroupButton = null;
        target.markGroupLinearLayout = null;
        target.markGroupSwitchButton = null;
        target.memberReclerView = null;
        target.stickTopSwitchButton = null;
        target.silentSwitchButton = null;

        // Each listener captured the fragment, so removing it stops the view from keeping the
        // fragment reachable and stops a late click from calling into it.
        view7f0b026b.setOnClickListener(null);
        view7f0b026b = null;
        view7f0b0236.setOnClickListener(null);
        view7f0b0236 = null;
        view7f0b0268.setOnClickListener(null);
        view7f0b0268 = null;
        view7f0b0266.setOnClickListener(null);
        view7f0b0266 = null;
        view7f0b019f.setOnClickListener(null);
        view7f0b019f = null;
        view7f0b0358.setOnClickListener(null);
        view7f0b0358 = null;
        view7f0b0282.setOnClickListener(null);
        view7f0b0282 = null;
        // These last three views have no fragment field, so this is the only place their listeners
        // can be cleared.
        view7f0b0476.setOnClickListener(null);
        view7f0b0476 = null;
        view7f0b047d.setOnClickListener(null);
        view7f0b047d = null;
        view7f0b0230.setOnClickListener(null);
        view7f0b0230 = null;
    }
}
