/*
 * Bundles clip, effect and music lists, with filters left null unless given.
 */
package com.torveria.duapp.stream.model

data class ExportModel(
    var clips: List<Clip>,
    var effects: List<Effect>,
    var musics: List<Music>,
    var filters: List<Filter>? = null
)
