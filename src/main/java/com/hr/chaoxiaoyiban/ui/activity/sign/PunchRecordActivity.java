/*
 * Query form for door punch records. Both date fields start at today and are edited through a
 * DatePickerDialog, which reads its starting date back from the field's own text. Every date
 * therefore passes through setDate and keeps the yyyy-MM-dd form. The query button forwards both
 * dates and the trimmed person number as strings to QueryPunchRecordListActivity.
 */
package com.hr.chaoxiaoyiban.ui.activity.sign;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

import java.util.Calendar;
import java.util.Locale;

/**
 * Door punch record query: picks the dates (today by default) and, for a teacher, the person's
 * number, then lists the records in QueryPunchRecordListActivity.
 */
public class PunchRecordActivity extends BaseActivity {

    private TextView tvStart, tvEnd;
    private EditText etPeople;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_punch_record;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.access_control_query);
        tvStart = findViewById(R.id.tv_punch_start);
        tvEnd = findViewById(R.id.tv_punch_end);
        etPeople = findViewById(R.id.et_punch_people);
        Calendar today = Calendar.getInstance();
        setDate(tvStart, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        setDate(tvEnd, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        tvStart.setOnClickListener(v -> pickDate(tvStart));
        tvEnd.setOnClickListener(v -> pickDate(tvEnd));
        // A student's own records are queried by the list screen itself.
        etPeople.setVisibility(Constants.IDENTITY == 0 ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_punch_query).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("start_time", tvStart.getText().toString());
            bundle.putString("end_time", tvEnd.getText().toString());
            // The person number is sent even when the field is hidden. Trim removes surrounding
            // spaces, so a blank entry arrives as an empty string.
            bundle.putString("people", etPeople.getText().toString().trim());
            readyGo(QueryPunchRecordListActivity.class, bundle);
        });
    }

    private void pickDate(TextView tv) {
        // Splitting on '-' yields year, month and day because setDate is the only writer of this
        // text. The month is stored 1-based, so 1 is subtracted for the dialog's 0-based month.
        String[] ymd = tv.getText().toString().split("-");
        new DatePickerDialog(this, (view, y, m, d) -> setDate(tv, y, m, d),
                Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2])).show();
    }

    private static void setDate(TextView tv, int year, int month, int day) {
        // Calendar months count from 0, so one is added: month index 2 prints as 03, and pickDate
        // turns 03 back into 2. Locale.US keeps the digits ASCII whatever the device language.
        tv.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
    }

    @Override
    protected void loadData() {
    }
}
