// Stand-in for the XDroid-based library "cn.droidlover.basic" (not on Maven Central):
// BaseAppManager, the registry of open activities that BaseAppCompatActivity keeps.
package cn.droidlover.basic.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class BaseAppManager {
    private static final BaseAppManager INSTANCE = new BaseAppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static BaseAppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public boolean haveActivity(Class<?> cls) {
        for (Activity a : activities) {
            if (a.getClass() == cls) return true;
        }
        return false;
    }

    public void finishActivity(Class<?> cls) {
        for (Activity a : new ArrayList<>(activities)) {
            if (a.getClass() == cls) a.finish();
        }
    }

    public void finishAllActivity() {
        for (Activity a : new ArrayList<>(activities)) {
            a.finish();
        }
    }
}
