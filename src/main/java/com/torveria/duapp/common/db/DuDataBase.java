/*
 * Declares the app's Room database over four entity classes at schema version 12, with a chain of
 * Migration objects that takes an existing SQLite file step by step from version 5 to 12. Each
 * migration runs raw SQL through SupportSQLiteDatabase, and Room applies migrations in sequence by
 * their start and end versions. Their order matters: 5→6 copies the old video rows into temp_video
 * before 6→7 drops the video table. Room checks the migrated schema against the entities, so each
 * CREATE statement must match the columns Room expects for its entity. With exportSchema false, no
 * schema file is written at build time.
 */
package com.torveria.duapp.common.db;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.torveria.model.publish.PublishDraftModel;
import com.torveria.model.publish.SmartGalleryModel;
import com.torveria.model.publish.UploadTaskModel;

import app.data.db.RecordEntity;

import org.jetbrains.annotations.NotNull;

@Database(entities = {RecordEntity.class, PublishDraftModel.class, SmartGalleryModel.class, UploadTaskModel.class}, exportSchema = false, version = 12)
public abstract class DuDataBase extends RoomDatabase {
    public static final int defaultFlag = 0;
    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override // androidx.room.migration.Migration
        public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            // temp_video gets an autoincrement Id that is not copied from video, so copied rows
            // receive fresh ids.
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `temp_video` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`duration` INTEGER NOT NULL,`recordTime` INTEGER NOT NULL, `key` TEXT, `mOutputVideoPath` TEXT, `tempOutVideoPath` TEXT, `mOutputDirectory` TEXT)");
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `LastChatMessage` (`conversationId` TEXT PRIMARY KEY NOT NULL, `chatMessageString` TEXT)");
            // Each column of video is read by name, and the column indexes are looked up again for
            // every row.
            Cursor query = supportSQLiteDatabase.query("select * from video");
            if (query != null) {
                if (query.getCount() > 0) {
                    while (query.moveToNext()) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("key", query.getString(query.getColumnIndex("key")));
                        contentValues.put("recordTime", Long.valueOf(query.getLong(query.getColumnIndex("recordTime"))));
                        contentValues.put("duration", Integer.valueOf(query.getInt(query.getColumnIndex("duration"))));
                        contentValues.put("mOutputVideoPath", query.getString(query.getColumnIndex("mOutputVideoPath")));
                        contentValues.put("mOutputDirectory", query.getString(query.getColumnIndex("mOutputDirectory")));
                        contentValues.put("tempOutVideoPath", query.getString(query.getColumnIndex("tempOutVideoPath")));
                        // The second argument is the conflict-algorithm code for
                        // SupportSQLiteDatabase.insert; rows are inserted one at a time.
                        supportSQLiteDatabase.insert("temp_video", 5, contentValues);
                    }
                }
                // The cursor is closed whether or not any rows were found.
                query.close();
            }
        }
    };
    private static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override // androidx.room.migration.Migration
        public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            // SQLite needs a default when a NOT NULL column is added, so existing conversations
            // start with unreadNum 0.
            supportSQLiteDatabase.execSQL("ALTER TABLE LastChatMessage ADD COLUMN unreadNum INTEGER NOT NULL DEFAULT 0");
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS rooms");
            // Dropping video relies on MIGRATION_5_6 having already copied its rows into
            // temp_video on an upgrade from version 5.
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS video");
        }
    };
    private static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override // androidx.room.migration.Migration
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // uploadFileName is nullable, so old rows get NULL without needing a default.
            supportSQLiteDatabase.execSQL("ALTER TABLE temp_video ADD COLUMN uploadFileName TEXT ");
            // `from` is backquoted because it is an SQL keyword.
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `PublishDraftModel` (`draftId` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `userId` TEXT, `from` INTEGER NOT NULL, `orderId` TEXT, `topicId` TEXT, `missionId` TEXT, `draftValue` TEXT, PRIMARY KEY(`draftId`))");
        }
    };
    private static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override // androidx.room.migration.Migration
        public void migrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SmartGalleryModel` (`path` TEXT NOT NULL, `time` INTEGER NOT NULL DEFAULT 0, `shoes` FLOAT NOT NULL DEFAULT 0, `outfit` FLOAT NOT NULL DEFAULT 0, `isVideo` INTEGER NOT NULL DEFAULT 0, `isHighQuality` INTEGER NOT NULL DEFAULT 0, `totalTime` TEXT, `month` TEXT, `city` TEXT, `size` INTEGER NOT NULL DEFAULT 0, `width` INTEGER NOT NULL DEFAULT 0, `height` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (`path`))");
        }
    };
    private static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override // androidx.room.migration.Migration
        public void migrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // Each new score or flag column defaults to 0, so existing gallery rows satisfy NOT
            // NULL.
            supportSQLiteDatabase.execSQL("ALTER TABLE SmartGalleryModel ADD COLUMN food FLOAT NOT NULL DEFAULT 0");
            supportSQLiteDatabase.execSQL("ALTER TABLE SmartGalleryModel ADD COLUMN fitness FLOAT NOT NULL DEFAULT 0");
            supportSQLiteDatabase.execSQL("ALTER TABLE SmartGalleryModel ADD COLUMN pet FLOAT NOT NULL DEFAULT 0");
            supportSQLiteDatabase.execSQL("ALTER TABLE SmartGalleryModel ADD COLUMN game FLOAT NOT NULL DEFAULT 0");
            supportSQLiteDatabase.execSQL("ALTER TABLE SmartGalleryModel ADD COLUMN backup INTEGER NOT NULL DEFAULT 0");
        }
    };
    // Changes no schema; it only lets Room move from version 10 to 11.
    private static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override // androidx.room.migration.Migration
        public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        }
    };
    private static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override // androidx.room.migration.Migration
        public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            // The draft's uploadId is nullable, while UploadTaskModel uses a non-null uploadId as
            // its primary key.
            supportSQLiteDatabase.execSQL("ALTER TABLE PublishDraftModel ADD COLUMN uploadId TEXT");
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `UploadTaskModel` (`uploadId` TEXT NOT NULL,`type` INTEGER  NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`uploadId`))");
        }
    };
}
