package com.torveria.duapp.modules.imagepicker.helper

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.torveria.duapp.modules.imagepicker.ImagePickerActivity

/**
 * Entry point of the media picker: `ImagePicker.with(activity).newBuilder()` hands out a builder
 * whose [ImagePickerBuilder.selectionSpec] the caller fills before starting [ImagePickerActivity].
 * With a fragment, the result comes back to the fragment's onActivityResult.
 */
class ImagePicker @JvmOverloads constructor(
    private val activity: Activity?,
    private val fragment: Fragment? = null
) {

    companion object {
        @JvmStatic
        fun with(activity: Activity?): ImagePicker = ImagePicker(activity)
    }

    fun newBuilder(): ImagePickerBuilder = ImagePickerBuilder(activity, fragment)
}

/**
 * Holds a fresh [SelectionSpec], installed as the picker's shared spec when the builder is made
 * (the picker screens read SelectionSpec.instance), so a caller may also launch
 * ImagePickerActivity itself after setting it.
 */
class ImagePickerBuilder(private val activity: Activity?, private val fragment: Fragment?) {

    @JvmField
    val selectionSpec: SelectionSpec = SelectionSpec()

    init {
        SelectionSpec.setSelectionSpec(selectionSpec)
    }

    fun setMaxCount(count: Int): ImagePickerBuilder {
        selectionSpec.maxImageCount = count
        return this
    }

    /**
     * Opens the picker for a result under [requestCode] (100 by default); the picked items come
     * back as the "imageList" extra. Does nothing without an activity.
     */
    @JvmOverloads
    fun start(requestCode: Int = 100) {
        val host = fragment?.activity ?: activity ?: return
        SelectionSpec.setSelectionSpec(selectionSpec)
        val intent = Intent(host, ImagePickerActivity::class.java)
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode)
        } else {
            host.startActivityForResult(intent, requestCode)
        }
    }
}
