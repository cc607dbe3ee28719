/*
 * Publishes SQLite failures to DuReportManager under one event name, tagging each with a numeric
 * category for the exception subclass plus the caller's scene code; exceptions that are not
 * SQLiteException, including null, publish nothing.
 */
package com.torvivia.sdk.report

import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabaseCorruptException
import android.database.sqlite.SQLiteDatabaseLockedException
import android.database.sqlite.SQLiteDiskIOException
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteFullException

/**
 * sqlite异常上报
 */
object SqliteExpReportHelper {
    fun report(exp: Exception?, scene: SqliteScene) {
        if (exp is SQLiteException) {
            DuReportManager.publishReport(
                "customerservice_sqlite_exception", null
            ) {
                // Listed subclasses map to "1" through "5" and any other SQLiteException becomes
                // "0", so a locked database reports "4".
                put(
                    "exp_type", when(exp) {
                        is SQLiteFullException -> "1"
                        is SQLiteConstraintException -> "2"
                        is SQLiteDatabaseCorruptException -> "3"
                        is SQLiteDatabaseLockedException -> "4"
                        is SQLiteDiskIOException -> "5"
                        else -> "0"
                    }
                )
                put("exp_scene", scene.code)
            }
        }
    }
}
