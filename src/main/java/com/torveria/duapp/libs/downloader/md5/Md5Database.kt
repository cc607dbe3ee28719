/*
 * Room database over the Md5Entity table at schema version 2, exposing Md5Dao. MIGRATION_1_2
 * upgrades a version 1 file by adding three columns to Md5Item.
 */
package com.torveria.duapp.libs.downloader.md5

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.download3.Md5Dao
import app.download3.Md5Entity

@Database(entities = [Md5Entity::class], version = 2)
internal abstract class Md5Database : RoomDatabase() {
    abstract fun md5Dao(): Md5Dao

    companion object {
        /**
         * Room applies this step only if it is passed to the database builder. None of the added
         * columns is NOT NULL, so rows that already exist read null in crc64, real_request_url and
         * update_time.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `Md5Item` ADD COLUMN crc64 TEXT ")
                database.execSQL("ALTER TABLE `Md5Item` ADD COLUMN real_request_url TEXT ")
                database.execSQL("ALTER TABLE `Md5Item` ADD COLUMN update_time INTEGER ")
            }
        }
    }
}
