/*
 * Reports free bytes for the internal data directory or the external storage directory, reusing
 * StatFs objects that are re-read at most every two minutes. ensureInitialized resolves both
 * directories and takes the first reading once, under a lock with double-checked locking.
 * getFreeSpace refreshes only when it can take the lock without waiting and the last refresh is
 * older than the interval. Volatile fields let readers outside the lock see the latest StatFs
 * objects and directories.
 */
package app.storage2;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.os.storage.StorageManager;

import app.log2.AppLogger;

import com.torveria.duapp.common.helper.diskstorage.StorageType;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * @desc: 缓存可用的内部与外部存储空间
 */
public final class StorageSpaceCache
{
   @Nullable
   public volatile StatFs internalStat;
   @Nullable
   public volatile StatFs externalStat;
   @Nullable
   public volatile File internalDir;
   @Nullable
   public volatile File externalDir;
   /**
    * Measured against SystemClock.uptimeMillis, so time spent in deep sleep does not count toward
    * the interval.
    */
   public static final long REFRESH_INTERVAL = TimeUnit.MINUTES.toMillis(2);
   @GuardedBy("lock")
   public long lastRefreshTime;

   public volatile boolean initialized;
   public final ReentrantLock lock = new ReentrantLock();

   public static StorageSpaceCache instance;

   public static synchronized StorageSpaceCache getInstance()
   {
      if (instance == null)
      {
         instance = new StorageSpaceCache();
      }
      return instance;
   }


   /**
    * Reflectively calls getVolumeList and isRemovable and returns true at the first removable
    * volume. It returns false when none is found, or after logging when reflection fails.
    */
   public static Boolean hasRemovableStorage(Context context)
   {
      StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
      try
      {
         Class<?> volumeClass = Class.forName("android.os.storage.StorageVolume");
         Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
         Method isRemovable = volumeClass.getMethod("isRemovable");
         Object volumeList = getVolumeList.invoke(storageManager);
         if (volumeList != null)
         {
            int len = Array.getLength(volumeList);
            for (int i = 0; i < len; i++)
            {
               Object volume = Array.get(volumeList, i);
               if ((boolean) isRemovable.invoke(volume))
               {
                  return true;
               }
            }
         }
      }
      catch (Exception e)
      {
         AppLogger.errorWithThrowable("hasSdCardOutSide 获取状态异常", e);
      }
      return false;
   }

   public final void ensureInitialized()
   {
      if (!initialized)
      {
         lock.lock();
         try
         {
            // Re-checked after locking so two racing callers initialise only once; initialized is
            // set last, after the first refresh has stored the stats.
            if (!initialized)
            {
               internalDir = Environment.getDataDirectory();
               externalDir = Environment.getExternalStorageDirectory();
               refreshStats();
               initialized = true;
            }
         }
         finally
         {
            lock.unlock();
         }
      }
   }

   public final long getFreeSpace(StorageType type)
   {
      ensureInitialized();
      // With tryLock a caller never waits: if another thread holds the lock, it reads whatever
      // stats are current, possibly older than the interval.
      boolean locked = lock.tryLock();
      if (locked)
      {
         ReentrantLock tmpLock = lock;
         try
         {
            // lastRefreshTime starts at 0, but ensureInitialized has already refreshed, so the
            // first check measures from that refresh.
            if (SystemClock.uptimeMillis() - lastRefreshTime > REFRESH_INTERVAL)
            {
               refreshStats();
            }
         }
         finally
         {
            tmpLock.unlock();
         }
      }
      StatFs stat = type == StorageType.INTERNAL ? internalStat : externalStat;

      if (stat == null)
      {
         // if null then return unknown size
         return -1L;
      }
      else
      {
         long blockSize = stat.getBlockSizeLong();
         long freeBlocks = stat.getFreeBlocksLong();
         // Free blocks times block size, so 1000 free blocks of 4096 bytes give 4096000; this
         // counts all free blocks, not only those available to apps.
         return freeBlocks * blockSize;
      }
   }

   @GuardedBy("lock")
   public final void refreshStats()
   {
      // Each directory's StatFs is reused and re-read when present, or created on first use.
      internalStat = refreshStat(internalStat, internalDir);
      externalStat = refreshStat(externalStat, externalDir);
      lastRefreshTime = SystemClock.uptimeMillis();
   }

   @Nullable
   public static StatFs refreshStat(@Nullable StatFs stat, @Nullable File path)
   {
      StatFs result = null;
      // A missing path or a failed stat returns null, which drops the previous object so the next
      // refresh builds a new one.
      if (path != null && path.exists())
      {
         try
         {
            if (stat == null)
            {
               stat = new StatFs(path.getAbsolutePath());
            }
            else
            {
               stat.restat(path.getAbsolutePath());
            }
            result = stat;
         }
         catch (Throwable ignored)
         {
         }
      }

      return result;
   }
}
