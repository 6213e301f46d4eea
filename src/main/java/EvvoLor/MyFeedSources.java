/*
 * Gson maps data to a MyFeedData holding the source arrays, status to an int and description to a
 * boolean.
 */
package EvvoLor;

import com.google.gson.annotations.SerializedName;

/*With this class we are deserializing JSON for all the sources from MyFeed Tab*/

public class MyFeedSources {
    @SerializedName("data")
    private MyFeedData data;
    /**
     * Typed boolean here, while SelectedNews and mNews read description as a String.
     */
    @SerializedName("description")
    private boolean description;
    @SerializedName("status")
    private int status;

    public MyFeedData getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public boolean isDescription() {
        return description;
    }

    public void setData(MyFeedData data) {
        this.data = data;
    }

    public void setDescription(boolean description) {
        this.description = description;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
