/*
 * Handles an incoming broadcast in three steps. It writes the accessibility settings, then imports
 * wedge profiles carried by the intent, then starts the watch service with the "boot" extra. A
 * profile can arrive as a JSON string in EXTRA_PROFILE or as a file path in EXTRA_PATH. Either way
 * it is handed to the shared JSON reader-writer, which stores it.
 */
package device.apps.wedgeprofiler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.gson.Gson;

import device.apps.wedgeprofiler.manager.AccessibilityDBManager;
import device.apps.wedgeprofiler.manager.WedgeProfileJsonReaderWriter;
import device.apps.wedgeprofiler.model.entity.ProfilesCfgEntity;
import device.apps.wedgeprofiler.model.entity.WedgeProfileConfigEntity;
import device.apps.wedgeprofiler.util.DLog;
import device.apps.wedgeprofiler.watch.WedgeProfileWatchService;

import java.io.FileReader;

public class WedgeProfileReceiver extends BroadcastReceiver {
    /**
     * The application context is taken again on every broadcast, so processIntent and the service
     * start below use it rather than the short-lived receiver context.
     */
    private Context mContext;

    private final String EXTRA_PROFILE = "EXTRA_PROFILE";
    private final String EXTRA_PATH = "EXTRA_PATH";

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context.getApplicationContext();

        DLog.logd("Wedge Profiler Started ...");

        new AccessibilityDBManager(context).setAccessibilityDB();

        processIntent(intent);

        Intent serviceIntent = new Intent(context, WedgeProfileWatchService.class);
        serviceIntent.putExtra("boot", true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.startForegroundService(serviceIntent);
        } else {
            mContext.startService(serviceIntent);
        }
    }

    private void processIntent(Intent intent) {
        // EXTRA_PROFILE wins: if both extras are present, the path is ignored.
        if (intent.hasExtra(EXTRA_PROFILE)) {
            String extraProfile = intent.getStringExtra(EXTRA_PROFILE);
            DLog.logd("EXTRA_PROFILE : \n" + extraProfile);
            // hasExtra can be true while getStringExtra returns null, for example when the extra
            // is not a string; nothing is written then.
            if (extraProfile != null) {
                WedgeProfileJsonReaderWriter.getInstance(mContext).writeProfileString(extraProfile);
            }
        } else if (intent.hasExtra(EXTRA_PATH)) {
            String strPath = intent.getStringExtra(EXTRA_PATH);

            DLog.logd("processIntent path : " + strPath);

            // Any failure here is caught and only printed, such as a missing file, malformed JSON
            // or a missing config section. The watch service is still started afterwards.
            try (FileReader fileReader = new FileReader(strPath)) {

                // The file's top-level object is parsed, and only its wedgeProfile_config part is
                // passed on to be written.
                ProfilesCfgEntity entity = new Gson().fromJson(fileReader, WedgeProfileConfigEntity.class).getWedgeProfile_config();
                WedgeProfileJsonReaderWriter.getInstance(mContext).writeProfilesEntity(entity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
