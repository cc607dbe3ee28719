/*
 * Supplies OAID certificate PEM content; getCertPemContent only logs an error and returns an empty
 * string.
 */
package com.torveria.duapp.common.base.delegate.utils

import android.content.Context
import app.log2.AppLogger

/**
 * Oaid证书辅助类
 *
 */
class OaidCertHelper {
    fun getCertPemContent(context: Context): String {
        AppLogger.tag("OaidCertHelper").error("oaidCertConfig getCertPemContent is disable..")
        return ""
    }

}
