/*
 * Base engine for formats played through a UniversalDelegateView. Every load method first resets
 * the engine, then hands the source to the delegate view and configures the returned options with
 * applyDisplayOptions. Each options instance reports to one shared EngineCallbackAdapter, which
 * calls load() to play further rounds one loop at a time. cancel and reset extend the base
 * behaviour by stopping or clearing the delegate view's animation.
 */
package com.torveria.duapp.libs.animation;

import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions;
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType;

import org.jetbrains.annotations.NotNull;

public abstract class UniversalAnimationEngine extends BaseAnimationEngine<UniversalDelegateView> {

    @NotNull
    public final EngineCallbackAdapter repeatListener;
    public UniversalAnimationEngine() {
        // Built with this engine, so every options instance set up by applyDisplayOptions reports to
        // the same adapter.
        this.repeatListener = new EngineCallbackAdapter(this);
    }

    /** The view that loads and plays the image; each format's engine hands in its own. */
    @NotNull
    public abstract UniversalDelegateView getDelegateView();

    @Override
    public void loadAsset(@NotNull String path) {
        reset();
        DuDrawableOptions options = getDelegateView().loadUrl("asset:///".concat(path));
        applyDisplayOptions(options);
        this.playing = true;
    }

    @Override
    public void loadUrl(@NotNull String url) {
        reset();
        DuDrawableOptions options = getDelegateView().loadUrl(url);
        applyDisplayOptions(options);
        this.playing = true;
    }

    @Override
    public void loadFile(@NotNull String path) {
        reset();
        // The file path goes to loadUrl as given, with no scheme added.
        DuDrawableOptions options = getDelegateView().loadUrl(path);
        applyDisplayOptions(options);
        this.playing = true;
}

    @Override
    public void loadRawResource(int resId) {
        reset();
        // Raw resource ids go through the same loadResource call as drawable ids.
        DuDrawableOptions options = getDelegateView().loadResource(resId);
        applyDisplayOptions(options);
    }

    @Override
    public void loadDrawableResource(int resId) {
        reset();
        DuDrawableOptions options = getDelegateView().loadResource(resId);
        applyDisplayOptions(options);
    }

    @Override
    public void cancel() {
        // The base cancel runs first, then reset, which also stops the delegate's animation, and
        // finally the delegate's animation is cleared.
        super.cancel();
        reset();
        getDelegateView().clearAnimation();
    }

    @Override
    public void load() {
        // Reuses the delegate's current options with loopCount 1, so each bind plays a single
        // round and further rounds come from EngineCallbackAdapter calling this method again.
        DuDrawableOptions options = getDelegateView().options();
        options.loopCount = 1;
        options.bindView();
    }

    @Override
    public void reset() {
        super.reset();
        getDelegateView().stopAnimation();
    }



    public final void applyDisplayOptions(DuDrawableOptions $this$apply) {
        // Every load routes its callbacks to the one adapter built in the constructor, which keeps
        // the round count in one place.
        $this$apply.callback = repeatListener;
        DuScaleType scaleType = DuScaleType.CENTER;
        // Maps the Params scale type codes 1 to 7. Code 5 and any unmatched code, such as 0, give
        // CENTER; for example, 6 gives CENTER_CROP.
        switch (getParams().getScaleType()) {
            case 1: {
                scaleType = DuScaleType.FIT_XY;
                break;
            }
            case 2: {
                scaleType = DuScaleType.FIT_START;
                break;
            }
            case 3: {
                scaleType = DuScaleType.FIT_CENTER;
                break;
            }
            case 4: {
                scaleType = DuScaleType.FIT_END;
                break;
            }
            case 5: {
                scaleType = DuScaleType.CENTER;
                break;
            }
            case 6: {
                scaleType = DuScaleType.CENTER_CROP;
                break;
            }
            case 7: {
                scaleType = DuScaleType.CENTER_INSIDE;
                break;
            }
        }
        $this$apply.setScaleType(scaleType);
        // Auto play is turned on for every load configured here.
        $this$apply.setAutoPlay(true);
    }
}
