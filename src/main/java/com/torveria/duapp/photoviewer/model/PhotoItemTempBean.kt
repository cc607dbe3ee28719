/*
 * A mutable scratch holder that PhotoItemModel.tempBean creates lazily, with an entry number that
 * defaults to -1.
 */
package com.torveria.duapp.photoviewer.model

class PhotoItemTempBean(
    var entryNum: Int = -1,
)
