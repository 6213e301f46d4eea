/*
 * Implements the fiat DAO on the RoomDatabase passed to the constructor. A reusable insert adapter
 * and a shared DELETE statement are created once, and saveFiatsList and deleteFiats run them
 * inside a transaction. getAllFiats and getFiatByCurrency each take a pooled query and read rows
 * by column name into new Fiat objects. Each of them closes its cursor and releases its query in a
 * finally block.
 */
package com.almevex.coinconverter.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.almevex.coinconverter.database.entity.Fiat;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class FiatDao_Impl implements FiatDao {

  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFiat;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFiats;

  public FiatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFiat = new EntityInsertionAdapter<Fiat>(__db) {
      @Override
      public String createQuery() {
        // Bind indexes follow this column list: 1 currency, 2 price, 3 flag, 4 symbol. A row that
        // conflicts on a key overwrites the stored one.
        return "INSERT OR REPLACE INTO `Fiat`(`currency`,`price`,`flag`,`symbol`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fiat value) {
        // Nullable strings go through bindNull because bindString does not accept null. price is a
        // primitive double and is bound directly.
        if (value.getCurrency() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCurrency());
        }
        stmt.bindDouble(2, value.getPrice());
        if (value.getFlag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFlag());
        }
        if (value.getSymbol() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSymbol());
        }
      }
    };
    this.__preparedStmtOfDeleteFiats = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Fiat";
        return _query;
      }
    };
  }

  @Override
  public void saveFiatsList(List<Fiat> fiats) {
    // All rows in the list commit together. An exception inside insert skips
    // setTransactionSuccessful, so endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFiat.insert(fiats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Fiat> getAllFiats() {
    final String _sql = "SELECT * FROM Fiat";
    // The SQL has no placeholders, so the pooled query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("currency");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
      final int _cursorIndexOfSymbol = _cursor.getColumnIndexOrThrow("symbol");
      // An empty table yields an empty list, not null.
      final List<Fiat> _result = new ArrayList<Fiat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Fiat _item;
        _item = new Fiat();
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final String _tmpFlag;
        _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        _item.setFlag(_tmpFlag);
        final String _tmpSymbol;
        _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
        _item.setSymbol(_tmpSymbol);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Fiat getFiatByCurrency(String currency) {
    final String _sql = "SELECT * FROM Fiat WHERE currency = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null currency binds SQL NULL. Since NULL equals nothing, the method then returns null.
    if (currency == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currency);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("currency");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
      final int _cursorIndexOfSymbol = _cursor.getColumnIndexOrThrow("symbol");
      final Fiat _result;
      // Only the first row is read, so further rows with the same currency are ignored. When there
      // is no row the result is null, and callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new Fiat();
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _result.setCurrency(_tmpCurrency);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final String _tmpFlag;
        _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        _result.setFlag(_tmpFlag);
        final String _tmpSymbol;
        _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
        _result.setSymbol(_tmpSymbol);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteFiats() {
    // The shared statement is acquired before the transaction and released after it, so it can be
    // reused. The delete removes every row in the table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFiats.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFiats.release(_stmt);
    }
  }
}
