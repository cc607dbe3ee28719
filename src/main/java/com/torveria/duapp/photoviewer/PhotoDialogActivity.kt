/*
 * Hosts the "/preview/images" route: it reads a JSON list of image URLs and a start index from the
 * launching intent, builds one model per image with PhotoPageBuilder and shows them in a
 * PhotoDialogFragment over an empty FrameLayout. Each lifecycle override goes through
 * PhotoDialogActivityBoostWeave, which times a companion handleX method that in turn calls the
 * matching superX method, so the AppCompatActivity super call runs inside the timed section. A
 * fresh page id links a LifecycleReference kept in ReferenceCache to the fragment's arguments.
 */
package com.torveria.duapp.photoviewer

import android.os.Bundle
import android.os.SystemClock
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.photoviewer.api.config.SourceType
import com.torveria.duapp.photoviewer.reference.LifecycleReference
import com.torveria.duapp.photoviewer.utils.ScreenMetricsHolder
import kotlin.jvm.JvmField
import photoviewer.cache.ReferenceCache

@Route(path = "/preview/images")
class PhotoDialogActivity : AppCompatActivity() {
    /**
     * Parsed from urlsJson in handleCreate; when it stays null, no dialog is shown.
     */
    var imageUrls: List<String>? = null

    /**
     * Start position passed to the builder; handleCreate overwrites it with the "index" extra, or
     * with INITIAL_INDEX when that extra is absent.
     */
    @JvmField
    @Autowired
    var currentIndex: Int = INITIAL_INDEX

    /**
     * Raw URL list JSON from the "urlsJsonStr" extra; it becomes an empty string when the extra is
     * missing.
     */
    @JvmField
    @Autowired
    var urlsJson: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Goes through the timing wrapper, which calls handleCreate and then superOnCreate;
        // breaking that chain would skip the required super call.
        PhotoDialogActivityBoostWeave.ActivityMethodWeaver_onCreate(this@PhotoDialogActivity, savedInstanceState)
    }

    override fun onStart() {
        PhotoDialogActivityBoostWeave.ActivityMethodWeaver_onStart(this@PhotoDialogActivity)
    }

    override fun onResume() {
        PhotoDialogActivityBoostWeave.ActivityMethodWeaver_onResume(this@PhotoDialogActivity)
    }

    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    companion object {
        const val INITIAL_INDEX: Int = 0

        /**
         * Does the real creation work, and its first step must stay the super call, since Android
         * throws when onCreate never reaches AppCompatActivity.
         */
        @JvmStatic
        fun handleCreate(
            `this`: PhotoDialogActivity,
            savedInstanceState: Bundle?
        ) {
            `this`.superOnCreate(savedInstanceState)
            val rootView = `this`.layoutInflater.inflate(R.layout.dmall_layout_photo_page_builder_host, null, false)
                ?: throw NullPointerException("rootView")
            // The layout's root must be a FrameLayout, or this cast throws.
            `this`.setContentView(rootView as FrameLayout)
            // The extras are read here directly, so these values win over anything the fields held
            // before.
            `this`.urlsJson = `this`.intent.getStringExtra("urlsJsonStr") ?: ""
            `this`.currentIndex = `this`.intent.getIntExtra("index", INITIAL_INDEX)
            `this`.imageUrls = GsonHelper.parseList(String::class.java, `this`.urlsJson)
            `this`.imageUrls?.let {
                val builder = PhotoPageBuilder(it)
                builder.currentIndex = `this`.currentIndex
                builder.sourceType = SourceType.Default
                builder.dismissListener = ActivityDismissListener(`this`)
                // A second open within 500 ms of the last accepted one is ignored, and the
                // activity then stays open with no dialog.
                if (PhotoPageBuilder.isClickAllowed()) {
                    PhotoPageBuilder.clearReferences()
                    // Sizes and points must be filled before buildItemModels, because it copies
                    // them into every item.
                    builder.initSizes(builder.sourceView)
                    builder.initCenterPoints(builder.sourceView)
                    val itemDataArrayList = builder.buildItemModels("PhotoDialogActivity")
                    // This check runs after buildItemModels has copied imageUrls into the empty
                    // originalUrls, so here only an empty URL list fails.
                    if (!builder.hasValidItems()) {
                        if (ScreenMetricsHolder.enabled) {
                            throw IllegalArgumentException("PhotoPageBuilder : 传入数据错误.")
                        }
                        return@let
                    }
                    // The same id keys the LifecycleReference in ReferenceCache and reaches the
                    // fragment as "photoPageId".
                    val photoPageId: Long = SystemClock.elapsedRealtime()
                    val lifecycleReference = LifecycleReference<(Int) -> Unit>(`this`) {}
                    `this`.lifecycle.addObserver(lifecycleReference)
                    ReferenceCache.cacheMap[photoPageId] = lifecycleReference
                    val dialogFragment = PhotoDialogFragment()
                    dialogFragment.arguments = Bundle().apply {
                        putInt("currentPage", builder.currentIndex)
                        putParcelable("sourceType", builder.sourceType)
                        putLong("photoPageId", photoPageId)
                        putParcelable("photoPageModel", null)
                        putParcelableArrayList("itemDataArrayList", itemDataArrayList)
                        putLong("clickTime", System.currentTimeMillis())
                    }
                    dialogFragment.photoListener = null
                    dialogFragment.livePhotoLists = null
                    dialogFragment.primaryTexts = null
                    dialogFragment.secondaryTexts = null
                    dialogFragment.show(`this`.supportFragmentManager, null)
                    dialogFragment.setOnDismissListener(builder.dismissListener)
                }
            }
            // Runs whether or not the dialog was shown.
            StatusBarUtil.setDarkNavigationBar(`this`)
        }

        @JvmStatic
        fun handleStart(
            `this`: PhotoDialogActivity,
        ) {
            `this`.superOnStart()
        }

        @JvmStatic
        fun handleResume(
            `this`: PhotoDialogActivity,
        ) {
            `this`.superOnResume()
        }
    }
}
