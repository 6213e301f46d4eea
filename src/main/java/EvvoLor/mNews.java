/*
 * Reply wrapper for the news list. data maps to mNewsData, while description and status carry no
 * annotation, so Gson matches them by field name.
 */
package EvvoLor;

import com.google.gson.annotations.SerializedName;

public class mNews {

    @SerializedName("data")
    private mNewsData data;
    private String description;
    private int status;

    public mNewsData getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public int getStatus() {
        return status;
    }
}
