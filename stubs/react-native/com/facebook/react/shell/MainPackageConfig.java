// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.shell;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

/** Settings of the main package: the image pipeline and whether it is cleared on destroy. */
public class MainPackageConfig {
    private final ImagePipelineConfig frescoConfig;
    private final boolean clearOnDestroy;

    private MainPackageConfig(ImagePipelineConfig frescoConfig, boolean clearOnDestroy) {
        this.frescoConfig = frescoConfig;
        this.clearOnDestroy = clearOnDestroy;
    }

    public ImagePipelineConfig getFrescoConfig() {
        return frescoConfig;
    }

    public boolean getFrescoClearOnDestroy() {
        return clearOnDestroy;
    }

    public static class Builder {
        private ImagePipelineConfig frescoConfig;
        private boolean clearOnDestroy;

        public Builder setFrescoConfig(ImagePipelineConfig frescoConfig) {
            this.frescoConfig = frescoConfig;
            return this;
        }

        public Builder setFrescoClearOnDestroy(boolean clearOnDestroy) {
            this.clearOnDestroy = clearOnDestroy;
            return this;
        }

        public MainPackageConfig build() {
            return new MainPackageConfig(frescoConfig, clearOnDestroy);
        }
    }
}
