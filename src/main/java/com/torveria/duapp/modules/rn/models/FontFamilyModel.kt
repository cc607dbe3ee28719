/*
 * Pairs a font family name and an integer style with its Typeface.
 */
package com.torveria.duapp.modules.rn.models

import android.graphics.Typeface

data class FontFamilyModel(
        //系列
        val name: String,
        val style: Int,
        val typeface: Typeface
)
