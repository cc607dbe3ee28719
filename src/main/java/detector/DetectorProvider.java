package detector;

import com.google.mlkit.common.sdkinternal.i_2;

/**
 * The barcode detector's shared parts, registered as an ML Kit component: the ML Kit context that
 * MlkitComponentRegistrar hands in.
 */
public final class DetectorProvider {
    public final i_2 mlKitContext;

    public DetectorProvider(i_2 mlKitContext) {
        this.mlKitContext = mlKitContext;
    }
}
