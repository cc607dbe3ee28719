/*
 * Holds the options of a Preview use case in an OptionsBundle and exposes them through the
 * UseCaseConfig, ImageOutputConfig and ThreadConfig interfaces. Every method except getConfig and
 * getInputFormat passes this object to a static helper and returns the helper's result. Many
 * getters come in pairs: one takes no argument and the other takes a valueIfMissing argument,
 * which it passes through unchanged. The class keeps no state besides the bundle it was built
 * with.
 */
package androidx.camera.core.impl;

import android.util.Range;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.core.internal.ThreadConfig;
import androidx.camera.core.resolutionselector.ResolutionSelector;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * RequiresApi(21) tells lint that callers must run on API level 21 or higher.
 */
@RequiresApi(21)
public final class PreviewConfig implements UseCaseConfig<Preview>, ImageOutputConfig, ThreadConfig {

    /**
     * The only field. The constructor sets it once and getConfig hands it out, so any reader of
     * this config sees exactly the bundle that was passed in.
     */
    private final OptionsBundle mConfig;

    /**
     * Stores the given bundle by reference without copying it, so a later change to that bundle
     * object by its owner shows through this config.
     */
    public PreviewConfig(@NonNull OptionsBundle config) {
        mConfig = config;
    }

    /**
     * Like the option queries below, this passes this object rather than mConfig. None of j0_2,
     * c0_2, r0_2 or b0_2 is imported, so these unqualified names resolve within
     * androidx.camera.core.impl and are not the Runnable classes of the same names in
     * androidx.camera.core.processing.
     */
    @Override
    public final boolean containsOption(Config.Option option) {
        return j0_2.a(this, option);
    }

    @Override
    public final void findOptions(String idSearchString, Config.OptionMatcher matcher) {
        j0_2.b(this, idSearchString, matcher);
    }

    /**
     * Along with getMirrorMode, one of the two int getters here that exist only in a
     * valueIfMissing form.
     */
    @Override
    public final int getAppTargetRotation(int valueIfMissing) {
        return c0_2.a(this, valueIfMissing);
    }

    @Override
    public final Executor getBackgroundExecutor() {
        return androidx.camera.core.internal.e.a(this);
    }

    @Override
    public final CameraSelector getCameraSelector() {
        return r0_2.a(this);
    }

    @Override
    public final CaptureConfig.OptionUnpacker getCaptureOptionUnpacker() {
        return r0_2.c(this);
    }

    @Override
    public final UseCaseConfigFactory.CaptureType getCaptureType() {
        return r0_2.e(this);
    }

    /**
     * The one method that reads mConfig directly; every other lookup in the class starts from a
     * helper call that receives this.
     */
    @Override
    @NonNull
    public Config getConfig() {
        return mConfig;
    }

    @Override
    public final List getCustomOrderedResolutions() {
        return c0_2.b(this);
    }

    @Override
    public final CaptureConfig getDefaultCaptureConfig() {
        return r0_2.f(this);
    }

    @Override
    public final Size getDefaultResolution() {
        return c0_2.d(this);
    }

    @Override
    public final SessionConfig getDefaultSessionConfig() {
        return r0_2.h(this);
    }

    @Override
    public final DynamicRange getDynamicRange() {
        return b0_2.a(this);
    }

    /**
     * Reads the option through the same helper as retrieveOption and casts the result. The option
     * must hold a non-null Integer, because unboxing a null throws NullPointerException and any
     * other type throws ClassCastException. Unlike the other getters this one is not final, and it
     * has no valueIfMissing overload.
     */
    @Override
    public int getInputFormat() {
        return (Integer) j0_2.f(this, ImageInputConfig.OPTION_INPUT_FORMAT);
    }

    @Override
    public final Size getMaxResolution() {
        return c0_2.f(this);
    }

    @Override
    public final int getMirrorMode(int valueIfMissing) {
        return c0_2.h(this, valueIfMissing);
    }

    @Override
    public final Config.OptionPriority getOptionPriority(Config.Option option) {
        return j0_2.c(this, option);
    }

    @Override
    public final Set getPriorities(Config.Option option) {
        return j0_2.d(this, option);
    }

    @Override
    public final ResolutionSelector getResolutionSelector() {
        return c0_2.i(this);
    }

    @Override
    public final SessionConfig.OptionUnpacker getSessionOptionUnpacker() {
        return r0_2.j(this);
    }

    @Override
    public final List getSupportedResolutions() {
        return c0_2.k(this);
    }

    @Override
    public final int getSurfaceOccupancyPriority() {
        return r0_2.l(this);
    }

    @Override
    public final int getTargetAspectRatio() {
        return c0_2.m(this);
    }

    /**
     * The name is fully qualified because the helper lives in androidx.camera.core.internal. The
     * getters for the target name, background executor and use case event callback also call
     * helpers in that package.
     */
    @Override
    public final Class getTargetClass() {
        return androidx.camera.core.internal.d_2.a(this);
    }

    @Override
    public final Range getTargetFrameRate() {
        return r0_2.n(this);
    }

    @Override
    public final String getTargetName() {
        return androidx.camera.core.internal.d_2.c(this);
    }

    @Override
    public final Size getTargetResolution() {
        return c0_2.n(this);
    }

    @Override
    public final int getTargetRotation() {
        return c0_2.p(this);
    }

    @Override
    public final UseCase.EventCallback getUseCaseEventCallback() {
        return androidx.camera.core.internal.f_2.a(this);
    }

    @Override
    public final boolean hasDynamicRange() {
        return b0_2.c(this);
    }

    @Override
    public final boolean hasTargetAspectRatio() {
        return c0_2.r(this);
    }

    @Override
    public final boolean isHigResolutionDisabled(boolean valueIfMissing) {
        return r0_2.p(this, valueIfMissing);
    }

    @Override
    public final boolean isZslDisabled(boolean valueIfMissing) {
        return r0_2.q(this, valueIfMissing);
    }

    @Override
    public final Set listOptions() {
        return j0_2.e(this);
    }

    /**
     * Uses the same helper, j0_2.f, that getInputFormat uses to read OPTION_INPUT_FORMAT.
     */
    @Override
    public final Object retrieveOption(Config.Option option) {
        return j0_2.f(this, option);
    }

    /**
     * Passes the requested priority along with the option and returns the helper's result as an
     * unchecked Object.
     */
    @Override
    public final Object retrieveOptionWithPriority(Config.Option option, Config.OptionPriority priority) {
        return j0_2.h(this, option, priority);
    }

    /**
     * Every method from here on is the valueIfMissing overload of a getter above. Each calls a
     * different helper method from its parameterless form: for example, getBackgroundExecutor uses
     * e.a and this overload uses e.b.
     */
    @Override
    public final Executor getBackgroundExecutor(Executor valueIfMissing) {
        return androidx.camera.core.internal.e.b(this, valueIfMissing);
    }

    @Override
    public final CameraSelector getCameraSelector(CameraSelector valueIfMissing) {
        return r0_2.b(this, valueIfMissing);
    }

    @Override
    public final CaptureConfig.OptionUnpacker getCaptureOptionUnpacker(CaptureConfig.OptionUnpacker valueIfMissing) {
        return r0_2.d(this, valueIfMissing);
    }

    @Override
    public final List getCustomOrderedResolutions(List valueIfMissing) {
        return c0_2.c(this, valueIfMissing);
    }

    @Override
    public final CaptureConfig getDefaultCaptureConfig(CaptureConfig valueIfMissing) {
        return r0_2.g(this, valueIfMissing);
    }

    @Override
    public final Size getDefaultResolution(Size valueIfMissing) {
        return c0_2.e(this, valueIfMissing);
    }

    @Override
    public final SessionConfig getDefaultSessionConfig(SessionConfig valueIfMissing) {
        return r0_2.i(this, valueIfMissing);
    }

    @Override
    public final Size getMaxResolution(Size valueIfMissing) {
        return c0_2.g(this, valueIfMissing);
    }

    @Override
    public final ResolutionSelector getResolutionSelector(ResolutionSelector valueIfMissing) {
        return c0_2.j(this, valueIfMissing);
    }

    @Override
    public final SessionConfig.OptionUnpacker getSessionOptionUnpacker(SessionConfig.OptionUnpacker valueIfMissing) {
        return r0_2.k(this, valueIfMissing);
    }

    @Override
    public final List getSupportedResolutions(List valueIfMissing) {
        return c0_2.l(this, valueIfMissing);
    }

    @Override
    public final int getSurfaceOccupancyPriority(int valueIfMissing) {
        return r0_2.m(this, valueIfMissing);
    }

    @Override
    public final Class getTargetClass(Class valueIfMissing) {
        return androidx.camera.core.internal.d_2.b(this, valueIfMissing);
    }

    @Override
    public final Range getTargetFrameRate(Range valueIfMissing) {
        return r0_2.o(this, valueIfMissing);
    }

    @Override
    public final String getTargetName(String valueIfMissing) {
        return androidx.camera.core.internal.d_2.d(this, valueIfMissing);
    }

    @Override
    public final Size getTargetResolution(Size valueIfMissing) {
        return c0_2.o(this, valueIfMissing);
    }

    @Override
    public final int getTargetRotation(int valueIfMissing) {
        return c0_2.q(this, valueIfMissing);
    }

    @Override
    public final UseCase.EventCallback getUseCaseEventCallback(UseCase.EventCallback valueIfMissing) {
        return androidx.camera.core.internal.f_2.b(this, valueIfMissing);
    }

    @Override
    public final Object retrieveOption(Config.Option option, Object valueIfMissing) {
        return j0_2.g(this, option, valueIfMissing);
    }
}
