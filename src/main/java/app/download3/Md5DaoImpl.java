/*
 * Implements Md5Dao against a RoomDatabase by pairing each method with a prepared statement or
 * query. Every write follows one order: assert there is no suspending transaction, begin, execute,
 * mark successful, then end in finally. An exception before success is marked therefore rolls the
 * change back. Reads bind arguments into a pooled RoomSQLiteQuery, map each cursor row into an
 * Md5Entity, and close the cursor and release the query in finally. Shared statements are acquired
 * before use and released after the transaction ends, so later calls can reuse them.
 */
package app.download3;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torveria.duapp.libs.downloader.md5.Md5Database;

import java.util.ArrayList;

public final class Md5DaoImpl implements Md5Dao {

    /**
     * All adapters and statements below run against this database.
     */
    public final RoomDatabase database;

    /**
     * Binds an entity's six columns into an INSERT OR IGNORE statement.
     */
    public final Md5InsertAdapter insertAdapter;

    public final Md5DeleteAdapter deleteAdapter;

    public final Md5DeleteAllStatement deleteAllStatement;

    /**
     * Reusable statement that fills NULL update_time values. It is acquired and released around
     * each updateNullUpdateTime call.
     */
    public final Md5UpdateTimeStatement updateTimeStatement;

    public Md5DaoImpl(Md5Database md5Database) {
        this.database = md5Database;
        this.insertAdapter = new Md5InsertAdapter(md5Database);
        this.deleteAdapter = new Md5DeleteAdapter(md5Database);
        new Md5UpdateAdapter(md5Database);
        this.deleteAllStatement = new Md5DeleteAllStatement(md5Database);
        this.updateTimeStatement = new Md5UpdateTimeStatement(md5Database);
    }

    @Override
    public final void updateNullUpdateTime(long updateTime) {
        // Room's guard against running this blocking call inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateTimeStatement.acquire();
        // The only placeholder is update_time=?. Rows whose time is already set are left
        // untouched.
        statement.bindLong(1, updateTime);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released only after the transaction ends, so the statement returns to the pool even
            // when execution throws.
            this.updateTimeStatement.release(statement);
        }
    }

    @Override
    public final ArrayList<Md5Entity> queryRecentMd5s(long markInvalidTime) {
        // The second argument is the number of bind arguments. The pooled query must be released
        // after use.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM Md5Item WHERE update_time > ? OR update_time is NULL", 1);
        // Returns rows with update_time greater than this cutoff, plus rows whose time is NULL. A
        // row exactly at the cutoff is excluded.
        query.bindLong(1, markInvalidTime);
        this.database.assertNotSuspendingTransaction();
        // No copy of the cursor is made, and no cancellation signal is passed.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws instead of reading the wrong field.
            int cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(cursor, "download_url");
            int cursorIndexOfResultPath = CursorUtil.getColumnIndexOrThrow(cursor, "result_path");
            int cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(cursor, "md5");
            int cursorIndexOfCrc64 = CursorUtil.getColumnIndexOrThrow(cursor, "crc64");
            int cursorIndexOfRealRequestUrl = CursorUtil.getColumnIndexOrThrow(cursor, "real_request_url");
            int cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            // Capacity is preset to the row count, so the list does not grow while it fills.
            ArrayList<Md5Entity> entities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String fieldDownloadUrl;
                if (cursor.isNull(cursorIndexOfDownloadUrl)) {
                    fieldDownloadUrl = null;
                } else {
                    fieldDownloadUrl = cursor.getString(cursorIndexOfDownloadUrl);
                }
                String fieldResultPath;
                if (cursor.isNull(cursorIndexOfResultPath)) {
                    fieldResultPath = null;
                } else {
                    fieldResultPath = cursor.getString(cursorIndexOfResultPath);
                }
                String fieldMd5;
                if (cursor.isNull(cursorIndexOfMd5)) {
                    fieldMd5 = null;
                } else {
                    fieldMd5 = cursor.getString(cursorIndexOfMd5);
                }
                String fieldCrc64;
                if (cursor.isNull(cursorIndexOfCrc64)) {
                    fieldCrc64 = null;
                } else {
                    fieldCrc64 = cursor.getString(cursorIndexOfCrc64);
                }
                String fieldRealRequestUrl;
                if (cursor.isNull(cursorIndexOfRealRequestUrl)) {
                    fieldRealRequestUrl = null;
                } else {
                    fieldRealRequestUrl = cursor.getString(cursorIndexOfRealRequestUrl);
                }
                Long fieldUpdateTime;
                // The null check keeps a NULL time as null, which loadInitialMd5Data counts as
                // missing. Reading it with getLong would not give null.
                if (cursor.isNull(cursorIndexOfUpdateTime)) {
                    fieldUpdateTime = null;
                } else {
                    fieldUpdateTime = cursor.getLong(cursorIndexOfUpdateTime);
                }
                // The constructor order is update time, download url, result path, md5, crc64,
                // real request url, which differs from the column order in the SQL.
                entities.add(new Md5Entity(fieldUpdateTime, fieldDownloadUrl, fieldResultPath, fieldMd5, fieldCrc64, fieldRealRequestUrl));
            }
            return entities;
        } finally {
            // Both calls run even if mapping throws, so the cursor is closed and the pooled query
            // goes back to Room.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void insert(Md5Entity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // INSERT OR IGNORE skips a conflicting row without an error, so the transaction still
            // commits.
            this.insertAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final ArrayList<Md5Entity> queryAll() {
        // Same mapping as queryRecentMd5s, but with no filter and zero bind arguments. An empty
        // table gives an empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM md5item", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(cursor, "download_url");
            int cursorIndexOfResultPath = CursorUtil.getColumnIndexOrThrow(cursor, "result_path");
            int cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(cursor, "md5");
            int cursorIndexOfCrc64 = CursorUtil.getColumnIndexOrThrow(cursor, "crc64");
            int cursorIndexOfRealRequestUrl = CursorUtil.getColumnIndexOrThrow(cursor, "real_request_url");
            int cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            ArrayList<Md5Entity> entities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String fieldDownloadUrl;
                if (cursor.isNull(cursorIndexOfDownloadUrl)) {
                    fieldDownloadUrl = null;
                } else {
                    fieldDownloadUrl = cursor.getString(cursorIndexOfDownloadUrl);
                }
                String fieldResultPath;
                if (cursor.isNull(cursorIndexOfResultPath)) {
                    fieldResultPath = null;
                } else {
                    fieldResultPath = cursor.getString(cursorIndexOfResultPath);
                }
                String fieldMd5;
                if (cursor.isNull(cursorIndexOfMd5)) {
                    fieldMd5 = null;
                } else {
                    fieldMd5 = cursor.getString(cursorIndexOfMd5);
                }
                String fieldCrc64;
                if (cursor.isNull(cursorIndexOfCrc64)) {
                    fieldCrc64 = null;
                } else {
                    fieldCrc64 = cursor.getString(cursorIndexOfCrc64);
                }
                String fieldRealRequestUrl;
                if (cursor.isNull(cursorIndexOfRealRequestUrl)) {
                    fieldRealRequestUrl = null;
                } else {
                    fieldRealRequestUrl = cursor.getString(cursorIndexOfRealRequestUrl);
                }
                Long fieldUpdateTime;
                if (cursor.isNull(cursorIndexOfUpdateTime)) {
                    fieldUpdateTime = null;
                } else {
                    fieldUpdateTime = cursor.getLong(cursorIndexOfUpdateTime);
                }
                entities.add(new Md5Entity(fieldUpdateTime, fieldDownloadUrl, fieldResultPath, fieldMd5, fieldCrc64, fieldRealRequestUrl));
            }
            return entities;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // Removes every row in one statement. If it fails, the transaction rolls back and the
        // statement is still released.
        SupportSQLiteStatement deleteAllStatement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            deleteAllStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(deleteAllStatement);
        }
    }

    @Override
    public final int delete(Md5Entity entity) {
        int deletedCount;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds the entity's download_url and returns how many rows matched. The count
            // is 0 when no row has that url.
            deletedCount = this.deleteAdapter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        // Returned only after the commit. If handle throws, nothing is returned and the delete is
        // rolled back.
        return deletedCount;
    }
}
