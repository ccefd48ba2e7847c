/*
 * Builds the dependency-injection component once per process and keeps it in a static field that
 * getApplicationComponent returns. It also replaces the default uncaught-exception handler with
 * one that restarts the watch service, marking that start with an "exception" extra.
 */
package device.apps.wedgeprofiler;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import device.apps.wedgeprofiler.component.ApplicationComponent;
import device.apps.wedgeprofiler.component.DaggerApplicationComponent;
import device.apps.wedgeprofiler.util.DLog;
import device.apps.wedgeprofiler.watch.WedgeProfileWatchService;

public class WPApplication extends Application {

    /**
     * Stays null until onCreate runs, so callers must not read it before the application has been
     * created.
     */
    private static ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        DLog.logd("WPApplication onCreate");
        super.onCreate();
        mApplicationComponent = DaggerApplicationComponent.builder().setApplication(this).build();
        // The replaced handler is not kept or called, so only the service restart below runs on an
        // uncaught exception.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler());
    }

    public static ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    /*서비스 프로세스가 죽었을때 재가동*/
    public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            DLog.loge("uncaughtException occurred");
            Intent intent = new Intent(getApplicationContext(), WedgeProfileWatchService.class);
            intent.putExtra("exception", true);
            // From API 26 on, a service started from here must be started as a foreground service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getApplicationContext().startForegroundService(intent);
            } else {
                getApplicationContext().startService(intent);
            }
        }
    }
}
