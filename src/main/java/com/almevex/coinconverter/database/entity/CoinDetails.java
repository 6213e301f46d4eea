/*
 * Holds one coin's market figures and links, filled by Gson from the JSON keys in the
 * SerializedName annotations and stored by Room as one row keyed by coinId. Prices, market cap,
 * percentage changes and lastUpdated are primitive doubles, so they read 0 when absent and map to
 * NOT NULL columns. Volume and both supply fields are boxed Doubles that can stay null. Each
 * getter and setter only reads or writes its own field, and toString prints every field.
 */
package com.almevex.coinconverter.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.inject.Singleton;

@Singleton
@Entity
public class CoinDetails {
    /**
     * Primary key, stored in the column coin_id while every other column keeps its field name. The
     * class has a public no-arg constructor, so Gson runs it, and JSON without a coinId key leaves
     * the default "bitcoin" in place.
     */
    @NonNull
    @Expose
    @SerializedName("coinId")
    @ColumnInfo(name = "coin_id")
    @PrimaryKey
    private String coinId = "bitcoin";
    @Expose
    @SerializedName("marketPriceUSD")
    private double priceUsd;
    @Expose
    @SerializedName("marketPriceBTC")
    private double priceBtc;
    @Expose
    @SerializedName("marketCapUsd")
    private double marketCapUsd;
    @Expose
    @SerializedName("change1h")
    private double percentChange1h;
    @Expose
    @SerializedName("change24h")
    private double percentChange24h;
    @Expose
    @SerializedName("change7d")
    private double percentChange7d;
    /**
     * Kept as a plain double rather than a date type, so whatever number the JSON key lastUpdated
     * carries is stored unchanged.
     */
    @Expose
    @SerializedName("lastUpdated")
    private double lastUpdated;
    /**
     * Boxed, unlike the prices above, so a missing value stays null instead of becoming 0;
     * unboxing the getter result when it is null throws a NullPointerException.
     */
    @Expose
    @SerializedName("volumeUSD")
    private Double volumeUSD;
    /**
     * Read from the JSON key availableSupply; the JSON key totalSupply fills maxSupply below.
     */
    @Expose
    @SerializedName("availableSupply")
    private Double totalSupply;
    @Expose
    @SerializedName("totalSupply")
    private Double maxSupply;
    /**
     * Room cannot store a List column by itself and needs a TypeConverter to map it to a column
     * value.
     */
    @Expose
    @SerializedName("explorerLinks")
    private List<String> explorerLinks;
    @Expose
    @SerializedName("websiteUrl")
    private String websiteUrl;
    @Expose
    @SerializedName("twitterUrl")
    private String twitterUrl;
    @Expose
    @SerializedName("redditUrl")
    private String redditUrl;

    /**
     * Room and Gson use this no-arg constructor to create an instance before filling its fields
     * through setters or reflection.
     */
    public CoinDetails() {
    }

    @NonNull
    public String getCoinId() {
        return coinId;
    }

    public List<String> getExplorerLinks() {
        return explorerLinks;
    }

    public double getLastUpdated() {
        return lastUpdated;
    }

    public double getMarketCapUsd() {
        return marketCapUsd;
    }

    public Double getMaxSupply() {
        return maxSupply;
    }

    public double getPercentChange1h() {
        return percentChange1h;
    }

    public double getPercentChange24h() {
        return percentChange24h;
    }

    public double getPercentChange7d() {
        return percentChange7d;
    }

    public double getPriceBtc() {
        return priceBtc;
    }

    public double getPriceUsd() {
        return priceUsd;
    }

    public String getRedditUrl() {
        return redditUrl;
    }

    public Double getTotalSupply() {
        return totalSupply;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public Double getVolumeUSD() {
        return volumeUSD;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    /**
     * Changing the id changes which row Room writes, and a null id cannot be stored as the primary
     * key.
     */
    public void setCoinId(@NonNull String coinId) {
        this.coinId = coinId;
    }

    public void setExplorerLinks(List<String> explorerLinks) {
        this.explorerLinks = explorerLinks;
    }

    public void setLastUpdated(double lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setMarketCapUsd(double marketCapUsd) {
        this.marketCapUsd = marketCapUsd;
    }

    public void setMaxSupply(Double maxSupply) {
        this.maxSupply = maxSupply;
    }

    public void setPercentChange1h(double percentChange1h) {
        this.percentChange1h = percentChange1h;
    }

    public void setPercentChange24h(double percentChange24h) {
        this.percentChange24h = percentChange24h;
    }

    public void setPercentChange7d(double percentChange7d) {
        this.percentChange7d = percentChange7d;
    }

    public void setPriceBtc(double priceBtc) {
        this.priceBtc = priceBtc;
    }

    public void setPriceUsd(double priceUsd) {
        this.priceUsd = priceUsd;
    }

    public void setRedditUrl(String redditUrl) {
        this.redditUrl = redditUrl;
    }

    public void setTotalSupply(Double totalSupply) {
        this.totalSupply = totalSupply;
    }

    public void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    public void setVolumeUSD(Double volumeUSD) {
        this.volumeUSD = volumeUSD;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    @Override
    public String toString() {
        return "CoinDetails{" +
                "coinId='" + coinId + '\'' +
                ", priceUsd=" + priceUsd +
                ", priceBtc=" + priceBtc +
                ", marketCapUsd=" + marketCapUsd +
                ", percentChange1h=" + percentChange1h +
                ", percentChange24h=" + percentChange24h +
                ", percentChange7d=" + percentChange7d +
                ", lastUpdated=" + lastUpdated +
                ", volumeUSD=" + volumeUSD +
                ", totalSupply=" + totalSupply +
                ", maxSupply=" + maxSupply +
                ", explorerLinks=" + explorerLinks +
                ", websiteUrl='" + websiteUrl + '\'' +
                ", twitterUrl='" + twitterUrl + '\'' +
                ", redditUrl='" + redditUrl + '\'' +
                '}';
    }
}
