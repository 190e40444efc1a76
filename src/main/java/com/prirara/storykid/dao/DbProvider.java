/*
 * Holds one process-wide Room database named "story" and runs album inserts and deletes one at a
 * time on a single background thread, in the order they were submitted.
 */
package com.prirara.storykid.dao;

import androidx.room.Room;

import com.blankj.utilcode.util.Utils;
import com.prirara.storykid.bean.AlbumBean;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 创建数据库的增删改查
 */
public class DbProvider {

    /**
     * Eager singleton: the database is built when the class initializes, so Utils.getApp() must
     * return the application by then.
     */
    private static final DbProvider dbProvider = new DbProvider();
    private static StoryDatabase storyDatabase;
    private ExecutorService executorService;

    private DbProvider() {
        executorService = Executors.newSingleThreadExecutor();
        storyDatabase = Room.databaseBuilder(Utils.getApp(), StoryDatabase.class, "story")
                .setQueryExecutor(Executors.newCachedThreadPool())
                .build();
    }

    public static DbProvider getInstance() {
        return dbProvider;
    }

    /**
     * 获取到dao
     *
     * @return the dao
     */
    public AlbumDao getDao() {
        return storyDatabase.getAlbumDao();
    }

    /**
     * 删除方法
     *
     * @param albumBean bean to delete
     */
    public void del(AlbumBean albumBean) {
        // getAlbumId() is unboxed to int, so a null album id throws inside the background task
        // rather than in the caller.
        executorService.execute(() -> getDao().deleteById(albumBean.getAlbumId()));
    }

    /**
     * insert data
     *
     * @param albumBean bean to insert
     */
    public void insert(AlbumBean albumBean) {
        executorService.execute(() -> getDao().insert(albumBean));
    }

    public void close() {
        if (executorService != null) {
            // After shutdown, queued tasks still finish, but later del or insert calls are
            // rejected because the executor is never recreated.
            executorService.shutdown();
        }
    }


}
