/*
 * Defines a private lambda that accepts any listener and always returns true.
 */
package com.torveria.duapp.libs.zenreTia.execute.engine.mnn

    private val updateAvailableSessionQueue = { input: AgreementDialogListener -> true }
