package hotfix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torveria.duapp.libs.robustplus.fastfix.annotation.FixMe;
import com.torveria.duapp.libs.robustplus.fastfix.api.IFunctionFixable;

/**
 * Both callbacks do nothing as written. thiz and param may be null, so any body added here must
 * check them.
 */
@FixMe(Desc = "仅热修复补丁使用.", Document = "")
public final class FunctionFixCallback implements IFunctionFixable {

    @FixMe
    @Override
    public void onFunctionBegin(int identifier, @NonNull String className, @NonNull String functionName,@Nullable Object thiz, @Nullable Object[] param) {
    }

    @FixMe
    @Override
    public void onFunctionFinish(int identifier, @NonNull String className, @NonNull String functionName, @Nullable Object thiz, @Nullable Object[] param) {
    }

}
