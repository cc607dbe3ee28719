/*
 * A callback that runs a HawkHotfixInstaller on DuThreadPool for the local and remote lists, with
 * empty lists passed in place of nulls.
 */
package com.torveria.duapp.libs.du_hawk

import android.content.Context
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.libs.fenriria.model.FenririaEntry

class HotfixHelperCheckHotfixPatch1(private val context: Context) :
    (List<String>?, List<FenririaEntry>?) -> Unit {
    override fun invoke(local: List<String>?, remote: List<FenririaEntry>?) {
        DuThreadPool.execute(HawkHotfixInstaller(context, local.orEmpty(), remote.orEmpty()))
    }
}
