/*
 * Declares the Room operations on cached fiat rows: a bulk save that replaces on conflict, a read
 * of all rows, a lookup by currency, and a delete that clears the table.
 */
package com.almevex.coinconverter.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.almevex.coinconverter.database.entity.Fiat;

import java.util.List;

@Dao()
public abstract interface FiatDao {
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveFiatsList(List<Fiat> fiats);
    
    @Query(value = "SELECT * FROM Fiat")
    public abstract List<Fiat> getAllFiats();
    
    /**
     * The return type is a single Fiat, so only one matching row comes back, and null comes back
     * when none match.
     */
    @Query(value = "SELECT * FROM Fiat WHERE currency = :currency")
    public abstract Fiat getFiatByCurrency(String currency);
    
    @Query(value = "DELETE FROM Fiat")
    public abstract void deleteFiats();
}
