/*
 * Holds the application and a list of live activities that lifecycle callbacks keep current; init
 * must run first, since getApplicationContext returns null until then. The list feeds the
 * top-activity lookup and the finish-all and clear-top helpers.
 */
package com.bribeza.dingtone.base.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the application context and the stack of live activities (oldest first).
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> mActivities = new ArrayList<>();
    private Application mApplication;

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // Calling again with the same application does nothing, so its callbacks are registered
        // only once.
        if (mApplication == application) {
            return;
        }
        mApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Appended on create, so the list runs oldest to newest and its last entry is the
                // newest live activity.
                mActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removed on destroy; a finished activity stays listed until this callback runs.
                mActivities.remove(activity);
            }
        });
    }

    public Context getApplicationContext() {
        return mApplication;
    }

    /**
     * The most recently created activity still alive, or null.
     */
    public Activity getTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    public void finishAllActivity() {
        // Iterates a copy so the list can change while activities finish without breaking the
        // loop.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    /**
     * Starts cls and finishes every activity that was alive before, so cls is left alone on the
     * stack.
     */
    public void startActivityClearTop(Context context, Class<? extends Activity> cls) {
        // The snapshot is taken before the start, so the new activity, added when it is created,
        // is never among those finished.
        List<Activity> old = new ArrayList<>(mActivities);
        Intent intent = new Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof Activity)) {
            // A non-activity context has no task to start into, so Android requires NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        for (Activity activity : old) {
            activity.finish();
        }
    }
}
