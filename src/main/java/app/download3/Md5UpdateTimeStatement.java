/*
 * Holds the reusable statement that sets update_time to one bound time on every row where it is
 * still NULL.
 */
package app.download3;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class Md5UpdateTimeStatement extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        return "UPDATE md5item SET update_time=? WHERE update_time is NULL";
    }

    public Md5UpdateTimeStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
