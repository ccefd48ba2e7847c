/*
 * Adds the package named by Const.WEDGE_PROFILE_PACKAGE to the secure setting that lists enabled
 * accessibility services. setAccessibilityDB first asks existDBList whether the package is already
 * an entry, and stops if so. Otherwise it reads the current colon-separated list and writes it
 * back with the package appended.
 */
package device.apps.wedgeprofiler.manager;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import device.apps.wedgeprofiler.Const;
import device.apps.wedgeprofiler.util.DLog;

public class AccessibilityDBManager {
    private Context mContext=null;

    public AccessibilityDBManager(Context context) {
        mContext = context;
    }

    public void setAccessibilityDB() {
        String setValuePackage = Const.WEDGE_PROFILE_PACKAGE;
        // Returning here keeps the package from being listed twice when this method is called
        // again.
        if (existDBList(setValuePackage)) return;

        String oldDB = getAccessibilityDB();
        // For example, "a/b" becomes "a/b:" plus the package; a null or empty setting is replaced
        // by the package alone.
        if(!TextUtils.isEmpty(oldDB)) setValuePackage = oldDB + ":" + setValuePackage;
        DLog.logd("setAccessibilityDB : " + setValuePackage);

        Settings.Secure.putString(mContext.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, setValuePackage);
    }

    private String getAccessibilityDB() {
        return Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
    }

    private boolean existDBList(String packageName) {
        if(TextUtils.isEmpty(getAccessibilityDB())) return false;
        // Entries must equal the package exactly, so an entry that only starts with it does not
        // count as present.
        String[] packArray = getAccessibilityDB().split(":");
        for (String packagePathName : packArray) {
            DLog.logd("ENABLED_ACCESSIBILITY_SERVICES list : " + packagePathName);
            if (packagePathName.equals(packageName)) {
                DLog.logd("This Service is already registered");
                return true;
            }
        }
        return false;
    }
}
