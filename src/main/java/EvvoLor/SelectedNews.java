/*
 * Reply wrapper for a single news item. Gson fills data as a SelectedNewsData, description as a
 * String and status as an int from keys of the same names, and getters and setters expose each.
 */
package EvvoLor;

import com.google.gson.annotations.SerializedName;

public class SelectedNews {
    @SerializedName("data")
    private SelectedNewsData data;
    @SerializedName("description")
    private String description;
    @SerializedName("status")
    private int status;

    public SelectedNewsData getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public int getStatus() {
        return status;
    }

    public void setData(SelectedNewsData data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
