/*
 * Tells Room how to insert an Md5Entity: createQuery supplies the SQL, and bind fills its six
 * placeholders from the entity's fields.
 */
package app.download3;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class Md5InsertAdapter extends EntityInsertionAdapter<Md5Entity> {

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Md5Entity entity) {
        // Placeholder positions follow the column list in createQuery, from 1 download_url to 6
        // update_time. Reordering either side would store values in the wrong columns.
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
        // A null update time is stored as NULL, which loadInitialMd5Data later treats as old data
        // that needs a timestamp.
        if (entity.updateTime == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, entity.updateTime);
        }
    }

    @Override
    public final String createQuery() {
        // OR IGNORE skips a row that would break a key or uniqueness constraint, keeping the
        // stored row without raising an error.
        return "INSERT OR IGNORE INTO `Md5Item` (`download_url`,`result_path`,`md5`,`crc64`,`real_request_url`,`update_time`) VALUES (?,?,?,?,?,?)";
    }

    public Md5InsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
