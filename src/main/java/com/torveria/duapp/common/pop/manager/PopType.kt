/*
 * Kinds of pop-up a task can represent, with UNKNOWN as the fallback.
 */
package com.torveria.duapp.common.pop.manager

enum class PopType {
    //DialogFragment
    DIALOG_FRAGMENT,

    //DuMiDialog
    DIALOG,

    //PopupWindow
    POPUP_WINDOW,

    //ActivityPop
    ACTIVITY,
    VIEW,
    UNKNOWN,
}
