/*
 * Holds the reusable statement without parameters that Md5DaoImpl.deleteAll runs to empty the
 * whole Md5Item table.
 */
package app.download3;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class Md5DeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM md5item";
    }

    public Md5DeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
