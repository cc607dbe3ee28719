// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.uimanager;

/** A node of the layout tree that stands behind a view. */
public interface ReactShadowNode {
    float getLayoutX();

    float getLayoutY();

    float getLayoutWidth();

    float getLayoutHeight();
}
