/*
 * Lists the module outcome codes used for tracking, such as success, error, preload and config.
 */
package com.torveria.duapp.libs.fenriria.track

@Suppress("EnumEntryName")
enum class ModuleId {
    SUCCESS,
    ERROR,
    PRELOAD_SUCCESS,
    PRELOAD_ERROR,
    CONFIG_SUCCESS,
    CONFIG_ERROR,
    INSTALL_SO,
    LOADRAW_SUCCESS,
    LOADRAW_ERROR,
    REFLECT_ERROR,
}
