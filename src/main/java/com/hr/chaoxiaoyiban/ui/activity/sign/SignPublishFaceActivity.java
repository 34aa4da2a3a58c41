/*
 * Lets the user publish a face-to-face sign-in made of a typed title and an address with
 * coordinates picked in SignCheckAddressActivity. The toolbar release button first checks location
 * permissions. publishSign then validates the input and posts a new SignEntity, and on a returned
 * id it reports success, returns result 103 and closes. A GPSDialog appears whenever the activity
 * resumes with location off. onActivityResult handles three request codes: the address picker, the
 * permission screen and the location settings.
 */
package com.hr.chaoxiaoyiban.ui.activity.sign;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.SignApiPresent;
import com.hr.chaoxiaoyiban.dialog.GPSDialog;
import com.hr.chaoxiaoyiban.entity.SignEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessListenter;
import com.hr.chaoxiaoyiban.permission.HelpActivity;
import com.hr.chaoxiaoyiban.permission.PermissionsChecker;
import com.hr.chaoxiaoyiban.permission.PermissonsConstant;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.BaseTools;
import com.hr.chaoxiaoyiban.utils.ToastUtil;
import com.hr.chaoxiaoyiban.widget.IsSuccessedToast;

public class SignPublishFaceActivity extends BaseActivity implements TextWatcher, GPSDialog.OnClickListener {

    /**
     * Its text watcher enables or disables the release button.
     */
    @BindView(R.id.et_sign_publish_title)
    EditText etSignPublishTitle;


    /**
     * Set only by the address picker result. null means no address has been chosen.
     */
    private String address;
    /**
     * 0 means no location picked yet; publishSign rejects either coordinate at 0.
     */
    private double lng = 0, lat = 0;
    /**
     * REQUEST_CODE starts the address picker, and RESULT_CODE is the result it must send back for
     * its extras to be read.
     */
    public static final int REQUEST_CODE = 101;
    public static final int RESULT_CODE = 102;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_publish_face;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.face_to_face_sign);
        showRightTV(getString(R.string.release));
        dialog = new GPSDialog(this);
        dialog.setOnClickListener(this);
        // The button starts in the grey style but is not disabled here, so a tap before any typing
        // is caught by publishSign's empty-title check.
        tvToolbarRight.setBackgroundResource(R.drawable.btn_select_bg_white_corner_border);
        tvToolbarRight.setTextColor(getResources().getColor(R.color.navigation_text_normal));

        etSignPublishTitle.addTextChangedListener(this);


        // Without the location permissions, publishing runs after the permission screen returns to
        // onActivityResult with code 10001.
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseTools.closeKeyBord(SignPublishFaceActivity.this);//收键盘
                if (!PermissionsChecker.checkPermissions(SignPublishFaceActivity.this, PermissonsConstant.BAIDU_MAP_PERMISSION)) {
                    HelpActivity.startActivityForResult(SignPublishFaceActivity.this, 10001, PermissonsConstant.BAIDU_MAP_PERMISSION);
                } else {
                    publishSign();
                }
            }
        });

    }

    @Override
    protected void loadData() {


    }

    private void publishSign() {
        // Trimmed, so a title made only of spaces counts as empty.
        String title = etSignPublishTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showShort(SignPublishFaceActivity.this, getString(R.string.input_activity_theme));
            return;
        }

        // Both the address and a non-zero latitude and longitude are required.
        if (TextUtils.isEmpty(address) || lat == 0 || lng == 0) {
            ToastUtil.showShort(SignPublishFaceActivity.this, getString(R.string.select_address_or_location));
            return;
        }

        // The new record is built with activity_type 1 and sign_in_type 1, plus the title, address
        // and coordinates.
        final SignEntity signEntity = new SignEntity();
        signEntity.setActivity_type(1);
        signEntity.setName(title);
        signEntity.setSign_in_type(1);
        signEntity.setAddress(address);
        signEntity.setLatitude(lat);
        signEntity.setLongitude(lng);


        HttpPost.getDataDialog(SignPublishFaceActivity.this, SignApiPresent.addActivitySignIn(signEntity, "", 0, ""), new SuccessListenter() {
            @Override
            public void success(String string) {
                // The response body is parsed as a String id. An empty id is reported as a failed
                // publish.
                String id = FastJsonTo.StringToObject(SignPublishFaceActivity.this, string, String.class);
                if (!TextUtils.isEmpty(id)) {
                    Integer.toHexString(Integer.parseInt(id));

                    IsSuccessedToast.makeText(SignPublishFaceActivity.this, true, getString(R.string.publish_success), Toast.LENGTH_SHORT).show();
                    // Hands result 103 back to the calling screen before closing.
                    readyGoBackResult(103, null);
                    finish();
                } else {
                    IsSuccessedToast.makeText(SignPublishFaceActivity.this, false, getString(R.string.publish_fail), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(String string) {
                ToastUtil.showShort(SignPublishFaceActivity.this, string);
            }
        });


    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field rather than s, and trims the text, so whitespace alone keeps the button
        // disabled.
        String name = etSignPublishTitle.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            tvToolbarRight.setBackgroundResource(R.drawable.btn_select_bg_white_corner_border);
            tvToolbarRight.setTextColor(getResources().getColor(R.color.navigation_text_normal));
            tvToolbarRight.setEnabled(false);
        } else {
            tvToolbarRight.setBackgroundResource(R.drawable.btn_select_corner_red);
            tvToolbarRight.setTextColor(getResources().getColor(R.color.main_white));
            tvToolbarRight.setEnabled(true);
        }
    }

    /**
     * Opens the address picker. Its result arrives in onActivityResult under REQUEST_CODE.
     */
    @OnClick(R.id.tv_sign_publish_address)
    public void onClick() {
        BaseTools.closeKeyBord(SignPublishFaceActivity.this);//收键盘
        readyGoForResult(SignCheckAddressActivity.class, REQUEST_CODE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Checked on every resume, including the return from the settings screen, so the dialog
        // keeps coming back while location stays off.
        if (!BaseTools.isOPen(this)) {
            dialog.showDialog();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            // Missing extras fall back to 0, which publishSign then rejects as no location.
            lat = data.getDoubleExtra("latitude", 0);
            lng = data.getDoubleExtra("longitude", 0);
            // A missing address extra leaves address null, which publishSign rejects.
            address = data.getStringExtra("address");
        }

        // Publishing resumes only when HelpActivity reports that the permissions were granted.
        if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            publishSign();
        }

        // The dialog shows again if location is still off.
        if (requestCode == OPENGPS_REQUETCODE) {
            if (resultCode == RESULT_OK) {
                if (!BaseTools.isOPen(this)) {
                    dialog.showDialog();
                }

            }
        }

    }

    /**
     * Created in initViewsAndEvents with this activity as its click listener.
     */
    private GPSDialog dialog;
    /**
     * Request code for the system location settings screen.
     */
    public final static int OPENGPS_REQUETCODE = 11;

    @Override
    public void onClickEnsure() {
        openGPS();
    }

    @Override
    public void onClickCancle() {
        // Declining to turn on location closes the screen.
        finish();
    }

    private void openGPS() {
        // Opens the system location settings. The return arrives in onActivityResult under
        // OPENGPS_REQUETCODE.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, OPENGPS_REQUETCODE);
    }


}
