/*
 * Groups ML Kit barcode results, which may be null, with a scan scene code and an AI match class
 * type that defaults to -1.
 */
package com.torveria.duapp.libs.seller_homes.scan.model

import com.google.mlkit.vision.barcode.common.Barcode
import java.util.ArrayList

data class DuScanCodeResultBundleData(
    val scanResult: ArrayList<Barcode>? = null,
    val scanScene: Int = 0,
    val aiMatchClassType: Int = -1,
) {
    override fun toString(): String {
        return "DuScanCodeResultBundleData(scanResult=$scanResult, scanScene=$scanScene, aiMatchClassType=$aiMatchClassType)"
    }
}
