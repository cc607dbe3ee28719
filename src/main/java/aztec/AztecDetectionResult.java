/*
 * Extends a detector result with the symbol's compact flag, layer count and data block count, set
 * once in the constructor and exposed as public final fields.
 */
package aztec;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

import com.google.zxing.ResultPoint;

public final class AztecDetectionResult extends DetectorResult {
    public final boolean compact;
    public final int layers;
    public final int dataBlocks;

    public AztecDetectionResult(BitMatrix bits, ResultPoint[] points, boolean compact, int layers, int dataBlocks) {
        super(bits, points);
        this.compact = compact;
        this.layers = layers;
        this.dataBlocks = dataBlocks;
    }
}
