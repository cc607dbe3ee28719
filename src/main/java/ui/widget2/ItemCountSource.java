/*
 * Deprecated source that reports how many items a list holds.
 */
package ui.widget2;

@Deprecated
public interface ItemCountSource {
    int getItemCount();
}
