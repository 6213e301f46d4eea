package com.almevex.coinconverter.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.almevex.coinconverter.database.entity.Coin;

import java.util.List;

@Dao()
public abstract interface CoinDao {
    
    /**
     * An existing row with the same id is replaced, so re-saving a list updates it in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveCoinsList(List<Coin> coins);
    
    @Query(value = "DELETE FROM Coin")
    public abstract void deleteCoins();
    
    @Query(value = "SELECT * FROM Coin")
    public abstract List<Coin> getAllCoins();
    
    /**
     * Returns null when no row matches.
     */
    @Query(value = "SELECT * FROM Coin WHERE id = :id")
    public abstract Coin getCoinById(String id);
    
    @Query(value = "SELECT * FROM Coin WHERE id IN (:ids)")
    public abstract List<Coin> getCoinsByIds(List<String> ids);
    
    /**
     * Matches the text anywhere in the name or the symbol; an empty text matches every row.
     */
    @Query(value = "SELECT * FROM Coin WHERE name LIKE '%' || :name || '%' OR symbol LIKE '%' || :name || '%'")
    public abstract List<Coin> getCoinsByName(String name);
}
