/*
 * Holds a contact entry with phone and name strings and an int type code, plus a shared default
 * instance built in the static block and passed to x1_2.n. The r method dispatches by request
 * number: 1 returns memoizedIsInitialized, 3 an h3_2 whose array includes
 * ContactTypeVerifier.INSTANCE, 4 a fresh instance, 5 a ContactInfoBuilder around the default, and
 * 6 the default. Any other number stores 0 or 1 in memoizedIsInitialized, depending on whether
 * argument is null, and returns null.
 */
package barcode.scan.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y2_2;

public final class ContactInfo2 extends x1_2
    implements y2_2
{

    public ContactInfo2()
    {
        // 2 marks the state as not yet decided; r overwrites it with 0 or 1.
        memoizedIsInitialized = (byte)2;
        phone = "";
        name = "";
    }

    @Override
    public final Object r(int i, x1_2 argument)
    {
        int j;
        switch (i - 1)
        {
        case 0:
            return Byte.valueOf(memoizedIsInitialized);

        case 2:
            Object aobj[] = {
                "", "", "", ContactTypeVerifier.INSTANCE, "", ""
            };
            ContactInfo2 contactinfo21 = DEFAULT_INSTANCE;
            return new h3_2(contactinfo21, "", aobj);

        case 4:
            return new ContactInfoBuilder(DEFAULT_INSTANCE);

        case 5:
            return DEFAULT_INSTANCE;

        case 3:
            return new ContactInfo2();
        }
        // Example: r(7, someMessage) stores 1 and returns null.
        if (argument == null)
            j = 0;
        else
            j = 1;
        memoizedIsInitialized = (byte)j;
        return null;
    }

    public final String getPhone()
    {
        return phone;
    }

    public final String getName()
    {
        return name;
    }

    // Maps the stored type to 1..5; unknown values read as 1.
    public final int getType()
    {
        int i;
        // Stored codes 0 to 4 are exactly those ContactTypeVerifier accepts. Example: type 4 gives
        // 5, while type 9 hits default and comes back as 1.
        switch (type)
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

        case 3:
            i = 4;
            break;

        case 4:
            i = 5;
            break;

        default:
            i = 0;
            break;
        }
        if (i == 0)
            return 1;
        else
            return i;
    }

    private int type;
    private boolean flag;

    public static ContactInfo2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ContactInfo2 DEFAULT_INSTANCE;
    private String phone;
    private String name;
    private int bitField0;
    private byte memoizedIsInitialized;

    static 
    {
        ContactInfo2 contactinfo2 = new ContactInfo2();
        DEFAULT_INSTANCE = contactinfo2;
        x1_2.n(ContactInfo2.class, contactinfo2);
    }
}
