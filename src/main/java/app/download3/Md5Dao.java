/*
 * Declares the Room queries over the Md5Item table. Md5DaoImpl implements them with hand-bound
 * statements, and Md5CacheManager calls them to load, insert and remove checksum rows.
 */
package app.download3;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@Dao
public interface Md5Dao {

    /**
     * 查询最近可用的数据
     *
     * @param markUnUseTime 过期临界点
     */
    @Query("SELECT * FROM Md5Item WHERE update_time > :markUnUseTime OR update_time is NULL")
    @NotNull
    ArrayList<Md5Entity> queryRecentMd5s(long markUnUseTime);

    /**
     * A row that conflicts with a stored one is skipped, so the existing values stay.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(@NotNull Md5Entity md5Entity);

    @Delete
    int delete(@NotNull Md5Entity md5Entity);

    @Query("DELETE FROM md5item")
    void deleteAll();

    @Query("SELECT * FROM md5item")
    @NotNull
    ArrayList<Md5Entity> queryAll();

    @Query("UPDATE md5item SET update_time=:currentTime WHERE update_time is NULL")
    void updateNullUpdateTime(long currentTime);
}
