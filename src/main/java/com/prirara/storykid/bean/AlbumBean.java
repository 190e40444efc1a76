/*
 * Holds one album as Gson reads it from JSON, with a getter and setter per field and a toString
 * that prints every field for logging.
 */
package com.prirara.storykid.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 专辑的信息
 */

public class AlbumBean {

    private Integer id;

    /**
     * The other fields name their key in the annotation, so they keep their JSON binding if the
     * Java field is renamed.
     */
    @SerializedName("albumId")
    private Integer albumId;
    @SerializedName("albumName")
    private String albumName;
    @SerializedName("albumNum")
    private Integer albumNum;
    @SerializedName("albumCover")
    private String albumCover;
    @SerializedName("albumSubTitle")
    private String albumSubTitle;
    /**
     * Numeric fields are boxed Integers that stay null when the key is missing; assigning a
     * getter's result to an int then throws a NullPointerException.
     */
    @SerializedName("albumIsFinished")
    private Integer albumIsFinished;
    @SerializedName("albumIntroduction")
    private String albumIntroduction;
    @SerializedName("itemPlayTimes")
    private Integer itemPlayTimes;

    public Integer getAlbumId() {
        return albumId;
    }

    public void setAlbumId(Integer albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public Integer getAlbumNum() {
        return albumNum;
    }

    public void setAlbumNum(Integer albumNum) {
        this.albumNum = albumNum;
    }

    public String getAlbumCover() {
        return albumCover;
    }

    public void setAlbumCover(String albumCover) {
        this.albumCover = albumCover;
    }

    public Integer getAlbumIsFinished() {
        return albumIsFinished;
    }

    public void setAlbumIsFinished(Integer albumIsFinished) {
        this.albumIsFinished = albumIsFinished;
    }

    public String getAlbumSubTitle() {
        return albumSubTitle;
    }

    public void setAlbumSubTitle(String albumSubTitle) {
        this.albumSubTitle = albumSubTitle;
    }

    public Integer getItemPlayTimes() {
        return itemPlayTimes;
    }

    public void setItemPlayTimes(Integer itemPlayTimes) {
        this.itemPlayTimes = itemPlayTimes;
    }

    public String getAlbumIntroduction() {
        return albumIntroduction;
    }

    public void setAlbumIntroduction(String albumIntroduction) {
        this.albumIntroduction = albumIntroduction;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // String fields print inside single quotes and numbers bare; a null String prints as
        // 'null' inside the quotes.
        return "AlbumBean{" +
                "id=" + id +
                ", albumId=" + albumId +
                ", albumName='" + albumName + '\'' +
                ", albumNum=" + albumNum +
                ", albumCover='" + albumCover + '\'' +
                ", albumSubTitle='" + albumSubTitle + '\'' +
                ", albumIsFinished=" + albumIsFinished +
                ", albumIntroduction='" + albumIntroduction + '\'' +
                ", itemPlayTimes=" + itemPlayTimes +
                '}';
    }
}
