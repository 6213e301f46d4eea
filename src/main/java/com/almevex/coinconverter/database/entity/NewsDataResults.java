/*
 * Package-private Gson holder whose only field is read from the JSON key _id.
 */
package com.almevex.coinconverter.database.entity;

import com.google.gson.annotations.SerializedName;

 class NewsDataResults {
    @SerializedName("_id")
    private String id;

    public NewsDataResults() {
    }

    public String getId() {
        return id;
    }
}
