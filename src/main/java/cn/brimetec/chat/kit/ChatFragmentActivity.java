/*
 * Gives the chat kit one activity that can show any of its fragment screens, along with small
 * dialogs those screens share. start packs the caller's arguments and the fragment's class name
 * into a single intent. onCreate reads the name back, builds the fragment through the fragment
 * factory and hands it the same extras as its arguments. editText, showQRCode and notSupported are
 * static helpers that the info, user and call screens call with their own context.
 */
package cn.brimetec.chat.kit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.hr.chaoxiaoyiban.ui.baichuan.ImUtils;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

/** Hosts one of the chat kit's screens, named by its fragment class; the extras are its arguments. */
public class ChatFragmentActivity extends AppCompatActivity {
    /**
     * Extra key for the fragment's class name. It is put after the caller's arguments, so an
     * argument stored under this key would be overwritten.
     */
    private static final String FRAGMENT = "fragment";

    /**
     * Callback for editText; it receives the trimmed text when OK is pressed.
     */
    public interface OnText {
        void onText(String text);
    }

    public static void start(Context context, Class<? extends Fragment> fragment, Bundle args) {
        context.startActivity(new Intent(context, ChatFragmentActivity.class).putExtras(args).putExtra(FRAGMENT, fragment.getName()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start. After recreation the fragment manager restores the fragment
        // itself, and adding one here would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), getIntent().getStringExtra(FRAGMENT));
            // The fragment receives every extra, including the class-name entry.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    /** Asks for a line of text, showing the current value. */
    public static void editText(Context context, int title, String value, final OnText onText) {
        final EditText editText = new EditText(context);
        editText.setText(value);
        // Cancel has no listener, so onText runs only on OK, with surrounding whitespace removed;
        // an empty answer is still passed on.
        new AlertDialog.Builder(context).setTitle(title).setView(editText)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onText.onText(editText.getText().toString().trim()))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Shows the IM code ("aP,id" for a person, "aG,id" for a group) that the app's scanner reads. */
    public static void showQRCode(Context context, String code) {
        // 200 dp in pixels; at density 3.0, for example, the code is 600 px square.
        int size = (int) (200 * context.getResources().getDisplayMetrics().density);
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(ImUtils.encodeImAdd(code), size, Color.BLACK);
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(bitmap);
        new AlertDialog.Builder(context).setView(imageView).show();
    }

    public static void notSupported(Context context) {
        Toast.makeText(context, R.string.im_not_supported, Toast.LENGTH_SHORT).show();
    }
}
