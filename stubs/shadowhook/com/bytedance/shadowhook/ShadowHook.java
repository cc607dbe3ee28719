// Stand-in for ShadowHook (com.bytedance:shadowhook, not served): the library hooks native
// functions of the process, which no JVM host can. init reports failure, as the library does when
// it cannot hook; only the members NativeBitmap calls stand here.
package com.bytedance.shadowhook;

public final class ShadowHook {
    /** The library's result code for an init that could not set up hooking. */
    public static final int ERRNO_INIT_FAILED = 1;

    public enum Mode { SHARED, UNIQUE }

    private ShadowHook() {
    }

    public static int init(Config config) {
        return ERRNO_INIT_FAILED;
    }

    public static final class Config {
        public final boolean debuggable;
        public final Mode mode;

        Config(boolean debuggable, Mode mode) {
            this.debuggable = debuggable;
            this.mode = mode;
        }
    }

    public static final class ConfigBuilder {
        private boolean debuggable;
        private Mode mode = Mode.SHARED;

        public ConfigBuilder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public ConfigBuilder setMode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public Config build() {
            return new Config(debuggable, mode);
        }
    }
}
