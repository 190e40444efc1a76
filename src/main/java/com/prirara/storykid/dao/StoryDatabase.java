/*
 * Room database type exposing the album DAO through its single abstract accessor.
 */
package com.prirara.storykid.dao;

import androidx.room.RoomDatabase;

public abstract class StoryDatabase extends RoomDatabase {


    public  abstract  AlbumDao getAlbumDao();

}
