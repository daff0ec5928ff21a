/*
 * Publishes itself through a static instance set in onCreate, so getInstance() returns null before
 * that point. It reads the status bar height once. It also keeps a lock-guarded list that
 * BaseActivity adds to in onCreate and removes from in onDestroy, and exit() empties that list.
 */
package com.dorrerix.cnooc.baileina.config;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用单例：记录状态栏高度和存活的 Activity，exit() 关闭它们（不结束进程）。
 */
public class App extends Application {

    private static App instance;

    /** 状态栏高度（px），取自系统的 status_bar_height */
    public int statusBarHeight;

    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing, which leaves statusBarHeight at 0.
        if (resId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resId);
        }
    }

    public void addActivity(Activity activity) {
        synchronized (activities) {
            // Duplicates are ignored, so the list holds each activity only once.
            if (!activities.contains(activity)) {
                activities.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
    }

    /**
     * 关闭所有存活的 Activity。可在任意线程调用，finish 在主线程执行。
     */
    public void exit() {
        final List<Activity> copy;
        synchronized (activities) {
            // Copying and clearing under the lock lets finish run without holding it. The
            // removeActivity calls that onDestroy makes afterwards then find nothing to remove.
            copy = new ArrayList<>(activities);
            activities.clear();
        }
        Runnable finishAll = new Runnable() {
            @Override
            public void run() {
                for (Activity activity : copy) {
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            finishAll.run();
        } else {
            new Handler(Looper.getMainLooper()).post(finishAll);
        }
    }
}
