/*
 * Tracks activity lifecycle events, logging each transition. Start and stop also report page begin
 * and end to TCAgent, using the activity's simple class name as the page name. On start it
 * publishes the activity into XsApp's static currentActivity, currentActivityName and activityMap,
 * and destroy removes the map entry again. The platform calls these callbacks on the main thread,
 * and the only XsApp instance field read is app.startTime.
 */
package com.zalratec.vmnovel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zalratec.vmnovel.utils.MLog;
import com.tendcloud.tenddata.TCAgent;

class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {
    final XsApp app;

    ActivityLifecycleLogger(XsApp app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        MLog.e("======>>> Lifecycle " + activity.getClass().getSimpleName() + " is onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        XsApp.currentActivity = activity;
        XsApp.currentActivityName = activity.getClass().getSimpleName();

        // The map is keyed by simple class name, so two live instances of one activity class share
        // one slot and the most recent start wins.
        XsApp.activityMap.put(activity.getClass().getSimpleName(), activity);

        // This is paired with onPageEnd in onActivityStopped, which uses the same page name so
        // both calls refer to one page.
        TCAgent.onPageStart(activity, activity.getClass().getSimpleName());

        // Logs the milliseconds since app.startTime whenever the activity named LaunchAt starts.
        // For example, startTime 1000 and now 1850 logs 850, and a later restart is measured from
        // that same startTime.
        if (activity.getClass().getSimpleName().equals("LaunchAt"))
            MLog.d("耗时--LaunchAt = " + (System.currentTimeMillis() - app.startTime));

        MLog.d("------->>> Lifecycle " + activity.getClass().getSimpleName() + " is onActivityStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        MLog.d("------->>> Lifecycle " + activity.getClass().getSimpleName() + " is onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        MLog.d("------->>> Lifecycle " + activity.getClass().getSimpleName() + " is onActivityPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        TCAgent.onPageEnd(activity, activity.getClass().getSimpleName());
        MLog.d("------->>> Lifecycle " + activity.getClass().getSimpleName() + " is onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removal uses the same simple-name key that onActivityStarted inserted under.
        XsApp.activityMap.remove(activity.getClass().getSimpleName());
        MLog.d("------->>> Lifecycle " + activity.getClass().getSimpleName() + " is onActivityDestroyed");
    }
}
