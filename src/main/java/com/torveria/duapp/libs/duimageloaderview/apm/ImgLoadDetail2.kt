/*
 * Holds the error text, state, two untyped info objects and a backup URL for one image load; every
 * field is mutable with a default, and toString labels it ImgLoadDetail.
 */
package com.torveria.duapp.libs.duimageloaderview.apm

data class ImgLoadDetail2(
    @JvmField var errorDetail: String = "",
    @JvmField var state: String = "",
    @JvmField var loadInfo: Any? = null,
    @JvmField var anotherInfo: Any? = null,
    @JvmField var backupUrl: String = "",
) {
    override fun toString(): String {
        return "ImgLoadDetail(errorDetail=$errorDetail, state=$state, loadInfo=$loadInfo, " +
                "anotherInfo=$anotherInfo, backupUrl=$backupUrl)"
    }
}
