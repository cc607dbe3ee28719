package player;

import android.widget.FrameLayout;

import com.torveria.duapp.libs.animation.BaseAnimationEngine;
import com.torveria.duapp.libs.animation.DuAnimationView;
import com.torveria.duapp.libs.animation.EngineFactory;
import com.torveria.duapp.libs.animation.dupoizonplayer.DuPeldalioPlayerDelegatorView;

import org.jetbrains.annotations.NotNull;

import animation2.PeldalioPlayerEngine;

/**
 * Animation type 10: the app's own video player plays the animation (alpha and VAP videos, which
 * DuAnimationView maps from types 3 and 5 when the upgrade experiment is on).
 */
public final class PlayerEngineFactory extends EngineFactory<Object> {
    @Override
    @NotNull
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final BaseAnimationEngine<Object> createEngine(@NotNull DuAnimationView view) {
        DuPeldalioPlayerDelegatorView delegatorView = new DuPeldalioPlayerDelegatorView(view.getContext());
        // -1 is MATCH_PARENT: the player view fills the animation view.
        view.addView(delegatorView, new FrameLayout.LayoutParams(-1, -1));
        return (BaseAnimationEngine<Object>) (BaseAnimationEngine) new PeldalioPlayerEngine(view, delegatorView);
    }

    @Override
    @NotNull
    public final String getName() {
        return "DuPeldalioPlayer";
    }

    @Override
    public final int getPriority() {
        return 10;
    }
}
