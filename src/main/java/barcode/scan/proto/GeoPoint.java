/*
 * Holds a latitude and longitude pair as doubles, with a shared default instance built in the
 * static block and passed to x1_2.n. The r method dispatches by request number like the other
 * messages here: 1 returns memoizedIsInitialized, 3 an h3_2 over the default, 4 a new instance, 5
 * a GeoPointBuilder, and 6 the default. Other numbers record whether argument was null and return
 * null. BarcodeResult.getGeoPoint returns the default instance when no point is stored.
 */
package barcode.scan.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y2_2;

public final class GeoPoint extends x1_2
    implements y2_2
{

    public GeoPoint()
    {
        // Both coordinates keep Java's 0.0 default, so the default instance reads as latitude 0.0,
        // longitude 0.0.
        memoizedIsInitialized = (byte)2;
    }

    public static GeoPoint getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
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
                "", "", ""
            };
            GeoPoint geopoint1 = DEFAULT_INSTANCE;
            return new h3_2(geopoint1, "", aobj);

        case 4:
            return new GeoPointBuilder(DEFAULT_INSTANCE);

        case 5:
            return DEFAULT_INSTANCE;

        case 3:
            return new GeoPoint();
        }
        // Example: r(2, null) stores 0 and returns null.
        if (argument == null)
            j = 0;
        else
            j = 1;
        memoizedIsInitialized = (byte)j;
        return null;
    }

    public final double getLatitude()
    {
        return latitude;
    }

    public final double getLongitude()
    {
        return longitude;
    }


    private double latitude;
    private double longitude;
    private static final GeoPoint DEFAULT_INSTANCE;
    private byte memoizedIsInitialized;
    private int bitField0;

    static 
    {
        GeoPoint geopoint = new GeoPoint();
        DEFAULT_INSTANCE = geopoint;
        x1_2.n(GeoPoint.class, geopoint);
    }
}
