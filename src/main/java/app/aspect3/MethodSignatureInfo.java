package app.aspect3;

import java.lang.reflect.Method;

import org.aspectj.lang.c_2;

public interface MethodSignatureInfo extends c_2 {
    /**
     * Adds the reflected java.lang.reflect.Method to what c_2 declares.
     */
    public Method getMethod();
}
