package frame;

/** A listener of the page FPS task's frame samples (NewPageFpsTask.listeners). */
public interface FrameSubscriber {
}
