/*
 * Holds one scan result: raw bytes and text, a list of Point2 corners, format and value-type
 * codes, and optional nested messages for URL, Wi-Fi, email, SMS, calendar, address book, contact,
 * geo point and barcode details. Presence of each nested message is tracked by one bit of
 * bitField0, and each getter falls back to that type's default instance when the field is null, so
 * callers never receive null. The r method dispatches by request number like the other messages
 * here, and also reads or sets memoizedIsInitialized. The static helper adapt writes a point into
 * the list, copying the list first when needed.
 */
package barcode.scan.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.d2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;

public final class BarcodeResult extends x1_2
    implements y2_2
{

    public BarcodeResult()
    {
        // A value of 2 means undecided; r later stores 0 or 1 here.
        memoizedIsInitialized = (byte)2;
        rawData = zzdf.zzb;
        rawText = "";
        points = g3_2.e;
        enumValues = y1_2.e;
        displayText = "";
        emptyList = g3_2.e;
        hasExtension = true;
        // defaultBytes starts as the same object as rawData, which is zzdf.zzb.
        defaultBytes = rawData;
    }

    /**
     * Stores point at index i of points, so i must already be a position inside the list.
     */
    public static void adapt(BarcodeResult barcoderesult, int i, Point2 point)
    {
        d2_2 list = barcoderesult.points;
        // Replaces a list that can't be changed with a larger copy first
        if (!list.F())
        {
            // Growth doubles the size, or uses 10 for an empty list. Example: a 4-element list is
            // copied with capacity 8, and the copy replaces the field before the set.
            int j = list.size();
            int i1;
            if (j == 0)
                i1 = 10;
            else
                i1 = j + j;
            list = list.b(i1);
            barcoderesult.points = list;
        }
        list.set(i, point);
    }

    public final UrlInfo getUrlInfo()
    {
        UrlInfo urlinfo = urlInfo;
        // A null field means the nested message was never stored, so the default instance stands
        // in.
        if (urlinfo == null)
            return UrlInfo.getDefaultInstance();
        else
            return urlinfo;
    }

    public final WifiInfo2 getWifiInfo()
    {
        WifiInfo2 wifiinfo = wifiInfo;
        if (wifiinfo == null)
            return WifiInfo2.getDefaultInstance();
        else
            return wifiinfo;
    }

    /**
     * Returns the stored object directly, without copying it.
     */
    public final zzdf getRawData()
    {
        zzdf bytes = rawData;
        return bytes;
    }

    public final String getRawText()
    {
        String s = rawText;
        return s;
    }

    /**
     * Returns the live list field; adapt may later replace this field with a copy, so an earlier
     * reference may not see later writes.
     */
    public final d2_2 getPoints()
    {
        return points;
    }

    public final boolean hasCalendar()
    {
        boolean flag;
        // Presence bits in bitField0: 32 email, 64 barcode, 128 SMS, 256 URL, 512 contact, 1024
        // Wi-Fi, 2048 geo point, 4096 calendar, 8192 address book. Example: bitField0 of 4160
        // (4096 + 64) makes only hasCalendar and hasBarcode true.
        if((this.bitField0 & 4096) != 0) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public final boolean hasEmail()
    {
        boolean flag;
        if((this.bitField0 & 32) != 0) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public final boolean hasAddressBook()
    {
        boolean flag;
        if((bitField0 & 8192) != 0) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public final boolean hasBarcode()
    {
        boolean flag;
        if((bitField0 & 64) != 0) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public final boolean hasGeoPoint()
    {
        boolean flag;
        if((bitField0 & 2048) != 0) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public final boolean hasSms()
    {
        boolean flag;
        if((bitField0 & 128) != 0) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public final boolean hasUrlInfo()
    {
        boolean flag;
        if((bitField0 & 256) != 0) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public final boolean hasWifiInfo()
    {
        boolean flag;
        if((bitField0 & 1024) != 0) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public final boolean hasContactInfo()
    {
        boolean flag;
        if((bitField0 & 512) != 0) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public final int getDisplayFormat()
    {
        // fromValue returns 0 for a code it does not know, and that is reported as 1. Example: a
        // code that fromValue maps to 3 is returned as 3.
        int i = BarcodeFormats.fromValue(displayFormat);
        if (i == 0)
            return 1;
        else
            return i;
    }

    @Override
    public final Object r(int i, x1_2 argument)
    {
        int k;
        // Requests 1, 3, 4, 5 and 6 return early. Every other number falls through and records
        // whether argument was null.
        switch (i - 1)
        {
        case 0:
            return Byte.valueOf(memoizedIsInitialized);

        case 2:
            // Besides plain entries, the array holds BarcodeFormatVerifier.INSTANCE,
            // FieldVerifier.INSTANCE and Point2.class twice; their positions are fixed by this
            // array's order, so entries must not be moved.
            Object aobj[] = {"", "", BarcodeFormatVerifier.INSTANCE, "", "", "", FieldVerifier.INSTANCE, "", "", "", "", "", "",
                    "", Point2.class, "", "", Point2.class, "", "", "", "", "", "", "", "",
                    ""};
            BarcodeResult barcoderesult1 = DEFAULT_INSTANCE;
            return new h3_2(barcoderesult1, "", aobj);

        case 4:
            return new BarcodeResultBuilder(DEFAULT_INSTANCE);

        case 5:
            return DEFAULT_INSTANCE;

        case 3:
            return new BarcodeResult();
        }
        // Example: r(2, null) stores 0 and returns null, and a later r(1, x) then returns 0
        // instead of the initial 2.
        if (argument == null)
            k = 0;
        else
            k = 1;
        memoizedIsInitialized = (byte)k;
        return null;
    }

    public final int getValueType()
    {
        // An unknown type code makes ValueTypes.fromValue return 0, and it is reported as 1, the
        // same rule as getDisplayFormat.
        int i = ValueTypes.fromValue(typeValue);
        if (i == 0)
            return 1;
        else
            return i;
    }

    /**
     * Counts the entries in the current list, which is 0 for a fresh result that still holds
     * g3_2.e.
     */
    public final int getPointCount()
    {
        return points.size();
    }

    public final AddressBook getAddressBook()
    {
        AddressBook addressbook = addressBook;
        if (addressbook == null)
            return AddressBook.getDefaultInstance();
        else
            return addressbook;
    }

    public final CalendarInfo getCalendar()
    {
        CalendarInfo calendarinfo = calendar;
        if (calendarinfo == null)
            return CalendarInfo.getDefaultInstance();
        else
            return calendarinfo;
    }

    public final EmailInfo getEmail()
    {
        EmailInfo emailinfo = email;
        if (emailinfo == null)
            return EmailInfo.getDefaultInstance();
        else
            return emailinfo;
    }

    public final q0_2 getSms()
    {
        q0_2 smsinfo = sms;
        // With no SMS message stored, the result of q0_2.s() is returned in place of null.
        if (smsinfo == null)
            return q0_2.s();
        else
            return smsinfo;
    }

    public final Barcode2 getBarcode()
    {
        Barcode2 barcode2 = barcode;
        if (barcode2 == null)
            return Barcode2.getDefaultInstance();
        else
            return barcode2;
    }

    public final GeoPoint getGeoPoint()
    {
        GeoPoint geopoint = geoPoint;
        if (geopoint == null)
            return GeoPoint.getDefaultInstance();
        else
            return geopoint;
    }

    public final ContactInfo2 getContactInfo()
    {
        ContactInfo2 contactinfo2 = contactInfo;
        if (contactinfo2 == null)
            return ContactInfo2.getDefaultInstance();
        else
            return contactinfo2;
    }


    private static final BarcodeResult DEFAULT_INSTANCE;
    /**
     * One presence bit per nested message, read by the has methods.
     */
    private int bitField0;
    private zzdf rawData;
    private String rawText;
    private int displayFormat;
    private d2_2 points;
    private c2_2 enumValues;
    private int typeValue;
    private AddressBook addressBook;
    private UrlInfo urlInfo;
    private EmailInfo email;
    private q0_2 sms;
    private CalendarInfo calendar;
    private Barcode2 barcode;
    private GeoPoint geoPoint;
    private String displayText;
    private ContactInfo2 contactInfo;
    private WifiInfo2 wifiInfo;
    private ScanExtra extra;
    private ScanBatch scanBatch;
    private double rating;
    private boolean hasExtension;
    private zzdf defaultBytes;
    private d2_2 emptyList;
    /**
     * 2 at construction; 0 or 1 once r has handled a request other than 1, 3, 4, 5 or 6.
     */
    private byte memoizedIsInitialized;

    static 
    {
        BarcodeResult barcoderesult = new BarcodeResult();
        DEFAULT_INSTANCE = barcoderesult;
        x1_2.n(BarcodeResult.class, barcoderesult);
    }
}
