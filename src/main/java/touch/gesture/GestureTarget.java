package touch.gesture;

/** What a gesture detector moves and scales (the zoom helper of an image, PhotoViewAttacher). */
public interface GestureTarget {
}
