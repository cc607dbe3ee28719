/*
 * Immutable value holding one isRound flag. Its equals, hashCode and toString all derive from that
 * flag, so two instances with the same flag are interchangeable as map or cache keys.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import com.melnetec.seller.common.annotations.IsNotNetModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@IsNotNetModel
public final class ImageSpanBitmapCropParams {
    public final boolean isRound;

    public ImageSpanBitmapCropParams() {
        // The no-argument form means not round.
        this(false);
    }

    public ImageSpanBitmapCropParams(boolean z) {
        this.isRound = z;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageSpanBitmapCropParams)) {
            return false;
        }
        if (this.isRound == ((ImageSpanBitmapCropParams) obj).isRound) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // These are the same numbers Boolean.hashCode uses: 1231 for true, 1237 for false.
        return this.isRound ? 1231 : 1237;
    }

    @Override
    @NotNull
    public final String toString() {
        return "ImageSpanBitmapCropParams(isRound=" + this.isRound + ")";
    }
}
