/*
 * Passes each insets object to the sheet's InsetsCallback and returns the same insets unchanged.
 */
package bottomsheet;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.torveria.duapp.libs.du_hawk.view.behavior.HawkBottomSheetBehavior;
import com.torveria.duapp.libs.du_hawk.view.behavior.HawkBottomSheetInsetsListener;

public final class SheetInsetsListener implements OnApplyWindowInsetsListener{

    public final HawkBottomSheetBehavior.InsetsCallback listener;
    public final HawkBottomSheetBehavior.InitialPadding initialPadding;
    
    public SheetInsetsListener(HawkBottomSheetInsetsListener listener, HawkBottomSheetBehavior.InitialPadding initialPadding){
        this.listener = listener;
        this.initialPadding = initialPadding;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // getClass only dereferences initialPadding, so a null padding throws NullPointerException
        // before the callback runs.
        initialPadding.getClass();
        listener.onApplyInsets(insets);
        return insets;
    }
    
    
}
