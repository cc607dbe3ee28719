package aop;

/**
 * What an after-advice of the app's aspects is handed: the object that the advised join point ran
 * on (for a constructor, the new object).
 */
public final class AdvicePoint {
    public final Object target;

    public AdvicePoint(Object target) {
        this.target = target;
    }
}
