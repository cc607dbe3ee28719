package com.torveria.duapp.libs.duimageloaderview.apm

data class ImgLoadDetail2(
    var errorDetail: String = "",
    var state: String = "",
    var loadInfo: Any? = null,
    var anotherInfo: Any? = null,
    var backupUrl: String = "",
) {
    /**
     * This prints the name ImgLoadDetail, not ImgLoadDetail2, so logs show that name.
     */
    override fun toString(): String {
        return "ImgLoadDetail(errorDetail=$errorDetail, state=$state, loadInfo=$loadInfo, " +
                "anotherInfo=$anotherInfo, backupUrl=$backupUrl)"
    }
}
