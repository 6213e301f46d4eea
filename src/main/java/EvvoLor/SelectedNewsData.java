/*
 * Fields of one news item as Gson reads them. The SerializedName keys, not the field names, must
 * match the JSON, so newsId comes from _id, language from lang and date from pubDate. A key
 * missing from the reply leaves its field null, or 0 for date. The getters and setters only read
 * and write the fields, so nothing here checks or converts values.
 */
package EvvoLor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SelectedNewsData {
    @SerializedName("_id")
    private String newsId;
    @SerializedName("source")
    private String source;
    @SerializedName("lang")
    private String language;
    /**
     * Held as an int, like the pubDate of the list items that HorizontalTopNews multiplies by
     * 1000L; a JSON number beyond int range does not fit this field.
     */
    @SerializedName("pubDate")
    private int date;
    @SerializedName("title")
    private String title;
    @SerializedName("creator")
    private String creator;
    @SerializedName("link")
    private String link ;
    /**
     * Declared as an ArrayList, so Gson builds one from the JSON array of category strings.
     */
    @SerializedName("categories")
    private ArrayList<String> categories ;
    @SerializedName("image")
    private String image;
    @SerializedName("content")
    private String content;

    public ArrayList<String> getCategories() {
        return categories;
    }

    public String getContent() {
        return content;
    }

    public String getCreator() {
        return creator;
    }

    public int getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public String getLanguage() {
        return language;
    }

    public String getLink() {
        return link;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public void setCategories(ArrayList<String> categories) {
        this.categories = categories;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Lists every field for logging, content included in full, so the string can be long.
     */
    @Override
    public String toString() {
        return "SelectedNewsData{" +
                "newsId='" + newsId + '\'' +
                ", source='" + source + '\'' +
                ", language='" + language + '\'' +
                ", date=" + date +
                ", title='" + title + '\'' +
                ", creator='" + creator + '\'' +
                ", link='" + link + '\'' +
                ", categories=" + categories +
                ", image='" + image + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
