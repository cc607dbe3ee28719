/*
 * AspectJ aspect declaration with only a public no-argument constructor.
 */
package debug.aspect;

import org.aspectj.lang.annotation.Aspect;

@Aspect
public final class MemoryAspect {
    public MemoryAspect() {
    }
}
