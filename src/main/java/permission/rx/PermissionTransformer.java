package permission.rx;

import io.reactivex.Observable;
import reactive.RxTransformer;

/**
 * 权限事件变换
 */
public final class PermissionTransformer implements RxTransformer<Object, Boolean> {

    /** 权限请求器实例*/
    public final PermissionRequester rxPermissions;
    /** 权限字符串数组*/
    public final String[] permissions;

    public PermissionTransformer(PermissionRequester rxPermissions, String[] permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }

    @Override
    public final Observable apply(Observable upstream) {
        Observable trigger;
        final PermissionRequester rx = rxPermissions;
        final String[] ps = permissions;
        Object object = PermissionRequester.placeholder;
        // Fails at once on a null or empty array, before anything is subscribed.
        if (ps == null || ps.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        int length = ps.length;
        int i = 0;
        // trigger emits once only if every permission already has an entry in fragment.b;
        // otherwise it stays empty.
        while (true) {
            if (i < length) {
                if (rx.fragment.b.containsKey(ps[i])) {
                    i = i + 1;
                    continue;
                } else {
                    // 有权限尚未在请求中
                    trigger = Observable.empty();
                }
            } else {
                trigger = Observable.just(object);
            }
            break;
        }
        // 与请求结束结果混合
        trigger = upstream == null ? Observable.just(object) : Observable.merge(upstream, trigger);
        // buffer(ps.length) collects one result per permission, so each batch maps to a single
        // all-granted answer.
        return (trigger.flatMap(new RequestPermissionsFunction(rx, ps)))
                .buffer(ps.length)
                .flatMap(new AllGrantedMapper());
    }

}
