/*
 * Edits the user's hobby text: the screen opens with any hobby passed in the extras, checks the
 * entry on save, and sends it through PersonalSetApiPresent.updateUserInfo under the field name
 * "hobby". Only when the parsed response equals "success" does it show a toast, return result 102
 * with a bundle naming the field and its new value, and close. Cancel just closes. The title bar
 * is coloured from the stored theme colour.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.PersonalSetApiPresent;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.config.GetData;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessListenter;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.BaseTools;
import com.hr.chaoxiaoyiban.utils.ToastUtil;

public class HobbyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_hobby_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_hobby_keep)
    TextView tv_keep;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.et_hobby_input_hobby)
    EditText et_input_hobby;
    private String hobby;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_hobby;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The hobby may be null or empty when the caller has none yet, and initViewsAndEvents then
        // leaves the input blank.
        hobby=extras.getString("hobby");
    }

    @Override
    protected void initViewsAndEvents() {
        // Color.parseColor throws IllegalArgumentException if the stored theme string is not a
        // valid colour such as "#1E90FF".
        rl_title.setBackgroundColor(Color.parseColor((String) GetData.get(this, Constants.APP_THEME_COLOR_KEY,Constants.APP_THEME_COLOR)));
        tv_cancel.setOnClickListener(this);
        tv_keep.setOnClickListener(this);
        if(!TextUtils.isEmpty(hobby)){
            et_input_hobby.setText(hobby);
        }

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden first, so it closes whichever button was tapped.
        BaseTools.closeKeyBord(this);
        if(v==tv_cancel){
            finish();
        }else if(v==tv_keep){

            // The input is trimmed before it is checked, so text made only of spaces counts as
            // empty.
            String hobby=et_input_hobby.getText().toString().trim();
            if(TextUtils.isEmpty(hobby)){
                ToastUtil.showShort(this,getString(R.string.edit_content));
                return;
            }
            // The limit counts characters of the trimmed text: 100 passes, while 101 is rejected
            // with a toast and nothing is sent.
            if (hobby.length()>100){
                ToastUtil.showShort(this, getString(R.string.no_more_than_100_words));
                return;
            }
            saveHobby(hobby);

        }

    }

    private void saveHobby(final String hobby) {

        // The hobby parameter is final so the callback can put the saved text into the result
        // bundle.
        HttpPost.getDataDialog(this, PersonalSetApiPresent.updateUserInfo("hobby",hobby), new SuccessListenter() {
            @Override
            public void success(String response) {
                String result= FastJsonTo.StringToObject(HobbyActivity.this, response, String.class);
                // Any other parsed result leaves the screen open without a message.
                if("success".equals(result)){
                    ToastUtil.showShort(HobbyActivity.this,getString(R.string.success));

                    Bundle bundle=new Bundle();
                    // The bundle names the edited field under "key", so a caller handling result
                    // 102 can tell which profile value changed.
                    bundle.putString("key","hobby");
                    bundle.putString("value",hobby);
                    readyGoBackResult(102,bundle);
                    finish();

                }

            }

            @Override
            public void fail(String error) {
                // The error text from the request is shown as is, and the screen stays open for
                // another try.
                ToastUtil.showShort(HobbyActivity.this,error);

            }
        });

    }
}
