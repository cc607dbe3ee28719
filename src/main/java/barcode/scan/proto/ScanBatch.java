/*
 * Holds a list of ScanItem entries, starting from g3_2.e, with a shared default instance built in
 * the static block and passed to x1_2.n. The r method returns a constant byte 1 for request 1, so
 * there is no initialization state kept here. Request 3 gives an h3_2 whose array names
 * ScanItem.class, 4 a fresh batch, 5 a ScanItemsBuilder around the default, and 6 the default.
 * Every other number returns null without changing anything.
 */
package barcode.scan.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.d2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y2_2;

public final class ScanBatch extends x1_2
    implements y2_2
{

    public ScanBatch()
    {
        items = g3_2.e;
    }

    @Override
    public final Object r(int i, x1_2 argument)
    {
        switch (i - 1)
        {
        case 0:
            return Byte.valueOf((byte)1);

        case 2:
            Object aobj[] = {
                "", ScanItem.class
            };
            ScanBatch scanbatch1 = DEFAULT_INSTANCE;
            return new h3_2(scanbatch1, "", aobj);

        case 4:
            return new ScanItemsBuilder(DEFAULT_INSTANCE);

        case 5:
            return DEFAULT_INSTANCE;

        case 3:
            return new ScanBatch();

        default:
            return null;
        }
    }

    private static final ScanBatch DEFAULT_INSTANCE;
    private d2_2 items;

    static 
    {
        ScanBatch scanbatch = new ScanBatch();
        DEFAULT_INSTANCE = scanbatch;
        x1_2.n(ScanBatch.class, scanbatch);
    }
}
