/* Stand-in (stubs/android-support): the support library's second nested-scrolling child type, a supertype of
 * the served com.android.support:recyclerview-v7 28.0.0 (material-dialogs' list view); no caller calls it. */
package android.support.v4.view;

public interface NestedScrollingChild2 extends NestedScrollingChild {
}
