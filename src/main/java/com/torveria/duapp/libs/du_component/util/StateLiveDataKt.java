package com.torveria.duapp.libs.du_component.util;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty1;

import org.jetbrains.annotations.NotNull;

public final class StateLiveDataKt {
    // Marker for a mapped value that has not been set yet.
    @NotNull
    public static final Object NOT_SET = new Object();

    @NotNull
    public static final LiveData mapProperty(@NotNull LiveData liveData, @NotNull KProperty1 property) {
        // The result starts with no mapped value (noValue), which differs from every value the
        // source can deliver, null included.
        PropertyMappedLiveData result = new PropertyMappedLiveData();
        PropertyMappedUpdater updater = new PropertyMappedUpdater(property, result);
        // DialogShowObserver with type 0 just hands each source value to the property mapper built
        // above.
        result.addSource(liveData, new DialogShowObserver(updater, 0));
        return result;
    }

    @NotNull
    public static final LiveData map(@NotNull LiveData liveData, @NotNull Function1 function1) {
        FunctionMappedLiveData result = new FunctionMappedLiveData();
        // Each source value is routed to the mapper built above, which holds the function and the
        // result LiveData.
        FunctionMappedUpdater updater = new FunctionMappedUpdater(function1, result);
        result.addSource(liveData, new DialogShowObserver(updater, 0));
        return result;
    }

    @NotNull
    public static final LiveData skipInitialValue(@NotNull StateLiveData liveData) {
        SkipInitialValueLiveData result = new SkipInitialValueLiveData();
        // The source's current value arrives first once observed. skipped starts true for that
        // first delivery.
        result.setSkipped(true);
        result.addSource(liveData, new DialogShowObserver(new SkipInitialValueFunction(result), 0));
        return result;
    }
}
