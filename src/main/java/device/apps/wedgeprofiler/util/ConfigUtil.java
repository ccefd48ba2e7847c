/*
 * Helpers for profile handling. They convert a wedge charset name to and from its position in the
 * wedge_charset_array resource, and make a file or folder visible to the media provider. They also
 * pick the enabled profile whose associated apps match the foreground activity. The methods share
 * no state and need no call order.
 */
package device.apps.wedgeprofiler.util;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.mtp.MtpConstants;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import device.apps.wedgeprofiler.R;
import device.apps.wedgeprofiler.model.entity.ProfilesCfgEntity;
import device.apps.wedgeprofiler.model.entity.ProfilesEntity;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class ConfigUtil {

    /**
     * The int used for a charset is its position in the resource array; -1 means a null or
     * unlisted name.
     */
    public static int getCharset(Context context, String wedgeCharset) {
        if (wedgeCharset == null) {
            DLog.loge("getCharset : arg is null");
            return -1;
        }

        List<String> list = Arrays.asList(context.getResources().getStringArray(R.array.wedge_charset_array));
        DLog.logd("getCharset : arg is " + wedgeCharset + " return is " + list.indexOf(wedgeCharset));
        return list.indexOf(wedgeCharset);
    }

    /**
     * Inverse of the name-to-index lookup; a negative key, such as the -1 for an unknown name,
     * yields null.
     */
    public static String getCharset(Context context, int key) {
        if (key < 0) {
            DLog.loge("getCharset : arg is -1");
            return null;
        }

        String[] stringArray = context.getResources().getStringArray(R.array.wedge_charset_array);
        DLog.logd("getCharset : arg is " + key + " return is " + stringArray[key]);
        return stringArray[key];
    }

    /**
     * Asks the media scanner to index one file so media and MTP clients can see it; the callback
     * only logs the path.
     */
    public static void mediaScanFile(Context context, File file) {
        MediaScannerConnection.scanFile(
                context,
                new String[] {file.getAbsolutePath()},
                null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        DLog.logd("onScanCompleted path : " + path);
                    }
                });
    }

    public static void mediaScanFolder(Context context, String folder) {
        DLog.logd("mediaScanFolder : " + folder);
        Uri uri = MediaStore.Files.getContentUri("external");
        String destPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        ContentValues dirValues = new ContentValues();

        // The folder is appended directly to the external storage root, so it must start with a
        // separator, e.g. "/Profiles" gives root + "/Profiles". FORMAT_ASSOCIATION marks the row
        // as a directory, and DATE_MODIFIED is in seconds.
        dirValues.put(MediaStore.Files.FileColumns.DATA, destPath + folder);
        dirValues.put(MediaStore.Files.FileColumns.FORMAT, MtpConstants.FORMAT_ASSOCIATION);
        dirValues.put(MediaStore.Files.FileColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);

        // A media provider that refuses the _data column must not stop the profile file's use.
        try {
            context.getContentResolver().insert(uri, dirValues);
        } catch (RuntimeException e) {
            DLog.loge("mediaScanFolder failed : " + e);
        }
    }

    public static ProfilesEntity queryProfiles(ProfilesCfgEntity profilesCfgEntity, String topActivity) {
        if (profilesCfgEntity == null) {
            return null;
        }

        if (TextUtils.isEmpty(topActivity)) {
            return null;
        }

        // Profiles are checked in list order and the first enabled match wins, so an earlier
        // profile takes precedence when two list the same app.
        for (ProfilesEntity profilesEntity : profilesCfgEntity.getProfilesEntity()) {
            // skip the disabled profile
            if (!profilesEntity.isEnabled()) {
                continue;
            }

            for (String associated_app : profilesEntity.getAssociated_apps()) {
                if (TextUtils.isEmpty(associated_app)) {
                    continue;
                }
                if (topActivity.equals(associated_app)) {
                    return profilesEntity;
                }
                if (associated_app.contains("*")) {
                    String[] topActivityList = topActivity.split("/");
                    String[] associatedAppList = associated_app.split("/");
                    if (topActivityList.length < 2 || associatedAppList.length < 2) {
                        DLog.loge("queryProfiles wrong package name = "
                                        + associated_app + ", " + topActivityList);
                        continue;
                    }
                    if (topActivityList[0].equals(associatedAppList[0])) {
                        return profilesEntity;
                    }
                }
            }
        }
        return null;
    }
}
