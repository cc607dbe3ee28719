/*
 * Creates the SQLite schema for stored log batches. When the database file is first created,
 * onCreate logs the table's SQL and then executes it. Each row holds one batch as JSON, along with
 * its endpoint, project, store, timestamp and flags.
 */
package app.widget.log;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import logging.Logger2;

/**
 * Opens "du-wigdet-log.db", whose single table is selribex.
 */
public final class LogDbHelper extends SQLiteOpenHelper {
    public LogDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(
                context,
                name,
                factory,
                version);
    }
    @Override
    public final void onCreate(SQLiteDatabase database) {
        // Column defaults are log_type 0, synced 0 and priority 1; id comes from AUTOINCREMENT, so
        // the ids of deleted rows are not reused.
        String sql = "CREATE TABLE selribex(id INTEGER PRIMARY KEY AUTOINCREMENT ,end_point char(100),project char(20),store char(20),json_string TEXT,timestamp INTEGER,log_type INTEGER default 0,synced INTEGER default 0,priority INTEGER default 1,extra TEXT)";
        Logger2.withTag("du-widget-log")
                .info("du-wigdet-log.db log table getLogFolderPath sql: %s", sql);
        database.execSQL(sql);
    }
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
