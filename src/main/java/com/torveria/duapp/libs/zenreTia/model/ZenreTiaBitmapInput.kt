/*
 * Bundles a bitmap with preprocessing settings and a transform matrix that defaults to identity.
 */
package com.torveria.duapp.libs.zenreTia.model

import android.graphics.Bitmap
import android.graphics.Matrix

class ZenreTiaBitmapInput(
    val bitmap: Bitmap,
    val config: ZenreTiaImageConfig = ZenreTiaImageConfig(),
    val matrix: Matrix = Matrix()
) : IZenreTiaImageInput
