/*
 * Gives Room a DELETE that removes rows whose download_url matches the entity's url. It binds only
 * that one field, so every other entity value is ignored.
 */
package app.download3;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class Md5DeleteAdapter extends EntityDeletionOrUpdateAdapter<Md5Entity> {
    @Override
    public final void bind(final SupportSQLiteStatement statement, final Md5Entity entity) {
        if (entity.downloadUrl == null) {
            // A null url binds NULL, and download_url = NULL is never true in SQL, so no row is
            // deleted.
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.downloadUrl);
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `Md5Item` WHERE `download_url` = ?";
    }

    public Md5DeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
