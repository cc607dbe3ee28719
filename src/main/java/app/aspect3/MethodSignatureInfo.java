package app.aspect3;

import java.lang.reflect.Method;

import org.aspectj.lang.reflect.CodeSignature;

public interface MethodSignatureInfo extends CodeSignature {
    /**
     * Adds the reflected java.lang.reflect.Method to what CodeSignature declares.
     */
    public Method getMethod();
}
