package com.torveria.duapp.modules.web.mvvm

/**
 * Something a ViewModel holds and releases when it is cleared (a LiveDataValue stops observing
 * its source).
 */
interface AgreementDialogListener {
    fun dispose()
}
