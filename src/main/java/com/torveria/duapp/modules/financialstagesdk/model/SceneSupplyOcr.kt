/*
 * Two scene identifiers, each with a string key and a label.
 */
package com.torveria.duapp.modules.financialstagesdk.model

enum class SceneSupplyOcr(val scene: String, val desc: String) {
    SCENE_OCR_SUPPLY("OCR_SUPPLY", "OCR补充"),
    SCENE_OCR_SUPPLY_RETAIN("OCR_SUPPLY_RETAIN", "OCR补充挽留")
}
