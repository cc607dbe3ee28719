/*
 * Keeps image picker state in a ViewModel: observable values for a count, a live photo item and a
 * clear-photo flag, a select callback, and a gender-confirm flag with a selected gender starting
 * at 0.
 */
package com.torveria.duapp.modules.imagepicker.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torveria.duapp.modules.imagepicker.ImageItem;
import com.torveria.duapp.modules.imagepicker.ImagePickerActivity;

public  class ImagePickerModel extends ViewModel {
    public MutableLiveData<Integer> count = new MutableLiveData<>();
    public MutableLiveData<ImageItem> LivePhotoStatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> clearTakePhoto = new MutableLiveData<>();
    public ImagePickerActivity.MediaSelectCallback mediaSelectCallback;

    public boolean needGenderConfirm=false;//指定性别
    public int selectedGender=0;
}
