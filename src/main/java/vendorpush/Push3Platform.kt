package vendorpush

import android.content.Context
import app.log2.AppLogger
import app.message.PushPlatform
import app.message.PushRegisterResult
import app.push3.VivoPushHelper
import com.vivo.push.PushClient
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The vivo phones' push platform (DuPushManager's list): supported where the vivo push client is;
 * register turns push on and waits up to the timeout for the client's state, then reads the regId.
 */
class Push3Platform : PushPlatform {

    override fun getPlatform(): String = "vivo"

    override fun isSupported(context: Context): Boolean = VivoPushHelper.isVivoPushSupported(context)

    override fun init(context: Context) {
        try {
            PushClient.getInstance(context).initialize()
        } catch (e: Exception) {
            AppLogger.error("AA-Push3Platform init failed: ${e.message}")
        }
    }

    override fun getRegisterId(context: Context): String = PushClient.getInstance(context).regId ?: ""

    override fun register(context: Context, timeout: Long): PushRegisterResult {
        val latch = CountDownLatch(1)
        var state = -1
        PushClient.getInstance(context).turnOnPush { newState ->
            state = newState
            latch.countDown()
        }
        if (!latch.await(timeout, TimeUnit.MILLISECONDS)) {
            return PushRegisterResult(-1, null, "timeout")
        }
        val regId = getRegisterId(context)
        return if (state == 0 && regId.isNotBlank()) {
            PushRegisterResult(0, regId, "success")
        } else {
            PushRegisterResult(state, null, "turnOnPush state $state")
        }
    }
}
