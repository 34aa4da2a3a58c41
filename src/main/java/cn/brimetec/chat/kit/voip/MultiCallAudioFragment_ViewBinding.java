/*
 * Connects a multi-party audio call layout to a MultiCallAudioFragment. It fills the fragment's
 * duration text, audio grid, speaker and mute fields, and routes taps on five image views to the
 * fragment's handlers. Each clickable view is saved in a private field so unbind can remove its
 * listener, after first nulling the fragment's view fields. unbind is allowed only once.
 */
package cn.brimetec.chat.kit.voip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class MultiCallAudioFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes any later unbind call throw.
   */
  private MultiCallAudioFragment target;

  private View speakerClickView;

  private View muteClickView;

  private View minimizeClickView;

  private View addParticipantClickView;

  private View hangupClickView;

  public MultiCallAudioFragment_ViewBinding(final MultiCallAudioFragment target, View source) {
    this.target = target;

    View view;
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
    // The grid comes from the androidx GridLayout class, so the layout must use that class here
    // for the cast to succeed.
    target.audioContainerGridLayout = Utils.findRequiredViewAsType(source, R.id.audioContainerGridLayout, "field 'audioContainerGridLayout'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.speakerImageView, "field 'speakerImageView' and method 'speaker'");
    // Speaker and mute are both stored on the fragment and given a click handler, so unbind clears
    // both the field and the listener.
    target.speakerImageView = Utils.castView(view, R.id.speakerImageView, "field 'speakerImageView'", ImageView.class);
    speakerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speaker();
      }
    });
    view = Utils.findRequiredView(source, R.id.muteImageView, "field 'muteImageView' and method 'mute'");
    target.muteImageView = Utils.castView(view, R.id.muteImageView, "field 'muteImageView'", ImageView.class);
    muteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mute();
      }
    });
    // Minimize, addParticipant and hangup have handlers but no fragment field, so only their saved
    // click views are cleared on unbind.
    view = Utils.findRequiredView(source, R.id.minimizeImageView, "method 'minimize'");
    minimizeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minimize();
      }
    });
    view = Utils.findRequiredView(source, R.id.addParticipantImageView, "method 'addParticipant'");
    addParticipantClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addParticipant();
      }
    });
    view = Utils.findRequiredView(source, R.id.hangupImageView, "method 'hangup'");
    hangupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hangup();
      }
    });
  }

  @Override
  public void unbind() {
    MultiCallAudioFragment target = this.target;
    // The null target marks bindings that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four fields the constructor assigned on the fragment are nulled; the three
    // handler-only views never had fragment fields.
    target.durationTextView = null;
    target.audioContainerGridLayout = null;
    target.speakerImageView = null;
    target.muteImageView = null;

    // Detaching the listeners stops the views from invoking the fragment after unbind.
    speakerClickView.setOnClickListener(null);
    speakerClickView = null;
    muteClickView.setOnClickListener(null);
    muteClickView = null;
    minimizeClickView.setOnClickListener(null);
    minimizeClickView = null;
    addParticipantClickView.setOnClickListener(null);
    addParticipantClickView = null;
    hangupClickView.setOnClickListener(null);
    hangupClickView = null;
  }
}
