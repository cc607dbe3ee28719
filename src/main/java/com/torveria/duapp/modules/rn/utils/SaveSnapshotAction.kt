/*
 * Writes a captured bitmap to the helper's thumbnail path as WEBP at quality 100, then trims the
 * mini_thumb cache directory. Files matched by ThumbFileFilter are counted and sorted with
 * FileComparator, and every file past the first 10 in that order is deleted recursively.
 */
package com.torveria.duapp.modules.rn.utils

import android.graphics.Bitmap
import java.io.File

class SaveSnapshotAction(private val helper: SnapShotHelper, private val bitmap: Bitmap) : () -> Unit {
    override fun invoke() {
        val thumbPath = helper.getThumbPath()
        File(thumbPath).let {
            FileUtils.INSTANCE.saveBitmap(bitmap,it.parentFile.absolutePath,it.name, Bitmap.CompressFormat.WEBP, 100)
        }
        TimeRecorder.stop("createSnapshot")
        MiniLog.verbose("SnapShotHelper", "onRootViewReady add snapshot image ${helper.getThumbPath()}")
        val thumbDir = File(helper.activity.cacheDir, "mini_thumb")
        if (!thumbDir.isDirectory) {
            return
        }
        val thumbFiles = thumbDir.listFiles(ThumbFileFilter(helper))
        // With ten or fewer matching files, the directory is left as it is.
        if (thumbFiles.size <= 10) {
            MiniLog.verbose(
                "SnapShotHelper",
                "thumb file is not exceed 10, not trim"
            )
            return
        }
        if (thumbFiles.size > 1) {
            thumbFiles.sortWith(FileComparator<Any>())
        }
        // 排序后只保留前 10 个缩略图，其余删除
        var index = 0
        val deleteFiles = mutableListOf<File>()
        for (thumbFile in thumbFiles) {
            // index counts every file, so with 13 files the ones at positions 10, 11 and 12 go to
            // deleteFiles and 10 remain.
            if (index++ < 10) {
                continue
            }
            deleteFiles.add(thumbFile)
        }

        for (deleteFile in deleteFiles) {
            MiniLog.verbose("SnapShotHelper", "trimThumbs delete File: ${deleteFile.absolutePath}")
            FileUtils.deleteRecursively(deleteFile)
        }
    }
}
