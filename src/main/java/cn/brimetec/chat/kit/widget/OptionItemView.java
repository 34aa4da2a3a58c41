/*
 * Builds a settings row in code. The title text is read once from contentDescription when the row
 * is constructed and is not updated afterwards; the value text is set later through setDesc.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A settings row: its title (the layout's contentDescription) on the left, a value on the right. */
public class OptionItemView extends LinearLayout {
    private final TextView descTextView;

    public OptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16 dp of side padding, which is 48 px at density 3.0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        TextView titleTextView = new TextView(context);
        titleTextView.setText(getContentDescription());
        // Zero width with weight 1 lets the title take the free space and pushes the value to the
        // right.
        addView(titleTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        descTextView = new TextView(context);
        addView(descTextView);
    }

    public void setDesc(CharSequence desc) {
        descTextView.setText(desc);
    }
}
