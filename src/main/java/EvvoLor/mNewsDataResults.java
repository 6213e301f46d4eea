/*
 * Holds one news item as Gson builds it from JSON, with each field bound to its JSON key by
 * @SerializedName, so the Java name can differ from the key, as _id becomes id. Most values are
 * read-only after parsing. Only the bookmark flag, liked count, user action and watched count have
 * setters, so callers can update an item in place after a user acts on it.
 */
package EvvoLor;

import com.google.gson.annotations.SerializedName;

/**
 * With no explicit constructor, Gson fills the fields by reflection, and any key missing from the
 * JSON leaves its field at the Java default of null, 0 or false.
 */
public class mNewsDataResults {

    @SerializedName("_id")
    private String id;
    @SerializedName("newsId")
    private String newsId;
    @SerializedName("watched")
    private int watched;
    @SerializedName("liked")
    private int liked;
    @SerializedName("disliked")
    private int disliked;
    @SerializedName("source")
    private String source;
    @SerializedName("lang")
    private String lang;
    @SerializedName("title")
    private String title;
    /**
     * Parsed as a JSON integer, so a pubDate sent as a date string, or as a number beyond the int
     * range, makes Gson fail to parse the item.
     */
    @SerializedName("pubDate")
    private int pubDate;
    @SerializedName("image")
    private String image;
    @SerializedName("userAction")
    private int userAction;
    @SerializedName("isBookmarked")
    private boolean isBookmarked;

    public String getId() {
        return id;
    }

    public String getNewsId() {
        return newsId;
    }

    public int getWatched() {
        return watched;
    }

    public int getLiked() {
        return liked;
    }

    public int getDisliked() {
        return disliked;
    }

    public String getSource() {
        return source;
    }

    public String getLang() {
        return lang;
    }

    public String getTitle() {
        return title;
    }

    public int getPubDate() {
        return pubDate;
    }

    public String getImage() {
        return image;
    }

    public int getUserAction() {
        return userAction;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        isBookmarked = bookmarked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public void setUserAction(int userAction) {
        this.userAction = userAction;
    }

    public void setWatched(int watched) {
        this.watched = watched;
    }

    @Override
    public String toString() {
        return "mNewsDataResults{" +
                "id='" + id + '\'' +
                ", newsId='" + newsId + '\'' +
                ", watched=" + watched +
                ", liked=" + liked +
                ", disliked=" + disliked +
                ", source='" + source + '\'' +
                ", langh='" + lang + '\'' +
                ", title='" + title + '\'' +
                ", pubDate=" + pubDate +
                ", image='" + image + '\'' +
                ", userAction='" + userAction + '\'' +
                ", isBookmarked=" + isBookmarked +
                '}';
    }
}
