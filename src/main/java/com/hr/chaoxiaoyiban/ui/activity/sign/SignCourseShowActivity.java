/*
 * Read-only view of one sign-in entry passed in as a Serializable under "signEntity".
 * initViewsAndEvents picks the title from the entry's types and fills in the name, publisher,
 * address and times. It then hides every action control and shows a single state icon. loadData
 * fetches nothing, so what is shown is exactly what the caller sent.
 */
package com.hr.chaoxiaoyiban.ui.activity.sign;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.SignEntity;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.BaseTools;

/**
 * One person's record of a sign-in, opened from the people list: the entry and its state, read
 * only.
 */
public class SignCourseShowActivity extends BaseActivity {

    @BindView(R.id.tv_course_sign_course)
    TextView tvCourseSignCourse;
    @BindView(R.id.tv_course_sign_address)
    TextView tvCourseSignAddress;
    @BindView(R.id.tv_course_sign_time)
    TextView tvCourseSignTime;
    @BindView(R.id.iv_course_sign_state)
    ImageView ivCourseSignState;
    @BindView(R.id.tv_course_sign_sign)
    TextView tvCourseSignSign;
    @BindView(R.id.tv_course_sign_course_tip)
    TextView tvCourseSignCourseTip;
    @BindView(R.id.tv_course_sign_seePeopele)
    TextView tvCourseSignSeePeopele;
    @BindView(R.id.activity_sign_course)
    LinearLayout activitySignCourse;
    @BindView(R.id.tv_course_activity_time)
    TextView tvCourseActivityTime;
    @BindView(R.id.tv_course_sign_publisher)
    TextView tvCourseSignPublisher;
    @BindView(R.id.ll_course_sign_publisher)
    LinearLayout llCourseSignPublisher;
    @BindView(R.id.iv_Reposition)
    ImageView ivReposition;

    /**
     * Set by getBundleExtras before initViewsAndEvents reads it. A missing extra leaves it null,
     * and the first getter call then throws NullPointerException.
     */
    SignEntity signEntity;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_course;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        signEntity = (SignEntity) extras.getSerializable("signEntity");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        // Dormitory type 2 is checked first, so an entry with sign_in_type 2 and activity_type 1
        // is still titled as a dormitory sign-in. Only after that does activity_type 1 mean
        // face-to-face. Among the remaining entries, type 0 is a course sign-in and any other type
        // is a timed one.
        if (signEntity.getSign_in_type() == 2) {
            toolbarTitle.setText(R.string.dormitory_sign);
        } else if (signEntity.getActivity_type() == 1) {
            toolbarTitle.setText(R.string.face_to_face_sign);
        } else {
            toolbarTitle.setText(signEntity.getSign_in_type() == 0 ? R.string.course_sign : R.string.point_time_sign);
        }
        // The label reads "course" only for type 0; dormitory and all other types show the theme
        // label.
        tvCourseSignCourseTip.setText(signEntity.getSign_in_type() == 0 ? R.string.course : R.string.theme);
        tvCourseSignCourse.setText(signEntity.getName());
        llCourseSignPublisher.setVisibility(TextUtils.isEmpty(signEntity.getPublisher()) ? View.GONE : View.VISIBLE);
        tvCourseSignPublisher.setText(signEntity.getPublisher());
        tvCourseSignAddress.setText(signEntity.getAddress());
        tvCourseActivityTime.setText(BaseTools.GetSStoYMDTH(signEntity.getStart_date()));
        // With no sign-in start the time row is left blank; otherwise both ends are formatted as
        // hours and minutes and joined with a hyphen.
        tvCourseSignTime.setText(TextUtils.isEmpty(signEntity.getSign_in_start()) ? ""
                : BaseTools.GetSStoHM(signEntity.getSign_in_start()) + "-" + BaseTools.GetSStoHM(signEntity.getSign_in_end()));
        // The sign button, reposition icon and people link are hidden because this screen only
        // shows a record.
        tvCourseSignSign.setVisibility(View.GONE);
        ivReposition.setVisibility(View.GONE);
        tvCourseSignSeePeopele.setVisibility(View.GONE);
        ivCourseSignState.setVisibility(View.VISIBLE);
        // Leave takes precedence: a person on leave shows the leave icon even if a sign-in date
        // exists. Otherwise an empty sign_in_date means not signed.
        if (signEntity.getIs_leave() == 1) {
            ivCourseSignState.setImageResource(R.mipmap.is_leave_icon);
        } else {
            ivCourseSignState.setImageResource(TextUtils.isEmpty(signEntity.getSign_in_date()) ? R.mipmap.ic_no_sign : R.mipmap.ic_had_sign);
        }
    }

    @Override
    protected void loadData() {
    }
}
