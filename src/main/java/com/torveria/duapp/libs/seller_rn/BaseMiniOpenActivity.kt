package com.torveria.duapp.libs.seller_rn

import android.os.Bundle
import com.torveria.duapp.common.ui.BaseActivity

/**
 * The base of the activities that host a mini page. Its onCreate/onResume/onStart go through
 * BaseMiniOpenActivity_boostWeave, which times the BaseActivity steps run by the perform* calls.
 */
abstract class BaseMiniOpenActivity : BaseActivity() {

    fun performOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun performOnResume() {
        super.onResume()
    }

    fun performOnStart() {
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BaseMiniOpenActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        BaseMiniOpenActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        BaseMiniOpenActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }
}
