/*
 * Marks an empty interface as a Room DAO; it declares no queries or other database operations.
 */
package app.data.db;

import androidx.room.Dao;

@Dao
public interface OrderDao {
}
