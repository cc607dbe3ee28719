/*
 * Interface typed by a View subclass that declares no methods.
 */
package ui.tab;

import android.view.View;

public interface ViewProvider<T extends View> {
}
