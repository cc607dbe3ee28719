package com.torveria.duapp.modules.rn.modules.file

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.torveria.duapp.modules.rn.modules.MiniBaseModule
import com.torveria.duapp.modules.rn.utils.FileUtils
import com.torveria.duapp.modules.rn.utils.MiniFileUtils
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.ReactUtils
import java.io.File
import java.io.IOException

class MiniFileModule(reactContext: ReactApplicationContext) : MiniBaseModule(reactContext) {

    private val tempSchema by lazy {
        "temp://${ReactUtils.resolveMiniId(reactApplicationContext)}"
    }

    private fun getParent(): String {
        return MiniFileUtils.resolveMiniPath(ReactUtils.resolveMiniId(reactApplicationContext), "file")
    }

    private fun getTempDir(): String {
        return MiniFileUtils.resolveMiniPath(ReactUtils.resolveMiniId(reactApplicationContext), "file/temp")
    }

    private fun handleTempSchema(tempUrl: String): String {
        return tempUrl.replace(this.tempSchema, "")
    }

    /**
     * Returns the joined, non-canonical file only if its canonical path equals the root or lies
     * under the root plus a separator. With root /r/file, the path ../x resolves to /r/x and
     * yields null. The separator stops /r/file2 from passing as a child of /r/file. IO errors also
     * give null.
     */
    private fun resolveInParent(parentPath: String, subPath: String): File? {
        val file = File(parentPath, handleTempSchema(subPath))
        return try {
            val base = File(parentPath).canonicalFile
            val target = file.canonicalFile
            if (target == base || target.path.startsWith(base.path + File.separator)) file else null
        } catch (e: IOException) {
            null
        }
    }

    override fun getName(): String {
        return "DUMiniFile"
    }

    @ReactMethod
    fun tempPath(extra: String, callback: Callback) {
        // Current milliseconds plus the given extension, for example 123.png.
        val name = "${System.currentTimeMillis()}.${extra}"
        val file = File(getTempDir(), name)
        if (!file.parentFile.exists()) {
            file.parentFile.mkdir()
        }

        // The root path text is removed, so the caller gets a path relative to the file root when
        // the temp folder sits under it.
        callback.invoke(null, file.path.replace(getParent(), ""))
    }

    @ReactMethod
    fun createDir(subPath: String, callback: Callback) {
        MiniLog.verbose("MiniFileModule", "createDir:  subPath=$subPath")
        val parentPath = getParent()
        val dirFile = resolveInParent(parentPath, subPath)
        // An existing directory counts as success; a null file means the path left the root.
        if (dirFile != null && (dirFile.exists() || dirFile.mkdirs())) {
            callback.invoke(null, subPath)
        } else {
            ReactUtils.invokeResult(-1, "can not create Dir subPath=$subPath", callback)
        }
    }

    @ReactMethod
    fun delete(subPath: String, callback: Callback) {
        MiniLog.verbose("MiniFileModule", "delete subPath=$subPath")
        val parentDir = getParent()
        val targetFile = resolveInParent(parentDir, subPath)
        if (targetFile != null && FileUtils.deleteRecursively(targetFile)) {
            callback.invoke(null, subPath)
        } else {
            ReactUtils.invokeResult(-1, "can not delete File", callback)
        }
    }

    @ReactMethod
    fun info(subPath: String, callback: Callback) {
        MiniLog.verbose("MiniFileModule", "delete subPath=$subPath")
        val parentDir = getParent()
        val targetFile = resolveInParent(parentDir, subPath)
        if (targetFile == null) {
            ReactUtils.invokeResult(-1, "invalid path subPath=$subPath", callback)
            return
        }
        val map = Arguments.createMap()
        map.putBoolean("isExist", targetFile.exists())
        map.putBoolean("isDirectory", targetFile.isDirectory)
        callback.invoke(null, map)

    }

    /**
     * Failures are only logged, so a cleanup error does not stop module setup.
     */
    override fun initialize() {
        super.initialize()
        try {
            val tempDir = this.getTempDir()
            FileUtils.deletePath(tempDir)
        } catch (e: Throwable) {
            MiniLog.errorWithThrowable("DU_MINI", "MiniFileModule.initialize", e)
        }
    }

    companion object
}
