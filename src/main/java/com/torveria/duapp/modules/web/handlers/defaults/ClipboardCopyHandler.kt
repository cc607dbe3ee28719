/*
 * Copies the request's non-empty "content" string to the clipboard under the "seller_web" label
 * and shows a toast unless "hideToast" is true; the request map is returned unchanged either way.
 */
package com.torveria.duapp.modules.web.handlers.defaults

import android.content.Context
import com.torveria.duapp.common.utils.ClipboardUtils
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.web.JockeyRequestHandler

/**
 * 客户端复制文本
 *
 * content String 必填 复制到客户端的文本
 * hideToast bool 非必填 false-复制文本成功之后是否需要显示"复制成功"文案 true-隐藏  false-显示 复制成功 默认false
 *
 */
class ClipboardCopyHandler : JockeyRequestHandler {
   override fun handleRequest(context: Context?, data: Map<Any, Any>?): Map<Any, Any>? {
        val copyContent = data?.get("content") as? String
        if(!copyContent.isNullOrEmpty()){
            ClipboardUtils.getInstance(context).copyText("seller_web", copyContent)
            // A missing or non-Boolean hideToast counts as false, so the toast is shown.
            val hideToast =  data?.get("hideToast")  as? Boolean ?: false
            if (!hideToast){
                ToastUtils.showToast("复制成功")
            }
        }
        return data
    }

}
