/*
 * Finishes one picture upload for ApplyUploadImageView. It adds an ApplyPictureModel under
 * pictureKey to the view's pictureList, then passes the picked ImageItems to addPickedImages.
 * Success records the first returned URL and failure records a null URL, so pictureList gains
 * exactly one entry per finished upload.
 */
package com.torveria.duapp.modules.tcc.view;

import com.torveria.duapp.modules.imagepicker.ImageItem;
import com.torveria.duapp.modules.tcc.model.ApplyPictureModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import upload.UploadListener;

public final class PictureUploadCallback implements UploadListener {
    public final List<ImageItem> pictureItems;

	public final ApplyUploadImageView uploadView;

	public final String pictureKey;

    public PictureUploadCallback(ApplyUploadImageView applyUploadImageView, String str, ArrayList<ImageItem> list) {
        this.uploadView = applyUploadImageView;
        this.pictureKey = str;
        this.pictureItems = list;
    }

    @Override
    public void onFailed(@NotNull Throwable th) {
        ApplyUploadImageView applyUploadImageView = this.uploadView;
        // Failure still adds an entry, with a null URL, before the picked images are handed on.
        applyUploadImageView.pictureList.add(new ApplyPictureModel(this.pictureKey, null));
        ApplyUploadImageView.addPickedImages(applyUploadImageView, this.pictureItems);
    }

    @Override
    public void onProgress(float f) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(@NotNull List<String> list) {
        ApplyUploadImageView applyUploadImageView = this.uploadView;
        // getOrNull returns null for an empty list, which then becomes "". So a success with no
        // URLs records "", while a failure records null.
        String firstUrl = CollectionsKt.getOrNull(list, 0);
        applyUploadImageView.pictureList.add(new ApplyPictureModel(this.pictureKey, firstUrl == null ? "" : firstUrl));
        ApplyUploadImageView.addPickedImages(applyUploadImageView, this.pictureItems);
    }
}
