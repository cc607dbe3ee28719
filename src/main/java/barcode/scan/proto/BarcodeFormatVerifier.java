/*
 * Accepts an int only when BarcodeFormats.fromValue maps it to a nonzero value; BarcodeResult.r
 * lists the shared INSTANCE in its object array.
 */
package barcode.scan.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a2_2;

public final class BarcodeFormatVerifier
    implements a2_2
{

    public BarcodeFormatVerifier()
    {
    }

    @Override
    public final boolean a(int i)
    {
        return BarcodeFormats.fromValue(i) != 0;
    }

    public static final BarcodeFormatVerifier INSTANCE = new BarcodeFormatVerifier();

}
