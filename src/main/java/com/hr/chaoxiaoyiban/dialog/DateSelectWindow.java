/*
 * Shows a popup with a date picker and a 24-hour time picker. Tapping OK closes it and passes the
 * chosen moment to the registered listener as a string in BaseTools.PICKED_TIME_FORMAT.
 */
package com.hr.chaoxiaoyiban.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TimePicker;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.utils.BaseTools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Picks a date and time; OK hands it on formatted as BaseTools.PICKED_TIME_FORMAT. */
public class DateSelectWindow extends PopupWindow {

    private OnItemClickListener listener;

    public DateSelectWindow(Activity activity) {
        // The last argument makes the popup focusable, so Back and outside taps reach it.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_base_date_select, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background lets outside touches dismiss the popup on older Android
        // releases.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        View v = getContentView();
        DatePicker date = v.findViewById(R.id.dpBaseDateSelect);
        TimePicker time = v.findViewById(R.id.tpBaseDateSelect);
        time.setIs24HourView(true);
        v.findViewById(R.id.tvBaseDateSelectOk).setOnClickListener(view -> {
            Calendar c = Calendar.getInstance();
            // DatePicker months are 0-based like Calendar's. Seconds and milliseconds keep the
            // current time's values, and whether they show depends on the format.
            c.set(date.getYear(), date.getMonth(), date.getDayOfMonth(), time.getCurrentHour(), time.getCurrentMinute());
            dismiss();
            if (listener != null) {
                listener.onClickOKPop(new SimpleDateFormat(BaseTools.PICKED_TIME_FORMAT, Locale.getDefault()).format(c.getTime()));
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClickOKPop(String timeStr);
    }
}
