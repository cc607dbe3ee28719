/*
 * Names layout kinds, each tied to its string key, such as grid.
 */
package com.torveria.duapp.modules.du_yogalayout_common.model

enum class LayoutManagerType (val type:String){
    LINEAR("linear"),
    GRID("grid")
}
