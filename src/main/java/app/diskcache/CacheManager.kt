package app.diskcache

import androidx.core.util.Consumer
import app.log2.AppLogger
import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The disk cache: values are stored as JSON, one file per key (named by the key's md5) in
 * context.cacheDir/dirName/version, and kept in memoryCache once read. Nothing is read or written
 * before init(config); an entry older than config.expireTime (when above 0) counts as missing.
 */
object CacheManager {
    @JvmField
    val instance: CacheManager = this

    /** Null until init; PreloadTask and the preload runnable treat null as not initialized. */
    @JvmField
    var config: CacheConfig? = null

    @JvmField
    val logger = Logger()

    @JvmField
    val memoryCache = ConcurrentHashMap<String, Any>()

    /** Preloads asked for before init, run once the cache directory is open. */
    @JvmField
    val pendingRequests = CopyOnWriteArrayList<PreloadRequest>()

    /** One lock object per key, so a key's file is not read and written at once. */
    @JvmField
    val keyLocks = ConcurrentHashMap<String, Any>()

    private val storage: FileStorage = FileIo()
    private var directory: File? = null

    class PreloadRequest(@Suppress("UNUSED_PARAMETER") flags: Int) {
        @JvmField
        var key: String? = null
        @JvmField
        var type: Type? = null
        @JvmField
        var consumer: Consumer<Any?>? = null
        @JvmField
        var callback: Runnable? = null
    }

    /** Logs under the given tag; debug lines only when config.debug is set. */
    class Logger {
        fun d(tag: String, message: String) {
            if (config?.debug == true) AppLogger.tag(tag).debug(message)
        }

        fun e(message: String, throwable: Throwable?) {
            AppLogger.tag("DiskCache").errorWithThrowable(message, throwable)
        }
    }

    @JvmStatic
    fun init(config: CacheConfig) {
        this.config = config
    }

    /** The cache directory, created on first use. */
    @Synchronized
    fun getDiskLruCache(): File {
        directory?.let { return it }
        val cfg = config ?: throw IllegalStateException("DiskCache please initialize it !!!")
        val dir = File(File(cfg.context.cacheDir, cfg.dirName ?: "disk_cache"), cfg.version.toString())
        if (!dir.exists() && !dir.mkdirs()) {
            throw IllegalStateException("DiskCache can not create $dir")
        }
        directory = dir
        return dir
    }

    private fun lockOf(key: String): Any = keyLocks.getOrPut(key) { Any() }

    private fun fileOf(key: String): File = File(getDiskLruCache(), CacheUtils.md5(key))

    /** The value stored under key, read as type; null when missing, expired or unreadable. */
    @JvmStatic
    fun get(key: String, type: Type): Any? {
        val cfg = config ?: return null
        if (!cfg.enabled) return null
        return try {
            memoryCache[key]?.let {
                if (cfg.expireTime <= 0 || System.currentTimeMillis() - fileOf(key).lastModified() <= cfg.expireTime) return it
            }
            synchronized(lockOf(key)) {
                val file = fileOf(key)
                if (!file.exists()) return null
                if (cfg.expireTime > 0 && System.currentTimeMillis() - file.lastModified() > cfg.expireTime) {
                    file.delete()
                    return null
                }
                CacheUtils.fromJson3(type, storage.read(file))
            }
        } catch (e: Exception) {
            logger.e("DiskCache get $key", e)
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> read(key: String, type: Type): T? = get(key, type) as T?

    @JvmStatic
    fun <T> readValue(key: String, cls: Class<T>): T? = read(key, cls)

    /** Stores value under key, on disk and in memory; false when the cache is off or the write fails. */
    @JvmStatic
    fun write(value: Any, key: String): Boolean {
        val cfg = config ?: return false
        if (!cfg.enabled) return false
        return try {
            synchronized(lockOf(key)) {
                storage.write(fileOf(key), CacheUtils.toJson2(value))
            }
            memoryCache[key] = value
            true
        } catch (e: Exception) {
            logger.e("DiskCache write $key", e)
            false
        }
    }

    @JvmStatic
    fun remove(key: String) {
        memoryCache.remove(key)
        if (config == null) return
        try {
            synchronized(lockOf(key)) { fileOf(key).delete() }
        } catch (e: Exception) {
            logger.e("DiskCache remove $key", e)
        }
    }
}
