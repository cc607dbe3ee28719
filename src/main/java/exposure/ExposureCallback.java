package exposure;

/**
 * A view that reports its own exposure event when its list shows it. Implementors override
 * either {@link #run()} or {@link #onExposure()}; each name calls the other, so both reach the
 * implementor's report.
 */
public interface ExposureCallback {
    default void run() {
        onExposure();
    }

    default void onExposure() {
        run();
    }
}
