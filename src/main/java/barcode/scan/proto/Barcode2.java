/*
 * Holds a barcode message made of three strings and an int format, with one shared default
 * instance built in the static block and passed to x1_2.n. The r method answers by request number:
 * 1 gives a constant byte 1, 3 gives an h3_2 built from the default instance and an object array
 * that includes ModeVerifier.INSTANCE, 4 a fresh instance, 5 a BarcodeBuilder around the default,
 * and 6 the default itself. Any other number gives null.
 */
package barcode.scan.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y2_2;

public final class Barcode2 extends x1_2
    implements y2_2
{

    public Barcode2()
    {
        // The strings start empty, so a fresh instance returns "" rather than null from getTitle,
        // getValue and getAddress.
        title = "";
        value = "";
        address = "";
    }

    @Override
    public final Object r(int i, x1_2 argument)
    {
        // Shifting by one means case 0 handles request 1, case 2 handles request 3, and so on;
        // request 2 lands in default and returns null.
        switch (i - 1)
        {
        case 0:
            return Byte.valueOf((byte)1);

        case 2:
            Object aobj[] = {
                "", "", ModeVerifier.INSTANCE, "", "", ""
            };
            Barcode2 barcode21 = DEFAULT_INSTANCE;
            return new h3_2(barcode21, "", aobj);

        case 4:
            return new BarcodeBuilder(DEFAULT_INSTANCE);

        case 5:
            return DEFAULT_INSTANCE;

        case 3:
            return new Barcode2();

        default:
            return null;
        }
    }

    public final String getTitle()
    {
        return title;
    }

    public final String getAddress()
    {
        return address;
    }

    public final String getValue()
    {
        return value;
    }

    // Maps the stored format to 1..3; unknown values read as 1.
    public final int getFormat()
    {
        int i;
        switch (format)
        {
        case 0:
            i = 1;
            break;

        case 1:
            i = 2;
            break;

        case 2:
            i = 3;
            break;

        default:
            i = 0;
            break;
        }
        // Example: a stored format of 7 hits default, sets i to 0, and this check turns it into 1.
        if (i == 0)
            return 1;
        else
            return i;
    }

    private static final Barcode2 DEFAULT_INSTANCE;
    private int bitField0;
    private String title;
    private String value;
    private String address;
    private int format;


    public static Barcode2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static 
    {
        Barcode2 barcode2 = new Barcode2();
        DEFAULT_INSTANCE = barcode2;
        x1_2.n(Barcode2.class, barcode2);
    }
}
