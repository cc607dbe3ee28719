// Stand-in for the UC web engine's core version query (com.uc.webview.export, the UC WebView SDK,
// which no registry serves). No UC core is ever loaded here, so the (absent) core supports no
// optional feature.
package com.uc.webview.export.extension;

public interface ICoreVersion {
    boolean isCoreFeatureSupported(int feature);

    final class Instance {
        private static final ICoreVersion NO_CORE = feature -> false;

        private Instance() {
        }

        public static ICoreVersion get() {
            return NO_CORE;
        }
    }
}
