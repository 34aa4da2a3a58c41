package com.hr.chaoxiaoyiban.ui.activity.sign;

/** A person's face-to-face sign-in record, shown as SignCourseShowActivity shows it. */
public class SignFaceToFaceShowActivity extends SignCourseShowActivity {
}
