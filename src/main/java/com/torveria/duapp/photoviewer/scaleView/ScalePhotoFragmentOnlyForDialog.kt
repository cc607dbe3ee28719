/*
 * Shows one photo in a dialog page. Arguments supply a PhotoItemModel when the view is created.
 * onViewCreated then loads the model's big image URL into the image view and sends touch-state
 * changes to a lazily made DialogBackgroundAlphaListener. Going back runs through goBackHandler,
 * which calls goBackListener once.
 */
package com.torveria.duapp.photoviewer.scaleView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.melnetec.seller.R
import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerFragmentScalePhotoBinding
import com.torveria.duapp.photoviewer.model.PhotoItemModel
import com.torveria.duapp.photoviewer.model.Point
import app.log2.AppLogger as Logger2

class ScalePhotoFragmentOnlyForDialog : Fragment() {

    lateinit var binding: PhotoviewerFragmentScalePhotoBinding

    var mPhotoItemModel = PhotoItemModel()
    @JvmField var mBackgroundAlpha = 255
    @JvmField var goBackListener: OnGoBackListener? = null

    private val operationListener: Lazy<DialogBackgroundAlphaListener> =
        lazy { DialogBackgroundAlphaListener(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.photoviewer_fragment_scale_photo, container, false)
        binding = PhotoviewerFragmentScalePhotoBinding.bind(root)
        // If the arguments or the "mPhotoItemModel" entry are missing, an empty PhotoItemModel is
        // used, so later reads of its URLs never see a null model.
        mPhotoItemModel = arguments?.getParcelable("mPhotoItemModel") ?: PhotoItemModel()
        val position = arguments?.getInt("currentPage")
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgView.apply {
            isVisible = true
            imageSize = Point(800, 800)
            // bigImgUrl is the URL loaded, but cacheKey is set to previewImgUrl instead.
            // needBindSource(false) is applied before bindView() starts the binding.
            loadUrl(mPhotoItemModel.bigImgUrl)
                .apply { cacheKey = mPhotoItemModel.previewImgUrl }
                .needBindSource(false)
                .bindView()
        }
        // The listener is built the first time value is read and is reused each time this
        // fragment's view is recreated.
        binding.imgView.setOnTouchStateChangeListener(operationListener.value)
    }

    /**
     * A playing filter animation is reset and its engine stopped first. release() runs in every
     * case, before super.onDestroyView().
     */
    override fun onDestroyView() {
        val animationView = binding.filterAnimationView
        if (animationView.isPlaying) {
            animationView.reset()
            animationView.engine?.onStop()
        }
        animationView.release()
        super.onDestroyView()
    }

    inner class GoBackClickHandler{
        fun onClickGoBack(){
            Logger2.f("Dialog PhotoPage " + mPhotoItemModel.position).
            i("clickGoBack.")
            // goBackTriggered limits repeated clicks to a single onGoBack call. The flag is
            // public, so outside code can clear it to allow another call.
            if (goBackTriggered.not()){
                goBackTriggered = true
                goBackListener?.onGoBack()
            }
        }
    }

    val goBackHandler = GoBackClickHandler()
    @JvmField
    var goBackTriggered = false

    companion object{
        const val initialPosition = 0
    }

    interface OnGoBackListener{
        fun onGoBack()
    }

}
