/*
 * Stores one price point of a coin chart as a Room row under id. Only time and usd come from JSON,
 * through the keys date and usd. Because id, coinId and period carry no Gson annotations, the
 * caller sets them after parsing.
 */
package com.almevex.coinconverter.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class GraphModel {

    /**
     * Has no default value, so setId must be given a non-null id before Room inserts the row, or
     * the NOT NULL key constraint fails.
     */
    @NonNull
    @PrimaryKey
    private String id;
    private String coinId;
    private String period;
    @Expose
    @SerializedName("date")
    private double time;
    @Expose
    @SerializedName("usd")
    private double usd;

    public GraphModel() {
    }

    public String getCoinId() {
        return coinId;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getPeriod() {
        return period;
    }

    public double getTime() {
        return time;
    }

    public double getUsd() {
        return usd;
    }

    public void setCoinId(String coinId) {
        this.coinId = coinId;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public void setUsd(double usd) {
        this.usd = usd;
    }

    @Override
    public String toString() {
        return "GraphModel{" +
                ", id='" + id + '\'' +
                ", coinId='" + coinId + '\'' +
                ", period='" + period + '\'' +
                ", time=" + time +
                ", usd=" + usd +
                '}';
    }
}
