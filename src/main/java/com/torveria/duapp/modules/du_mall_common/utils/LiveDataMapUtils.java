package com.torveria.duapp.modules.du_mall_common.utils;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;

@SuppressLint("NullSafeMutableLiveData")
public final class LiveDataMapUtils {
    /**
     * The result stays unset until both sources hold non-null values. After that, a change from
     * either source recomputes function2 from both current values, not only the one that changed.
     */
    @NotNull
    public static FixMediatorLiveData combine2(@NotNull final LiveData liveData, @NotNull final LiveData mutableLiveData, @NotNull final Function2 function2) {
        final FixMediatorLiveData fixMediatorLiveData = new FixMediatorLiveData();
        final Function1 function1 = new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                // The changed value obj is ignored; both values are read fresh from the sources.
                Object value = liveData.getValue();
                Object value2 = mutableLiveData.getValue();
                // Example: a holds 1 and b is null, so nothing is set. When b becomes 2,
                // function2(1, 2) is set. If a later becomes null, the mediator keeps its last
                // value.
                if (value == null || value2 == null) {
                    return null;
                }
                // setValue is the main-thread LiveData setter, so this must run on the main
                // thread.
                fixMediatorLiveData.setValue(function2.invoke(value, value2));
                return Unit.INSTANCE;
            }
        };
        // Both registrations wrap the same lambda, so either source triggers the same all-sources
        // check.
        fixMediatorLiveData.addSource(liveData, new ArtistFunctionObserver(0, new Function1<Object, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(Object obj) {
                function1.invoke(obj);
                return Unit.INSTANCE;
            }
        }));
        fixMediatorLiveData.addSource(mutableLiveData, new FunctionObserver(0, new Function1<Object, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(Object obj) {
                function1.invoke(obj);
                return Unit.INSTANCE;
            }
        }));
        return fixMediatorLiveData;
    }

    /**
     * The same scheme as combine2 with three sources: function3 runs only when all three current
     * values are non-null.
     */
    @NotNull
    public static FixMediatorLiveData combine3(@NotNull final LiveData mutableLiveData, @NotNull final LiveData mutableLiveData2, @NotNull final LiveData mutableLiveData3, @NotNull final Function3 function3) {
        final FixMediatorLiveData fixMediatorLiveData = new FixMediatorLiveData();
        final Function1 function1 = new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                LiveData mutableLiveData4 = mutableLiveData;
                LiveData mutableLiveData5 = mutableLiveData2;
                LiveData mutableLiveData6 = mutableLiveData3;
                Object value = mutableLiveData4.getValue();
                Object value2 = mutableLiveData5.getValue();
                Object value3 = mutableLiveData6.getValue();
                // A single null source blocks every recompute; the mediator keeps whatever it last
                // held.
                if (value == null || value2 == null || value3 == null) {
                    return null;
                }
                fixMediatorLiveData.setValue(function3.invoke(value, value2, value3));
                return Unit.INSTANCE;
            }
        };
        // Each of the three sources gets its own wrapper observer, and each wrapper's function
        // calls the one shared lambda.
        fixMediatorLiveData.addSource(mutableLiveData, new ApplyResultObserver(0, new Function1<Object, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(Object obj) {
                function1.invoke(obj);
                return Unit.INSTANCE;
            }
        }));
        fixMediatorLiveData.addSource(mutableLiveData2, new SkuNumObserver(0, new Function1<Object, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(Object obj) {
                function1.invoke(obj);
                return Unit.INSTANCE;
            }
        }));
        fixMediatorLiveData.addSource(mutableLiveData3, new ArtistIdTypeObserver(0, new Function1<Object, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(Object obj) {
                function1.invoke(obj);
                return Unit.INSTANCE;
            }
        }));
        return fixMediatorLiveData;
    }

    /**
     * The same scheme with four sources: function4 runs only when all four values are non-null.
     */
    @NotNull
    public static FixMediatorLiveData combine4(@NotNull final LiveData mutableLiveData, @NotNull final LiveData mutableLiveData2, @NotNull final LiveData mutableLiveData3, @NotNull final LiveData mutableLiveData4, @NotNull final Function4 function4) {
        final FixMediatorLiveData fixMediatorLiveData = new FixMediatorLiveData();
        final Function1 function1 = new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                LiveData mutableLiveData5 = mutableLiveData;
                LiveData mutableLiveData6 = mutableLiveData2;
                LiveData mutableLiveData7 = mutableLiveData3;
                LiveData mutableLiveData8 = mutableLiveData4;
                Object value = mutableLiveData5.getValue();
                Object value2 = mutableLiveData6.getValue();
                Object value3 = mutableLiveData7.getValue();
                Object value4 = mutableLiveData8.getValue();
                // Example: three sources set and the fourth still null means no value. The first
                // non-null fourth value triggers the first emission.
                if (value == null || value2 == null || value3 == null || value4 == null) {
                    return null;
                }
                fixMediatorLiveData.setValue(function4.invoke(value, value2, value3, value4));
                return Unit.INSTANCE;
            }
        };
        fixMediatorLiveData.addSource(mutableLiveData, new DispatchObserver(new Function1<Object, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(Object obj) {
                function1.invoke(obj);
                return Unit.INSTANCE;
            }
        }, 0));
        fixMediatorLiveData.addSource(mutableLiveData2, new DispatchObserver(new Function1<Object, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(Object obj) {
                function1.invoke(obj);
                return Unit.INSTANCE;
            }
        }, 0));
        // The third source uses a plain inline Observer that calls the lambda directly instead of
        // a wrapper class.
        fixMediatorLiveData.addSource(mutableLiveData3, new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                function1.invoke(obj);
            }
        });
        fixMediatorLiveData.addSource(mutableLiveData4, new SwitchObserver(new Function1<Object, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(Object obj) {
                function1.invoke(obj);
                return Unit.INSTANCE;
            }
        }, 0));
        return fixMediatorLiveData;
    }

    /**
     * Unlike combineN, this has no null check. function1 receives every value, including null, and
     * its result, null included, is set each time the source changes.
     */
    @NotNull
    public static FixMediatorLiveData map1(@NotNull LiveData liveData, @NotNull final Function1 function1) {
        final FixMediatorLiveData fixMediatorLiveData = new FixMediatorLiveData();
        Function1 function12 = new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                fixMediatorLiveData.setValue(function1.invoke(obj));
                return Unit.INSTANCE;
            }
        };
        // Kind 0 of ForwardingObserver casts function12 to Function1 and invokes it with the
        // changed value.
        fixMediatorLiveData.addSource(liveData, new ForwardingObserver(function12, 0));
        return fixMediatorLiveData;
    }
}
