/*
 * Record for one image entry: id, type, creation time and its URLs as an ImagesModel, with plain
 * accessors.
 */
package uk.co.obrinor.models.helpers;

import java.util.Date;

public class LatestConditionImagesModel {

    private Date created_at;
    /**
     * Primitive long, so it reads 0 until set.
     */
    private long id;
    private String type;
    /**
     * Reuses ImagesModel, so getUrls().getSmall() applies that class's mediumCropped fallback;
     * getUrls returns null until set.
     */
    private ImagesModel urls;

    public Date getCreated_at() {
        return created_at;
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public ImagesModel getUrls() {
        return urls;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrls(ImagesModel urls) {
        this.urls = urls;
    }

    @Override
    public String toString() {
        // urls may be unset; it is not dereferenced. A null created_at just prints
        // "null".
        return "LatestConditionImagesModel{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", created_at=" + created_at +
                ", urls=" + urls +
                '}';
    }
}
