package com.torveria.duapp.modules.web.bean

import java.io.File

/** A file the page picked for upload, as copied into the app's cache. */
data class FileInfo(
    val fileName: String,
    val file: File,
    val size: Long,
    val mime: String?
)
