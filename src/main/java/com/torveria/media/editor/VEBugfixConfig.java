package com.torveria.media.editor;

import com.torveria.duapp.common.helper.RemoteConfigHelper;

/**
 * The editor's remote switches for engine fixes (config "vesdk"), read once per editor.
 */
public class VEBugfixConfig {
    private final boolean veRestoreNewSurface;
    private final boolean veDickInitError;

    private VEBugfixConfig(boolean veRestoreNewSurface, boolean veDickInitError) {
        this.veRestoreNewSurface = veRestoreNewSurface;
        this.veDickInitError = veDickInitError;
    }

    public static VEBugfixConfig getVEBugfixConfig() {
        return new VEBugfixConfig(RemoteConfigHelper.getBoolean("vesdk", "veRestoreNewSurface", false),
                RemoteConfigHelper.getBoolean("vesdk", "veDickInitError", false));
    }

    /** Whether a restored editor draws on a newly created surface. */
    public boolean isVeRestoreNewSurface() {
        return veRestoreNewSurface;
    }

    /** Whether an engine error is recorded in the reporter's shared fields. */
    public boolean isVeDickInitError() {
        return veDickInitError;
    }
}
