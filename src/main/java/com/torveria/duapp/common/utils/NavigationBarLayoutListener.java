package com.torveria.duapp.common.utils;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

/**
 * Reports the navigation bar background view's height to the live data each time a layout changes
 * it (the bar shows, hides or changes mode).
 */
public final class NavigationBarLayoutListener implements View.OnLayoutChangeListener {
    public final MutableLiveData<Integer> navigationHeightLiveData;

    public NavigationBarLayoutListener(MutableLiveData<Integer> navigationHeightLiveData) {
        this.navigationHeightLiveData = navigationHeightLiveData;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int height = bottom - top;
        Integer current = navigationHeightLiveData.getValue();
        if (current == null || current != height) {
            navigationHeightLiveData.postValue(height);
        }
    }
}
