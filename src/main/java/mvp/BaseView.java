package mvp;

/**
 * The view side of a screen, as presenters and request callbacks see it: BaseActivity and
 * BaseFragment implement it, and an error message for the user is handed to onError.
 */
public interface BaseView {
    void onError(String message);
}
