/*
 * Binds a ConversationInputPanel to its child views. The constructor fills twelve view fields,
 * attaches click handlers to four of them and a text watcher to the edit text, and unbind undoes
 * all of it. The one-argument form searches the panel itself, which must therefore be a View; the
 * two-argument form searches any given root. Listener references are held here so unbind can
 * detach exactly the instances it attached, and unbind may run only once.
 */
package cn.brimetec.chat.kit.conversation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.KeyboardHeightFrameLayout;
import cn.brimetec.chat.kit.widget.ViewPagerFixed;

import com.lqr.emoji.EmotionLayout;

public class ConversationInputPanel_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind; the null check in unbind depends on it.
     */
    private ConversationInputPanel target;

    private View view7f0b02cb;
    private View view7f0b00cd8;
    /**
     * Must be the same instance that was passed to addTextChangedListener, because removal matches
     * by instance; a newly made watcher would leave the old one attached.
     */
    private TextWatcher view7f0b00cd8TextWatcher;
    private View view7f0b0603;
    private View view7f0b0235;
    private View view7f0b06da;

    public ConversationInputPanel_ViewBinding(ConversationInputPanel target) {
        // Uses the panel as both target and search root, so every id below must be inside the
        // panel's own view tree.
        this(target, target);
    }

    public ConversationInputPanel_ViewBinding(final ConversationInputPanel target, View source) {
        this.target = target;

        View view;
        target.inputContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.inputContainerLinearLayout, "field 'inputContainerLinearLayout'", LinearLayout.class);
        target.disableInputTipTextView = Utils.findRequiredViewAsType(source, R.id.disableInputTipTextView, "field 'disableInputTipTextView'", TextView.class);
        // A view that is both a field and a click target is looked up once, cast for the field and
        // stored untyped for unbind; castView throws IllegalStateException if the view is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.audioImageView, "field 'audioImageView' and method 'showRecordPanel'");
        target.audioImageView = Utils.castView(view, R.id.audioImageView, "field 'audioImageView'", ImageView.class);
        view7f0b02cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showRecordPanel();
            }
        });
        target.audioButton = Utils.findRequiredViewAsType(source, R.id.audioButton, "field 'audioButton'", Button.class);
        // The description names the field and both callbacks, so the exception for a missing
        // editText shows everything that depends on it.
        view = Utils.findRequiredView(source, R.id.editText, "field 'editText', method 'onInputTextChanged', and method 'afterInputTextChanged'");
        target.editText = Utils.castView(view, R.id.editText, "field 'editText'", EditText.class);
        view7f0b00cd8 = view;
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Forwards the changed text with start, replaced length and inserted length as the
                // platform supplies them; typing one character at index 5 reaches the panel as
                // (text, 5, 0, 1).
                target.onInputTextChanged(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                // Receives the editable text after the change is applied, so the panel can read or
                // adjust the final content here.
                target.afterInputTextChanged(p0);
            }
        };
        // The watcher is kept for unbind, then registered through a TextView cast because the
        // local is typed View and addTextChangedListener is a TextView method, which EditText
        // inherits.
        view7f0b00cd8TextWatcher = textWatcher;
        ((TextView) view).addTextChangedListener(textWatcher);
        view = Utils.findRequiredView(source, R.id.emotionImageView, "field 'emotionImageView' and method 'onEmotionImageViewClick'");
        target.emotionImageView = Utils.castView(view, R.id.emotionImageView, "field 'emotionImageView'", ImageView.class);
        view7f0b0603 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEmotionImageViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.extImageView, "field 'extImageView' and method 'onExtImageViewClick'");
        target.extImageView = Utils.castView(view, R.id.extImageView, "field 'extImageView'", ImageView.class);
        view7f0b0235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExtImageViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.sendButton, "field 'sendButton' and method 'sendMessage'");
        target.sendButton = Utils.castView(view, R.id.sendButton, "field 'sendButton'", Button.class);
        view7f0b06da = view;
        // Debounced like the other handlers, so a quick double tap on send calls sendMessage once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendMessage();
            }
        });
        target.emotionContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.emotionContainerFrameLayout, "field 'emotionContainerFrameLayout'", KeyboardHeightFrameLayout.class);
        target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotionLayout, "field 'emotionLayout'", EmotionLayout.class);
        // The field name and the layout id differ here, so renaming either one means updating this
        // lookup.
        target.extContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.extContainerContainerLayout, "field 'extContainerFrameLayout'", KeyboardHeightFrameLayout.class);
        target.extViewPager = Utils.findRequiredViewAsType(source, R.id.conversationExtViewPager, "field 'extViewPager'", ViewPagerFixed.class);
    }

    @Override
    public void unbind() {
        ConversationInputPanel target = this.target;
        // Throws on a second call, because the reference is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field means the panel must not touch these views after unbind.
        target.inputContainerLinearLayout = null;
        target.disableInputTipTextView = null;
        target.audioImageView = null;
        target.audioButton = null;
        target.editText = null;
        target.emotionImageView = null;
        target.extImageView = null;
        target.sendButton = null;
        target.emotionContainerFrameLayout = null;
        target.emotionLayout = null;
        target.extContainerFrameLayout = null;
        target.extViewPager = null;

        view7f0b02cb.setOnClickListener(null);
        view7f0b02cb = null;
        ((TextView) view7f0b00cd8).removeTextChangedListener(view7f0b00cd8TextWatcher);
        // The watcher reference is dropped only after the line above removes it from the edit
        // text; in the reverse order, removal would be passed null and the watcher would stay
        // attached.
        view7f0b00cd8TextWatcher = null;
        view7f0b00cd8 = null;
        view7f0b0603.setOnClickListener(null);
        view7f0b0603 = null;
        view7f0b0235.setOnClickListener(null);
        view7f0b0235 = null;
        view7f0b06da.setOnClickListener(null);
        view7f0b06da = null;
    }
}
