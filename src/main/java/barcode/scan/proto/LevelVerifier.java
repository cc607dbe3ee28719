/*
 * Accepts exactly 0, 1 and 2; any other int, negatives included, fails.
 */
package barcode.scan.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a2_2;

public final class LevelVerifier
    implements a2_2
{

    public LevelVerifier()
    {
    }

    @Override
    public final boolean a(int i)
    {
        return i == 0 || i == 1 || i == 2;
    }

    public static final LevelVerifier INSTANCE = new LevelVerifier();

}
