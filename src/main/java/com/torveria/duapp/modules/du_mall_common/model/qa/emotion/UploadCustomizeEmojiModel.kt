/*
 * Holds a custom emoji's path and type for upload, in mutable fields with no defaults.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa.emotion

data class UploadCustomizeEmojiModel(
    var imageUrl: String?, //表情包路径
    var mediaType: String? //表情包类型  g
    )
