/* Stand-in (stubs/android-support): the few pre-AndroidX support-library types that the served
 * io.github.scwang90:refresh-layout-kernel 2.1.0 is built against; the helpers hand on to androidx.core. */
package android.support.v4.view;

public class ViewCompat extends androidx.core.view.ViewCompat {
    protected ViewCompat() {
    }
}
