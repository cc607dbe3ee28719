/*
 * Describes a file by its byte size and extension; width, height and duration default to 0.
 */
package com.torveria.model

data class FileInfoRequest(
    val byte: Long,
    /**
     * 宽
     */
    val w: Int = 0,
    /**
     * 高
     */
    val h: Int = 0,
    /**
     * 时长
     */
    val dur: Long = 0,
    /**
     * 文件的后缀名
     */
    val fileExtension: String
)
