package permission.rx;

import common.function.ThrowingFunction;

import java.util.List;

import io.reactivex.Observable;

/**
 * 收到有权限申请结果时的转换器
 * 判断是否全部授予
 */
public final class AllGrantedMapper implements ThrowingFunction<Object, Object> {

    @Override
    public final Object apply(Object result) throws Exception {
        // Input is one buffered batch of results, one per requested permission.
        List<Permission2> permissions = (List<Permission2>) result;
        if (permissions.isEmpty()) {
            // 空结果不下发
            return Observable.empty();
        }
        // A single denial gives false; true only when every entry is granted.
        for (Permission2 p : permissions) {
            if (!p.granted) {
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }

}
