package com.torveria.duapp.libs.seller_homes.qsn.ui

/**
 * The question dialog that a KeyboardPopup reports the soft keyboard height to (through
 * adjustForKeyboard).
 */
class QsnDialogCallback(@JvmField val target: QsnDetailBaseDialog)
