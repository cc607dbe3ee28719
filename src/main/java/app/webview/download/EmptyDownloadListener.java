/*
 * DownloadListener implementation that declares no members of its own.
 */
package app.webview.download;

import com.uc.webview.export.DownloadListener;

public final class EmptyDownloadListener implements DownloadListener {
}
