/*
 * Copies route parameters from the launching intent into the activity's injectable fields, each
 * under the key its field is registered with. For string fields it reads the extras bundle only
 * when one exists. Int and boolean fields use the intent's typed getters, which need no such
 * check. In every case the field's current value is the default, so an absent key leaves the field
 * unchanged.
 */
package com.torveria.duapp.libs.seller_rn

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FloatingMiniOpenActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if any other object is passed in.
        val target = `object` as FloatingMiniOpenActivity
        // The field's current value is kept in substitute and passed as the fallback, so getString
        // returns it when "miniId" is missing; for example, miniId stays null.
        var substitute = target.miniId
        target.miniId =
            if (target.intent.extras == null) target.miniId else target.intent.extras!!.getString(
                "miniId",
                substitute
            )
        substitute = target.page
        target.page =
            if (target.intent.extras == null) target.page else target.intent.extras!!.getString(
                "page",
                substitute
            )
        substitute = target.options
        target.options =
            if (target.intent.extras == null) target.options else target.intent.extras!!.getString(
                "options",
                substitute
            )
        // Several keys differ from their field names: "ip" fills serverIp, "port" fills
        // serverPort, "isolate" fills isolateMode and "du_src" fills source.
        substitute = target.serverIp
        target.serverIp =
            if (target.intent.extras == null) target.serverIp else target.intent.extras!!.getString(
                "ip",
                substitute
            )
        substitute = target.serverPort
        target.serverPort =
            if (target.intent.extras == null) target.serverPort else target.intent.extras!!.getString(
                "port",
                substitute
            )
        // getIntExtra reads the intent directly and returns the default when the key is missing;
        // for example, requireLogin keeps its initial 1.
        target.requireLogin =
            target.intent.getIntExtra("requireLogin", target.requireLogin)
        target.isolateMode =
            target.intent.getIntExtra("isolate", target.isolateMode)
        substitute = target.source
        target.source =
            if (target.intent.extras == null) target.source else target.intent.extras!!.getString(
                "du_src",
                substitute
            )
        // isDim is nullable, so it must be non-null when this runs or the !! throws; the same
        // holds for buildNo below.
        target.isDim = target.intent.getBooleanExtra(
            "isDim", target.isDim!!
        )
        target.enterStyle =
            target.intent.getIntExtra("enterStyle", target.enterStyle)
        target.fixedHeight =
            target.intent.getIntExtra("fixedHeight", target.fixedHeight)
        target.supportPullDownClose = target.intent.getBooleanExtra(
            "isSupportPullDownClose", target.supportPullDownClose
        )
        target.buildNo =
            target.intent.getIntExtra("buildNo", target.buildNo!!)
        substitute = target.version
        target.version =
            if (target.intent.extras == null) target.version else target.intent.extras!!.getString(
                "version",
                substitute
            )
    }
}
