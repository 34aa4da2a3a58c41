/*
 * Connects the views of an inflated user-info layout to fields of a UserInfoFragment and sends
 * taps on eight of those views to the fragment's handler methods. The constructor looks up every
 * required id inside source, casts it where the field needs a narrower type, and keeps each
 * clickable view in a private field. unbind later uses those saved views to remove the listeners
 * and nulls the fragment's view fields. It must run after the layout exists, and unbind may be
 * called only once.
 */
package cn.brimetec.chat.kit.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and then uses that null to
   * reject a second call.
   */
  private UserInfoFragment target;

  /**
   * Each click view is stored here as well as on the fragment, so unbind can still detach its
   * listener after the fragment fields are nulled.
   */
  private View portraitClickView;

  private View chatClickView;

  private View voipChatClickView;

  private View reportClickView;

  private View inviteClickView;

  private View aliasClickView;

  private View qrCodeClickView;

  private View momentClickView;

  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only to name the missing field and method in the error raised
    // when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.portraitImageView, "field 'portraitImageView' and method 'portrait'");
    // castView checks that the found view is an ImageView and fails with the same field
    // description if it is not.
    target.portraitImageView = Utils.castView(view, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
    portraitClickView = view;
    // The anonymous listener captures the final target. Its debouncing base drops rapid repeat
    // taps before portrait() is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.portrait();
      }
    });
    // These three text views are display-only: they get no listener, so no private click field is
    // kept for them.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.accountTextView = Utils.findRequiredViewAsType(source, R.id.accountTextView, "field 'accountTextView'", TextView.class);
    target.accountidView = Utils.findRequiredViewAsType(source, R.id.accountidView, "field 'accountidView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chatButton, "field 'chatButton' and method 'chat'");
    // The view is assigned without a cast, so the chatButton field accepts a plain View;
    // voipChatButton and momentButton are handled the same way.
    target.chatButton = view;
    chatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chat();
      }
    });
    view = Utils.findRequiredView(source, R.id.voipChatButton, "field 'voipChatButton' and method 'voipChat'");
    target.voipChatButton = view;
    voipChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voipChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_userreport, "field 'btn_userreport' and method 'report'");
    // Unlike chatButton, this field is a Button, so the view goes through castView and fails if
    // the layout uses another widget type.
    target.btn_userreport = Utils.castView(view, R.id.btn_userreport, "field 'btn_userreport'", Button.class);
    reportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.report();
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteButton, "field 'inviteButton' and method 'invite'");
    target.inviteButton = Utils.castView(view, R.id.inviteButton, "field 'inviteButton'", Button.class);
    inviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invite();
      }
    });
    view = Utils.findRequiredView(source, R.id.aliasOptionItemView, "field 'aliasOptionItemView' and method 'alias'");
    // OptionItemView is the kit's own widget type, and the cast fails if the layout places some
    // other view at this id.
    target.aliasOptionItemView = Utils.castView(view, R.id.aliasOptionItemView, "field 'aliasOptionItemView'", OptionItemView.class);
    aliasClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alias();
      }
    });
    view = Utils.findRequiredView(source, R.id.qrCodeOptionItemView, "field 'qrCodeOptionItemView' and method 'showMyQRCode'");
    target.qrCodeOptionItemView = Utils.castView(view, R.id.qrCodeOptionItemView, "field 'qrCodeOptionItemView'", OptionItemView.class);
    qrCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMyQRCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.momentButton, "field 'momentButton' and method 'moment'");
    target.momentButton = view;
    momentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moment();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    // A second unbind finds target already null and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor set is cleared, including the display-only text views.
    target.portraitImageView = null;
    target.nameTextView = null;
    target.accountTextView = null;
    target.accountidView = null;
    target.chatButton = null;
    target.voipChatButton = null;
    target.btn_userreport = null;
    target.inviteButton = null;
    target.aliasOptionItemView = null;
    target.qrCodeOptionItemView = null;
    target.momentButton = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so a view
    // that outlives the fragment can no longer call into it.
    portraitClickView.setOnClickListener(null);
    portraitClickView = null;
    chatClickView.setOnClickListener(null);
    chatClickView = null;
    voipChatClickView.setOnClickListener(null);
    voipChatClickView = null;
    reportClickView.setOnClickListener(null);
    reportClickView = null;
    inviteClickView.setOnClickListener(null);
    inviteClickView = null;
    aliasClickView.setOnClickListener(null);
    aliasClickView = null;
    qrCodeClickView.setOnClickListener(null);
    qrCodeClickView = null;
    momentClickView.setOnClickListener(null);
    momentClickView = null;
  }
}
