/*
 * Shows lowercase ASCII letters as uppercase by pairing 'a'..'z' with 'A'..'Z' index by index.
 * Only the displayed characters change; the stored text keeps its case.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.text.method.ReplacementTransformationMethod

class LowerToUpperTransformation : ReplacementTransformationMethod() {

    override fun getOriginal(): CharArray {
        val charArray: MutableList<Char> = ('a'..'z').toMutableList()
        return charArray.toCharArray()
    }

    override fun getReplacement(): CharArray {
        val charArray: MutableList<Char> = ('A'..'Z').toMutableList()
        return charArray.toCharArray()
    }
}
