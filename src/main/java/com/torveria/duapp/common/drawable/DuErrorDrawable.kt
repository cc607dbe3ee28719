package com.torveria.duapp.common.drawable

/**
 * What an image shows when it fails to load: the placeholder block in the error colour, with the
 * mark of its scale spec.
 */
class DuErrorDrawable(
    val markColor: Int,
    radius: Float,
    backgroundColor: Int,
    scale: ScaleSpec,
) : DrawableOptions(backgroundColor, radius, scale)
