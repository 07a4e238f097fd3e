/*
 * Holds one certification entry as plain private fields with a getter and setter for each, and
 * carries no logic of its own. The two timestamps are stored as long values. Every other
 * attribute, including id and pSize, is kept as a String and is never parsed or checked here. The
 * class implements Serializable, so an instance can be passed whole, for example in a Bundle.
 */
package com.norralia.leifeng2.bean.mine;

import java.io.Serializable;

public class CertificationModel implements Serializable {

    private long createdAt;
    private String dateGrid;
    private String description;
    private String id;
    private String image;
    private String imgExample;
    private String name;
    private String nameGrid;
    private String pSize;
    private long updatedAt;
    private String videoExample;

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getDateGrid() {
        return dateGrid;
    }

    public void setDateGrid(String dateGrid) {
        this.dateGrid = dateGrid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImgExample() {
        return imgExample;
    }

    public void setImgExample(String imgExample) {
        this.imgExample = imgExample;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameGrid() {
        return nameGrid;
    }

    public void setNameGrid(String nameGrid) {
        this.nameGrid = nameGrid;
    }

    /**
     * The accessor names keep the lower-case p of the field name: getpSize and setpSize, not
     * getPSize. Any code that reads the property by accessor name must use that spelling.
     */
    public String getpSize() {
        return pSize;
    }

    public void setpSize(String pSize) {
        this.pSize = pSize;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getVideoExample() {
        return videoExample;
    }

    public void setVideoExample(String videoExample) {
        this.videoExample = videoExample;
    }
}
