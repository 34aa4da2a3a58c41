/*
 * Shows and edits a group conversation's settings. onCreateView runs the base setup, looks up the
 * group by target and ties the alias and favourite switches to the group's fields. showGroup then
 * draws everything from the group object and runs again after every edit, so it alone decides what
 * is visible. Edits go straight into the group's fields and member map through the shared text
 * dialog. The manage row appears only for the owner; the alias row, the favourite row and quit
 * appear only for members.
 */
package cn.brimetec.chat.kit.conversation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import cn.brimetec.chat.kit.ChatFragmentActivity;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;
import com.kyleduo.switchbutton.SwitchButton;
import imsdk.ChatClient;

/** A group conversation's info: name, QR code, notice, members, my alias, switches, clear and quit. */
public class GroupConversationInfoFragment extends ConversationInfoFragment {
    /** members shown before "show all" is pressed */
    private static final int MEMBERS_SHOWN = 20;

    ProgressBar progressBar;
    NestedScrollView contentNestedScrollView;
    LinearLayout groupLinearLayout_0;
    OptionItemView groupNameOptionItemView;
    OptionItemView groupQRCodeOptionItemView;
    LinearLayout noticeLinearLayout;
    TextView noticeTextView;
    OptionItemView groupManageOptionItemView;
    View groupManageDividerLine;
    Button showAllGroupMemberButton;
    LinearLayout groupLinearLayout_1;
    OptionItemView myGroupNickNameOptionItemView;
    SwitchButton showGroupMemberNickNameSwitchButton;
    TextView quitGroupButton;
    LinearLayout markGroupLinearLayout;
    SwitchButton markGroupSwitchButton;
    RecyclerView memberReclerView;

    /**
     * Fetched once in onCreateView. Every edit changes this object, and showGroup reads only from
     * it.
     */
    private ChatClient.Group group;
    /**
     * Set to true by showAllGroupMember and never set back while the fragment lives.
     */
    private boolean showAllMembers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_conversation_info, container, false);
        ButterKnife.bind(this, view);
        setupConversation();
        group = ChatClient.getInstance().getGroup(conversation.target);
        // Five member names per row.
        memberReclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        showGroupMemberNickNameSwitchButton.setCheckedImmediately(group.showMemberAlias);
        showGroupMemberNickNameSwitchButton.setOnCheckedChangeListener((button, checked) -> {
            group.showMemberAlias = checked;
            // Redrawn because member names switch between aliases and user names.
            showGroup();
        });
        markGroupSwitchButton.setCheckedImmediately(group.fav);
        markGroupSwitchButton.setOnCheckedChangeListener((button, checked) -> group.fav = checked);
        // The group has already been looked up above, so the progress bar is hidden and the
        // content is shown at once.
        progressBar.setVisibility(View.GONE);
        contentNestedScrollView.setVisibility(View.VISIBLE);
        showGroup();
        return view;
    }

    private void showGroup() {
        String me = ChatClient.getInstance().getUserId();
        groupNameOptionItemView.setDesc(group.name);
        noticeTextView.setText(group.notice);
        int manage = me.equals(group.owner) ? View.VISIBLE : View.GONE;
        groupManageOptionItemView.setVisibility(manage);
        groupManageDividerLine.setVisibility(manage);
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, String> member : group.members.entrySet()) {
            // With aliases on, a member who has a non-empty alias is shown by it. Otherwise, or
            // with aliases off, the user's name is looked up by member id. Names follow the member
            // map's iteration order.
            names.add(group.showMemberAlias && !TextUtils.isEmpty(member.getValue()) ? member.getValue()
                    : ChatClient.getInstance().getUser(member.getKey()).name);
        }
        // With 35 members, for example, the first 20 names and the show-all button appear. After
        // the button is pressed, or with 20 members or fewer, every name appears and the button is
        // hidden.
        boolean all = showAllMembers || names.size() <= MEMBERS_SHOWN;
        memberReclerView.setAdapter(new MemberAdapter(all ? names : names.subList(0, MEMBERS_SHOWN)));
        showAllGroupMemberButton.setVisibility(all ? View.GONE : View.VISIBLE);
        boolean member = group.members.containsKey(me);
        // A non-member gets an empty alias value; the row holding it is hidden below.
        myGroupNickNameOptionItemView.setDesc(member ? group.members.get(me) : "");
        int memberOnly = member ? View.VISIBLE : View.GONE;
        groupLinearLayout_1.setVisibility(memberOnly);
        markGroupLinearLayout.setVisibility(memberOnly);
        quitGroupButton.setVisibility(memberOnly);
    }

    void updateGroupName() {
        // Any text confirmed with OK, even empty text, becomes the group name.
        ChatFragmentActivity.editText(getContext(), R.string.chat_group_name, group.name, text -> {
            group.name = text;
            showGroup();
        });
    }

    void showGroupQRCode() {
        ChatFragmentActivity.showQRCode(getContext(), "aG," + group.id);
    }

    void updateGroupNotice() {
        ChatFragmentActivity.editText(getContext(), R.string.chat_group_notice, group.notice, text -> {
            group.notice = text;
            showGroup();
        });
    }

    void manageGroup() {
        ChatFragmentActivity.notSupported(getContext());
    }

    void showAllGroupMember() {
        showAllMembers = true;
        showGroup();
    }

    void updateMyGroupAlias() {
        String me = ChatClient.getInstance().getUserId();
        // The member map's values are aliases, and the dialog's text replaces the value under the
        // user's own id.
        ChatFragmentActivity.editText(getContext(), R.string.chat_my_group_nickname, group.members.get(me), text -> {
            group.members.put(me, text);
            showGroup();
        });
    }

    void quitGroup() {
        // Finishes the host activity, so the screen closes right after the client is asked to
        // leave the group.
        ChatClient.getInstance().quitGroup(group.id);
        getActivity().finish();
    }
}
