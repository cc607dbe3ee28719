/*
 * Makes sure the offline speech recognizer's native libraries and unpacked model are on disk and
 * loaded. If they are missing, it fetches them through Fenriria.load and unpacks the model
 * archive. Callers go through ensureResources, which first checks state, then isLocalModelReady
 * (which loads the .so files via loadNativeLibs and checks the unzipped directory and its MD5
 * marker), and only then queues the listener and starts performDownload. The companion holds the
 * shared modelPath, state, retryCount and pending listener list, and the list is only read or
 * changed while holding the monitor of instance. A download verifies the archive's MD5, unzips it
 * on a worker thread, writes the marker that later local checks need, then calls every queued
 * listener once and clears the queue.
 */
package com.torveria.duapp.libs.duSpeechRecognizer

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import app.file.FileUtils
import app.log2.AppLogger
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.libs.fenriria.Fenriria
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * Used as a lazy singleton; its instance methods performDownload and notifyError work on the
 * companion's shared state rather than on fields of their own.
 */
class SpeechResourceDownloader {

    /**
     * A queued listener is removed as soon as it is called, so each queue entry receives either
     * onSuccess or onError once per download round.
     */
    interface DownloadListener {
        fun onSuccess()
        fun onError(errorMsg: String?)
    }

    companion object {
        /**
         * Besides being the singleton, this object is the lock that guards listenerList and the
         * state changes in the download path.
         */
        val instance: SpeechResourceDownloader by lazy {
            SpeechResourceDownloader()
        }

        /**
         * Set to the single top-level subdirectory of the unzipped model if there is exactly one,
         * otherwise to the unzip root itself.
         */
        @Volatile
        var modelPath: String? = null
            private set

        /**
         * Moves IDLE to DOWNLOADING to SUCCESS or FAILED; FAILED does not block later work, since
         * ensureResources only returns early on SUCCESS or DOWNLOADING, so a later call starts a
         * new round.
         */
        @Volatile
        @JvmStatic
        var state: DownloadState = DownloadState.IDLE
            private set

        /**
         * Counts re-attempts within one round; ensureResources resets it to 0 so each round gets
         * one retry.
         */
        private var retryCount = 0

        private val listenerList = mutableListOf<DownloadListener>()

        /**
         * Process.is64Bit needs API 23, hence the annotation. Requires both libvosk.so and a JNA
         * library in the bitness-specific folder under filesDir and loads them by absolute path.
         * Any Throwable, including a link error, is logged and turned into false.
         */
        @RequiresApi(Build.VERSION_CODES.M)
        @JvmStatic
        fun loadNativeLibs(context: Context): Boolean {
            try {
                val abi = if (android.os.Process.is64Bit()) "soloader_x64" else "soloader"
                val soloaderDir = File(context.filesDir, abi)
                val voskSoFile = File(soloaderDir, "libvosk.so")
                // libjnidispatch.so is preferred; libjna.so is the fallback name when it is
                // absent.
                val jnaSoFile = File(soloaderDir, "libjnidispatch.so").let { if (it.exists()) it else File(soloaderDir, "libjna.so") }

                if (!voskSoFile.exists()) {
                    AppLogger.info("SpeechResDownloader 本地不存在 libvosk.so: ${voskSoFile.absolutePath}")
                    return false
                }
                if (!jnaSoFile.exists()) {
                    AppLogger.info("SpeechResDownloader 本地不存在 JNA SO: ${jnaSoFile.absolutePath}")
                    return false
                }

                // 设置 JNA 库加载路径属性
                try {
                    // Points JNA at the same folder so it finds its native dispatch library there;
                    // if setting the property fails, the failure is only logged and loading still
                    // proceeds.
                    System.setProperty("jna.boot.library.path", soloaderDir.absolutePath)
                    AppLogger.info("SpeechResDownloader 已设置 jna.boot.library.path: ${soloaderDir.absolutePath}")
                } catch (e: Throwable) {
                    AppLogger.warn("SpeechResDownloader 设置 jna.boot.library.path 失败: ${e.message}")
                }

                // 1. 先加载 JNA
                System.load(jnaSoFile.absolutePath)
                // 2. 后加载 vosk
                System.load(voskSoFile.absolutePath)

                AppLogger.info("SpeechResDownloader 通过绝对路径成功加载本地缓存的 SO")
                return true
            } catch (t: Throwable) {
                AppLogger.error("SpeechResDownloader 检查或加载本地 SO 发生异常，将重新触发下载", t)
                return false
            }
        }

        /**
         * Returns true only when the native libraries load, the marker matches and a non-empty
         * model directory is found. On success it also sets modelPath and state as side effects,
         * so a true result here is enough for ensureResources to report success.
         */
        @RequiresApi(Build.VERSION_CODES.M)
        @JvmStatic
        fun isLocalModelReady(context: Context): Boolean {
            return try {
                if (!loadNativeLibs(context)) {
                    AppLogger.info("SpeechResDownloader 本地 SO 检查或加载失败，需要走网络下载流程")
                    return false
                }
                val targetDir = File(context.filesDir, "vosk_model_unzipped")
                if (!targetDir.exists() || !targetDir.isDirectory) return false

                val md5File = File(targetDir, "model_md5.txt")
                // The marker is written only after a complete verified unzip, so a directory left
                // by an unzip that did not finish has no marker and is rejected.
                if (!md5File.exists() || md5File.readText() != "0e0c28092827694fbfc227181af9d554") {
                    AppLogger.info("SpeechResDownloader 模型 MD5 校验不通过或未解压过，需要重新解压")
                    return false
                }

                val files = targetDir.listFiles()
                if (files == null || files.isEmpty()) return false

                // Hidden entries and __MACOSX folders are ignored. For example, children "model-a"
                // and "__MACOSX" give one directory, so model-a becomes the path; two real
                // directories give targetDir. performDownload applies the same rule and must stay
                // in step.
                val dirs = files.filter { it.isDirectory && !it.name.startsWith(".") && !it.name.startsWith("__MACOSX") }
                val finalPathStr = if (dirs.size == 1) {
                    dirs[0].absolutePath
                } else {
                    targetDir.absolutePath
                }

                val finalPath = File(finalPathStr)
                // Rejects a chosen directory that exists but has nothing in it.
                if (!finalPath.exists() || !finalPath.isDirectory || finalPath.listFiles().isNullOrEmpty()) {
                    return false
                }

                modelPath = finalPathStr
                state = DownloadState.SUCCESS
                true
            } catch (e: Exception) {
                AppLogger.error("SpeechResDownloader 检查本地模型失败", e)
                false
            }
        }

        /**
         * Order matters: cached SUCCESS first, then the local check, then queueing, then the
         * DOWNLOADING test, so that only the caller that switches state to DOWNLOADING starts a
         * download. Immediate onSuccess callbacks run on the calling thread while the lock is
         * held.
         */
        @RequiresApi(Build.VERSION_CODES.M)
        @JvmOverloads
        @JvmStatic
        fun ensureResources(context: Context, listener: DownloadListener? = null) {
            synchronized(instance) {
                if (state == DownloadState.SUCCESS) {
                    listener?.onSuccess()
                    return
                }

                // 如果本地模型已经存在并校验通过，直接完成回调
                if (isLocalModelReady(context)) {
                    AppLogger.info("SpeechResDownloader 本地已存在解压好的模型文件，跳过网络下载流程。")
                    listener?.onSuccess()
                    return
                }

                listener?.let {
                    listenerList.add(it)
                }

                if (state == DownloadState.DOWNLOADING) {
                    AppLogger.info("SpeechResDownloader 资源正在下载中，等待回调...")
                    return
                }

                state = DownloadState.DOWNLOADING
                retryCount = 0
            }
            // Called outside the lock, with the application context, so the download does not run
            // while the monitor is held.
            instance.performDownload(context.applicationContext)
        }

        /**
         * Copies and clears the queue under the lock, then calls listeners outside it, so a
         * listener can call ensureResources again while the copy is being iterated.
         */
        private fun notifySuccess() {
            val list = synchronized(instance) {
                val copy = listenerList.toList()
                listenerList.clear()
                copy
            }
            list.forEach { it.onSuccess() }
        }

        /**
         * Reads the file in 8 KB chunks and renders the digest as lowercase hex, two characters
         * per byte.
         */
        private fun computeMd5(file: File): String {
            return try {
                val digest = MessageDigest.getInstance("MD5")
                val inputStream = FileInputStream(file)
                val buffer = ByteArray(8192)
                var len = 0
                while (inputStream.read(buffer).also { len = it } > 0) {
                    digest.update(buffer, 0, len)
                }
                inputStream.close()
                val bytes = digest.digest()
                val sb = StringBuilder()
                for (b in bytes) {
                    // The mask stops sign extension: byte -1 would otherwise give "ffffffff" but
                    // gives "ff"; byte 10 gives "a", padded to "0a" below.
                    val hex = Integer.toHexString(b.toInt() and 0xFF)
                    if (hex.length == 1) {
                        sb.append('0')
                    }
                    sb.append(hex)
                }
                sb.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Extracts every file entry under targetDir, replacing existing files and creating
         * directories as needed.
         */
        fun unzip(zipFile: File, targetDir: File) {
            AppLogger.info("SpeechResDownloader unZipFile zipFilePath:${zipFile.absolutePath}, targetDir:${targetDir.absolutePath}")
            java.util.zip.ZipFile(zipFile).use { file: java.util.zip.ZipFile ->
                val it = file.entries()
                while (it.hasMoreElements()) {
                    val zipEntry = it.nextElement()
                    val entryName = zipEntry.name ?: ""
                    // Entries whose names contain "../" are logged and not extracted.
                    if (entryName.contains("../")) {
                        AppLogger.info("SpeechResDownloader unZipFile $entryName contains ../")
                        continue
                    }
                    val outputFile = File(targetDir, entryName)
                    if (zipEntry.isDirectory) {
                        AppLogger.info("SpeechResDownloader unZipFile isDirectory $entryName")
                        if (!outputFile.exists()) {
                            outputFile.mkdirs()
                        }
                        continue
                    }
                    // An existing file is deleted first so that the entry replaces it completely.
                    if (outputFile.exists()) {
                        FileUtils.deleteFile(outputFile)
                    }
                    // A file entry may come before, or without, an entry for its folder, so
                    // parents are created here.
                    outputFile.parentFile?.let { parent ->
                        if (!parent.exists()) parent.mkdirs()
                    }
                    java.io.BufferedInputStream(file.getInputStream(zipEntry)).use { input ->
                        java.io.BufferedOutputStream(java.io.FileOutputStream(outputFile)).use { output ->
                            val buffer = ByteArray(4096)
                            var count: Int
                            // Copies until read reports end of stream with -1.
                            while (input.read(buffer, 0, 4096).also { count = it } != -1) {
                                output.write(buffer, 0, count)
                            }
                        }
                    }
                }
            }
        }
    }

    enum class DownloadState {
        IDLE, DOWNLOADING, SUCCESS, FAILED
    }

    /**
     * Same copy-then-clear pattern as notifySuccess; a null message is replaced by a fixed
     * fallback text.
     */
    private fun notifyError(errorMsg: String?) {
        val list = synchronized(instance) {
            val copy = listenerList.toList()
            listenerList.clear() // 错误时一次性回调出去，清空等待队列
            copy
        }
        list.forEach { it.onError(errorMsg ?: "未知错误") }
    }

    /**
     * When the remote flag is off (it defaults to on), the round fails at once without calling
     * Fenriria.load. Otherwise the first callback handles the returned file list and the second
     * handles an error.
     */
    private fun performDownload(context: Context) {
        if (!RemoteConfigHelper.getBoolean("speech_recognizer", "is_enable_589", true)) {
            AppLogger.info("SpeechResDownloader 不支持本地模型加载，不进行资源下载")
            synchronized(instance) {
                state = DownloadState.FAILED
            }
            notifyError("不支持本地模型加载，不进行资源下载")
            return
        }

        AppLogger.info("SpeechResDownloader 开始下载语音识别相关资源... (第${retryCount + 1}次尝试)")
        Fenriria.load(
            false,
            context,
            {
                downloadSuccessFiles, _ ->
                AppLogger.info("SpeechResDownloader 语音资源下载成功: $downloadSuccessFiles")

                // Picks the first String ending in .zip, or containing vosk but not ending in .so,
                // and otherwise falls back to the first element. For example, ["/d/libvosk.so",
                // "/d/m.zip"] gives m.zip, while ["/d/a.bin"] gives a.bin through the fallback.
                val modelZipPath = downloadSuccessFiles.orEmpty().filterIsInstance<String>().firstOrNull {
                    it.endsWith(".zip") || (it.contains("vosk") && !it.endsWith(".so"))
                } ?: downloadSuccessFiles?.getOrNull(0) as? String

                if (modelZipPath != null && !modelZipPath.endsWith(".so")) {
                    // Hashing and unzipping run on a new thread, so the listeners for this round
                    // are called on that thread, not on the thread that ran the callback.
                    kotlin.concurrent.thread {
                        try {
                            val targetModelDir = File(context.filesDir, "vosk_model_unzipped")
                            val zipFile = File(modelZipPath)
                            
                            val expectedMd5 = "0e0c28092827694fbfc227181af9d554"
                            val actualMd5 = computeMd5(zipFile)
                            // A mismatch is thrown so that it goes through the same FAILED path as
                            // an unzip error.
                            if (actualMd5 != expectedMd5) {
                                throw IllegalStateException("模型压缩包 MD5 校验失败，期望: $expectedMd5，实际: $actualMd5")
                            }

                            AppLogger.info("SpeechResDownloader 模型压缩包 MD5 匹配，开始解压")
                            unzip(zipFile, targetModelDir)
                            
                            // Written only after unzip returns; isLocalModelReady accepts the
                            // directory only when this content matches.
                            val md5MarkerFile = File(targetModelDir, "model_md5.txt")
                            md5MarkerFile.writeText(expectedMd5)

                            val files = targetModelDir.listFiles()
                            modelPath = if (files != null) {
                                val dirs = files.filter { it.isDirectory && !it.name.startsWith(".") && !it.name.startsWith("__MACOSX") }
                                if (dirs.size == 1) dirs[0].absolutePath else targetModelDir.absolutePath
                            } else {
                                targetModelDir.absolutePath
                            }

                            AppLogger.info("SpeechResDownloader 模型解压完成，路径: $modelPath")
                            
                            synchronized(instance) {
                                state = DownloadState.SUCCESS
                            }
                            notifySuccess()
                        } catch (e: Exception) {
                            AppLogger.error("SpeechResDownloader 解压模型失败", e)
                            synchronized(instance) {
                                state = DownloadState.FAILED
                            }
                            notifyError("解压模型失败: ${e.message}")
                        }
                    }
                } else {
                    AppLogger.error("SpeechResDownloader 模型文件路径为空")
                    synchronized(instance) {
                        state = DownloadState.FAILED
                    }
                    notifyError("模型文件路径为空")
                }
            },
            { error ->
                AppLogger.error("SpeechResDownloader 语音资源下载失败: $error")
                
                // --- 失败重试机制 (单次重试) ---
                if (retryCount < 1) {
                    // One retry only: the first failure raises the count to 1 and runs
                    // performDownload again, including the remote flag check, and the next failure
                    // marks FAILED and reports that error.
                    retryCount++
                    AppLogger.info("SpeechResDownloader 尝试重新下载语音资源...")
                    performDownload(context)
                } else {
                    synchronized(instance) {
                        state = DownloadState.FAILED
                    }
                    notifyError(error)
                }
            },
            "9e6ec65afe9e87c6d9b36ab15fd40146",
            "284daf6ea58a9deac7bce70cb53b8e7b",
            "0e0c28092827694fbfc227181af9d554"
        )
    }

}
