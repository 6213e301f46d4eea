/*
 * Holds two string arrays that Gson fills from the JSON keys added and all; either stays null when
 * its key is absent.
 */
package EvvoLor;

import com.google.gson.annotations.SerializedName;

public class MyFeedData {
    @SerializedName("added")
    private String[] added;
    @SerializedName("all")
    private String[] all;

    public String[] getAdded() {
        return added;
    }

    public String[] getAll() {
        return all;
    }

    public void setAdded(String[] added) {
        this.added = added;
    }

    public void setAll(String[] all) {
        this.all = all;
    }
}
