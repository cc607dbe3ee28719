package app.minirn

import android.content.Context
import com.torveria.duapp.modules.rn.mini.MiniReactMainFragment
import com.torveria.duapp.modules.rn.models.MiniOption

/**
 * Opens minis on a runtime: the page as a fragment for a host screen, or in the runtime's own
 * activity. The new runtime's NewMiniRuntimeLauncher is the one in use.
 */
interface MiniNavigator {
    fun createFragment(options: MiniOption): MiniReactMainFragment

    fun open(context: Context?, option: MiniOption)
}
