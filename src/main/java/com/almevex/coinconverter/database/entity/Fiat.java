/*
 * Describes one currency rate, filled by Gson and stored by Room with the currency name as its
 * primary key. The JSON keys differ from the field names: name fills currency, icon fills flag and
 * usdRate fills price. Getters and setters only pass values through, and toString, labelled Rate,
 * prints currency, flag and symbol but not price.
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
public class Fiat {
    /**
     * Defaults to "USD", so an instance created without a name still has a non-null key.
     */
    @Expose
    @SerializedName("name")
    @NonNull
    @PrimaryKey
    private String currency = "USD";
    @Expose
    @SerializedName("icon")
    private String flag;
    @Expose
    @SerializedName("symbol")
    private String symbol;
    @Expose
    @SerializedName("usdRate")
    private double price;

    @NonNull
    public String getCurrency() {
        return currency;
    }

    public String getFlag() {
        return flag;
    }

    public double getPrice() {
        return price;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setCurrency(@NonNull String currency) {
        this.currency = currency;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "Rate{" +
                "currency='" + currency + '\'' +
                ", flag='" + flag + '\'' +
                ", symbol='" + symbol + '\'' +
                '}';
    }
}
