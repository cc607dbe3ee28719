/*
 * Provides the scan screen's business fragment. It supplies the hint text and an optional mask
 * image, and it returns a scanned code to the hosting activity. Scan results are turned into an
 * activity result only while the activity is still alive. Lifecycle overrides pass control to the
 * woven timing hooks, which call back into the private super bridges here.
 */
package com.torveria.duapp.libs.seller_homes.scan.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.host.HostConfig
import com.melnetec.seller.R

class DuScanCodeBizFragment : DuScanCodeFragmentImpl() {

    /**
     * How the page was closed: 2 by the back key, 3 by the close button, 0 while it is open.
     */
    var closeType = DEFAULT_VALUE

    /**
     * When the fragment is not attached, context is null and the hint becomes an empty string
     * instead of null.
     */
    override fun getScanHint(): String =
        context?.getString(R.string.scan_code_hint).orEmpty()

    // Remote mask image used for scan type 2, none for the other types
    override fun getHintText(): String? {
        // If the host lookup gives null, orEmpty leaves the URL starting at the "/duApp" path.
        return if (currentType == 2) "${HostConfig.getHttpsUrl("apk").orEmpty()}/duApp/Android_Config/resource/community/scanner/pic/du_account_pic_scan_identify_cert_mask.png" else null
    }

    override fun onScanResult(code: String) {
        userProcessCollector
        val sendTime = System.currentTimeMillis()

        // This skips the result when there is no activity or it is finishing, so a late scan does
        // not set a result on a closing screen.
        if (activity != null && activity?.isFinishing != true) {
            if (needCallback) {
                // The result carries the scanned text under "content" and initialScanMode under
                // "scanScene". It is set as RESULT_OK before callback onDone runs, so the result
                // is already in place when the callback acts.
                val data = Intent()
                data.putExtra("content", code)
                data.putExtra("scanScene", initialScanMode)
                activity?.setResult(Activity.RESULT_OK, data)
                callback?.onDone()
            } else {
                TextUtils.isEmpty(code)
            }
        }
        // This runs whether or not a result was delivered, so every scan result resets
        // scanSequence to 0.
        scanSequence = 0
    }

    // Lifecycle callbacks go through the woven timing hooks
    override fun onCreate(savedInstanceState: Bundle?) {
        `DuScanCodeBizFragment$_boostWeave`.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return `DuScanCodeBizFragment$_boostWeave`.FragmentMethodWeaver_onCreateView(
            this, inflater, container, savedInstanceState
        )
    }

    override fun onResume() {
        `DuScanCodeBizFragment$_boostWeave`.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        `DuScanCodeBizFragment$_boostWeave`.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        `DuScanCodeBizFragment$_boostWeave`.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * These private bridges give the companion's static helpers access to the parent class
     * implementations, which the woven hooks call from outside the class.
     */
    private fun `super$onResume`() {
        super.onResume()
    }

    private fun `super$onViewCreated`(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun callSuperOnResume(fragment: DuScanCodeBizFragment) {
            fragment.`super$onResume`()
        }

        @JvmStatic
        fun callSuperOnViewCreated(fragment: DuScanCodeBizFragment, view: View, savedInstanceState: Bundle?) {
            fragment.`super$onViewCreated`(view, savedInstanceState)
        }
    }
}
