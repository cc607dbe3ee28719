/*
 * Two scale modes, named like PhotoPageBuilder.ScaleType's values.
 */
package com.torveria.duapp.photoviewer

// 缩放指示
enum class PhotoPageBuilderV2ScaleType {
    FixCenter,
    CenterCrop
}
