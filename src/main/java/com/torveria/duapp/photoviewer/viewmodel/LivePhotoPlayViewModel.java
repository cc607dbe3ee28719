package com.torveria.duapp.photoviewer.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The host activity's switch for live photo playback: the photo dialogs turn it off while they
 * show and back on when they close.
 */
public final class LivePhotoPlayViewModel extends ViewModel {
    private boolean canPlayLivePhoto = true;

    public boolean getCanPlayLivePhoto() {
        return canPlayLivePhoto;
    }

    public void setCanPlayLivePhoto(boolean canPlayLivePhoto) {
        this.canPlayLivePhoto = canPlayLivePhoto;
    }
}
