/*
 * Holds image pipeline settings in which the fixed pipeline config is always null, the pipeline
 * flag is always true, and only the provider function varies.
 */
package com.torveria.duapp.modules.rn;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class ImageConfig {
    @Nullable
    public final ImagePipelineConfig imagePipelineConfig;
    @Nullable
    public final Function0<ImagePipelineConfig> image;
    public final boolean pipelineConfig;

    // i is the default-argument mask; bit 2 means no provider was passed
    public ImageConfig(Function0<ImagePipelineConfig> function0, int i) {
        // With i = 2 the passed provider is ignored and image becomes null; with i = 0 function0
        // is stored as given.
        Function0<ImagePipelineConfig> function02 = (i & 2) != 0 ? null : function0;
        this.imagePipelineConfig = null;
        this.image = function02;
        this.pipelineConfig = true;
    }
}
