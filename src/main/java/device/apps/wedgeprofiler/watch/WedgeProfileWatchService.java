/*
 * Runs as an accessibility service that watches window state changes and, on each one, passes the
 * top running activity as a "package/class" string to WedgeProfileManager.setProfiles. onCreate
 * promotes the service to the foreground with a notification. onStartCommand runs initService,
 * which injects the manager, calls AccessibilityDBManager.setAccessibilityDB, fetches the
 * ActivityManager and registers a shutdown receiver. Events that arrive before initService find no
 * ActivityManager, so the top lookup returns null and the event is skipped. Shutdown broadcasts
 * and removal of the task both call errorException on the manager, and onDestroy unregisters the
 * receiver.
 */
package device.apps.wedgeprofiler.watch;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.accessibility.AccessibilityEvent;

import device.apps.wedgeprofiler.R;
import device.apps.wedgeprofiler.WPApplication;
import device.apps.wedgeprofiler.manager.AccessibilityDBManager;
import device.apps.wedgeprofiler.manager.WedgeProfileManager;
import device.apps.wedgeprofiler.util.DLog;

import javax.inject.Inject;

public class WedgeProfileWatchService extends AccessibilityService {
    @Inject
    WedgeProfileManager mWedgeProfileManager;
    private ActivityManager mActivityManager;


    /**
     * Any failure, including a broadcast with a null action, is caught and printed so the
     * broadcast does not crash the service.
     */
    private BroadcastReceiver shutDownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent != null && intent.getAction().equals(Intent.ACTION_SHUTDOWN)) {
                    DLog.logd("ACTION_SHUTDOWN");
                    mWedgeProfileManager.errorException();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onServiceConnected() {
        DLog.logd("WedgeProfileWatchService onServiceConnected");
        super.onServiceConnected();
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        // Only window state change events are delivered, so onAccessibilityEvent runs when a
        // window comes to the front, not on clicks or scrolls.
        info.eventTypes = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED;
        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;
        info.flags = AccessibilityServiceInfo.FLAG_INCLUDE_NOT_IMPORTANT_VIEWS;
        setServiceInfo(info);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

        try {
            // The event itself is not read; the current top task alone decides which profile is
            // applied.
            String topPackageName = getTopTaskPackage();
            if (topPackageName != null) {
                DLog.logi("onAccessibilityEvent top : " + topPackageName);
                mWedgeProfileManager.setProfiles(topPackageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getTopTaskPackage() {
        try {
            // getRunningTasks(1) returns at most the top task. An empty list, a null
            // mActivityManager or a missing top activity throws, and the catch turns that into
            // null. A result looks like "com.example.app/com.example.app.MainActivity".
            ActivityManager.RunningTaskInfo runningTask = mActivityManager.getRunningTasks(1).get(0);
            ComponentName topActivity = runningTask.topActivity;
            return topActivity.getPackageName() + "/" + topActivity.getClassName();
        } catch (Exception e) {
            return null;
        }
    }


    private String getForegroundPackageName() {
        String packageName = null;
        String className = null;
        // Only the last 10000 ms (10 s) are queried.
        UsageStatsManager usm = (UsageStatsManager) this.getSystemService(USAGE_STATS_SERVICE);
        long thisTime = System.currentTimeMillis();
        UsageEvents usageEvents = usm.queryEvents(thisTime - 10000, thisTime);
        // first activity moved to foreground within the last 10 seconds
        while (usageEvents.hasNextEvent()) {
            UsageEvents.Event event = new UsageEvents.Event();
            usageEvents.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                packageName = event.getPackageName();
                className = event.getClassName();
                break;
            }
        }
        // When no foreground event falls in the window, both parts stay null and the result is the
        // string "null/null", not null. For example, at thisTime 1,000,000 ms the query covers
        // 990,000 to 1,000,000 ms.
        return packageName + "/" + className;
    }

    private ActivityInfo getActivityInfo(ComponentName component) {
        try {
            // Flags 0 asks for no extra metadata; a component the package manager does not know
            // gives null.
            return getPackageManager().getActivityInfo(component, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public void onInterrupt() {
        DLog.loge("WedgeProfileWatchService onInterrupt");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        DLog.loge("WedgeProfileWatchService onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DLog.logd("WedgeProfileWatchService onStartCommand");
        initService();
        if (intent != null) {
            if (intent.hasExtra("boot")) {

            } else if (intent.hasExtra("exception")) {

            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again, possibly with a null intent.
        return START_STICKY;
    }

    private void initService() {
        WPApplication.getApplicationComponent().inject(this);
        AccessibilityDBManager accessibilityDBManager = new AccessibilityDBManager(getApplicationContext());
        accessibilityDBManager.setAccessibilityDB();
        mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        registerShutDown();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs at creation, before any onStartCommand, so the foreground notification is
        // shown before initService.
        createNotificationChannel();
    }

    public void createNotificationChannel() {
        Context context = getApplicationContext();
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "10000";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "WedgeProfile Service Channel", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            Notification.Builder builder = new Notification.Builder(context, NOTIFICATION_CHANNEL_ID);
            builder.setContentTitle(getString(R.string.app_name) + " Service")
                    .setSmallIcon(R.drawable.ic_wedge_noti);
            Notification notification = builder.build();
            // startForeground needs a non-zero notification id. The builder uses the same channel
            // id as the channel created above, which is required on API 26 and later.
            startForeground(1, notification);
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        DLog.loge("onTaskRemoved");
        // Removing the app's task is handled like a shutdown: the manager's errorException runs
        // before the service's own cleanup in super.
        mWedgeProfileManager.errorException();
        super.onTaskRemoved(rootIntent);
    }


    @Override
    public void onDestroy() {
        DLog.loge("WedgeProfileWatchService onDestroy");
        unregisterShutDown();
        super.onDestroy();
    }

    private void registerShutDown() {
        try {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SHUTDOWN);
            registerReceiver(shutDownReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterShutDown() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver was never
            // registered, for example when onStartCommand never ran; that case is caught here.
            unregisterReceiver(shutDownReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
