/*
 * Declares a Room database of four entity tables at schema version 2, using Converters for field
 * types Room cannot store directly, and exposes one abstract accessor per DAO for the concrete
 * subclass to implement.
 */
package com.almevex.coinconverter.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.almevex.coinconverter.database.converter.Converters;
import com.almevex.coinconverter.database.dao.CoinDao;
import com.almevex.coinconverter.database.dao.CoinHistoryDao;
import com.almevex.coinconverter.database.dao.FiatDao;
import com.almevex.coinconverter.database.entity.Coin;
import com.almevex.coinconverter.database.entity.CoinDetails;
import com.almevex.coinconverter.database.entity.Fiat;
import com.almevex.coinconverter.database.entity.GraphModel;

@TypeConverters({Converters.class})
@Database(entities = {Coin.class, CoinDetails.class, Fiat.class, GraphModel.class}, version = 2, exportSchema = false)
public abstract class MyDatabase extends RoomDatabase {

    private static volatile MyDatabase INSTANCE;

    // MyDatabase_Impl implements each accessor and returns the same DAO instance on every later
    // call.
    public abstract CoinDao coinDao();

    public abstract FiatDao fiatDao();

    public abstract CoinHistoryDao coinHistoryDao();
}
