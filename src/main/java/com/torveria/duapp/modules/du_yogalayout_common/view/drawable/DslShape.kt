/*
 * Lists three shape kinds: Rectangle, Oval and Line.
 */
package com.torveria.duapp.modules.du_yogalayout_common.view.drawable

enum class DslShape {
    Rectangle,
    Oval,
    Line
}
