package com.torveria.duapp.modules.share

/**
 * Line types of the share panel, the values CommonShareDialog reads from "key_line_type".
 */
object ShareLineType {
    const val LINE_TYPE_FOUR = 4
}
