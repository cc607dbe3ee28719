/*
 * Mutable data holder that groups the clips, effects and musics to export, plus an optional list
 * of filters.
 */
package com.torveria.duapp.modules.du_mall_common.model

import com.torveria.duapp.stream.model.Clip

data class ExportModel constructor(
    var clips: MutableList<Clip>,
    var effects: MutableList<Effect>,
    var musics: MutableList<Music>,
    var filters: MutableList<Filter>? = null
)
