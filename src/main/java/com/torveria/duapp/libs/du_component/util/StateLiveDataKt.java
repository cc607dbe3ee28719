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
    public static final StateLiveDataKt$map$1 mapProperty(@NotNull LiveData liveData, @NotNull KProperty1 property) {
        StateLiveDataKt$map$1 stateLiveDataKt$map$1 = new StateLiveDataKt$map$1(0);
        // lastValue starts as NOT_SET, which differs from every value the source can deliver, null
        // included.
        stateLiveDataKt$map$1.lastValue = NOT_SET;
        StateLiveDataKt$map$1$1 stateLiveDataKt$map$1$1 = new StateLiveDataKt$map$1$1(property, stateLiveDataKt$map$1);
        // DialogShowObserver with type 0 just hands each source value to the property mapper built
        // above.
        stateLiveDataKt$map$1.addSource(liveData, new DialogShowObserver(stateLiveDataKt$map$1$1, 0));
        return stateLiveDataKt$map$1;
    }

    @NotNull
    public static final StateLiveDataKt$map$2 map(@NotNull LiveData liveData, @NotNull Function1 function1) {
        StateLiveDataKt$map$2 stateLiveDataKt$map$2 = new StateLiveDataKt$map$2(0);
        stateLiveDataKt$map$2.lastValue = NOT_SET;
        StateLiveDataKt$map$2$1 stateLiveDataKt$map$2$1 = new StateLiveDataKt$map$2$1(function1, stateLiveDataKt$map$2);
        // Each source value is routed to the mapper built above, which holds the function and the
        // result LiveData.
        stateLiveDataKt$map$2.addSource(liveData, new MappedValueObserver(stateLiveDataKt$map$2$1, 0));
        return stateLiveDataKt$map$2;
    }

    @NotNull
    public static final StateLiveDataKt$skipInitialValue$1 skipInitialValue(@NotNull StateLiveData liveData) {
        StateLiveDataKt$skipInitialValue$1 stateLiveDataKt$skipInitialValue$1 = new StateLiveDataKt$skipInitialValue$1(0);
        // The source's current value arrives first once observed. skipNext starts true for that
        // first delivery.
        stateLiveDataKt$skipInitialValue$1.skipNext = true;
        stateLiveDataKt$skipInitialValue$1.addSource(liveData, (new StateLiveDataKt$skipInitialValue$1$1(stateLiveDataKt$skipInitialValue$1))::invoke);
        return stateLiveDataKt$skipInitialValue$1;
    }
}
