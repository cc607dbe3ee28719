/*
 * Lifecycle observer that clears pending work on a LetterSideBarLayout's handler when its owner
 * reaches ON_DESTROY.
 */
package ui.widget;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.torveria.duapp.common.widget.LetterSideBarLayout;

import java.util.List;

public final class LetterSideBarDestroyObserver implements LifecycleEventObserver {

    public final LetterSideBarLayout sideBar;

    public LetterSideBarDestroyObserver(LetterSideBarLayout letterSideBarLayout) {
        this.sideBar = letterSideBarLayout;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        List<String> list = LetterSideBarLayout.Companion.getLetters();
        if (event == Lifecycle.Event.ON_DESTROY) {
            // A null token removes all callbacks and messages posted to that Handler.
            sideBar.getHandler().removeCallbacksAndMessages(null);
        }
    }
}
