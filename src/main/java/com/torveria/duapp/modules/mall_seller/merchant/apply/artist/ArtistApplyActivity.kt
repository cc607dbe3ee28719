/*
 * Runs an artist application form: the application detail is requested from SellerFacade into
 * ArtistApplyVM when the view is set up and again in onLeaveForeground, and pageResult's observer
 * wires the retry, load-more and refresh hooks. createViewBinding inflates the screen and looks up
 * its child views by ID, and it must run before anything else reads binding. Tapping submit
 * validates the form sections, then nests avatar upload, image upload and the final artistApply
 * call. Picker results arrive through onActivityResult, and keyboard callbacks hide the submit
 * button while the keyboard is up.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.artist

import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.putNonEmpty
import com.torveria.duapp.common.extension.setThrottledClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.modules.du_mall_common.api.observeResult
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.imagepicker.ImageItem
import com.torveria.duapp.modules.mall_seller.databinding.ActivityArtistApplyBinding
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view.ArtistApplyBaseView
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view.ArtistApplyIDTypeView
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view.ArtistApplyInfoView
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view.ArtistApplyProfileView
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view.ArtistApplyProtocolsView
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view.ArtistAvatarPickView
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view.ArtistImagePickView
import app.display.SoftKeyboardObserver
import app.display.SoftKeyboardObserver.KeyboardCallback
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString

@Route(path = "/product/ArtistApplyPage")
class ArtistApplyActivity : BaseLeftBackActivity(), KeyboardCallback {

    /**
     * Assigned only inside createViewBinding; reading it before that call throws because it is
     * lateinit.
     */
    lateinit var binding: ActivityArtistApplyBinding

    private val viewModel : ArtistApplyVM by viewModels()

    /**
     * Built on first access without locking; initData registers this activity as its callback and
     * onDestroy releases it.
     */
    private val keyboardObserver by lazy(LazyThreadSafetyMode.NONE) {
        SoftKeyboardObserver(this)
    }

    override fun onLeaveForeground() {
        // Issues the same detail request as initView2, with the same PageLoadCallback on
        // viewModel.
        SellerFacade.artistApplyDetail(BaseViewModel.PageLoadCallback(viewModel, true))
    }

    override fun onKeyboardShown(height: Int) {
        // onKeyboardHidden makes the button visible again.
        binding.submitTextView.hide()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val imagePickView = binding.imagePickView
        // Both result checks run on every result. Request code 100 appends every picked path, so
        // three ImageItems add three images.
        if (resultCode == RESULT_OK && data != null && requestCode == 100) {
            val list = data.getParcelableArrayListExtra<ImageItem>("imageList")
            if (!list.isNullOrEmpty()) {
                // Null or empty lists are skipped, so appendImages always gets at least one path.
                imagePickView.appendImages(list.map { it.path })
            }
        }
        val avatarPickView = binding.avatarPickView
        // Under 303 only the first item is used, so three picked items set the avatar from the
        // first one and ignore the other two.
        if (resultCode == RESULT_OK && data != null && requestCode == 303) {
            val items = data.getParcelableArrayListExtra<ImageItem>("imageList")
            items?.firstOrNull()?.let { item ->
                val path = item.path
                // The path is stored on the view because the avatar field sent at submit is read
                // from it. The preview is then loaded and shown, and the placeholder is hidden.
                avatarPickView.avatar = path
                avatarPickView.binding.apply {
                    imgImage.load(path).start()
                    layImage.visibility = View.VISIBLE
                    layPlaceholder.hide()
                }
            }
        }
    }

    override fun onDestroy() {
        // Releases the observer before the superclass teardown runs.
        keyboardObserver.release()
        super.onDestroy()
    }

    override fun initView2() {
        SellerFacade.artistApplyDetail(BaseViewModel.PageLoadCallback(viewModel, true))
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        keyboardObserver.keyboardCallback = this

        binding.submitTextView.setThrottledClickListener(1000) {
            // The tracking event is sent before validation, so taps that fail validation are still
            // reported, labelled with the button's current text.
            SensorTracker.track("trade_art_block_click", "604", "1107", ArrayMap<String, String>(8).apply {
                putNonEmpty("block_content_title" to binding.submitTextView.text.toString())
            })
            //依次校验各个子view，遇到第一个未通过的就停止
            binding.actionLayout.children.filter {
                it is ArtistApplyBaseView
            }.find {
                !(it as ArtistApplyBaseView).validate()
            }?.apply {
                if (this is ArtistApplyProtocolsView) {
                    //协议没同意  scroll到协议部分
                    binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
                }
                // Any failing section ends the click here, so no upload starts.
                return@setThrottledClickListener
            }
            //头像上传
            binding.avatarPickView.uploadAvatar {
                //上传图片
                binding.imagePickView.uploadImages {
                    //提交
                    val submitImageList = binding.imagePickView.submitImageList
                    // Each text field is trimmed, so input made only of whitespace is sent as an
                    // empty string.
                    val name = binding.applyInfoView.viewBinding.etName.text.toSafeString().trim()
                    val profile = binding.profileView.viewBinding.editProfile.text.toSafeString().trim()
                    val contact = binding.applyInfoView.viewBinding.etContact.text.toSafeString().trim()
                    // Falls back to 0 when the view model holds no apply type yet.
                    val applyType = viewModel.applyTypeLiveData.value ?: 0
                    val idNumber = binding.applyInfoView.viewBinding.etIdNumber.text.toSafeString().trim()
                    // A null avatar is sent as an empty string.
                    val avatar = binding.avatarPickView.avatar.orEmpty()
                    // This call sits inside the image-upload callback, which itself sits inside
                    // the avatar-upload callback. The request is therefore only built from that
                    // innermost callback.
                    SellerFacade.artistApply(
                        name,
                        submitImageList,
                        profile,
                        contact,
                        applyType,
                        idNumber,
                        avatar,
                        ArtistApplySubmitCallback(this@ArtistApplyActivity)
                    )
                }
            }
        }


        viewModel.pageResult.observeResult(this,
            { onRetry() },
            { onLoadMore() },
            { onRefresh2() }
        )
    }

    override fun onKeyboardHidden() {
        // Showing the button is deferred to a later loop turn rather than done inside the
        // callback.
        binding.submitTextView.post {
            binding.submitTextView.visibility = View.VISIBLE
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Inflated without attaching, whatever attachToParent is. The root must be a LinearLayout
        // for the cast made when the binding is built.
        val view = inflater.inflate(2131492902, parent, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.applyInfoView
        // Each lookup sets missingId first, so a null result leaves through return@run holding the
        // failing ID for the error below. applyTypeView, placeholderLayout and protocolsView are
        // checked for presence but not kept in the binding.
        run {
            val applyInfoView = ViewBindings.findChildViewById<ArtistApplyInfoView>(view, missingId) ?: return@run
            missingId = R.id.applyTypeView
            ViewBindings.findChildViewById<ArtistApplyIDTypeView>(view, missingId) ?: return@run
            missingId = R.id.avatarPickView
            val avatarPickView = ViewBindings.findChildViewById<ArtistAvatarPickView>(view, missingId) ?: return@run
            missingId = R.id.bar
            val bar = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.imagePickView
            val imagePickView = ViewBindings.findChildViewById<ArtistImagePickView>(view, missingId) ?: return@run
            missingId = R.id.llContent
            val actionLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.placeholderLayout
            ViewBindings.findChildViewById<PlaceholderLayout>(view, missingId) ?: return@run
            missingId = R.id.profileView
            val profileView = ViewBindings.findChildViewById<ArtistApplyProfileView>(view, missingId) ?: return@run
            missingId = R.id.protocolsView
            ViewBindings.findChildViewById<ArtistApplyProtocolsView>(view, missingId) ?: return@run
            missingId = R.id.scrollView
            val scrollView = ViewBindings.findChildViewById<ScrollView>(view, missingId) ?: return@run
            missingId = R.id.tvSubmit
            val submitTextView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            binding = ActivityArtistApplyBinding(
                view as LinearLayout,
                applyInfoView,
                avatarPickView,
                bar,
                imagePickView,
                actionLayout,
                profileView,
                scrollView,
                submitTextView
            )
            // On success the field is assigned and the same binding is returned.
            return binding
        }
        // Reached only when a lookup failed. getResourceName turns the ID into its resource name
        // for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
