/*
 * Callback taking a File; every invocation throws NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.views

import java.io.File

internal class LoadBigImageFileHandler : (File) -> Unit {
    override fun invoke(file: File) {
        throw NullPointerException()
    }

}
