/*
 * Base class for per-page photo preview controllers. The constructor registers the controller on
 * the fragment's view lifecycle and copies the page's state out of the fragment arguments.
 * Subclasses read the protected context, item model and position, and the lifecycle overrides only
 * call the defaults.
 */
package com.torveria.duapp.photoviewer.controller

import android.os.Parcelable
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.torveria.duapp.photoviewer.model.PhotoItemModel
import com.torveria.duapp.photoviewer.model.PhotoPageParamsBean

/**
 * Description : 预览controller基类
 */
abstract class AbsPhotoController(
    protected val view: View,
    fragment: Fragment
) : DefaultLifecycleObserver {

    protected val context = view.context
    protected var photoItemModel: PhotoItemModel = PhotoItemModel()
    protected var position: Int = 0
    private var currentPage: Int = 0
    private var livePhotoList: ArrayList<Parcelable>? = null
    private var photoPageModel: PhotoPageParamsBean? = null
    private var clickTime: Long = 0L

    init {
        // viewLifecycleOwner throws if the fragment has no view yet, so construct this only
        // between onCreateView and onDestroyView.
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
        fragment.arguments?.let {
            position = it.getInt("position")
            currentPage = it.getInt("currentPage")
            livePhotoList = it.getParcelableArrayList("livePhotoList")
            // A missing item falls back to an empty PhotoItemModel, which keeps the field
            // non-null.
            photoItemModel = it.getParcelable("photoItemModel") ?: PhotoItemModel()
            photoPageModel = it.getParcelable("photoPageModel")
            // A missing clickTime becomes -1, while missing Int arguments become 0.
            clickTime = it.getLong("clickTime", -1L)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
