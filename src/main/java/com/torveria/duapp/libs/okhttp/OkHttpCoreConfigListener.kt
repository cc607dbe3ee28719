package com.torveria.duapp.libs.okhttp

import com.torveria.duapp.libs.networkdiagnose.NQEManager
import com.torveria.duapp.libs.networkdiagnose.NetworkDiagnosis
import com.torveria.duapp.libs.okhttp.internal.LocalRange

internal class OkHttpCoreConfigListener : (OkConfigs) -> Unit {
    override fun invoke(config: OkConfigs) {
        // The DNS layer (LazyDcdnDns) is out with the modified OkHttp it needs (see OkHttpCore.init).
        // Locks on OkHttpCore so the config swap and the pushes to NQE and diagnosis happen
        // as one step for other holders of that lock.
        synchronized(OkHttpCore::class.java) {
            OkHttpCore.configs = config
            // Reading these lazy sections parses them here, while the lock is held.
            NQEManager.updateConfig(config.networkQuality)
            NetworkDiagnosis.INSTANCE.updateConfig(
                config.networkDiagnose,
                LocalRange.getOrCreateRandomValue("NetworkDiagnosis").toFloat()
            )
        }
    }

    companion object {
        val instance = OkHttpCoreConfigListener()
    }
}
