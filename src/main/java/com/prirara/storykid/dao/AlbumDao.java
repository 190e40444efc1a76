/*
 * Album table operations: varargs writes, a blocking name lookup, and LiveData reads that refresh
 * when the table changes.
 */
package com.prirara.storykid.dao;

import androidx.lifecycle.LiveData;

import com.prirara.storykid.bean.AlbumBean;

import java.util.List;

public interface AlbumDao {


    void insert(AlbumBean... albums);

    void delete(AlbumBean... albums);

    void update(AlbumBean... albums);

    void deleteById(int id);

    LiveData<List<AlbumBean>> getAll();

    List<AlbumBean> findByName(String name);

    LiveData<AlbumBean> findById(int id);
}
