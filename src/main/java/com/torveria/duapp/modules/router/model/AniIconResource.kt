/*
 * Pairs normal, selected and animated icon URLs with two default resource ids.
 */
package com.torveria.duapp.modules.router.model

data class AniIconResource(
    val normalUrl: String,
    val selectedUrl: String,
    val selectedAnimUrl: String,
    val defaultNormalRes: Int,
    val defaultSelectedRes: Int)
