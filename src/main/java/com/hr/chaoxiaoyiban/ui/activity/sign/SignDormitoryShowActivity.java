package com.hr.chaoxiaoyiban.ui.activity.sign;

/** A person's dormitory sign-in record, shown as SignCourseShowActivity shows it. */
public class SignDormitoryShowActivity extends SignCourseShowActivity {
}
