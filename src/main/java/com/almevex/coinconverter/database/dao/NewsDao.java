/*
 * Declares three Room operations on stored News rows: a bulk save that replaces on conflict, a
 * read of all rows, and a delete of all rows.
 */
package com.almevex.coinconverter.database.dao;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.almevex.coinconverter.database.entity.News;

import java.util.List;

public abstract interface NewsDao {
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveNewsList(List<News> newsList);
    
    @Query(value = "SELECT * FROM News")
    public abstract List<News> getAllNews();
    
    @Query(value = "DELETE FROM News")
    public abstract void deleteNews();
}
