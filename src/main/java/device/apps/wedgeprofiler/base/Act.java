/*
 * Screens and modes that the activities open or run in.
 */
package device.apps.wedgeprofiler.base;

public enum Act {
    MAIN, NEW, EDIT, DELETE, ASSOCIATE_APP_NEW, ASSOCIATE_APP_EDIT, ASSOCIATE_APP_DELETE
}
