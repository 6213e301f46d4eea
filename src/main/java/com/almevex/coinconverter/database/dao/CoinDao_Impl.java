/*
 * Implements CoinDao on a RoomDatabase. Writes go through a prebuilt insert adapter or a shared
 * delete statement, each inside a transaction. Every read builds a RoomSQLiteQuery, binds its
 * arguments and passes it to __readCoins, which maps each cursor row to a new Coin and then frees
 * the cursor and the statement. The explorer links column passes through the Converters JSON pair
 * in both directions, and nullable numeric columns map to null Double values, not 0. The insert's
 * column order and the names read in __readCoins must both match the Coin table; a mismatch fails
 * at run time.
 */
package com.almevex.coinconverter.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.almevex.coinconverter.database.converter.Converters;
import com.almevex.coinconverter.database.entity.Coin;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CoinDao_Impl implements CoinDao {

  /**
   * Every transaction and query in this class runs on this database.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every saveCoinsList call; its statement is
   * compiled from createQuery.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCoin;

  /**
   * Shared statement for deleteCoins; each acquire must be paired with a release so the statement
   * can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCoins;

  public CoinDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoin = new EntityInsertionAdapter<Coin>(__db) {
      @Override
      public String createQuery() {
        // The column order follows the Coin table in MyDatabase_Impl, and explorerLinks goes
        // through Converters as JSON text.
        return "INSERT OR REPLACE INTO `Coin`(`id`,`symbol`,`name`,`icon`,`rank`,`priceUsd`,`priceBtc`,`marketCapUsd`,`percentChange1h`,`percentChange24h`,`percentChange7d`,`lastUpdated`,`volumeUSD`,`totalSupply`,`maxSupply`,`explorerLinks`,`websiteUrl`,`twitterUrl`,`redditUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the 19 placeholders in the order of createQuery's column list. Indexes start at 1,
      // so id is 1 and redditUrl is 19. Nullable strings and boxed Doubles get bindNull; rank and
      // the primitive doubles are always bound as values.
      @Override
      public void bind(SupportSQLiteStatement stmt, Coin value) {
        if (value.getCoinId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCoinId());
        }
        if (value.getSymbol() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSymbol());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        // Columns 5 to 12 come from primitives, so this method never writes NULL into them.
        stmt.bindLong(5, value.getRank());
        stmt.bindDouble(6, value.getPriceUsd());
        stmt.bindDouble(7, value.getPriceBtc());
        stmt.bindDouble(8, value.getMarketCapUsd());
        stmt.bindDouble(9, value.getPercentChange1h());
        stmt.bindDouble(10, value.getPercentChange24h());
        stmt.bindDouble(11, value.getPercentChange7d());
        stmt.bindDouble(12, value.getLastUpdated());
        if (value.getVolumeUSD() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getVolumeUSD());
        }
        if (value.getTotalSupply() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getTotalSupply());
        }
        if (value.getMaxSupply() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getMaxSupply());
        }
        final String _tmp;
        // Converters.fromList turns a null list into the text "null" and an empty list into "[]",
        // and either is stored as that string.
        _tmp = Converters.fromList(value.getExplorerLinks());
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp);
        }
        if (value.getWebsiteUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWebsiteUrl());
        }
        if (value.getTwitterUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTwitterUrl());
        }
        if (value.getRedditUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRedditUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteCoins = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Coin";
        return _query;
      }
    };
  }

  @Override
  public void saveCoinsList(List<Coin> coins) {
    // All rows go in one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back the whole list, so the table never holds only part of it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoin.insert(coins);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCoins() {
    // The statement is acquired before the transaction and released in finally after the
    // transaction ends, so it returns to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCoins.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCoins.release(_stmt);
    }
  }

  @Override
  public List<Coin> getAllCoins() {
    final String _sql = "SELECT * FROM Coin";
    // The statement has no arguments; __readCoins releases it after reading.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __readCoins(_statement);
  }

  @Override
  public Coin getCoinById(String id) {
    final String _sql = "SELECT * FROM Coin WHERE id = ?";
    // A null id is bound as NULL. In SQL, id = NULL matches no row, so getCoinById(null) returns
    // null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final List<Coin> _result = __readCoins(_statement);
    // Only the first matching row is returned; an empty result gives null.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<Coin> getCoinsByIds(List<String> ids) {
    // One placeholder per id, so the statement has as many bind slots as the list has ids.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Coin WHERE id IN (");
    // For ids ["x", "y"] the text becomes SELECT * FROM Coin WHERE id IN (?,?), and the statement
    // is acquired with two argument slots.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each id gets its own bind index, counting up from 1 in list order; a null entry is bound as
    // NULL and matches nothing.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return __readCoins(_statement);
  }

  @Override
  public List<Coin> getCoinsByName(String name) {
    final String _sql = "SELECT * FROM Coin WHERE name LIKE '%' || ? || '%' OR symbol LIKE '%' || ? || '%'";
    // The same argument fills both placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null name binds NULL into both patterns. '%' || NULL || '%' is NULL, so no row matches.
    // SQLite's LIKE ignores ASCII case, so "btc" finds the symbol "BTC".
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return __readCoins(_statement);
  }

  /**
   * Shared by all four reads. It runs the query, looks up each column index once by name before
   * the loop, and builds one Coin per row through its setters. The cursor is closed and the query
   * released in finally, so callers must not release or reuse the statement after this returns.
   */
  private List<Coin> __readCoins(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCoinId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSymbol = _cursor.getColumnIndexOrThrow("symbol");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfRank = _cursor.getColumnIndexOrThrow("rank");
      final int _cursorIndexOfPriceUsd = _cursor.getColumnIndexOrThrow("priceUsd");
      final int _cursorIndexOfPriceBtc = _cursor.getColumnIndexOrThrow("priceBtc");
      final int _cursorIndexOfMarketCapUsd = _cursor.getColumnIndexOrThrow("marketCapUsd");
      final int _cursorIndexOfPercentChange1h = _cursor.getColumnIndexOrThrow("percentChange1h");
      final int _cursorIndexOfPercentChange24h = _cursor.getColumnIndexOrThrow("percentChange24h");
      final int _cursorIndexOfPercentChange7d = _cursor.getColumnIndexOrThrow("percentChange7d");
      final int _cursorIndexOfLastUpdated = _cursor.getColumnIndexOrThrow("lastUpdated");
      final int _cursorIndexOfVolumeUSD = _cursor.getColumnIndexOrThrow("volumeUSD");
      final int _cursorIndexOfTotalSupply = _cursor.getColumnIndexOrThrow("totalSupply");
      final int _cursorIndexOfMaxSupply = _cursor.getColumnIndexOrThrow("maxSupply");
      final int _cursorIndexOfExplorerLinks = _cursor.getColumnIndexOrThrow("explorerLinks");
      final int _cursorIndexOfWebsiteUrl = _cursor.getColumnIndexOrThrow("websiteUrl");
      final int _cursorIndexOfTwitterUrl = _cursor.getColumnIndexOrThrow("twitterUrl");
      final int _cursorIndexOfRedditUrl = _cursor.getColumnIndexOrThrow("redditUrl");
      // The list is sized to the cursor's row count; an empty result gives an empty list, not
      // null.
      final List<Coin> _result = new ArrayList<Coin>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Coin _item;
        _item = new Coin();
        final String _tmpCoinId;
        _tmpCoinId = _cursor.getString(_cursorIndexOfCoinId);
        _item.setCoinId(_tmpCoinId);
        final String _tmpSymbol;
        _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
        _item.setSymbol(_tmpSymbol);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        _item.setIcon(_tmpIcon);
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        _item.setRank(_tmpRank);
        final double _tmpPriceUsd;
        _tmpPriceUsd = _cursor.getDouble(_cursorIndexOfPriceUsd);
        _item.setPriceUsd(_tmpPriceUsd);
        final double _tmpPriceBtc;
        _tmpPriceBtc = _cursor.getDouble(_cursorIndexOfPriceBtc);
        _item.setPriceBtc(_tmpPriceBtc);
        final double _tmpMarketCapUsd;
        _tmpMarketCapUsd = _cursor.getDouble(_cursorIndexOfMarketCapUsd);
        _item.setMarketCapUsd(_tmpMarketCapUsd);
        final double _tmpPercentChange1h;
        _tmpPercentChange1h = _cursor.getDouble(_cursorIndexOfPercentChange1h);
        _item.setPercentChange1h(_tmpPercentChange1h);
        final double _tmpPercentChange24h;
        _tmpPercentChange24h = _cursor.getDouble(_cursorIndexOfPercentChange24h);
        _item.setPercentChange24h(_tmpPercentChange24h);
        final double _tmpPercentChange7d;
        _tmpPercentChange7d = _cursor.getDouble(_cursorIndexOfPercentChange7d);
        _item.setPercentChange7d(_tmpPercentChange7d);
        final double _tmpLastUpdated;
        _tmpLastUpdated = _cursor.getDouble(_cursorIndexOfLastUpdated);
        _item.setLastUpdated(_tmpLastUpdated);
        final Double _tmpVolumeUSD;
        // isNull is checked first because getDouble on a NULL column returns 0.0, which would look
        // like a real zero.
        if (_cursor.isNull(_cursorIndexOfVolumeUSD)) {
          _tmpVolumeUSD = null;
        } else {
          _tmpVolumeUSD = _cursor.getDouble(_cursorIndexOfVolumeUSD);
        }
        _item.setVolumeUSD(_tmpVolumeUSD);
        final Double _tmpTotalSupply;
        if (_cursor.isNull(_cursorIndexOfTotalSupply)) {
          _tmpTotalSupply = null;
        } else {
          _tmpTotalSupply = _cursor.getDouble(_cursorIndexOfTotalSupply);
        }
        _item.setTotalSupply(_tmpTotalSupply);
        final Double _tmpMaxSupply;
        if (_cursor.isNull(_cursorIndexOfMaxSupply)) {
          _tmpMaxSupply = null;
        } else {
          _tmpMaxSupply = _cursor.getDouble(_cursorIndexOfMaxSupply);
        }
        _item.setMaxSupply(_tmpMaxSupply);
        final List<String> _tmpExplorerLinks;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExplorerLinks);
        // The stored JSON text is parsed back into a List<String>; the text "null" or a NULL
        // column gives a null list.
        _tmpExplorerLinks = Converters.fromString(_tmp);
        _item.setExplorerLinks(_tmpExplorerLinks);
        final String _tmpWebsiteUrl;
        _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
        _item.setWebsiteUrl(_tmpWebsiteUrl);
        final String _tmpTwitterUrl;
        _tmpTwitterUrl = _cursor.getString(_cursorIndexOfTwitterUrl);
        _item.setTwitterUrl(_tmpTwitterUrl);
        final String _tmpRedditUrl;
        _tmpRedditUrl = _cursor.getString(_cursorIndexOfRedditUrl);
        _item.setRedditUrl(_tmpRedditUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs on a normal return and on any exception, including getColumnIndexOrThrow failing
      // on a missing column.
      _cursor.close();
      _statement.release();
    }
  }
}
