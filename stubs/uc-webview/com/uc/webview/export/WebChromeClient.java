// Stand-in for the UC web engine's WebChromeClient (com.uc.webview.export, the UC WebView SDK,
// which no registry serves): the base the app's chrome client extends; it overrides nothing.
package com.uc.webview.export;

public class WebChromeClient {
}
