/*
 * Opens the SQLite file behind StoryDatabase through Room's helper, creates the album table on
 * first open, and hands out one AlbumDao per database instance. The open callback stores the
 * connection and starts the invalidation tracker, which watches only album. clearAllTables empties
 * that table in a transaction, off the main thread.
 */
package com.prirara.storykid.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * Room's implementation of StoryDatabase, found by its name: the album table of the favourites.
 */
public final class StoryDatabase_Impl extends StoryDatabase {
  /**
   * This is volatile so that the unlocked null check in getAlbumDao sees a DAO that another thread
   * has fully built.
   */
  private volatile AlbumDao _albumDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The schema is version 1, and onUpgrade is empty, so a version change runs no SQL.
    final SupportSQLiteOpenHelper.Callback _callback = new SupportSQLiteOpenHelper.Callback(1) {
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `album` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `album_id` INTEGER, `name` TEXT, `num` INTEGER, `img` TEXT, `sub_name` TEXT, `albumIsFinished` INTEGER, `albumIntroduction` TEXT, `itemPlayTimes` INTEGER)");
      }

      @Override
      public void onUpgrade(SupportSQLiteDatabase _db, int _oldVersion, int _newVersion) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    };
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_callback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so album is the only table whose changes are tracked.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "album");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // endTransaction in the finally block closes the transaction even when the DELETE throws,
      // and without setTransactionSuccessful the delete is rolled back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `album`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public AlbumDao getAlbumDao() {
    // Double-checked locking: a fast path without the lock, then a second check under it, so each
    // instance builds one AlbumDao_Impl.
    if (_albumDao != null) {
      return _albumDao;
    }
    synchronized (this) {
      if (_albumDao == null) {
        _albumDao = new AlbumDao_Impl(this);
      }
      return _albumDao;
    }
  }
}
