/*
 * Implements the Room database for a single CommonProfile table at schema version 1.
 * createOpenHelper wraps a delegate in RoomOpenHelper. That helper calls createAllTables on a new
 * file, dropAllTables on a destructive migration, onValidateSchema to compare the table on disk
 * with the expected columns, and onOpen to hand the connection to the invalidation tracker and the
 * registered callbacks. createInvalidationTracker observes CommonProfile as the only table,
 * clearAllTables empties it, and commonProfileDao lazily builds one shared DAO bound to this
 * database.
 */
package device.apps.wedgeprofiler.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonProfileDatabase_Impl extends CommonProfileDatabase {
  // Cached DAO. It is volatile so the unlocked null check in commonProfileDao sees an instance
  // that another thread has fully published.
  private volatile CommonProfileDao _commonProfileDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 and the two hash strings after the delegate are what RoomOpenHelper checks the
    // stored schema against. The first hash must be the same string that createAllTables writes
    // into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Primitive-backed columns are NOT NULL and TEXT columns are nullable. Each column's type,
        // nullability and primary key must match the TableInfo built in onValidateSchema, or
        // validation reports a mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CommonProfile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `result_type` INTEGER NOT NULL, `terminator` INTEGER NOT NULL, `action` TEXT, `category` TEXT, `ex_decode_result` TEXT, `ex_decode_bytes_value` TEXT, `ex_decode_string_value` TEXT, `ex_decode_length` TEXT, `ex_decode_letter` TEXT, `ex_decode_modifier` TEXT, `ex_decode_time` TEXT, `ex_symbol_name` TEXT, `ex_symbol_id` TEXT, `ex_symbol_type` TEXT, `ex_symbol_source` TEXT, `transmit_barcode_id` INTEGER NOT NULL, `group_separator` INTEGER NOT NULL, `prefix` TEXT, `suffix` TEXT, `charset` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed primary key keeps a single row, so running creation again
        // overwrites the hash instead of adding a duplicate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd65dd60f50c44b5434ad2e17f9be718a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only CommonProfile is dropped and room_master_table is left in place; registered
        // callbacks are notified after the drop.
        db.execSQL("DROP TABLE IF EXISTS `CommonProfile`");
        // mCallbacks is null when no callbacks were registered, so each callback loop in the
        // delegate is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        // Runs the registered onCreate callbacks in registration order, after createAllTables has
        // built the table.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored and the invalidation tracker is initialized before user
        // callbacks run, so a callback that queries or observes through this database finds both
        // ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before any migration step changes tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected schema for CommonProfile has 21 columns, and the map is sized to match. Each
        // Column gives the name, type affinity, notNull, primary-key position (1 only for id, 0
        // for the rest) and no default value.
        final HashMap<String, TableInfo.Column> _columnsCommonProfile = new HashMap<String, TableInfo.Column>(21);
        _columnsCommonProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProfile.put("result_type", new TableInfo.Column("result_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProfile.put("terminator", new TableInfo.Column("terminator", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProfile.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProfile.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProfile.put("ex_decode_result", new TableInfo.Column("ex_decode_result", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProfile.put("ex_decode_bytes_value", new TableInfo.Column("ex_decode_bytes_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProfile.put("ex_decode_string_value", new TableInfo.Column("ex_decode_string_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProfile.put("ex_decode_length", new TableInfo.Column("ex_decode_length", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProfile.put("ex_decode_letter", new TableInfo.Column("ex_decode_letter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProfile.put("ex_decode_modifier", new TableInfo.Column("ex_decode_modifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProfile.put("ex_decode_time", new TableInfo.Column("ex_decode_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProfile.put("ex_symbol_name", new TableInfo.Column("ex_symbol_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProfile.put("ex_symbol_id", new TableInfo.Column("ex_symbol_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProfile.put("ex_symbol_type", new TableInfo.Column("ex_symbol_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProfile.put("ex_symbol_source", new TableInfo.Column("ex_symbol_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProfile.put("transmit_barcode_id", new TableInfo.Column("transmit_barcode_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProfile.put("group_separator", new TableInfo.Column("group_separator", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProfile.put("prefix", new TableInfo.Column("prefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProfile.put("suffix", new TableInfo.Column("suffix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonProfile.put("charset", new TableInfo.Column("charset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the expected table has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommonProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonProfile = new TableInfo("CommonProfile", _columnsCommonProfile, _foreignKeysCommonProfile, _indicesCommonProfile);
        // Reads the live table's structure and compares it with the expected one. On any
        // difference, the failure message holds both descriptions, Expected versus Found.
        final TableInfo _existingCommonProfile = TableInfo.read(db, "CommonProfile");
        if (! _infoCommonProfile.equals(_existingCommonProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "CommonProfile(device.apps.wedgeprofiler.database.CommonProfile).\n"
                  + " Expected:\n" + _infoCommonProfile + "\n"
                  + " Found:\n" + _existingCommonProfile);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d65dd60f50c44b5434ad2e17f9be718a", "51ba3458666a976cfee0de22d3d1a9f1");
    // Builds the helper configuration from the Room configuration's database name, with the
    // RoomOpenHelper as callback, so every open passes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in the configuration chooses the concrete SQLite helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so change
    // notifications follow only CommonProfile writes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CommonProfile");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread unless main-thread queries were allowed, because the
    // delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction. The finally block always ends it, so a failed delete
      // rolls back instead of leaving the transaction open.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CommonProfile`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Forces a full WAL checkpoint once the transaction has ended, then runs VACUUM to reclaim
      // file space. VACUUM is skipped while the connection is still inside an outer transaction,
      // where SQLite does not allow it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO type to the converter classes that CommonProfileDao_Impl reports as required.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CommonProfileDao.class, CommonProfileDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Arrays.asList with no arguments returns an empty list, so there are no automatic migrations.
    return Arrays.asList();
  }

  @Override
  public CommonProfileDao commonProfileDao() {
    // Double-checked locking. The fast path reads the volatile field without a lock, and only
    // callers that see null synchronize. The second null check inside the lock stops two threads
    // from each creating a CommonProfileDao_Impl.
    if (_commonProfileDao != null) {
      return _commonProfileDao;
    } else {
      synchronized(this) {
        if(_commonProfileDao == null) {
          _commonProfileDao = new CommonProfileDao_Impl(this);
        }
        return _commonProfileDao;
      }
    }
  }
}
