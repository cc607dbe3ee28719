package com.torveria.poizoncamera

/** A camera preview or picture size in pixels. */
data class Size(val width: Int, val height: Int)
