/*
 * Keeps one shared wrapper around the app's default SharedPreferences, created on the first
 * getInstance call, and stores or reads settings keyed by PreferenceEnum. Only ADMIN is handled:
 * it is written under the key "ADMIN" with the put method matching the value's type, and read back
 * as a boolean.
 */
package device.apps.wedgeprofiler.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preference {

    private static Preference mInstance = null;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    public static Preference getInstance(Context context) {
        // Created lazily without locking, so the Context from the first call decides which
        // preferences every later caller uses.
        if (mInstance == null) {
            mInstance = new Preference(context);
        }
        return mInstance;
    }

    public Preference(Context context) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mEditor = mSharedPreferences.edit();
    }

    public void putPreference(PreferenceEnum preferenceEnum, Object value) {
        if (preferenceEnum == PreferenceEnum.ADMIN) {
            if (value instanceof String) {
                mEditor.putString("ADMIN", (String)value);
            } else if (value instanceof Integer) {
                mEditor.putInt("ADMIN", (int)value);
            } else if (value instanceof Boolean) {
                mEditor.putBoolean("ADMIN", (boolean)value);
            }
            // commit writes synchronously; it runs even when the value is of another type and
            // nothing was put.
            mEditor.commit();
        }
    }

    public boolean getPreference(PreferenceEnum preferenceEnum) {
        if (preferenceEnum == PreferenceEnum.ADMIN) {
            return mSharedPreferences.getBoolean("ADMIN", false);
        }
        return false;
    }
}
