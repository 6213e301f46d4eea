/*
 * Holds one advertisement, usable both as a Gson-mapped object and as a Room table row. Ten text
 * fields take their JSON keys from @SerializedName. The provider, zone and two boolean fields have
 * no such annotation, so they map under their own field names. zone_id is the non-null primary
 * key, so each stored row is identified by its zone. Getters and setters pass values through
 * unchanged, and toString prints every field.
 */
package com.almevex.coinconverter.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import javax.inject.Singleton;

@Singleton()
@Entity()
public class Advertisement {
    /**
     * These JSON keys match the field names, except description_short and cta_button, which fill
     * descriptionShort and ctaButton.
     */
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "img")
    private String img;
    @SerializedName(value = "thumbnail")
    private String thumbnail;
    @SerializedName(value = "description")
    private String description;
    @SerializedName(value = "description_short")
    private String descriptionShort;
    @SerializedName(value = "cta_button")
    private String ctaButton;
    @SerializedName(value = "website")
    private String website;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "url")
    private String url;
    @SerializedName(value = "impressionUrl")
    private String impressionUrl;
    private String provider_id;
    private String provider_name;
    /**
     * This is the primary key: a second row with the same zone_id conflicts with the first. The
     * column does not allow null, so it must be set before inserting.
     */
    @PrimaryKey()
    @NonNull()
    private String zone_id;
    private String zone_name;
    /**
     * These are primitive booleans, so they read as false when the JSON omits them.
     */
    private boolean _native;
    private boolean track;
    
    public String getTitle() {
        return title;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public String getImg() {
        return img;
    }
    
    public void setImg(String img) {
        this.img = img;
    }
    
    public String getThumbnail() {
        return thumbnail;
    }
    
    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
    
    public String getDescription() {
        return description;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }
    
    public String getDescriptionShort() {
        return descriptionShort;
    }
    
    public void setDescriptionShort(String descriptionShort) {
        this.descriptionShort = descriptionShort;
    }
    
    public String getCtaButton() {
        return ctaButton;
    }
    
    public void setCtaButton(String ctaButton) {
        this.ctaButton = ctaButton;
    }
    
    public String getWebsite() {
        return website;
    }
    
    public void setWebsite(String website) {
        this.website = website;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public String getUrl() {
        return url;
    }
    
    public void setUrl(String url) {
        this.url = url;
    }
    
    public String getImpressionUrl() {
        return impressionUrl;
    }
    
    public void setImpressionUrl(String impressionUrl) {
        this.impressionUrl = impressionUrl;
    }
    
    public String getProvider_id() {
        return provider_id;
    }
    
    public void setProvider_id(String provider_id) {
        this.provider_id = provider_id;
    }
    
    public String getProvider_name() {
        return provider_name;
    }
    
    public void setProvider_name(String provider_name) {
        this.provider_name = provider_name;
    }
    
    @NonNull()
    public String getZone_id() {
        return zone_id;
    }
    
    /**
     * Callers must pass a non-null zone id because this field is the primary key. The setter
     * itself does not check.
     */
    public void setZone_id(@NonNull()
    String zone_id) {
        this.zone_id = zone_id;
    }
    
    public String getZone_name() {
        return zone_name;
    }
    
    public void setZone_name(String zone_name) {
        this.zone_name = zone_name;
    }
    
    public boolean is_native() {
        return _native;
    }
    
    public void set_native(boolean _native) {
        this._native = _native;
    }
    
    public boolean isTrack() {
        return track;
    }
    
    public void setTrack(boolean track) {
        this.track = track;
    }
    
    @Override()
    public String toString() {
        // zone_id is printed first. String fields appear inside quotes, so a null title prints as
        // title='null', while the two booleans print without quotes.
        return "Advertisement{zone_id='" + zone_id + "', title='" + title + "', img='" + img + "', thumbnail='"
                + thumbnail + "', description='" + description + "', descriptionShort='" + descriptionShort
                + "', ctaButton='" + ctaButton + "', website='" + website + "', name='" + name + "', url='" + url
                + "', impressionUrl='" + impressionUrl + "', provider_id='" + provider_id + "', provider_name='"
                + provider_name + "', zone_name='" + zone_name + "', _native=" + _native + ", track=" + track + "}";
    }
    
    /**
     * Leaves every String null and both booleans false. Gson or Room can create the object this
     * way and then fill its fields.
     */
    public Advertisement() {
        super();
    }
}
