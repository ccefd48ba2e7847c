/*
 * Shows a splash screen and makes sure both external-storage permissions are granted. It then
 * prepares the accessibility settings, starts the profile watch service and, after a delay, opens
 * the main screen. There are two routes to startService: it is called directly when both
 * permissions are already held, and otherwise from onRequestPermissionsResult once the user grants
 * both. A denial shows a toast and closes the activity without starting anything.
 */
package device.apps.wedgeprofiler;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import device.apps.wedgeprofiler.base.BaseAct;
import device.apps.wedgeprofiler.manager.AccessibilityDBManager;
import device.apps.wedgeprofiler.watch.WedgeProfileWatchService;

public class SplashAct extends BaseAct {
    /**
     * Because dispatchMessage is overridden, every message this handler delivers, posted Runnables
     * included, ends in opening the main screen and finishing this activity.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            startMainActivity();
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);

        getPermission();
    }

    @Override
    protected void onDestroy() {
        // A null token clears every pending message and callback, so a splash closed during the
        // delay cannot launch the main screen afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void setHandler() {
        handler.postDelayed(() -> {
            handler.sendEmptyMessageDelayed(1, 100);
        }, 500);
    }

    /**
     * Both permissions are requested together whenever either one is missing.
     */
    private void getPermission() {
        String[] permission = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        if (ContextCompat.checkSelfPermission(this, permission[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permission, 1);
        } else if (ContextCompat.checkSelfPermission(this, permission[1]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permission, 1);
        } else {
            startService();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An interrupted request has no results; the request still pending answers later.
        if (requestCode == 1 && grantResults.length > 1) {
            // grantResults follows the order of the requested array, so index 0 is read and index
            // 1 is write; both must be granted.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startService();
            } else {
                showToast("ExternalStorage Permission is denied");
                finish();
            }
        }
    }

    private void startService() {
        // The accessibility settings are written before the service starts, so the service starts
        // with them already in place.
        new AccessibilityDBManager(this).setAccessibilityDB();

        Intent intent = new Intent(SplashAct.this, WedgeProfileWatchService.class);
        intent.putExtra("boot", true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }

        // The switch to the main screen is scheduled only after the service start has been issued.
        setHandler();
    }

    public void startMainActivity() {
        Intent intent = new Intent(this, WedgeProfilerMain.class);
        startActivity(intent);
    }
}
