package com.torveria.duapp.modules.rn.modules.file

import android.net.Uri
import app.mini.MiniUrlParser
import com.torveria.duapp.modules.rn.utils.FileUtils
import com.torveria.duapp.modules.rn.utils.MiniFileUtils
import com.torveria.duapp.modules.rn.utils.MiniLog
import java.io.File
import java.io.IOException

class TempUriParser : MiniUrlParser {
    override fun parse(uri: String?): String? {
        return this.parsePath(uri)?.let { "file://$it" }
    }

    override fun parsePath(uri: String?): String? {
        uri ?: return null
        val parsedUri = Uri.parse(uri)
        if (parsedUri.scheme != "temp") return null
        val miniId = parsedUri.authority ?: return null
        val path = parsedUri.path ?: return null
        val miniRoot = MiniFileUtils.resolveMiniPath(miniId, "file/temp")
        val filePath = FileUtils.joinPath(miniRoot, path)
        try {
            val base = File(miniRoot).canonicalFile
            val target = File(filePath).canonicalFile
            // Same containment test as MiniFileModule.resolveInParent; the joined, not canonical,
            // path is what gets returned.
            if (target != base && !target.path.startsWith(base.path + File.separator)) return null
        } catch (e: IOException) {
            return null
        }
        MiniLog.verbose("MiniTempFileParser", "uri:$parsedUri, miniId:$miniId, path:$path, filePath:$filePath")
        return filePath
    }

}
