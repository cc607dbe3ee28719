package com.torveria.duapp.modules.imagepicker.enums

enum class MediaModel(val value: Int) {
    GALLERY(0),//纯图库

    /**
     * Both capture modes share a comment but keep distinct codes, 1 and 2.
     */
    TAKE_PICTURE(1),//拍摄

    TAKE_CAPTURE(2),//拍摄

    ALL(3)//全部
}
