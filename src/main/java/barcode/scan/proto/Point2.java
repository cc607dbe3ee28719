/*
 * Holds one integer point with x and y, each tracked by a presence bit in bitField0, plus a shared
 * default instance built in the static block and passed to x1_2.n. The static helpers adapt and
 * setY write x and y straight into the given point and set bit 1 or 2. BarcodeResult keeps a list
 * of these as its points. The r method dispatches by request number like the other messages here,
 * and returns PointBuilder for request 5.
 */
package barcode.scan.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y2_2;

public final class Point2 extends x1_2
    implements y2_2
{

    public Point2()
    {
        memoizedIsInitialized = (byte)2;
    }

    public static PointBuilder newBuilder()
    {
        // The cast throws ClassCastException if i() returns anything other than a PointBuilder.
        return (PointBuilder) DEFAULT_INSTANCE.i();
    }

    public static void adapt(Point2 point, int i)
    {
        // Example: a fresh point given adapt(p, 5) and setY(p, 9) ends with x 5, y 9 and bitField0
        // equal to 3. The point passed in is changed in place, so passing the default instance
        // would change the shared default.
        int j = point.bitField0 | 1;
        point.bitField0 = j;
        point.x = i;
    }

    public static void setY(Point2 point, int i)
    {
        int j = point.bitField0 | 2;
        point.bitField0 = j;
        point.y = i;
    }

    @Override
    public final Object r(int i, x1_2 argument)
    {
        switch (i - 1)
        {
        case 0:
            return Byte.valueOf(memoizedIsInitialized);

        case 2:
            Object aobj[] = {
                "", "", ""
            };
            Point2 point21 = DEFAULT_INSTANCE;
            return new h3_2(point21, "", aobj);

        case 4:
            return new PointBuilder(DEFAULT_INSTANCE);

        case 5:
            return DEFAULT_INSTANCE;

        case 3:
            return new Point2();
        }
        // The parameter i is reused here to hold 0 or 1 for memoizedIsInitialized.
        if (argument == null)
            i = 0;
        else
            i = 1;
        memoizedIsInitialized = (byte)i;
        return null;
    }

    public final int getX()
    {
        return x;
    }

    public final int getY()
    {
        return y;
    }

    private static final Point2 DEFAULT_INSTANCE;
    private int bitField0;
    private byte memoizedIsInitialized;
    private int x;
    private int y;

    static 
    {
        Point2 point2 = new Point2();
        DEFAULT_INSTANCE = point2;
        x1_2.n(Point2.class, point2);
    }
}
