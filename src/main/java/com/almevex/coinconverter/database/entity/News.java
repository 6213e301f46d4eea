/*
 * Represents one news item as read by Gson and kept by Room, keyed by its title. The constructor
 * fills every field except description and status, which are set afterwards through their setters.
 * likeComparator orders items by likeCount from highest to lowest. The fields like, likeCount,
 * saved, watched and userAction are plain ints or a boolean, read and written through getters and
 * setters.
 */
package com.almevex.coinconverter.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

import javax.inject.Singleton;

@Singleton
@Entity
public class News {
    /**
     * Compares t1 against news, which reverses the natural order so that a higher likeCount comes
     * first. For counts 3 and 7 it returns a positive value, which puts the item with 7 ahead.
     * Integer.compare avoids the overflow that subtracting extreme counts could cause.
     */
    public static final Comparator<News> likeComparator = (news, t1) -> Integer.compare(t1.getLikeCount(), news.getLikeCount());
    /**
     * description and status are not constructor parameters; Room and callers set them through
     * their setters, and they stay null and 0 until set.
     */
    private String description;
    private int status;
    /**
     * Primary key, so two items with the same title map to one row. setTitle has no NonNull
     * annotation, but a null title cannot be stored.
     */
    @NonNull
    @Expose
    @PrimaryKey
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("image")
    private String icon;
    @SerializedName("pubDate")
    @Expose
    private String lastTime;
    /**
     * With no SerializedName, Gson matches this field to the JSON key like; the JSON key liked
     * fills likeCount instead.
     */
    @Expose
    private int like;
    @Expose
    @SerializedName("isBookmarked")
    private boolean saved;
    @Expose
    @SerializedName("liked")
    private int likeCount;
    @SerializedName("source")
    @Expose
    private String newsSource;
    @Expose
    @SerializedName("watched")
    private int watched;
    /**
     * Has no Expose annotation, so a Gson built with excludeFieldsWithoutExposeAnnotation neither
     * reads nor writes it; it is filled only through the constructor or setLink.
     */
    private String link;
    @Expose
    @SerializedName("newsId")
    private String newsId;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("userAction")
    private int userAction;

    /**
     * Parameter names match the field names, which lets Room call this constructor to rebuild a
     * row. Gson does not call it, because for a class without a no-arg constructor Gson allocates
     * the object directly.
     */
    public News(@NonNull String title, String icon, String lastTime, int like, boolean saved, int likeCount, String newsSource, int watched, String link, String newsId, String content, String id, int userAction) {
        this.title = title;
        this.icon = icon;
        this.lastTime = lastTime;
        this.like = like;
        this.saved = saved;
        this.likeCount = likeCount;
        this.newsSource = newsSource;
        this.watched = watched;
        this.link = link;
        this.newsId = newsId;
        this.content = content;
        this.id = id;
        this.userAction = userAction;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getLastTime() {
        return lastTime;
    }

    public int getLike() {
        return like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getLink() {
        return link;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getNewsSource() {
        return newsSource;
    }

    public int getStatus() {
        return status;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public int getUserAction() {
        return userAction;
    }

    public int getWatched() {
        return watched;
    }

    /**
     * Returns the same int as getLike, not a boolean.
     */
    public int isLike() {
        return like;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setNewsSource(String newsSource) {
        this.newsSource = newsSource;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserAction(int userAction) {
        this.userAction = userAction;
    }

    public void setWatched(int watched) {
        this.watched = watched;
    }

    /**
     * Leaves out description and status.
     */
    @Override
    public String toString() {
        return "News{" +
                "title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", lastTime='" + lastTime + '\'' +
                ", like=" + like +
                ", saved=" + saved +
                ", likeCount=" + likeCount +
                ", newsSource='" + newsSource + '\'' +
                ", watched=" + watched +
                ", userAction='" + userAction + '\'' +
                ", newsId='" + newsId + '\'' +
                ", id='" + id + '\'' +
                ", content='" + content + '\'' +
                ", link='" + link + '\'' +
                '}';
    }
}
