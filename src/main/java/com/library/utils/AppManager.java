package com.library.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities; BaseActivity adds itself in onCreate and leaves in onDestroy.
 */
public class AppManager {

    private static AppManager instance = new AppManager();

    /**
     * Not synchronized. BaseActivity's lifecycle calls reach it on the main thread.
     */
    private List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity of this class.
     */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy, so removals made while finishing cannot throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // The class must match exactly, so subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity that is not of this class.
     */
    public void finishAllActivityExceptClsActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Exact match again, so subclasses of cls are finished too.
            if (!activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
