/*
 * Mutable white-list flag that stays false until a caller sets it.
 */
package com.torveria.duapp.modules.tcc.model

data class CheckWithListModel(var isExistWhiteList:Boolean = false)
