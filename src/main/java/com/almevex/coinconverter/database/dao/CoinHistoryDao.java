/*
 * Declares the Room operations on stored price-history points: a bulk save that replaces on
 * conflict, a lookup of all points for one coin and period, and a delete that empties the whole
 * GraphModel table.
 */
package com.almevex.coinconverter.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.almevex.coinconverter.database.entity.GraphModel;

import java.util.List;

@Dao()
public abstract interface CoinHistoryDao {
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void save(List<GraphModel> models);
    
    @Query(value = "SELECT * FROM GraphModel WHERE coinId = :id AND period = :period")
    public abstract List<GraphModel> getCoinHistory(String id, String period);
    
    @Query(value = "DELETE FROM GraphModel")
    public abstract void deleteCoinHistory();
}
