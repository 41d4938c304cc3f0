package com.pelvaren.architecture.base.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Keeps the stack of live activities, the newest on top. Activities add themselves in onCreate and
 * remove themselves in onDestroy.
 */
public class ActivityManager {

    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return Holder.INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * The activity on top of the stack, or null when none is live.
     */
    public synchronized Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * The topmost live activity of the given class, or null when there is none.
     */
    public synchronized Activity findActivity(Class<?> clazz) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().equals(clazz)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * A copy of the stack, oldest first.
     */
    public synchronized List<Activity> getActivities() {
        return new ArrayList<>(activityStack);
    }

    /**
     * Finishes every activity above the topmost one of the given class, so that one comes to the
     * front. Nothing is finished when no activity of that class is live.
     */
    public synchronized void backToActivity(Class<?> clazz) {
        if (clazz == null) {
            return;
        }
        int index = -1;
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass().equals(clazz)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        for (Activity activity : new ArrayList<>(activityStack.subList(index + 1, activityStack.size()))) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every live activity and empties the stack.
     */
    public synchronized void finishAllActivities() {
        List<Activity> activities = new ArrayList<>(activityStack);
        activityStack.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private static final class Holder {
        private static final ActivityManager INSTANCE = new ActivityManager();
    }
}
