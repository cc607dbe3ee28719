package com.torveria.duapp.modules.imagepicker.fragment;

import android.widget.TextView;

import androidx.lifecycle.Observer;

/**
 * Shows the shared selection count on a picker screen's complete button ("完成(2)"), which is
 * enabled only while something is selected.
 */
public final class SelectedCountObserver implements Observer<Integer> {
    public final TextView completeView;

    public SelectedCountObserver(ImagePickerFragment fragment) {
        this.completeView = fragment.completeText;
    }

    public SelectedCountObserver(ImagePickerPreViewFragment fragment) {
        this.completeView = fragment.completeView;
    }

    @Override
    public void onChanged(Integer count) {
        int selected = count == null ? 0 : count;
        this.completeView.setText(selected > 0 ? "完成(" + selected + ")" : "完成");
        this.completeView.setEnabled(selected > 0);
    }
}
