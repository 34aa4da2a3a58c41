// Stand-in for the XDroid-based library "cn.droidlover.basic" (not on Maven Central):
// BaseAppCompatActivity, the AppCompat base of the app's screens; it keeps BaseAppManager's
// list of open activities up to date.
package cn.droidlover.basic.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseAppCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseAppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        BaseAppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
