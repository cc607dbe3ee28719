/*
 * Factory whose create method returns a new EmptyDownloadListener on every call.
 */
package app.webview.download;

import com.uc.webview.export.DownloadListener;

import org.jetbrains.annotations.NotNull;

public final class DownloadListenerFactory {
   @NotNull
   public static final DownloadListener create() {
      return new EmptyDownloadListener();
   }
}
