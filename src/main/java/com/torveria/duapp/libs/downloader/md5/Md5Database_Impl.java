/*
 * Room database implementation for one table, Md5Item, keyed by download_url and holding result
 * path, md5, crc64, real request URL and update time. The helper from createOpenHelper creates,
 * validates and opens that table at schema version 2. md5Dao lazily builds one shared DAO.
 * clearAllTables wipes the rows and compacts the file. Opening also hands the database to the
 * invalidation tracker for Md5Item and then runs registered callbacks.
 */
package com.torveria.duapp.libs.downloader.md5;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.download3.Md5Dao;
import app.download3.Md5DaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Md5Database_Impl extends Md5Database {
    /**
     * Volatile so the unlocked first read in md5Dao sees a DAO fully published by another thread.
     */
    public volatile Md5DaoImpl dao;

    @Override
    public final Md5Dao md5Dao() {
        Md5DaoImpl md5DaoImpl;
        // This is a fast path without locking. The null check is repeated under the lock, so
        // racing callers still create only one Md5DaoImpl.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new Md5DaoImpl(this);
            }
            md5DaoImpl = this.dao;
        }
        return md5DaoImpl;
    }

    @Override
    public final void clearAllTables() {
        // Room's check that this is not running on the main thread, done before any work.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction. If execSQL throws, setTransactionSuccessful is
            // skipped and endTransaction rolls the delete back.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `Md5Item`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction always ends first. Then the write-ahead log is checkpointed into the
            // main file, and VACUUM runs only when no outer transaction remains, because SQLite
            // refuses VACUUM inside one.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // With no shadow or view tables, the tracker watches only Md5Item.
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "Md5Item");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's 2 is the schema version. The two hashes after it are the identity and
        // legacy hashes that Room checks against room_master_table on open.
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The download_url primary key allows one row per URL. result_path, crc64,
                // real_request_url and update_time may be null.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Md5Item` (`download_url` TEXT NOT NULL, `result_path` TEXT, `md5` TEXT NOT NULL, `crc64` TEXT, `real_request_url` TEXT, `update_time` INTEGER, PRIMARY KEY(`download_url`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash so later opens can tell whether the on-disk schema
                // matches. It must equal the hash passed to RoomOpenHelper.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd8241fadf80f3bf9e39f65d446d8a84c')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // On destructive migration the table is dropped, and each registered callback is
                // told, in registration order.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Md5Item`");
                if (Md5Database_Impl.this.mCallbacks != null) {
                    int size = Md5Database_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) Md5Database_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (Md5Database_Impl.this.mCallbacks != null) {
                    int size = Md5Database_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) Md5Database_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Keeps the opened database on the instance and sets up invalidation tracking on
                // it before the callbacks run.
                Md5Database_Impl.this.mDatabase = supportSQLiteDatabase;
                Md5Database_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (Md5Database_Impl.this.mCallbacks != null) {
                    int size = Md5Database_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) Md5Database_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes full-text-search sync triggers before migrating. This schema declares no
                // FTS tables.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(6);
                // Arguments are name, SQL type, not-null flag and primary-key position. The
                // position is 1 only for download_url and 0 for the other columns.
                columns.put("download_url", new TableInfo.Column("download_url", "TEXT", true, 1, null, 1));
                columns.put("result_path", new TableInfo.Column("result_path", "TEXT", false, 0, null, 1));
                columns.put("md5", new TableInfo.Column("md5", "TEXT", true, 0, null, 1));
                columns.put("crc64", new TableInfo.Column("crc64", "TEXT", false, 0, null, 1));
                columns.put("real_request_url", new TableInfo.Column("real_request_url", "TEXT", false, 0, null, 1));
                columns.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo expected = new TableInfo("Md5Item", columns, foreignKeys, indices);
                TableInfo existing = TableInfo.read(supportSQLiteDatabase, "Md5Item");
                // Any column, key or index mismatch with the on-disk table fails validation with
                // both descriptions, and Room then refuses to open the database.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "Md5Item(com.torveria.duapp.libs.downloader.md5.Md5Item).\n Expected:\n" + expected
                            + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }
        }, "d8241fadf80f3bf9e39f65d446d8a84c", "e845e9dc611236199a630fef0dc7b974");
        // The RoomOpenHelper is the SQLite callback, so create, upgrade and open events from the
        // factory's helper go through the delegate above.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(helper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // Md5Dao needs no type converters, so its list is empty.
        map.put(Md5Dao.class, Collections.emptyList());
        return map;
    }
}
