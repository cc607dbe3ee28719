/*
 * Holds one QsnDetailBaseDialog reference, fixed at construction.
 */
package com.torveria.duapp.modules.qsn_common.ui;

public final class QsnDialogHolder {

    public final QsnDetailBaseDialog dialog;

    public QsnDialogHolder(QsnDetailBaseDialog dialog) {
        this.dialog = dialog;
    }
}
