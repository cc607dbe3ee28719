/*
 * Opens the log database at version 1, with no cursor factory, and keeps its writable handle; the
 * first open creates the file and table through LogDbHelper.
 */
package app.widget.log;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class LogDbHolder {
    public static LogDbHolder instance;

    public final SQLiteDatabase database;

    public LogDbHolder(Context context) {
        this.database =
                new LogDbHelper(
                                context, "du-wigdet-log.db", null, 1)
                        .getWritableDatabase();
    }
}
