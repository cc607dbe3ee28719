package aop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * AspectJ's join point factory (aspectjrt) under the names that the woven classes of this app
 * call: the "String kind, Signature" forms make static parts, the seven-string forms make method
 * signatures, and the static forms make the join point of one call.
 */
public class JoinPointFactory {
    private final Factory factory;

    public JoinPointFactory(Class<?> lexicalClass, String fileName) {
        factory = new Factory(fileName, lexicalClass);
    }

    public JoinPoint.StaticPart makeSJP(String kind, Signature signature, int line) {
        return factory.makeSJP(kind, signature, line);
    }

    public MethodSignature makeMethodSig(String modifiers, String name, String declaringType,
            String paramTypes, String paramNames, String exceptionTypes, String returnType) {
        return factory.makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    public static JoinPoint makeJP(JoinPoint.StaticPart staticPart, Object thisObject, Object target) {
        return Factory.makeJP(staticPart, thisObject, target);
    }

    public static JoinPoint makeJP(JoinPoint.StaticPart staticPart, Object thisObject, Object target, Object arg) {
        return Factory.makeJP(staticPart, thisObject, target, arg);
    }

    public static JoinPoint makeJP(JoinPoint.StaticPart staticPart, Object thisObject, Object target,
            Object arg0, Object arg1) {
        return Factory.makeJP(staticPart, thisObject, target, arg0, arg1);
    }

    public JoinPoint.StaticPart makeStaticPart(String kind, Signature signature) {
        return makeSJP(kind, signature, 0);
    }

    public JoinPoint.StaticPart makeJoinPoint(String kind, Signature signature) {
        return makeStaticPart(kind, signature);
    }

    public JoinPoint.StaticPart makeStaticInfo(String kind, Signature signature) {
        return makeStaticPart(kind, signature);
    }

    public JoinPoint.StaticPart makeSignature(String kind, Signature signature) {
        return makeStaticPart(kind, signature);
    }

    public JoinPoint.StaticPart createSignature(String kind, Signature signature) {
        return makeStaticPart(kind, signature);
    }

    public JoinPoint.StaticPart makeJoinPointSignature(String kind, Signature signature) {
        return makeStaticPart(kind, signature);
    }

    public MethodSignature makeMethodSignature(String modifiers, String name, String declaringType,
            String paramTypes, String paramNames, String exceptionTypes, String returnType) {
        return makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    public MethodSignature createJoinPoint(String modifiers, String name, String declaringType,
            String paramTypes, String paramNames, String exceptionTypes, String returnType) {
        return makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    public static JoinPoint makeJoinPoint(JoinPoint.StaticPart staticPart, Object thisObject, Object target) {
        return makeJP(staticPart, thisObject, target);
    }

    public static JoinPoint makeJoinPoint(JoinPoint.StaticPart staticPart, Object thisObject, Object target, Object arg) {
        return makeJP(staticPart, thisObject, target, arg);
    }

    public static JoinPoint makeJoinPoint(JoinPoint.StaticPart staticPart, Object thisObject, Object target,
            Object arg0, Object arg1) {
        return makeJP(staticPart, thisObject, target, arg0, arg1);
    }

    public static JoinPoint makeJoinPointWithArg(JoinPoint.StaticPart staticPart, Object thisObject, Object target, Object arg) {
        return makeJP(staticPart, thisObject, target, arg);
    }
}
