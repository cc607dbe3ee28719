/*
 * Accepts exactly the ints 0 through 4, the codes ContactInfo2.getType maps to 1..5;
 * ContactInfo2.r lists the shared INSTANCE.
 */
package barcode.scan.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a2_2;

public final class ContactTypeVerifier
    implements a2_2
{

    public ContactTypeVerifier()
    {
    }

    @Override
    public final boolean a(int i)
    {
        return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
    }

    public static final ContactTypeVerifier INSTANCE = new ContactTypeVerifier();

}
