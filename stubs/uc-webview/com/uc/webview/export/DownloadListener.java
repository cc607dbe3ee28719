// Stand-in for the UC web engine's download callback type (com.uc.webview.export, the UC WebView
// SDK, which no registry serves). The engine that would call it is not rebuilt, so the type
// holds no members: the app only creates listeners of it (app.webview.download).
package com.uc.webview.export;

public interface DownloadListener {
}
