/*
 * Describes one story as Gson reads it from JSON, with its album's fields carried beside its own
 * and a getter and setter per field. Each field names its JSON key in @SerializedName, so a Java
 * field can be renamed without changing the JSON it reads, although the rename still changes the
 * serialized form. No equals or hashCode is defined, so two Story objects with the same itemId
 * count as different in lists, sets and maps.
 */
package com.prirara.storykid.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 故事
 * <p>
 * Every field is a String or an Integer, so the whole object can be written with Java
 * serialization. No serialVersionUID is declared, so adding or removing a field changes the
 * default id, and copies serialized before the change fail to load.
 */

public class Story implements Serializable {


    /**
     * 归属到哪个专辑
     */
    @SerializedName("albumId")
    private Integer albumId;
    /**
     * 专辑故事关系表的id
     */
    @SerializedName("albumItemId")
    private Integer albumItemId;
    /**
     * 故事名称
     */
    @SerializedName("itemName")
    private String itemName;

    /**
     * Kept as the text received; nothing here parses it, so its format is whatever the JSON
     * carries.
     */
    @SerializedName("audioTime")
    private String audioTime;

    /**
     * 归属到哪个专辑名称
     */
    @SerializedName("albumName")
    private String albumName;

    /**
     * 故事封面
     */
    @SerializedName("itemCover")
    private String itemCover;
    /**
     * A String as well, so any numeric use must parse it first and handle a null or non-numeric
     * value there.
     */
    @SerializedName("audioSize")
    private String audioSize;
    /**
     * 故事资源
     */
    @SerializedName("itemAudio")
    private String itemAudio;
    /**
     * The album fields from here on repeat those of AlbumBean, so a Story can show its album's
     * cover, name and subtitle without loading the album separately.
     */
    @SerializedName("albumCover")
    private String albumCover;
    /**
     * Count fields are boxed Integers: a key missing from the JSON leaves them null rather than 0.
     */
    @SerializedName("itemUpTimes")
    private Integer itemUpTimes;
    @SerializedName("albumUpTimes")
    private Integer albumUpTimes;
    /**
     * 字幕
     */
    @SerializedName("itemSubtitle")
    private String itemSubtitle;

    /**
     * Stored as an unparsed String.
     */
    @SerializedName("albumCreateAt")
    private String albumCreateAt;
    @SerializedName("albumSubTitle")
    private String albumSubTitle;

    @SerializedName("itemPlayTimes")
    private Integer itemPlayTimes;

    /**
     * An Integer here as in AlbumBean, so both classes read the same JSON value the same way.
     */
    @SerializedName("albumIsFinished")
    private Integer albumIsFinished;
    /**
     * The draft cover and subtitle sit beside albumCover and albumSubTitle under separate keys;
     * nothing in this class chooses between them.
     */
    @SerializedName("albumCoverDraft")
    private String albumCoverDraft;

    @SerializedName("itemIntroduction")
    private String itemIntroduction;
    @SerializedName("albumIntroduction")
    private String albumIntroduction;
    @SerializedName("albumSubTitleDraft")
    private String albumSubTitleDraft;


    /**
     * 唯一标识
     */
    @SerializedName("itemId")
    private Integer itemId;

    /**
     * Getters return the boxed value unchanged, so unboxing this or any other Integer getter into
     * an int throws a NullPointerException when the key was absent.
     */
    public Integer getAlbumId() {
        return albumId;
    }

    public void setAlbumId(Integer albumId) {
        this.albumId = albumId;
    }

    public Integer getAlbumItemId() {
        return albumItemId;
    }

    public void setAlbumItemId(Integer albumItemId) {
        this.albumItemId = albumItemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(String audioTime) {
        this.audioTime = audioTime;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getItemCover() {
        return itemCover;
    }

    public void setItemCover(String itemCover) {
        this.itemCover = itemCover;
    }

    public String getAudioSize() {
        return audioSize;
    }

    public void setAudioSize(String audioSize) {
        this.audioSize = audioSize;
    }

    public String getItemAudio() {
        return itemAudio;
    }

    public void setItemAudio(String itemAudio) {
        this.itemAudio = itemAudio;
    }

    public String getAlbumCover() {
        return albumCover;
    }

    public void setAlbumCover(String albumCover) {
        this.albumCover = albumCover;
    }

    public Integer getItemUpTimes() {
        return itemUpTimes;
    }

    public void setItemUpTimes(Integer itemUpTimes) {
        this.itemUpTimes = itemUpTimes;
    }

    public Integer getAlbumUpTimes() {
        return albumUpTimes;
    }

    public void setAlbumUpTimes(Integer albumUpTimes) {
        this.albumUpTimes = albumUpTimes;
    }

    public String getItemSubtitle() {
        return itemSubtitle;
    }

    public void setItemSubtitle(String itemSubtitle) {
        this.itemSubtitle = itemSubtitle;
    }

    public String getAlbumCreateAt() {
        return albumCreateAt;
    }

    public void setAlbumCreateAt(String albumCreateAt) {
        this.albumCreateAt = albumCreateAt;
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

    public Integer getAlbumIsFinished() {
        return albumIsFinished;
    }

    public void setAlbumIsFinished(Integer albumIsFinished) {
        this.albumIsFinished = albumIsFinished;
    }

    public String getAlbumCoverDraft() {
        return albumCoverDraft;
    }

    public void setAlbumCoverDraft(String albumCoverDraft) {
        this.albumCoverDraft = albumCoverDraft;
    }

    public String getItemIntroduction() {
        return itemIntroduction;
    }

    public void setItemIntroduction(String itemIntroduction) {
        this.itemIntroduction = itemIntroduction;
    }

    public String getAlbumIntroduction() {
        return albumIntroduction;
    }

    public void setAlbumIntroduction(String albumIntroduction) {
        this.albumIntroduction = albumIntroduction;
    }

    public String getAlbumSubTitleDraft() {
        return albumSubTitleDraft;
    }

    public void setAlbumSubTitleDraft(String albumSubTitleDraft) {
        this.albumSubTitleDraft = albumSubTitleDraft;
    }

    /**
     * Compare ids with equals, not ==: Integer only caches values from -128 to 127, so two equal
     * ids outside that range can be distinct objects.
     */
    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }
}
