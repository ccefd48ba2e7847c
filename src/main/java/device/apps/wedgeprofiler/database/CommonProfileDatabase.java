/*
 * Builds one CommonProfile Room database (schema version 1) on first use and hands out its DAO;
 * getDatabase is synchronized so concurrent first calls create one instance, and destroyDatabase
 * drops the reference so the next getDatabase builds a new one.
 */
package device.apps.wedgeprofiler.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import device.apps.wedgeprofiler.Const;

@Database(entities = {CommonProfile.class}, version = 1)
public abstract class CommonProfileDatabase extends RoomDatabase {

    private static CommonProfileDatabase INSTANCE;

    public abstract CommonProfileDao commonProfileDao();

    public static synchronized CommonProfileDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(
                    context,
                    CommonProfileDatabase.class,
                    Const.COMMON_PROFILE_DB_NAME).build();
        }

        return INSTANCE;
    }

    public static void destroyDatabase() {
        INSTANCE = null;
    }
}
