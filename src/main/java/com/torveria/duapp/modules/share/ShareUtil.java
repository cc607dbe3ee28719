/*
 * Shared helpers for share result handling: choosing an error toast and checking whether the
 * caller runs on the main thread.
 */
package com.torveria.duapp.modules.share;

import android.os.Looper;

import com.torveria.duapp.common.utils.ToastUtils;

public final class ShareUtil {

  public static void showError(final Throwable throwable) {
    // Messages containing the QQ-specific marker are shown as they are; a null message or any
    // other message gets the generic failure toast.
    if (throwable.getMessage() != null && throwable.getMessage().contains("未安装QQ")) {
      ToastUtils.showToast(throwable.getMessage());
    } else {
      ToastUtils.showToast("分享失败");
    }
  }
  
  public static boolean isMainThread() {
    // A thread without a Looper has a null myLooper(), so it counts as not main.
    return Looper.getMainLooper() == Looper.myLooper();
  }

}
