/*
 * Creates a new ML Kit ModelFileHelper on each call to c, passing it what the container argument
 * returns for the MlKitContext class.
 */
package app.router;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

import o3.t;

public final class ModelFileHelperFactory implements o3.e {

    @Override
    public Object c(t container) {
        return new ModelFileHelper(container.d(MlKitContext.class));
    }
}
