/*
 * Describes one cryptocurrency's market data, usable both as a Gson-mapped object and as a Room
 * table row. It is Serializable, so the whole object can be passed around as one value. Every
 * field carries @Expose and a @SerializedName key, so a Gson limited to exposed fields still reads
 * and writes all of them. coinId is the primary key, stored in a column named id, and every new
 * instance starts with the value "bitcoin". The class only holds data: getters and setters pass
 * values through unchanged, and toString lists them all.
 */
package com.almevex.coinconverter.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import javax.inject.Singleton;

@Singleton()
@Entity()
public class Coin implements Serializable {
    /**
     * The column is named id, not coinId, so SQL against this table must use id. The initializer
     * means a Coin built with the no-argument constructor, and never given a coinId, is keyed as
     * bitcoin. Gson keeps that value when the JSON has no coinId key.
     */
    @Expose()
    @SerializedName(value = "coinId")
    @PrimaryKey()
    @ColumnInfo(name = "id")
    @NonNull()
    private String coinId = "bitcoin";
    @Expose()
    @SerializedName(value = "symbol")
    private String symbol;
    @Expose()
    @SerializedName(value = "name")
    private String name;
    @Expose()
    @SerializedName(value = "icon")
    private String icon;
    /**
     * Primitive numbers read as 0 when the JSON omits them, so a real 0 cannot be told apart from
     * a missing value.
     */
    @Expose()
    @SerializedName(value = "rank")
    private int rank;
    @Expose()
    @SerializedName(value = "marketPriceUSD")
    private double priceUsd;
    @Expose()
    @SerializedName(value = "marketPriceBTC")
    private double priceBtc;
    @Expose()
    @SerializedName(value = "marketCapUsd")
    private double marketCapUsd;
    @Expose()
    @SerializedName(value = "change1h")
    private double percentChange1h;
    @Expose()
    @SerializedName(value = "change24h")
    private double percentChange24h;
    @Expose()
    @SerializedName(value = "change7d")
    private double percentChange7d;
    /**
     * Held as a double rather than a long. Whole numbers round-trip exactly only up to 2^53.
     */
    @Expose()
    @SerializedName(value = "lastUpdated")
    private double lastUpdated;
    /**
     * These three are boxed Double, unlike the prices above, so they can be null when the JSON
     * omits them or sends null. Unboxing them without a check throws NullPointerException.
     */
    @Expose()
    @SerializedName(value = "volumeUSD")
    private Double volumeUSD;
    /**
     * The JSON key availableSupply fills totalSupply, and the key totalSupply fills maxSupply.
     * Keep this pairing in mind when reading either value.
     */
    @Expose()
    @SerializedName(value = "availableSupply")
    private Double totalSupply;
    @Expose()
    @SerializedName(value = "totalSupply")
    private Double maxSupply;
    /**
     * Room can store this list in a column only through a type converter for List<String>.
     */
    @Expose()
    @SerializedName(value = "explorerLinks")
    private List<String> explorerLinks;
    @Expose()
    @SerializedName(value = "websiteUrl")
    private String websiteUrl;
    @Expose()
    @SerializedName(value = "twitterUrl")
    private String twitterUrl;
    @Expose()
    @SerializedName(value = "redditUrl")
    private String redditUrl;
    
    @NonNull()
    public String getCoinId() {
        return coinId;
    }
    
    /**
     * Callers must not pass null, because this field is the NOT NULL primary key. The setter does
     * not check.
     */
    public void setCoinId(@NonNull()
    String coinId) {
        this.coinId = coinId;
    }
    
    public String getSymbol() {
        return symbol;
    }
    
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public String getIcon() {
        return icon;
    }
    
    public void setIcon(String icon) {
        this.icon = icon;
    }
    
    public int getRank() {
        return rank;
    }
    
    public void setRank(int rank) {
        this.rank = rank;
    }
    
    public double getPriceUsd() {
        return priceUsd;
    }
    
    public void setPriceUsd(double priceUsd) {
        this.priceUsd = priceUsd;
    }
    
    public double getPriceBtc() {
        return priceBtc;
    }
    
    public void setPriceBtc(double priceBtc) {
        this.priceBtc = priceBtc;
    }
    
    public double getMarketCapUsd() {
        return marketCapUsd;
    }
    
    public void setMarketCapUsd(double marketCapUsd) {
        this.marketCapUsd = marketCapUsd;
    }
    
    public double getPercentChange1h() {
        return percentChange1h;
    }
    
    public void setPercentChange1h(double percentChange1h) {
        this.percentChange1h = percentChange1h;
    }
    
    public double getPercentChange24h() {
        return percentChange24h;
    }
    
    public void setPercentChange24h(double percentChange24h) {
        this.percentChange24h = percentChange24h;
    }
    
    public double getPercentChange7d() {
        return percentChange7d;
    }
    
    public void setPercentChange7d(double percentChange7d) {
        this.percentChange7d = percentChange7d;
    }
    
    public double getLastUpdated() {
        return lastUpdated;
    }
    
    public void setLastUpdated(double lastUpdated) {
        this.lastUpdated = lastUpdated;
    }
    
    public Double getVolumeUSD() {
        return volumeUSD;
    }
    
    public void setVolumeUSD(Double volumeUSD) {
        this.volumeUSD = volumeUSD;
    }
    
    public Double getTotalSupply() {
        return totalSupply;
    }
    
    public void setTotalSupply(Double totalSupply) {
        this.totalSupply = totalSupply;
    }
    
    public Double getMaxSupply() {
        return maxSupply;
    }
    
    public void setMaxSupply(Double maxSupply) {
        this.maxSupply = maxSupply;
    }
    
    public List<String> getExplorerLinks() {
        return explorerLinks;
    }
    
    public void setExplorerLinks(List<String> explorerLinks) {
        this.explorerLinks = explorerLinks;
    }
    
    public String getWebsiteUrl() {
        return websiteUrl;
    }
    
    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }
    
    public String getTwitterUrl() {
        return twitterUrl;
    }
    
    public void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }
    
    public String getRedditUrl() {
        return redditUrl;
    }
    
    public void setRedditUrl(String redditUrl) {
        this.redditUrl = redditUrl;
    }
    
    @Override()
    public String toString() {
        // Strings print inside quotes and numbers print bare. The three boxed Doubles and
        // explorerLinks print as null when unset.
        return "Coin{coinId='" + coinId + "', symbol='" + symbol + "', name='" + name + "', icon='" + icon + "', rank="
                + rank + ", priceUsd=" + priceUsd + ", priceBtc=" + priceBtc + ", marketCapUsd=" + marketCapUsd
                + ", percentChange1h=" + percentChange1h + ", percentChange24h=" + percentChange24h
                + ", percentChange7d=" + percentChange7d + ", lastUpdated=" + lastUpdated + ", volumeUSD=" + volumeUSD
                + ", totalSupply=" + totalSupply + ", maxSupply=" + maxSupply + ", explorerLinks=" + explorerLinks
                + ", websiteUrl='" + websiteUrl + "', twitterUrl='" + twitterUrl + "', redditUrl='" + redditUrl + "'}";
    }
    
    /**
     * Keeps the coinId default of bitcoin. Every other reference field starts as null, and every
     * primitive starts at 0.
     */
    public Coin() {
        super();
    }
}
