/*
 * ID-card scan modes. The mode strings are camelCase, so valueOf on them throws.
 */
package com.torveria.duapp.modules.financialstagesdk

enum class ScanIdCardMode(val mode: String,val desc:String) {
    MODE_SCAN_FRONT("scanFront","只扫描正面"),
    MODE_SCAN_BACK("scanBack","只扫描背面"),
    MODE_SCAN_BOTH("scanBoth","只扫描正面和背面")
}
