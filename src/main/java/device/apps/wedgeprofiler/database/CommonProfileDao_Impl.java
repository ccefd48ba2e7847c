/*
 * Stores and reads CommonProfile rows in one table of a Room database, with every operation
 * returned as an RxJava Single that does nothing until it is subscribed. The constructor builds
 * three reusable statement holders on the shared RoomDatabase: an insert-or-replace adapter, an
 * update adapter keyed on id, and a delete-all statement. The write methods run these inside a
 * transaction, so each write either commits whole or rolls back. The reads report an empty table
 * as an EmptyResultSetException error instead of a value. The column order in each SQL string must
 * match the bind indexes and the cursor column names used below.
 */
package device.apps.wedgeprofiler.database;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class CommonProfileDao_Impl implements CommonProfileDao {
  /**
   * Every statement, transaction and cursor in this class runs against this one database object.
   */
  private final RoomDatabase __db;

  /**
   * Writes all 21 columns of a CommonProfile; OR REPLACE means a row that conflicts on a key is
   * replaced instead of making the insert fail.
   */
  private final EntityInsertionAdapter<CommonProfile> __insertionAdapterOfCommonProfile;

  /**
   * Rewrites all 21 columns of the row whose id matches, binding the id a second time as the 22nd
   * placeholder for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<CommonProfile> __updateAdapterOfCommonProfile;

  /**
   * A statement that is reused across calls, so each use must acquire it and later release it, as
   * deleteAll does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CommonProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommonProfile = new EntityInsertionAdapter<CommonProfile>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL to the id column when the entity's id is 0. Any other id, for
        // example 5, is written as given and, with OR REPLACE, overwrites a conflicting row.
        return "INSERT OR REPLACE INTO `CommonProfile` (`id`,`result_type`,`terminator`,`action`,`category`,`ex_decode_result`,`ex_decode_bytes_value`,`ex_decode_string_value`,`ex_decode_length`,`ex_decode_letter`,`ex_decode_modifier`,`ex_decode_time`,`ex_symbol_name`,`ex_symbol_id`,`ex_symbol_type`,`ex_symbol_source`,`transmit_barcode_id`,`group_separator`,`prefix`,`suffix`,`charset`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommonProfile value) {
        // Placeholder indexes start at 1 and follow the column list in createQuery; reordering
        // either side silently stores values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getResult_type());
        stmt.bindLong(3, value.getTerminator());
        // Each nullable String field is bound as SQL NULL instead of passing null to bindString;
        // the same pattern repeats for every String column.
        if (value.getAction() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAction());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory());
        }
        if (value.getEx_decode_result() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEx_decode_result());
        }
        if (value.getEx_decode_bytes_value() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEx_decode_bytes_value());
        }
        if (value.getEx_decode_string_value() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEx_decode_string_value());
        }
        if (value.getEx_decode_length() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEx_decode_length());
        }
        if (value.getEx_decode_letter() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEx_decode_letter());
        }
        if (value.getEx_decode_modifier() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEx_decode_modifier());
        }
        if (value.getEx_decode_time() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEx_decode_time());
        }
        if (value.getEx_symbol_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEx_symbol_name());
        }
        if (value.getEx_symbol_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEx_symbol_id());
        }
        if (value.getEx_symbol_type() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEx_symbol_type());
        }
        if (value.getEx_symbol_source() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEx_symbol_source());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; query()
        // maps any nonzero value back to true.
        final int _tmp;
        _tmp = value.isTransmit_barcode_id() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        stmt.bindLong(18, value.getGroup_separator());
        if (value.getPrefix() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPrefix());
        }
        if (value.getSuffix() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSuffix());
        }
        stmt.bindLong(21, value.getCharset());
      }
    };
    this.__updateAdapterOfCommonProfile = new EntityDeletionOrUpdateAdapter<CommonProfile>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation stops this statement and makes handle() throw;
        // update() then rolls back its transaction. SET writes the id again, so the row keeps the
        // same key.
        return "UPDATE OR ABORT `CommonProfile` SET `id` = ?,`result_type` = ?,`terminator` = ?,`action` = ?,`category` = ?,`ex_decode_result` = ?,`ex_decode_bytes_value` = ?,`ex_decode_string_value` = ?,`ex_decode_length` = ?,`ex_decode_letter` = ?,`ex_decode_modifier` = ?,`ex_decode_time` = ?,`ex_symbol_name` = ?,`ex_symbol_id` = ?,`ex_symbol_type` = ?,`ex_symbol_source` = ?,`transmit_barcode_id` = ?,`group_separator` = ?,`prefix` = ?,`suffix` = ?,`charset` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommonProfile value) {
        // Placeholders 1 to 21 use the same layout and null handling as the insertion adapter.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getResult_type());
        stmt.bindLong(3, value.getTerminator());
        if (value.getAction() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAction());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory());
        }
        if (value.getEx_decode_result() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEx_decode_result());
        }
        if (value.getEx_decode_bytes_value() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEx_decode_bytes_value());
        }
        if (value.getEx_decode_string_value() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEx_decode_string_value());
        }
        if (value.getEx_decode_length() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEx_decode_length());
        }
        if (value.getEx_decode_letter() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEx_decode_letter());
        }
        if (value.getEx_decode_modifier() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEx_decode_modifier());
        }
        if (value.getEx_decode_time() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEx_decode_time());
        }
        if (value.getEx_symbol_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEx_symbol_name());
        }
        if (value.getEx_symbol_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEx_symbol_id());
        }
        if (value.getEx_symbol_type() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEx_symbol_type());
        }
        if (value.getEx_symbol_source() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEx_symbol_source());
        }
        final int _tmp;
        _tmp = value.isTransmit_barcode_id() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        stmt.bindLong(18, value.getGroup_separator());
        if (value.getPrefix() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPrefix());
        }
        if (value.getSuffix() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSuffix());
        }
        stmt.bindLong(21, value.getCharset());
        // Placeholder 22 fills WHERE `id` = ?; a profile whose id matches no row changes nothing,
        // and handle() then counts 0.
        stmt.bindLong(22, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM CommonProfile";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> insert(final CommonProfile commonProfile) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // If the id was bound as NULL, this is the id SQLite assigned; otherwise it is the rowid
          // of the stored row.
          long _result = __insertionAdapterOfCommonProfile.insertAndReturnId(commonProfile);
          // If the insert throws, success is never marked, so endTransaction in finally rolls back
          // and the Single emits the error.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final CommonProfile commonProfile) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // The adapter binds the profile into its statement and runs it, returning the number of
          // rows affected.
          _total += __updateAdapterOfCommonProfile.handle(commonProfile);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAll() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back to the holder even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows affected by the DELETE.
          Integer _total = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<CommonProfile> query() {
    final String _sql = "SELECT * FROM CommonProfile";
    // The query object is acquired once, when query() is called, with 0 bind arguments. It is not
    // acquired on each subscription, so every subscription of the returned Single reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<CommonProfile>() {
      @Override
      public CommonProfile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once per run; a column missing from the cursor
          // makes this throw, so the entity's column names must match these strings.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResultType = CursorUtil.getColumnIndexOrThrow(_cursor, "result_type");
          final int _cursorIndexOfTerminator = CursorUtil.getColumnIndexOrThrow(_cursor, "terminator");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfExDecodeResult = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_decode_result");
          final int _cursorIndexOfExDecodeBytesValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_decode_bytes_value");
          final int _cursorIndexOfExDecodeStringValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_decode_string_value");
          final int _cursorIndexOfExDecodeLength = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_decode_length");
          final int _cursorIndexOfExDecodeLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_decode_letter");
          final int _cursorIndexOfExDecodeModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_decode_modifier");
          final int _cursorIndexOfExDecodeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_decode_time");
          final int _cursorIndexOfExSymbolName = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_symbol_name");
          final int _cursorIndexOfExSymbolId = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_symbol_id");
          final int _cursorIndexOfExSymbolType = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_symbol_type");
          final int _cursorIndexOfExSymbolSource = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_symbol_source");
          final int _cursorIndexOfTransmitBarcodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "transmit_barcode_id");
          final int _cursorIndexOfGroupSeparator = CursorUtil.getColumnIndexOrThrow(_cursor, "group_separator");
          final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
          final int _cursorIndexOfSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "suffix");
          final int _cursorIndexOfCharset = CursorUtil.getColumnIndexOrThrow(_cursor, "charset");
          final CommonProfile _result;
          // moveToFirst returns false only when there are zero rows; _result then stays null and
          // leads to the exception below.
          if (_cursor.moveToFirst()) {
            // Each setter copies one column; the nullable String columns check isNull first so
            // that a stored NULL comes back as a null field.
            _result = new CommonProfile();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setResult_type(_cursor.getInt(_cursorIndexOfResultType));
            _result.setTerminator(_cursor.getInt(_cursorIndexOfTerminator));
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _result.setAction(null);
            } else {
              _result.setAction(_cursor.getString(_cursorIndexOfAction));
            }
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _result.setCategory(null);
            } else {
              _result.setCategory(_cursor.getString(_cursorIndexOfCategory));
            }
            if (_cursor.isNull(_cursorIndexOfExDecodeResult)) {
              _result.setEx_decode_result(null);
            } else {
              _result.setEx_decode_result(_cursor.getString(_cursorIndexOfExDecodeResult));
            }
            if (_cursor.isNull(_cursorIndexOfExDecodeBytesValue)) {
              _result.setEx_decode_bytes_value(null);
            } else {
              _result.setEx_decode_bytes_value(_cursor.getString(_cursorIndexOfExDecodeBytesValue));
            }
            if (_cursor.isNull(_cursorIndexOfExDecodeStringValue)) {
              _result.setEx_decode_string_value(null);
            } else {
              _result.setEx_decode_string_value(_cursor.getString(_cursorIndexOfExDecodeStringValue));
            }
            if (_cursor.isNull(_cursorIndexOfExDecodeLength)) {
              _result.setEx_decode_length(null);
            } else {
              _result.setEx_decode_length(_cursor.getString(_cursorIndexOfExDecodeLength));
            }
            if (_cursor.isNull(_cursorIndexOfExDecodeLetter)) {
              _result.setEx_decode_letter(null);
            } else {
              _result.setEx_decode_letter(_cursor.getString(_cursorIndexOfExDecodeLetter));
            }
            if (_cursor.isNull(_cursorIndexOfExDecodeModifier)) {
              _result.setEx_decode_modifier(null);
            } else {
              _result.setEx_decode_modifier(_cursor.getString(_cursorIndexOfExDecodeModifier));
            }
            if (_cursor.isNull(_cursorIndexOfExDecodeTime)) {
              _result.setEx_decode_time(null);
            } else {
              _result.setEx_decode_time(_cursor.getString(_cursorIndexOfExDecodeTime));
            }
            if (_cursor.isNull(_cursorIndexOfExSymbolName)) {
              _result.setEx_symbol_name(null);
            } else {
              _result.setEx_symbol_name(_cursor.getString(_cursorIndexOfExSymbolName));
            }
            if (_cursor.isNull(_cursorIndexOfExSymbolId)) {
              _result.setEx_symbol_id(null);
            } else {
              _result.setEx_symbol_id(_cursor.getString(_cursorIndexOfExSymbolId));
            }
            if (_cursor.isNull(_cursorIndexOfExSymbolType)) {
              _result.setEx_symbol_type(null);
            } else {
              _result.setEx_symbol_type(_cursor.getString(_cursorIndexOfExSymbolType));
            }
            if (_cursor.isNull(_cursorIndexOfExSymbolSource)) {
              _result.setEx_symbol_source(null);
            } else {
              _result.setEx_symbol_source(_cursor.getString(_cursorIndexOfExSymbolSource));
            }
            final boolean _tmpTransmit_barcode_id;
            // Any nonzero stored value becomes true, for example 1 gives true and 0 gives false,
            // matching how insert and update store the flag.
            _tmpTransmit_barcode_id = _cursor.getInt(_cursorIndexOfTransmitBarcodeId) != 0;
            _result.setTransmit_barcode_id(_tmpTransmit_barcode_id);
            _result.setGroup_separator(_cursor.getInt(_cursorIndexOfGroupSeparator));
            if (_cursor.isNull(_cursorIndexOfPrefix)) {
              _result.setPrefix(null);
            } else {
              _result.setPrefix(_cursor.getString(_cursorIndexOfPrefix));
            }
            if (_cursor.isNull(_cursorIndexOfSuffix)) {
              _result.setSuffix(null);
            } else {
              _result.setSuffix(_cursor.getString(_cursorIndexOfSuffix));
            }
            _result.setCharset(_cursor.getInt(_cursorIndexOfCharset));
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row becomes an error whose message includes
          // the SQL text.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on both the success path and the exception path of every run.
          _cursor.close();
        }
      }

      // The pooled query is released when this callable is garbage-collected rather than after
      // each run, because the Single can be subscribed more than once and each run needs the
      // query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> queryCount() {
    final String _sql = "SELECT COUNT(*) FROM CommonProfile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The empty-cursor check and the NULL check both leave _result null, which is reported
          // below as EmptyResultSetException.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in query(), the statement stays acquired for repeated subscriptions and goes back to
      // the pool only when the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * This DAO needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
