package com.torveria.duapp.libs.duapm2.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * A flame graph built from stack samples: its text ("frames count" rows, maybe deflated) and the
 * time of each sample, in sample order.
 */
public class FlameGraphResult {
    public String flameGraphText = "";
    public final List<Long> flameTimes = new ArrayList<>();

    /** The result of no samples: no rows and no times. */
    public static FlameGraphResult empty() {
        return new FlameGraphResult();
    }
}
