/*
 * Maps AlbumBean objects to rows of the album table and back. Writes (insert, delete, update,
 * deleteById) run synchronously on the caller's thread. Each is wrapped in one transaction, so a
 * call with several beans either commits entirely or rolls back. Reads build a fresh AlbumBean
 * from each cursor row by looking up nine column indexes by name and copying the values. getAll
 * and findById return LiveData whose query reruns when the album table changes while it is
 * observed; findByName queries once and blocks. deleteById and findById match the album_id column
 * rather than the id column that delete and update use.
 */
package com.prirara.storykid.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prirara.storykid.bean.AlbumBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AlbumDao_Impl implements AlbumDao {
  /**
   * Database that every statement and query here runs against; its beginTransaction and
   * endTransaction calls frame each write.
   */
  private final RoomDatabase __db;

  /**
   * Shared INSERT statement reused across calls; insert() binds each bean in turn to its nine
   * placeholders.
   */
  private final EntityInsertionAdapter<AlbumBean> __insertionAdapterOfAlbumBean;

  /**
   * Deletes by the id column only, so a bean's other fields play no part in which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<AlbumBean> __deletionAdapterOfAlbumBean;

  /**
   * Rewrites every column of the row whose id equals the bean's id.
   */
  private final EntityDeletionOrUpdateAdapter<AlbumBean> __updateAdapterOfAlbumBean;

  /**
   * Shared statement for deleteById. Every acquire must be paired with a release, as deleteById
   * does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Builds the three entity adapters and the shared delete statement once; each supplies its SQL
   * text through createQuery.
   */
  public AlbumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlbumBean = new EntityInsertionAdapter<AlbumBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception instead of
        // replacing the row, which rolls back the enclosing insert() call. The column order here
        // must match bind indexes 1 to 9 below.
        return "INSERT OR ABORT INTO `album` (`id`,`album_id`,`name`,`num`,`img`,`sub_name`,`albumIsFinished`,`albumIntroduction`,`itemPlayTimes`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumBean value) {
        // Each nullable field binds SQL NULL explicitly, because passing a null boxed value to
        // bindLong would throw a NullPointerException on unboxing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAlbumId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAlbumId());
        }
        if (value.getAlbumName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlbumName());
        }
        if (value.getAlbumNum() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAlbumNum());
        }
        if (value.getAlbumCover() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAlbumCover());
        }
        if (value.getAlbumSubTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlbumSubTitle());
        }
        if (value.getAlbumIsFinished() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAlbumIsFinished());
        }
        if (value.getAlbumIntroduction() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAlbumIntroduction());
        }
        if (value.getItemPlayTimes() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getItemPlayTimes());
        }
      }
    };
    this.__deletionAdapterOfAlbumBean = new EntityDeletionOrUpdateAdapter<AlbumBean>(__db) {
      @Override
      public String createQuery() {
        // A bean with a null id binds NULL here, and id = NULL is never true in SQL, so such a
        // bean deletes nothing.
        return "DELETE FROM `album` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfAlbumBean = new EntityDeletionOrUpdateAdapter<AlbumBean>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice, in SET (index 1) and in WHERE (index 10), both bound from getId(),
        // so the key is rewritten to its own value and this update never moves a row to a new id.
        return "UPDATE OR ABORT `album` SET `id` = ?,`album_id` = ?,`name` = ?,`num` = ?,`img` = ?,`sub_name` = ?,`albumIsFinished` = ?,`albumIntroduction` = ?,`itemPlayTimes` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAlbumId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAlbumId());
        }
        if (value.getAlbumName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlbumName());
        }
        if (value.getAlbumNum() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAlbumNum());
        }
        if (value.getAlbumCover() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAlbumCover());
        }
        if (value.getAlbumSubTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlbumSubTitle());
        }
        if (value.getAlbumIsFinished() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAlbumIsFinished());
        }
        if (value.getAlbumIntroduction() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAlbumIntroduction());
        }
        if (value.getItemPlayTimes() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getItemPlayTimes());
        }
        // Index 10 fills the WHERE clause: a bean with id 7 updates the row WHERE id = 7, and a
        // null id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
      }
    };
    // Unlike the delete adapter, this statement filters on album_id, not id.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete  from album where album_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AlbumBean... albums) {
    // RoomDatabase check against running this blocking write inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any exception here skips setTransactionSuccessful, so endTransaction rolls back rows
      // already inserted by this call; inserting [a, b] where b conflicts leaves neither stored.
      __insertionAdapterOfAlbumBean.insert(albums);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AlbumBean... albums) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the DELETE once per bean; a bean whose id matches no row changes nothing and
      // raises no error, since the count handleMultiple returns is discarded.
      __deletionAdapterOfAlbumBean.handleMultiple(albums);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AlbumBean... albums) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per bean; as with delete, a bean whose id matches no row is passed
      // over without error.
      __updateAdapterOfAlbumBean.handleMultiple(albums);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; binding index 1 overwrites whatever argument an earlier
    // call left on it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Removes every row with this album_id, so duplicates all go: album_id 42 present in two
      // rows deletes both. The affected-row count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AlbumBean>> getAll() {
    // Newest first by id: rows with ids 1, 2, 3 come back as 3, 2, 1.
    final String _sql = "select * from album order by id DESC";
    // No arguments; this pooled query object lives as long as the Callable below and goes back to
    // the pool only in its finalize().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observers get a new list after writes to the album table while the LiveData is active; the
    // Callable runs on the database's query executor, and false means it is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"album"}, false, new Callable<List<AlbumBean>>() {
      @Override
      public List<AlbumBean> call() throws Exception {
        // Each rerun opens a new cursor on the same statement; no cursor copy is made and no
        // cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by column name on each run, so the column order of select * does
          // not matter, but a renamed or missing column throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
          final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAlbumNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfAlbumCover = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfAlbumSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_name");
          final int _cursorIndexOfAlbumIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "albumIsFinished");
          final int _cursorIndexOfAlbumIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "albumIntroduction");
          final int _cursorIndexOfItemPlayTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemPlayTimes");
          // Sized to the row count up front; an empty table yields an empty list, not null.
          final List<AlbumBean> _result = new ArrayList<AlbumBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AlbumBean _item;
            _item = new AlbumBean();
            final Integer _tmpId;
            // Integer columns check isNull first because getInt returns a primitive that cannot
            // represent SQL NULL; the bean then gets null instead of 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Integer _tmpAlbumId;
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
            }
            _item.setAlbumId(_tmpAlbumId);
            final String _tmpAlbumName;
            // String columns are copied with getString and no isNull check.
            _tmpAlbumName = _cursor.getString(_cursorIndexOfAlbumName);
            _item.setAlbumName(_tmpAlbumName);
            final Integer _tmpAlbumNum;
            if (_cursor.isNull(_cursorIndexOfAlbumNum)) {
              _tmpAlbumNum = null;
            } else {
              _tmpAlbumNum = _cursor.getInt(_cursorIndexOfAlbumNum);
            }
            _item.setAlbumNum(_tmpAlbumNum);
            final String _tmpAlbumCover;
            _tmpAlbumCover = _cursor.getString(_cursorIndexOfAlbumCover);
            _item.setAlbumCover(_tmpAlbumCover);
            final String _tmpAlbumSubTitle;
            _tmpAlbumSubTitle = _cursor.getString(_cursorIndexOfAlbumSubTitle);
            _item.setAlbumSubTitle(_tmpAlbumSubTitle);
            final Integer _tmpAlbumIsFinished;
            if (_cursor.isNull(_cursorIndexOfAlbumIsFinished)) {
              _tmpAlbumIsFinished = null;
            } else {
              _tmpAlbumIsFinished = _cursor.getInt(_cursorIndexOfAlbumIsFinished);
            }
            _item.setAlbumIsFinished(_tmpAlbumIsFinished);
            final String _tmpAlbumIntroduction;
            _tmpAlbumIntroduction = _cursor.getString(_cursorIndexOfAlbumIntroduction);
            _item.setAlbumIntroduction(_tmpAlbumIntroduction);
            final Integer _tmpItemPlayTimes;
            if (_cursor.isNull(_cursorIndexOfItemPlayTimes)) {
              _tmpItemPlayTimes = null;
            } else {
              _tmpItemPlayTimes = _cursor.getInt(_cursorIndexOfItemPlayTimes);
            }
            _item.setItemPlayTimes(_tmpItemPlayTimes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws, but the statement is kept for the next
          // rerun.
          _cursor.close();
        }
      }

      // Statement release is tied to this Callable being garbage collected, because the LiveData
      // may rerun the query at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<AlbumBean> findByName(final String name) {
    // Exact match on name with no ORDER BY, so matching rows come back in whatever order SQLite
    // returns them.
    final String _sql = "select * from album where name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and name = NULL is never true, so findByName(null) returns an empty
    // list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Unlike the LiveData queries, this runs on the caller's thread and blocks until every row is
    // mapped.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAlbumNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfAlbumCover = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfAlbumSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_name");
      final int _cursorIndexOfAlbumIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "albumIsFinished");
      final int _cursorIndexOfAlbumIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "albumIntroduction");
      final int _cursorIndexOfItemPlayTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemPlayTimes");
      final List<AlbumBean> _result = new ArrayList<AlbumBean>(_cursor.getCount());
      // Every matching row becomes its own bean, so two rows with the same name give two beans.
      while(_cursor.moveToNext()) {
        final AlbumBean _item;
        _item = new AlbumBean();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpAlbumId;
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
        }
        _item.setAlbumId(_tmpAlbumId);
        final String _tmpAlbumName;
        _tmpAlbumName = _cursor.getString(_cursorIndexOfAlbumName);
        _item.setAlbumName(_tmpAlbumName);
        final Integer _tmpAlbumNum;
        if (_cursor.isNull(_cursorIndexOfAlbumNum)) {
          _tmpAlbumNum = null;
        } else {
          _tmpAlbumNum = _cursor.getInt(_cursorIndexOfAlbumNum);
        }
        _item.setAlbumNum(_tmpAlbumNum);
        final String _tmpAlbumCover;
        _tmpAlbumCover = _cursor.getString(_cursorIndexOfAlbumCover);
        _item.setAlbumCover(_tmpAlbumCover);
        final String _tmpAlbumSubTitle;
        _tmpAlbumSubTitle = _cursor.getString(_cursorIndexOfAlbumSubTitle);
        _item.setAlbumSubTitle(_tmpAlbumSubTitle);
        final Integer _tmpAlbumIsFinished;
        if (_cursor.isNull(_cursorIndexOfAlbumIsFinished)) {
          _tmpAlbumIsFinished = null;
        } else {
          _tmpAlbumIsFinished = _cursor.getInt(_cursorIndexOfAlbumIsFinished);
        }
        _item.setAlbumIsFinished(_tmpAlbumIsFinished);
        final String _tmpAlbumIntroduction;
        _tmpAlbumIntroduction = _cursor.getString(_cursorIndexOfAlbumIntroduction);
        _item.setAlbumIntroduction(_tmpAlbumIntroduction);
        final Integer _tmpItemPlayTimes;
        if (_cursor.isNull(_cursorIndexOfItemPlayTimes)) {
          _tmpItemPlayTimes = null;
        } else {
          _tmpItemPlayTimes = _cursor.getInt(_cursorIndexOfItemPlayTimes);
        }
        _item.setItemPlayTimes(_tmpItemPlayTimes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after use because, unlike the LiveData queries, this statement is never run
      // again.
      _statement.release();
    }
  }

  @Override
  public LiveData<AlbumBean> findById(final int id) {
    // Filters on album_id, the same column deleteById uses, not the id column.
    final String _sql = "select * from album where album_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Recomputed after any album table write, not only writes to this row; emits null while no row
    // has this album_id and a new bean once one exists.
    return __db.getInvalidationTracker().createLiveData(new String[]{"album"}, false, new Callable<AlbumBean>() {
      @Override
      public AlbumBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
          final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAlbumNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfAlbumCover = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfAlbumSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_name");
          final int _cursorIndexOfAlbumIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "albumIsFinished");
          final int _cursorIndexOfAlbumIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "albumIntroduction");
          final int _cursorIndexOfItemPlayTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "itemPlayTimes");
          final AlbumBean _result;
          // Only the first row is read; if several rows share the album_id, which one is returned
          // depends on SQLite's row order, since the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            _result = new AlbumBean();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final Integer _tmpAlbumId;
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
            }
            _result.setAlbumId(_tmpAlbumId);
            final String _tmpAlbumName;
            _tmpAlbumName = _cursor.getString(_cursorIndexOfAlbumName);
            _result.setAlbumName(_tmpAlbumName);
            final Integer _tmpAlbumNum;
            if (_cursor.isNull(_cursorIndexOfAlbumNum)) {
              _tmpAlbumNum = null;
            } else {
              _tmpAlbumNum = _cursor.getInt(_cursorIndexOfAlbumNum);
            }
            _result.setAlbumNum(_tmpAlbumNum);
            final String _tmpAlbumCover;
            _tmpAlbumCover = _cursor.getString(_cursorIndexOfAlbumCover);
            _result.setAlbumCover(_tmpAlbumCover);
            final String _tmpAlbumSubTitle;
            _tmpAlbumSubTitle = _cursor.getString(_cursorIndexOfAlbumSubTitle);
            _result.setAlbumSubTitle(_tmpAlbumSubTitle);
            final Integer _tmpAlbumIsFinished;
            if (_cursor.isNull(_cursorIndexOfAlbumIsFinished)) {
              _tmpAlbumIsFinished = null;
            } else {
              _tmpAlbumIsFinished = _cursor.getInt(_cursorIndexOfAlbumIsFinished);
            }
            _result.setAlbumIsFinished(_tmpAlbumIsFinished);
            final String _tmpAlbumIntroduction;
            _tmpAlbumIntroduction = _cursor.getString(_cursorIndexOfAlbumIntroduction);
            _result.setAlbumIntroduction(_tmpAlbumIntroduction);
            final Integer _tmpItemPlayTimes;
            if (_cursor.isNull(_cursorIndexOfItemPlayTimes)) {
              _tmpItemPlayTimes = null;
            } else {
              _tmpItemPlayTimes = _cursor.getInt(_cursorIndexOfItemPlayTimes);
            }
            _result.setItemPlayTimes(_tmpItemPlayTimes);
          } else {
            // No matching row yields a null LiveData value rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getAll, the bound statement is kept for reruns and released only when this Callable
      // is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
