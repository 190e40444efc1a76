package com.prirara.storykid.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a list: a page shorter than size is the last.
 */
public class PageBean<T> {

    @SerializedName("records")
    private List<T> records;
    @SerializedName("current")
    private int current;
    @SerializedName("size")
    private int size;

    public List<T> getRecords() {
        return records;
    }

    public int getCurrent() {
        return current;
    }

    public int getSize() {
        return size;
    }
}
