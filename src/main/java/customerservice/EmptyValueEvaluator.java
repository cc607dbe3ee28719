/*
 * Stateless shared ValueEvaluator singleton that declares no members beyond the interface.
 */
package customerservice;

import app.aigc.ValueEvaluator;

import org.jetbrains.annotations.NotNull;

public final class EmptyValueEvaluator implements ValueEvaluator {

    @NotNull
    public static final EmptyValueEvaluator INSTANCE = new EmptyValueEvaluator();
}
