/*
 * Layout shadow node that applies width exactly as its parent class does, then logs the
 * superclass's temporary Yoga value at verbose level.
 */
package app.rn.layout;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.uimanager.LayoutShadowNode;
import com.torveria.duapp.modules.rn.utils.MiniLog;

import org.jetbrains.annotations.Nullable;

public final class CustomLayoutShadowNode extends LayoutShadowNode {
    @Override
    public final void setWidth(@Nullable Dynamic width) {
        super.setWidth(width);
        MiniLog.verbose("CustomLayoutShadowNode", "setWidth: " + this.mTempYogaValue);
    }
}
