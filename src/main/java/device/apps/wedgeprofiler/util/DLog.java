/*
 * Thin logging front end: each helper sends its message to android.util.Log at the matching level
 * under the shared Const.TAG tag.
 */
package device.apps.wedgeprofiler.util;

import android.util.Log;

import device.apps.wedgeprofiler.Const;

public class DLog {
    enum DTYPE {
        DEBUG, ERROR, INFO, WARNING
    }

    public static void logd(String str) {
        log(DTYPE.DEBUG, Const.TAG, str);
    }

    public static void loge(String str) {
        log(DTYPE.ERROR, Const.TAG, str);
    }

    public static void logw(String str) {
        log(DTYPE.WARNING, Const.TAG, str);
    }

    public static void logi(String str) {
        log(DTYPE.INFO, Const.TAG, str);
    }

    /**
     * Exactly one branch runs for each level and a null level logs nothing; callers needing
     * another tag can call this directly.
     */
    public static void log(DTYPE dtype, String tag, String msg) {
        if (dtype == DTYPE.DEBUG) {
            Log.d(tag, msg);
        }

        if (dtype == DTYPE.ERROR) {
            Log.e(tag, msg);
        }

        if (dtype == DTYPE.WARNING) {
            Log.w(tag, msg);
        }

        if (dtype == DTYPE.INFO) {
            Log.i(tag, msg);
        }
    }
}
