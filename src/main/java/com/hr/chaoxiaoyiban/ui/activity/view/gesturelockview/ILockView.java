package com.hr.chaoxiaoyiban.ui.activity.view.gesturelockview;

import android.view.View;

/** One dot of the gesture pad; it shows its selected state through View.setSelected. */
public interface ILockView {
    View getView();
}
