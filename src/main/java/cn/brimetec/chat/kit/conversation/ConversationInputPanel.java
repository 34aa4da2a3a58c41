/*
 * Is the input bar of a conversation screen and inflates its own layout. Once setupConversation
 * ties it to a conversation, it sends typed text, or a message giving a voice clip's length,
 * through the chat client and then runs the screen's onSent callback. Typing is copied into the
 * conversation's draft on every change, and the draft is read back when the panel is set up again.
 * Opening the emotion area or the extension area hides the other one.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.KeyboardHeightFrameLayout;
import cn.brimetec.chat.kit.widget.ViewPagerFixed;
import com.lqr.emoji.EmotionLayout;
import imsdk.ChatClient;
import imsdk.Microphone;

/** The bar under a conversation: type and send a text, or hold the voice button and talk. */
public class ConversationInputPanel extends FrameLayout {
    LinearLayout inputContainerLinearLayout;
    TextView disableInputTipTextView;
    ImageView audioImageView;
    Button audioButton;
    EditText editText;
    ImageView emotionImageView;
    ImageView extImageView;
    Button sendButton;
    KeyboardHeightFrameLayout emotionContainerFrameLayout;
    EmotionLayout emotionLayout;
    KeyboardHeightFrameLayout extContainerFrameLayout;
    ViewPagerFixed extViewPager;

    /**
     * One recorder serves the panel's whole life; a press's start and the matching release's stop
     * pair up through it.
     */
    private final Microphone microphone = new Microphone();
    private ChatClient.Conversation conversation;
    private Runnable onSent;

    public ConversationInputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.conversation_input_panel, this, true);
        ButterKnife.bind(this);
        // Press starts recording and release stops it. The value stop returns is divided by 1000,
        // so 2500 sends a 2-second voice message, while anything under 1000 gives 0 and sends
        // nothing.
        audioButton.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                microphone.start();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                long seconds = microphone.stop() / 1000;
                if (seconds > 0) {
                    send(getContext().getString(R.string.im_voice_message, seconds));
                }
            }
            // Returning false leaves the event to the button's own touch handling.
            return false;
        });
    }

    /**
     * Ties the panel to a conversation and restores its draft; onSent runs after each message sent.
     * A group the user is not in takes no input.
     */
    public void setupConversation(ChatClient.Conversation conversation, Runnable onSent) {
        this.conversation = conversation;
        this.onSent = onSent;
        ChatClient client = ChatClient.getInstance();
        // Only groups are checked. Single and channel conversations always allow input; a group
        // allows it only if the user's id is among its member keys.
        boolean canSend = conversation.type != ChatClient.GROUP || client.getGroup(conversation.target).members.containsKey(client.getUserId());
        inputContainerLinearLayout.setVisibility(canSend ? VISIBLE : GONE);
        disableInputTipTextView.setVisibility(canSend ? GONE : VISIBLE);
        editText.setText(client.getConversationInfo(conversation).draft);
    }

    void showRecordPanel() {
        // Swaps the voice button and the text field: whichever is visible now is hidden, and the
        // other is shown.
        boolean recording = audioButton.getVisibility() != VISIBLE;
        audioButton.setVisibility(recording ? VISIBLE : GONE);
        editText.setVisibility(recording ? GONE : VISIBLE);
    }

    void onInputTextChanged(CharSequence s, int start, int before, int count) {
        // While there is text the send button replaces the extension button; emptying the field
        // brings the extension button back.
        boolean empty = TextUtils.isEmpty(s);
        sendButton.setVisibility(empty ? GONE : VISIBLE);
        extImageView.setVisibility(empty ? VISIBLE : GONE);
    }

    /** Keeps what is typed as the conversation's draft. */
    void afterInputTextChanged(Editable editable) {
        // conversation is null before setupConversation, when there is no conversation to hold a
        // draft.
        if (conversation != null) {
            ChatClient.getInstance().getConversationInfo(conversation).draft = editable.toString();
        }
    }

    void onEmotionImageViewClick() {
        extContainerFrameLayout.setVisibility(GONE);
        emotionContainerFrameLayout.setVisibility(emotionContainerFrameLayout.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    void onExtImageViewClick() {
        emotionContainerFrameLayout.setVisibility(GONE);
        extContainerFrameLayout.setVisibility(extContainerFrameLayout.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    void sendMessage() {
        String text = editText.getText().toString().trim();
        // Text that is empty after trimming is neither sent nor cleared.
        if (!text.isEmpty()) {
            send(text);
            editText.setText("");
        }
    }

    private void send(String content) {
        // Needs setupConversation first, because both conversation and onSent come from it.
        ChatClient.getInstance().sendText(conversation, content);
        onSent.run();
    }
}
