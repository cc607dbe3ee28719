package dsl.view;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface DslPredicate {
    /**
     * The data may be null, so implementations must handle a missing map.
     */
    boolean test(@Nullable Map<?, ?> data);
}
