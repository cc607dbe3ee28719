package com.torveria.duapp.photoviewer.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Whether the host activity may finish on back: set once the photo page's detail preview is ready.
 */
public final class BackViewModel extends ViewModel {
    private boolean canFinish;

    public boolean getCanFinish() {
        return canFinish;
    }

    public void setCanFinish(boolean canFinish) {
        this.canFinish = canFinish;
    }
}
