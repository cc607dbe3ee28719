/*
 * Shows a swipeable full-screen pager of photos from the launching intent, one PhotoFragment per
 * page, with a position label such as 2/5. The inner adapter builds each fragment and wires its
 * exit and message listeners back into the activity. setPrimaryItem moves the shared state
 * callback to whichever page is current, so only that page can hide or restore the label. With a
 * nonzero spuId, a share view carrying a product QR code is added to the content, and a fragment
 * message loads the image on an IO thread and then opens a share dialog on the main thread.
 * Without one, a message opens a save dialog.
 */
package com.torveria.duapp.common.photo

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.dialog.BottomListDialog
import com.torveria.duapp.common.photo.databinding.ActivityPhotoOldBinding
import com.torveria.duapp.common.photo.model.PhotoItemModel
import com.torveria.duapp.common.utils.QrCodeUtils
import com.torveria.duapp.modules.share.ShareManager
import app.debug.HostManager
import app.display.ScreenUtils
import app.log2.AppLogger
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import rx.android.scheduler.MainThreadScheduler
import tracking.DataStatistics
import reactive.ApiCall

// 使用 photoviewer 中的类
@Route(path = "/photo_viewer_old/photo/PhotoActivity")
@Deprecated(message = "使用 photoviewer 中的类")
class PhotoActivity : FragmentActivity() {

    /**
     * Zero-based index of the page shown. It is read from the intent in onCreate and updated on
     * every page selection.
     */
    var currentPage = 0
    /**
     * Product id from the intent, where 0 means none. Zero skips building the share view and makes
     * fragment messages open the save dialog instead of the share flow.
     */
    var spuId = 0L

    /**
     * Its size is both the page count and the label's denominator, and onReset hides the label
     * when it holds exactly one item.
     */
    var photoItems = arrayListOf<PhotoItemModel>()

    /**
     * These three views are set only in onCreate when spuId is nonzero; the share path that reads
     * them runs only in that case.
     */
    lateinit var shareView: View
    lateinit var qrCodeView: ImageView
    lateinit var productImageView: ImageView

    lateinit var binding : ActivityPhotoOldBinding

    /**
     * Holds the latest share-image load so that onDestroy can dispose it.
     */
    var disposable: Disposable? = null
    /**
     * Attached only to the primary fragment, through setPrimaryItem. onStart hides the position
     * label; onReset shows it again.
     */
    val fragmentCallback = object : PhotoFragment.StateListener {

        override fun onStart() {
            binding.textView.visibility = View.GONE
        }

        override fun onReset() {
            // A single photo never shows its label, so 1/1 is never displayed.
            val isSingle = photoItems.size == 1
            binding.textView.visibility = if (isSingle) View.GONE else View.VISIBLE
        }
    }
    /**
     * Created at construction and bound to supportFragmentManager. As an inner class it reads
     * photoItems and spuId as they are at call time.
     */
    val pageAdapter = PhotoPageAdaPater(supportFragmentManager)

    override fun finish() {
        super.finish()
        // Called after super.finish, so the default window transition is replaced with none in
        // either direction.
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded to ShareManager so that share channels started from the share dialog receive
        // their results.
        ShareManager.with(this)
            .onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back is never passed to super. The activity closes only through the fragment's exit,
     * and nothing happens if there is no current fragment or it has no exitListener yet.
     */
    override fun onBackPressed() {
        val fragment = pageAdapter.currentFragment ?: return
        if (fragment.exitListener != null) {
            fragment.logger.info("clickGoBack.")
            fragment.exit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoOldBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Missing extras fall back to 0, DEFAULT_INDEX and an empty list; an empty list gives zero
        // pages.
        spuId = intent.getLongExtra("spuId", 0)
        currentPage = intent.getIntExtra("currentPage", DEFAULT_INDEX)
        photoItems = intent.getParcelableArrayListExtra("ItemDataArrayList") ?: arrayListOf()
        val resources = resources
        // Looks up the platform's navigation bar height dimension by name. It is added to 10dp as
        // the label's bottom margin so the label sits above that bar.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        val navigationH =  resources.getDimensionPixelSize(resourceId)

        val layoutParams = binding.textView.layoutParams as RelativeLayout.LayoutParams
        // For example, a 48px bar where 10dp is 30px gives a 78px bottom margin.
        layoutParams.setMargins(0,0,0, ScreenUtils.dpToPx(10) + navigationH)
        binding.textView.layoutParams = layoutParams

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // Keeps currentPage and the label in step: position 2 of 5 items shows 3/5.
            override fun onPageSelected(position: Int) {
                currentPage = position
                binding.textView.text = "%d/%d".format(position + 1, photoItems.size)
            }
        })
        binding.viewPager.currentItem = currentPage
        // The label for the starting page is written here directly, without relying on
        // onPageSelected.
        binding.textView.text = "%d/%d".format(currentPage + 1, photoItems.size)
        binding.viewPager.adapter = pageAdapter
        // Set again after the adapter is attached, so the pager has pages to move to.
        binding.viewPager.setCurrentItem(currentPage)
        if(spuId != 0L) {
            // Added as a full-width child of the content view so it is measured and drawn;
            // SharePhotoConsumer later draws it into the shared bitmap.
            shareView = LayoutInflater.from(this).inflate(2131494266, null)
            findViewById<ViewGroup>(android.R.id.content).addView(
                shareView,
                -1,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            productImageView = shareView.findViewById(R.id.ivProduct)
            qrCodeView = shareView.findViewById(R.id.ivQrCode)
            // The QR code encodes the H5 product-detail URL for this spuId, drawn at 80dp.
            val qrCodeUrl = HostManager.getH5Url() + "router/product/ProductDetail?spuId=" + spuId
            val qrCodeBitmap = QrCodeUtils.createQrCode(ScreenUtils.floatDpToPx(80f), qrCodeUrl);
            qrCodeView.setImageBitmap(qrCodeBitmap)

        }
        AppLogger.tag("PhotoPage").info("onCreate----------------------------------------------")
    }

    override fun onDestroy() {
        AppLogger.tag("PhotoPage").info("onDestroy----------------------------------------------")
        super.onDestroy()
        // Disposes the load only if it is still live, so SharePhotoConsumer does not run once the
        // activity is destroyed.
        disposable?.takeIf { !it.isDisposed }?.dispose()
    }

    override fun onPause() {
        super.onPause()
        AppLogger.tag("PhotoPage").info("onPause----------------------------------------------")
    }

    override fun onResume() {
        super.onResume()
        AppLogger.tag("PhotoPage").info("onResume----------------------------------------------")
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the current page resumed, while its
     * neighbours stay started.
     */
    inner class PhotoPageAdaPater(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Set only in setPrimaryItem. It stays null until the pager picks a primary page, and
         * while it is null onBackPressed does nothing.
         */
        var currentFragment : PhotoFragment? = null

        override fun getItem(position: Int): Fragment {
            // An out-of-range position yields an empty PhotoItemModel instead of throwing.
            val photoItem = photoItems.getOrNull(position) ?: PhotoItemModel()
            val bundle = bundleOf("mPhotoItemModel" to photoItem)
            // Sets the preferred bitmap config globally on SubsamplingScaleImageView each time a
            // page is created. RGB_565 is used only on API 28 with the listed manufacturer string;
            // every other case gets ARGB_8888.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                if (TextUtils.equals(Build.MANUFACTURER.lowercase(), "huawei")) {
                    SubsamplingScaleImageView.setPreferredBitmapConfig(Bitmap.Config.RGB_565)
                } else {
                    SubsamplingScaleImageView.setPreferredBitmapConfig(Bitmap.Config.ARGB_8888)
                }
            } else {
                SubsamplingScaleImageView.setPreferredBitmapConfig(Bitmap.Config.ARGB_8888)
            }
            val fragment = PhotoFragment()
            fragment.arguments = bundle
            // Exit finishes the activity, and onBackPressed reaches this only through
            // fragment.exit().
            fragment.exitListener = object : PhotoFragment.ExitListener{
                override fun onExit() {
                    ActivityAop.onPreFinish(
                        this@PhotoActivity,
                        "com.torveria.duapp.common.photo.PhotoActivity\$PhotoPageAdaPater\$getItem\$1",
                        "exit"
                    )
                    finish()
                }
            }
            fragment.messageListener = object : PhotoFragment.MessageListener{
                override fun onMessage(url: String) {
                    // With no product id, the message opens a one-item bottom sheet that saves the
                    // image at url; with one, it starts the share flow.
                    if (spuId == 0L) {
                        val dialog = BottomListDialog(this@PhotoActivity)
                        dialog.addItem(0, "保存图片")
                        dialog.showCancelButton()
                        dialog.listener = SavePhotoOptionListener(dialog, this@PhotoActivity, url)
                        dialog.show()
                    } else {
                        if(!this@PhotoActivity.isFinishing) {
                            // The holder carries the decoded bitmap from BitmapLoadFunction on the
                            // IO thread to SharePhotoConsumer on the main thread, since the map
                            // step itself emits Unit.
                            val bitmapHolder: Ref.ObjectRef<Bitmap?> = Ref.ObjectRef()
                            bitmapHolder.element = null
                            // Stored so that onDestroy can cancel the load; errors go to
                            // ErrorPrintConsumer.
                            disposable = ApiCall.just(Unit)
                                .observeOn(Schedulers.io())
                                .map(BitmapLoadFunction(url, bitmapHolder))
                                .observeOn(MainThreadScheduler.getMainScheduler())
                                .subscribe(SharePhotoConsumer(this@PhotoActivity, bitmapHolder), ErrorPrintConsumer.INSTANCE)

                        }

                        // The click is tracked on every share-path message, even when the activity
                        // is finishing and no load starts.
                        DataStatistics.trackClick("111113", "1", null)
                    }
                }

            }
            return fragment
        }

        override fun getCount(): Int {
            return photoItems.size
        }

        /**
         * Moves the state listener from the previous primary fragment to the new one before
         * calling super, so only the visible page can hide or restore the label.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            currentFragment?.stateListener = null
            currentFragment = obj as PhotoFragment
            currentFragment?.stateListener = fragmentCallback
            super.setPrimaryItem(container, position, obj)
        }

        override fun finishUpdate(container: ViewGroup) {
            // Any throwable from committing the pending fragment transaction is printed and
            // swallowed instead of propagating.
            try {
                super.finishUpdate(container)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
