package com.hr.chaoxiaoyiban.ui.activity.view.gesturelockview;

/** Makes the dots of a GestureLockLayout. */
public interface LockViewFactory {
    ILockView newLockView();
}
