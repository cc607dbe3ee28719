/*
 * An accessibility action that moves a HawkBottomSheetBehavior to a state fixed at construction.
 * It ignores the view and arguments and always reports the action as handled.
 */
package bottomsheet;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.torveria.duapp.libs.du_hawk.view.behavior.HawkBottomSheetBehavior;

public final class SheetAccessibilityCommand implements AccessibilityViewCommand {


    public final HawkBottomSheetBehavior behavior;
    /**
     * Passed unchanged to setState each time the action runs.
     */
    public final int state;


    public SheetAccessibilityCommand(HawkBottomSheetBehavior behavior, int state){
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view, CommandArguments commandArguments) {
        this.behavior.setState(this.state);
        return true;
    }
}
