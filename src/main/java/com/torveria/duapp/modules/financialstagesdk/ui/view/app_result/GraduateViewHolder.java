/*
 * Holder that only keeps a reference to an ApplyResultStudentGraduateView and has no behaviour of
 * its own.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.app_result;

public final class GraduateViewHolder {
    public GraduateViewHolder(ApplyResultStudentGraduateView view) {
        this.view = view;
    }
    
    public final ApplyResultStudentGraduateView view;
}
