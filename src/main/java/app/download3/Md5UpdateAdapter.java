/*
 * Gives Room an update statement for Md5Entity that rewrites all six columns of the row whose
 * download_url equals the entity's own url.
 */
package app.download3;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class Md5UpdateAdapter extends EntityDeletionOrUpdateAdapter<Md5Entity> {

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Md5Entity entity) {
        // Positions 1 to 6 follow the SET list in createQuery. The url is bound again at position
        // 7 for the WHERE clause.
        if (entity.downloadUrl == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.downloadUrl);
        }
        if (entity.resultPath == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.resultPath);
        }
        if (entity.md5 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.md5);
        }
        if (entity.crc64 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.crc64);
        }
        if (entity.realRequestUrl == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.realRequestUrl);
        }
        if (entity.updateTime == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, entity.updateTime);
        }
        // The WHERE value is the entity's current url, so an entity whose url was changed will not
        // match its old row.
        if (entity.downloadUrl == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.downloadUrl);
        }
    }

    @Override
    public final String createQuery() {
        // OR ABORT stops the statement and undoes its change if a constraint fails. A url that
        // matches no row updates nothing.
        return "UPDATE OR ABORT `Md5Item` SET `download_url` = ?,`result_path` = ?,`md5` = ?,`crc64` = ?,`real_request_url` = ?,`update_time` = ? WHERE `download_url` = ?";
    }

    public Md5UpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
