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

        /** [with] under the name some callers use. */
        @JvmStatic
        fun from(activity: Activity?): ImagePicker = ImagePicker(activity)
    }

    fun newBuilder(): ImagePickerBuilder = ImagePickerBuilder(activity, fragment)

    // The callers' other names for newBuilder.
    fun builder(): ImagePickerBuilder = newBuilder()
    fun create(): ImagePickerBuilder = newBuilder()
    fun createBuilder(): ImagePickerBuilder = newBuilder()
    fun pickImage(): ImagePickerBuilder = newBuilder()
    fun selectImage(): ImagePickerBuilder = newBuilder()
    fun newPicker(): ImagePickerBuilder = newBuilder()
}

/**
 * Holds a fresh [SelectionSpec], installed as the picker's shared spec when the builder is made
 * (the picker screens read SelectionSpec.instance), so a caller may also launch
 * ImagePickerActivity itself after setting it.
 */
class ImagePickerBuilder(private val activity: Activity?, private val fragment: Fragment?) {

    @JvmField
    val selectionSpec: SelectionSpec = SelectionSpec()

    // The same spec under the field names the callers use.
    @JvmField
    val spec: SelectionSpec = selectionSpec
    @JvmField
    var config: SelectionSpec = selectionSpec
    @JvmField
    val mBuilder: SelectionSpec = selectionSpec

    init {
        SelectionSpec.setSelectionSpec(selectionSpec)
    }

    fun setMaxCount(count: Int): ImagePickerBuilder {
        selectionSpec.maxImageCount = count
        return this
    }

    fun maxCount(count: Int): ImagePickerBuilder = setMaxCount(count)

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

    fun startForResult(requestCode: Int) = start(requestCode)

    fun open() = start()
}
