/*
 * Adapts TccAggregateCommonView to PageEventListener with empty lifecycle hooks and a back handler
 * that returns false, so the press is left unconsumed. Every hook except onActivityResult is
 * final, so subclasses can only react to activity results.
 */
package com.torveria.duapp.modules.tcc.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import com.torveria.duapp.modules.du_mall_common.utils.page.PageEventListener

open class AggregateModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TccAggregateCommonView(context, attrs, defStyleAttr), PageEventListener {
    final override fun onBackPressed(): Boolean {
        return false
    }

    final override fun onDestroy() {

    }

    /**
     * The only hook subclasses may override; empty here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    final override fun onCreate(savedInstanceState: Bundle?) {

    }

    public final override fun onConfigurationChanged(newConfig: Configuration?) {

    }
}
