/*
 * Holds the arguments of one download request so the download can run later, for example once a
 * permission request completes. run passes the stored activity, URL, content disposition and MIME
 * type unchanged to DownloadUtil.download.
 */
package com.torveria.duapp.modules.web.component;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.web.util.DownloadUtil;

public final class DownloadRunnable implements Runnable {

  /**
   * Declared as ComponentActivity but set only from a FragmentActivity, so callers can cast it
   * back.
   */
  public final ComponentActivity activity;
  public final String url;
  public final String contentDisposition;
  public final String mimeType;

  public DownloadRunnable(
          FragmentActivity activity,
          String url,
          String contentDisposition,
          String mimeType
  ) {
    this.activity = activity;
    this.url = url;
    this.contentDisposition = contentDisposition;
    this.mimeType = mimeType;
  }

  @Override
  public final void run() {
    DownloadUtil.download(
            activity,
            url,
            contentDisposition,
            mimeType
    );
  }
}
