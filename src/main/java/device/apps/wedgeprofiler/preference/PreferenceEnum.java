/*
 * Lists the setting keys Preference accepts; ADMIN is the only one.
 */
package device.apps.wedgeprofiler.preference;

public enum PreferenceEnum {
    ADMIN,
}
