/*
 * Receives WebView download requests and hands them to DownloadUtil.download. On API levels above
 * Q the download starts at once. At Q or below, WRITE_EXTERNAL_STORAGE is first requested through
 * RxPermissionsHelper, and a DownloadRunnable with the same arguments runs when that request
 * completes. The user agent and content length are not used.
 */
package com.torveria.duapp.modules.web.component;

import android.Manifest;
import android.os.Build;
import android.webkit.DownloadListener;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.utils.RxPermissionsHelper;
import com.torveria.duapp.modules.web.util.DownloadUtil;

/**
 * 文件下载监听器
 * 处理应用内的文件下载请求，委托给 DownloadUtil 统一处理
 *
 */
public final class FileDownloadListener implements DownloadListener {
  public final ComponentActivity activity;

  public FileDownloadListener(FragmentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDownloadStart(String url, String userAgent,
                              String contentDisposition, String mimetype, long contentLength) {
    // WebView 下载文件需要 WRITE_EXTERNAL_STORAGE 权限
    // 而 Android 11 以上不需要
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
      DownloadUtil.download(activity, url, contentDisposition, mimetype);
    } else {
      RxPermissionsHelper helper = new RxPermissionsHelper(activity);
      helper.addPermission(
              null,
              Manifest.permission.WRITE_EXTERNAL_STORAGE
      );
      // The cast holds because the constructor accepts only a FragmentActivity.
      helper.onComplete = new DownloadRunnable(
              (FragmentActivity) activity,
              url,
              contentDisposition,
              mimetype
      );
      helper.openSettingsOnDenied = true;
      helper.settingsCallback = null;
      // requestAll is called last, after the completion runnable and options are set, so the
      // request starts with them in place.
      helper.requestAll();
    }
  }
}
