/*
 * Package-private Gson holder that pairs a results object with a count, read only through getters.
 */
package com.almevex.coinconverter.database.entity;

import com.google.gson.annotations.SerializedName;

 class NewsData {
    @SerializedName("results")
    private NewsDataResults results;
    @SerializedName("count")
    private int count;

    public NewsData() {
    }

    public int getCount() {
        return count;
    }

    public NewsDataResults getResults() {
        return results;
    }
}
