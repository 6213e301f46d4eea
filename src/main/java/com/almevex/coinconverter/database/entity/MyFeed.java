/*
 * Room entity with a single column, all, which is also its primary key; Gson fills it from the
 * JSON key all.
 */
package com.almevex.coinconverter.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import javax.inject.Singleton;

@Singleton
@Entity
public class MyFeed {
    /**
     * Defaults to "all", so every instance left unchanged has the same key and maps to the same
     * row.
     */
    @Expose
    @SerializedName("all")
    @NonNull
    @PrimaryKey
    private String all = "all";

    @NonNull
    public String getAll() {
        return all;
    }

    public void setAll(@NonNull String all) {
        this.all = all;
    }

    @Override
    public String toString() {
        return "All{" +
                "all='" + all + '\'' +
                '}';
    }
}
