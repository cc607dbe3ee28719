/*
 * Holds one flag telling whether auto-play is switched on.
 */
package com.torveria.duapp.photoviewer.bean

data class AutoPlayBean(
    val isOpenAutoPlay: Boolean
)
