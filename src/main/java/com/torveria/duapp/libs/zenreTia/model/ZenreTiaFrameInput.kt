/*
 * Raw frame bytes with their width and height, plus preprocessing settings and an
 * identity-by-default matrix.
 */
package com.torveria.duapp.libs.zenreTia.model

import android.graphics.Matrix

class ZenreTiaFrameInput(
    val frameData: ByteArray,
    val width: Int,
    val height: Int,
    val config: ZenreTiaImageConfig = ZenreTiaImageConfig(),
    val matrix: Matrix = Matrix()
) : IZenreTiaImageInput
