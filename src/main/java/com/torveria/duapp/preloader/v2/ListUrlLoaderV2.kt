/*
 * Declares only the DIRECTION enum, with the values START, END and ALL.
 */
package com.torveria.duapp.preloader.v2

class ListUrlLoaderV2 {

    enum class DIRECTION {
        START,
        END,
        ALL
    }
}
