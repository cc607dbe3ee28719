/*
 * Passes the given message to the t1_2 constructor; UrlInfo.r creates one around its default
 * instance for request 5.
 */
package barcode.scan.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y2_2;

public final class UrlInfoBuilder extends t1_2
    implements y2_2
{

    public UrlInfoBuilder(x1_2 message)
    {
        super(message);
    }
}
