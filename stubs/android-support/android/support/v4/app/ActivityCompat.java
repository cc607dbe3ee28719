/* Stand-in (stubs/android-support): the support library's ActivityCompat that the served
 * com.alibaba:arouter-api 1.5.2 (built against the support library) starts routed activities through;
 * startActivity and startActivityForResult hand on to androidx.core's. */
package android.support.v4.app;

public class ActivityCompat extends androidx.core.app.ActivityCompat {
    protected ActivityCompat() {
    }
}
