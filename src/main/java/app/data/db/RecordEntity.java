/*
 * Marks a class as a Room entity; the class declares no fields, so it defines no columns of its
 * own.
 */
package app.data.db;

import androidx.room.Entity;

@Entity
public final class RecordEntity {
}
