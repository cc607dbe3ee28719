/*
 * Bundles a floor's content fields, event names and untyped tracking payloads; five fields are
 * nullable: both tracks, actionRouter, state and visible.
 */
package com.torveria.duapp.libs.du_finance_dsl_base.model

data class DataPath(
        val exposureTrack: Any?,
        val clickEvent: String,
        val clickTrack: Any?,
        val pageEvent: String,
        val src: String,
        val text: String,
        val highlightSrc: String,
        val dataList: String,
        val actionRouter: String?,
        // 普通态或高亮态
        val state: String?,
        val visible: Any?
)
