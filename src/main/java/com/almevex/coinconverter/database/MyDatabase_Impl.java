/*
 * Implements MyDatabase by building the SQLite open helper whose callback creates, drops and
 * checks the Coin, CoinDetails, Fiat and GraphModel tables. It also tracks changes to those four
 * tables, wipes them on request and hands out DAOs. RoomOpenHelper drives the callback:
 * createAllTables runs on a fresh file and validateMigration runs after migrations. onOpen then
 * records the connection and starts change tracking before user callbacks run. The three DAO
 * fields are shared state, each built lazily at most once under the instance lock.
 */
package com.almevex.coinconverter.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.almevex.coinconverter.database.dao.CoinDao;
import com.almevex.coinconverter.database.dao.CoinDao_Impl;
import com.almevex.coinconverter.database.dao.CoinHistoryDao;
import com.almevex.coinconverter.database.dao.CoinHistoryDao_Impl;
import com.almevex.coinconverter.database.dao.FiatDao;
import com.almevex.coinconverter.database.dao.FiatDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabase_Impl extends MyDatabase {
  // Null until first requested; volatile so a thread that skips the lock in a getter still sees a
  // fully built DAO.
  private volatile CoinDao _coinDao;

  private volatile CoinHistoryDao _coinHistoryDao;

  private volatile FiatDao _fiatDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 2 must match the @Database version, and the first string after the delegate
    // must equal the hash written into room_master_table in createAllTables, because
    // RoomOpenHelper compares the two on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets a rerun pass over tables already present; each definition here must
        // stay in step with its TableInfo in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Coin` (`id` TEXT NOT NULL, `symbol` TEXT, `name` TEXT, `icon` TEXT, `rank` INTEGER NOT NULL, `priceUsd` REAL NOT NULL, `priceBtc` REAL NOT NULL, `marketCapUsd` REAL NOT NULL, `percentChange1h` REAL NOT NULL, `percentChange24h` REAL NOT NULL, `percentChange7d` REAL NOT NULL, `lastUpdated` REAL NOT NULL, `volumeUSD` REAL, `totalSupply` REAL, `maxSupply` REAL, `explorerLinks` TEXT, `websiteUrl` TEXT, `twitterUrl` TEXT, `redditUrl` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CoinDetails` (`coin_id` TEXT NOT NULL, `priceUsd` REAL NOT NULL, `priceBtc` REAL NOT NULL, `marketCapUsd` REAL NOT NULL, `percentChange1h` REAL NOT NULL, `percentChange24h` REAL NOT NULL, `percentChange7d` REAL NOT NULL, `lastUpdated` REAL NOT NULL, `volumeUSD` REAL, `totalSupply` REAL, `maxSupply` REAL, `explorerLinks` TEXT, `websiteUrl` TEXT, `twitterUrl` TEXT, `redditUrl` TEXT, PRIMARY KEY(`coin_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Fiat` (`currency` TEXT NOT NULL, `price` REAL NOT NULL, `flag` TEXT, `symbol` TEXT, PRIMARY KEY(`currency`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GraphModel` (`id` TEXT NOT NULL, `coinId` TEXT, `period` TEXT, `time` REAL NOT NULL, `usd` REAL NOT NULL, PRIMARY KEY(`id`))");
        // The fixed row id keeps a single row, so INSERT OR REPLACE overwrites the stored hash
        // instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"36bd225be2e58879ac06f520491e1f17\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped; room_master_table survives and createAllTables
        // rewrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `Coin`");
        _db.execSQL("DROP TABLE IF EXISTS `CoinDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `Fiat`");
        _db.execSQL("DROP TABLE IF EXISTS `GraphModel`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised on this same connection,
        // and user callbacks run last so they see a tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column gives name, type, not-null flag and primary-key position. For example, id is
        // TEXT, not null and at position 1, the only key column, while symbol is nullable at
        // position 0, so it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsCoin = new HashMap<String, TableInfo.Column>(19);
        _columnsCoin.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCoin.put("symbol", new TableInfo.Column("symbol", "TEXT", false, 0));
        _columnsCoin.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCoin.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsCoin.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0));
        _columnsCoin.put("priceUsd", new TableInfo.Column("priceUsd", "REAL", true, 0));
        _columnsCoin.put("priceBtc", new TableInfo.Column("priceBtc", "REAL", true, 0));
        _columnsCoin.put("marketCapUsd", new TableInfo.Column("marketCapUsd", "REAL", true, 0));
        _columnsCoin.put("percentChange1h", new TableInfo.Column("percentChange1h", "REAL", true, 0));
        _columnsCoin.put("percentChange24h", new TableInfo.Column("percentChange24h", "REAL", true, 0));
        _columnsCoin.put("percentChange7d", new TableInfo.Column("percentChange7d", "REAL", true, 0));
        _columnsCoin.put("lastUpdated", new TableInfo.Column("lastUpdated", "REAL", true, 0));
        _columnsCoin.put("volumeUSD", new TableInfo.Column("volumeUSD", "REAL", false, 0));
        _columnsCoin.put("totalSupply", new TableInfo.Column("totalSupply", "REAL", false, 0));
        _columnsCoin.put("maxSupply", new TableInfo.Column("maxSupply", "REAL", false, 0));
        _columnsCoin.put("explorerLinks", new TableInfo.Column("explorerLinks", "TEXT", false, 0));
        _columnsCoin.put("websiteUrl", new TableInfo.Column("websiteUrl", "TEXT", false, 0));
        _columnsCoin.put("twitterUrl", new TableInfo.Column("twitterUrl", "TEXT", false, 0));
        _columnsCoin.put("redditUrl", new TableInfo.Column("redditUrl", "TEXT", false, 0));
        // Empty sets mean the live table must have no foreign keys and no indices, since equals
        // compares these as well.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoin = new TableInfo("Coin", _columnsCoin, _foreignKeysCoin, _indicesCoin);
        // TableInfo.read inspects the live table; any difference in columns, keys or indices
        // aborts the open with both descriptions in the message.
        final TableInfo _existingCoin = TableInfo.read(_db, "Coin");
        if (! _infoCoin.equals(_existingCoin)) {
          throw new IllegalStateException("Migration didn't properly handle Coin(com.almevex.coinconverter.database.entity.Coin).\n"
                  + " Expected:\n" + _infoCoin + "\n"
                  + " Found:\n" + _existingCoin);
        }
        // CoinDetails repeats Coin's price and link columns but keys on coin_id and lacks symbol,
        // name, icon and rank.
        final HashMap<String, TableInfo.Column> _columnsCoinDetails = new HashMap<String, TableInfo.Column>(15);
        _columnsCoinDetails.put("coin_id", new TableInfo.Column("coin_id", "TEXT", true, 1));
        _columnsCoinDetails.put("priceUsd", new TableInfo.Column("priceUsd", "REAL", true, 0));
        _columnsCoinDetails.put("priceBtc", new TableInfo.Column("priceBtc", "REAL", true, 0));
        _columnsCoinDetails.put("marketCapUsd", new TableInfo.Column("marketCapUsd", "REAL", true, 0));
        _columnsCoinDetails.put("percentChange1h", new TableInfo.Column("percentChange1h", "REAL", true, 0));
        _columnsCoinDetails.put("percentChange24h", new TableInfo.Column("percentChange24h", "REAL", true, 0));
        _columnsCoinDetails.put("percentChange7d", new TableInfo.Column("percentChange7d", "REAL", true, 0));
        _columnsCoinDetails.put("lastUpdated", new TableInfo.Column("lastUpdated", "REAL", true, 0));
        _columnsCoinDetails.put("volumeUSD", new TableInfo.Column("volumeUSD", "REAL", false, 0));
        _columnsCoinDetails.put("totalSupply", new TableInfo.Column("totalSupply", "REAL", false, 0));
        _columnsCoinDetails.put("maxSupply", new TableInfo.Column("maxSupply", "REAL", false, 0));
        _columnsCoinDetails.put("explorerLinks", new TableInfo.Column("explorerLinks", "TEXT", false, 0));
        _columnsCoinDetails.put("websiteUrl", new TableInfo.Column("websiteUrl", "TEXT", false, 0));
        _columnsCoinDetails.put("twitterUrl", new TableInfo.Column("twitterUrl", "TEXT", false, 0));
        _columnsCoinDetails.put("redditUrl", new TableInfo.Column("redditUrl", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoinDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoinDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoinDetails = new TableInfo("CoinDetails", _columnsCoinDetails, _foreignKeysCoinDetails, _indicesCoinDetails);
        final TableInfo _existingCoinDetails = TableInfo.read(_db, "CoinDetails");
        if (! _infoCoinDetails.equals(_existingCoinDetails)) {
          throw new IllegalStateException("Migration didn't properly handle CoinDetails(com.almevex.coinconverter.database.entity.CoinDetails).\n"
                  + " Expected:\n" + _infoCoinDetails + "\n"
                  + " Found:\n" + _existingCoinDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsFiat = new HashMap<String, TableInfo.Column>(4);
        _columnsFiat.put("currency", new TableInfo.Column("currency", "TEXT", true, 1));
        _columnsFiat.put("price", new TableInfo.Column("price", "REAL", true, 0));
        _columnsFiat.put("flag", new TableInfo.Column("flag", "TEXT", false, 0));
        _columnsFiat.put("symbol", new TableInfo.Column("symbol", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFiat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFiat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFiat = new TableInfo("Fiat", _columnsFiat, _foreignKeysFiat, _indicesFiat);
        final TableInfo _existingFiat = TableInfo.read(_db, "Fiat");
        if (! _infoFiat.equals(_existingFiat)) {
          throw new IllegalStateException("Migration didn't properly handle Fiat(com.almevex.coinconverter.database.entity.Fiat).\n"
                  + " Expected:\n" + _infoFiat + "\n"
                  + " Found:\n" + _existingFiat);
        }
        // coinId and period are nullable, so a stored point need not name its coin or period,
        // while time and usd are required.
        final HashMap<String, TableInfo.Column> _columnsGraphModel = new HashMap<String, TableInfo.Column>(5);
        _columnsGraphModel.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsGraphModel.put("coinId", new TableInfo.Column("coinId", "TEXT", false, 0));
        _columnsGraphModel.put("period", new TableInfo.Column("period", "TEXT", false, 0));
        _columnsGraphModel.put("time", new TableInfo.Column("time", "REAL", true, 0));
        _columnsGraphModel.put("usd", new TableInfo.Column("usd", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGraphModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGraphModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGraphModel = new TableInfo("GraphModel", _columnsGraphModel, _foreignKeysGraphModel, _indicesGraphModel);
        final TableInfo _existingGraphModel = TableInfo.read(_db, "GraphModel");
        if (! _infoGraphModel.equals(_existingGraphModel)) {
          throw new IllegalStateException("Migration didn't properly handle GraphModel(com.almevex.coinconverter.database.entity.GraphModel).\n"
                  + " Expected:\n" + _infoGraphModel + "\n"
                  + " Found:\n" + _existingGraphModel);
        }
      }
    }, "36bd225be2e58879ac06f520491e1f17", "ec5c4072531d62e7783ec4bc749a3b71");
    // The file name comes from the configuration, and the RoomOpenHelper above becomes the
    // callback, so creation, upgrade and open of that file pass through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the tables created above; observers hear only of changes to these
    // four tables.
    return new InvalidationTracker(this, "Coin","CoinDetails","Fiat","GraphModel");
  }

  @Override
  public void clearAllTables() {
    // Calls on the main thread are rejected because the deletes, checkpoint and VACUUM below block
    // on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so if any of them throws, none of them are kept.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Coin`");
      _db.execSQL("DELETE FROM `CoinDetails`");
      _db.execSQL("DELETE FROM `Fiat`");
      _db.execSQL("DELETE FROM `GraphModel`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is released even when a delete throws;
      // without setTransactionSuccessful the deletes roll back.
      super.endTransaction();
      // A full WAL checkpoint moves committed pages into the main file; the cursor is closed at
      // once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already holds an outer one, the
      // rows are deleted but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CoinDao coinDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // inside the lock stops two threads that both saw null from each building a CoinDao_Impl.
    if (_coinDao != null) {
      return _coinDao;
    } else {
      synchronized(this) {
        if(_coinDao == null) {
          _coinDao = new CoinDao_Impl(this);
        }
        return _coinDao;
      }
    }
  }

  @Override
  public CoinHistoryDao coinHistoryDao() {
    // Same once-only construction as coinDao, locking on this instance so all three getters share
    // one monitor.
    if (_coinHistoryDao != null) {
      return _coinHistoryDao;
    } else {
      synchronized(this) {
        if(_coinHistoryDao == null) {
          _coinHistoryDao = new CoinHistoryDao_Impl(this);
        }
        return _coinHistoryDao;
      }
    }
  }

  @Override
  public FiatDao fiatDao() {
    if (_fiatDao != null) {
      return _fiatDao;
    } else {
      synchronized(this) {
        if(_fiatDao == null) {
          _fiatDao = new FiatDao_Impl(this);
        }
        return _fiatDao;
      }
    }
  }
}
