/*
 * Holds a story type's id and name as Gson reads them from JSON, with getters and no setters.
 */
package com.prirara.storykid.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A story type, one home tab.
 */
public class StoryType {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
