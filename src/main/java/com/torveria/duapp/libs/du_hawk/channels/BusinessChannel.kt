/*
 * Bridges the "business" method channel with the app's EventBus in both directions. Incoming
 * "notify" calls carry a JSON object whose "type" picks the event: the common type is posted as a
 * DuHawkEvent, and the favorite type as a FavoriteChangeEvent tagged with pageUniqueFlag "hawk".
 * Going the other way, onFavEvent turns a FavoriteChangeEvent into JSON and sends it through the
 * messenger. It skips events carrying the "hawk" tag, so favorites this channel posted are not
 * echoed back. putBuildInfo forwards reporter data to the native side over the same bridge.
 */
package com.torveria.duapp.libs.du_hawk.channels

import action.AppLogBridge
import app.channel.AbstractReporter
import app.channel.BinaryMessenger
import app.channel.JsonValueConverter
import app.channel.MethodCall
import app.channel.MethodChannel
import app.channel.MethodResultImpl
import app.channel.StringCodec
import app.log2.AppLogger
import com.torveria.duapp.common.event.DuHawkEvent
import com.torveria.duapp.common.event.FavoriteChangeEvent
import com.torveria.duapp.hawk.runtime.HawkContext
import com.torveria.duapp.libs.annotation.HawkChannel
import com.torveria.duapp.libs.du_hawk.model.BusinessType
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.nio.ByteBuffer

@HawkChannel(name = "business")
class BusinessChannel(val hawk: BinaryMessenger, runtime: HawkContext) :
    AbstractReporter(runtime) {

    // Native call Android
    val bridge = MethodChannel(hawk, "business")

    init {
        // Property initializers and init blocks run in textual order, so bridge is already built
        // here; moving this block above the bridge declaration would hit an uninitialized
        // property.
        bridge.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodResultImpl) {
        AppLogBridge.logDebug("HawkBusiness", "接收来自C++的消息")
        when (call.method) {
            "notify" -> {
                val arguments = call.arguments
                if (arguments is JSONObject) {
                    // optInt yields 0 when "type" is missing or not numeric, so such a call
                    // matches neither branch unless a BusinessType uses 0.
                    val type = arguments.optInt("type")
                    if (type == BusinessType.TYPE_COMMON.type) {
                        //hawk send data
                        val data = arguments.optJSONObject("data")
                        if (data == null) {
                            AppLogBridge.logInfo("HawkBusinessImpl", "Can not Parse Data")
                        } else {
                            // Missing fields do not stop the post: optString substitutes a
                            // default, so an event with partial data still reaches subscribers.
                            val nameSpace = data.optString("nameSpace")
                            val eventName = data.optString("eventName")
                            val eventData = data.optString("eventData")
                            EventBus.getDefault().post(
                                DuHawkEvent(
                                    nameSpace = nameSpace,
                                    eventName = eventName,
                                    eventData = eventData,)
                            )
                        }
                    } else if (type == BusinessType.TYPE_FAV.type){
                        // Without a "data" object the favorite notification is silently dropped,
                        // unlike the common type, which logs it.
                        val data = arguments.optJSONObject("data")
                        if (data != null) {
                            EventBus.getDefault().post(
                                FavoriteChangeEvent(
                                    skuId = data.optLong("skuId"),
                                    isAdd = data.optBoolean("isAdd"),
                                    favoriteId = data.optLong("favoriteId"),
                                    fromPd = data.optBoolean("fromPd"),
                                    sendType = data.optInt("sendType"),
                                    spuId = data.optLong("spuId"),
                                    pageUniqueFlag = "hawk"
                                )
                            )
                        }
                    }
                }
            }
        }
        // The reply is notImplemented for every method, including a handled "notify", so the
        // caller never gets data back from this channel.
        result.notImplemented()
    }

    /**
     * The base class fills the map first, then the result is pushed to the native side under
     * methodName on the "business" bridge.
     */
    override fun putBuildInfo(methodName: String, map: MutableMap<String, Any>) {
        super.putBuildInfo(methodName, map)
        bridge.invokeMethod(map, methodName)
    }

    //get FavChange Event
    fun onFavEvent(event: FavoriteChangeEvent){
        // Events tagged "hawk" are the ones posted from "notify" above; returning here keeps a
        // native favorite change from travelling back to the native side.
        if (event.pageUniqueFlag == "hawk") {
            AppLogger.tag("HawkPageEventManager").info("hawk发送的，不处理")
            return
        }
        AppLogger.tag("HawkPageEventManager").info("onFavChangeEvent : $event")
        val data = try {
            val json = JSONObject().apply {
                put("skuId", event.skuId)
                put("isAdd", event.isAdd)
                // The outgoing JSON carries more fields than an inbound notification sets, such as
                // removedSkus, favoriteCount and favoriteCSpuCount.
                put("removedSkus", event.removedSkus)
                put("favoriteId", event.favoriteId)
                put("fromPd", event.fromPd)
                put("sendType", event.sendType)
                put("spuId", event.spuId)
                put("favoriteCount", event.favoriteCount)
                put("pageUniqueFlag", event.pageUniqueFlag)
                put("propertyValueId", event.propertyValueId)
                put("favoriteCSpuCount", event.favoriteCSpuCount)
            }
            json.wrapData()
        } catch (e: Exception) {
            // If building the JSON throws, a wrapped empty string is sent instead, so the native
            // side still receives a message.
            AppLogger.tag("HawkPageEventManager").info("wrapFavData  Error: ${e.message ?: ""}")
            "".wrapData()
        }
        // The buffer goes straight through the messenger's dispatchMessage, not through the
        // method-call bridge.
        hawk.dispatchMessage(data)
    }

    /**
     * JsonValueConverter.wrap normalizes the receiver. A plain string is quoted with
     * JSONObject.quote so it is sent as a JSON string literal, for example abc becomes "abc" with
     * quotes; any other value is sent as its toString text.
     */
    private fun Any.wrapData(): ByteBuffer {
        val jsonValue = JsonValueConverter.wrap(this)
        return if (jsonValue is String) {
            StringCodec.encode(JSONObject.quote(jsonValue))!!
        } else {
            StringCodec.encode(jsonValue.toString())!!
        }
    }
}
