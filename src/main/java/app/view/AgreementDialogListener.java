package app.view;

/**
 * The root of a rendered page (HWSurfaceView): its module name and the tag that identifies its
 * view tree.
 */
public interface AgreementDialogListener {
    String getJSModuleName();

    int getRootViewTag();

    void setRootViewTag(int rootViewTag);

    void setShouldLogContentAppeared(boolean shouldLogContentAppeared);
}
