/*
 * When run, finishes the Activity held as its context, once SafetyUtil.isObjectSafe accepts it.
 * The finish is first reported to ActivityAop with a caller class name and a tag.
 */
package com.torveria.duapp.modules.web.handlers;

import android.app.Activity;
import android.content.Context;

import app.safety.SafetyUtil;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;

// 关闭页面的 Runnable
public final class FinishPageRunnable implements Runnable {
  public final Context context;

  public FinishPageRunnable(Context context) {
    this.context = context;
  }

  @Override
  public final void run() {
    // 检查 Context 是否安全
    if (SafetyUtil.isObjectSafe(context) && context instanceof Activity) {
      ActivityAop.onPreFinish((Activity) context, "com.torveria.duapp.modules.web.handlers.FinishedPageHandler", "lambda$doPerform$0");
      ((Activity) context).finish();
    }
  }
}
