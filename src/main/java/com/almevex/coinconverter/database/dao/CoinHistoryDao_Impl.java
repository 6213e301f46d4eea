/*
 * Implements the history DAO against the RoomDatabase passed to the constructor. The constructor
 * builds two reusable objects once: an insert adapter that binds each GraphModel into an INSERT OR
 * REPLACE, and a shared DELETE statement. save and deleteCoinHistory run these inside a
 * transaction. getCoinHistory instead takes a pooled query on each call, binds its two arguments,
 * and copies each cursor row into a new GraphModel. The query method closes its cursor and
 * releases its statement in a finally block, and deleteCoinHistory releases its shared statement
 * the same way.
 */
package com.almevex.coinconverter.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.almevex.coinconverter.database.entity.GraphModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CoinHistoryDao_Impl implements CoinHistoryDao {

  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGraphModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCoinHistory;

  public CoinHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGraphModel = new EntityInsertionAdapter<GraphModel>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes below: 1 id, 2 coinId, 3 period, 4 time, 5 usd.
        // A row that conflicts on a key is replaced rather than raising an error.
        return "INSERT OR REPLACE INTO `GraphModel`(`id`,`coinId`,`period`,`time`,`usd`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GraphModel value) {
        // Null strings go through bindNull because bindString does not accept null. time and usd
        // are primitive doubles, so they are bound directly with no check.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCoinId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCoinId());
        }
        if (value.getPeriod() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPeriod());
        }
        stmt.bindDouble(4, value.getTime());
        stmt.bindDouble(5, value.getUsd());
      }
    };
    this.__preparedStmtOfDeleteCoinHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GraphModel";
        return _query;
      }
    };
  }

  @Override
  public void save(List<GraphModel> models) {
    // One transaction wraps the whole list. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row from this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGraphModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GraphModel> getCoinHistory(String id, String period) {
    final String _sql = "SELECT * FROM GraphModel WHERE coinId = ? AND period = ?";
    // Takes a statement from Room's pool, sized for two arguments. It is released in the finally
    // block below so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id binds SQL NULL. Since coinId = NULL never matches, a null argument yields an empty
    // list rather than an error.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (period == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, period);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow fails
      // at once if the result lacks a column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCoinId = _cursor.getColumnIndexOrThrow("coinId");
      final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfUsd = _cursor.getColumnIndexOrThrow("usd");
      // The list is presized to the row count. When nothing matches, the method returns an empty
      // list, not null.
      final List<GraphModel> _result = new ArrayList<GraphModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GraphModel _item;
        _item = new GraphModel();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCoinId;
        _tmpCoinId = _cursor.getString(_cursorIndexOfCoinId);
        _item.setCoinId(_tmpCoinId);
        final String _tmpPeriod;
        _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
        _item.setPeriod(_tmpPeriod);
        final double _tmpTime;
        _tmpTime = _cursor.getDouble(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final double _tmpUsd;
        _tmpUsd = _cursor.getDouble(_cursorIndexOfUsd);
        _item.setUsd(_tmpUsd);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteCoinHistory() {
    // The shared statement is acquired before the transaction and released after it ends, so later
    // calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCoinHistory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCoinHistory.release(_stmt);
    }
  }
}
