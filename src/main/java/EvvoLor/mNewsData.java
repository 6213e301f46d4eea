/*
 * Gson response shape for a news page: a count field and a results list of mNewsDataResults items.
 */
package EvvoLor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class mNewsData {
    @SerializedName("count")
    private int count;

    @SerializedName("results")
    private ArrayList<mNewsDataResults> results;

    public int getCount() {
        return count;
    }

    public ArrayList<mNewsDataResults> getResults() {
        return results;
    }
}
