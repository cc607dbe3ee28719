/*
 * Starts an ID image upload and holds the state the later upload steps share: the context, the
 * listener and a disposable. It registers itself with the owner's lifecycle when constructed. On
 * destroy it disposes the pending request and clears the context and callback, so later steps that
 * check them do nothing. uploadIdImages exports the image through XmpWriteHelper and hands the
 * rest of the chain to IdImageUploadCallback2. AliTokenApi wraps the request for a storage token
 * and the request that sends keys back.
 */
package com.torveria.duapp.common.helper

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.torveria.duapp.common.api.ClientApi
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.model.IdCardAliToken
import io.reactivex.internal.subscribers.LambdaSubscriber
import api.model.JsonParamsBody
import upload.UploadItem
import upload.UploadListener
import app.xmp.XmpWriteHelper

class UploadIdImageHelper(
    context: Context?,
    owner: LifecycleOwner,
    uploadListener: UploadListener?
) : LifecycleObserver {
    /**
     * Public and nullable. It is disposed on destroy if it holds a subscriber.
     */
    var disposable: LambdaSubscriber<*>? = null
    /**
     * Set to null on destroy, so the steps that read it must expect null. The encrypt step
     * dereferences it with !!.
     */
    var context: Context? = context
    @JvmField var callback: UploadListener? = uploadListener

    init {
        // Registering here means cleanup on ON_DESTROY happens without any call from the caller.
        owner.lifecycle.addObserver(this)
    }

    fun uploadIdImages(local: String) {
        if (local.isEmpty()) {
            // An empty path is reported to the listener at once, and nothing is exported.
            callback?.onFailed(IllegalArgumentException("uploadIDImages filePath null"))
            return
        }
        val uploadItems = listOf(UploadItem(local, true))
        // The image is exported first, and IdImageUploadCallback2 gets this helper to carry on
        // the chain.
        XmpWriteHelper.create(context).apply {
            this.items = uploadItems
        }.exportImages(IdImageUploadCallback2(this))
    }

    object AliTokenApi : ApiFacade() {
        /**
         * Requests a token with no extra parameters and delivers the result to callback.
         */
        fun getAliTokenForId(callback: ToastErrorCallback<IdCardAliToken>) {
            doRequest(
                getDewuJavaApi(ClientApi::class.java).getAliTokenForId(
                    JsonParamsBody.fromParams(
                        ParamsBuilder.newParams()
                    )
                ), callback
            )
        }

        /**
         * Sends the three values in one JSON body under the keys securityKey, ossKey and baseName.
         * The secret argument is sent as securityKey.
         */
        fun updateKey(
            ossKey: String, secret: String, name: String,
            callback: ToastErrorCallback<String>
        ) {
            doRequest(
                getDewuJavaApi(ClientApi::class.java).updateKey(
                    JsonParamsBody.fromParams(
                        ParamsBuilder.newParams()
                            .addParams(HashMap<String, Any>().also {
                                it["securityKey"] = secret
                                it["ossKey"] = ossKey
                                it["baseName"] = name
                            })
                    )
                ), callback
            )
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun disconnectListener() {
        // Disposing before clearing the fields stops a pending request from reaching a listener
        // that is about to be dropped.
        disposable?.dispose()
        context = null
        callback = null
    }
}
