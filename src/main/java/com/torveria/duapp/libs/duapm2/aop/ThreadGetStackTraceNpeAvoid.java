/*
 * Weaving hooks that redirect calls to Thread.getStackTrace and Thread.getAllStackTraces in all
 * scopes to these static methods, so callers always receive non-null arrays.
 */
package com.torveria.duapp.libs.duapm2.aop;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Group;
import com.renralin.weaver.api.annotations.ReplaceInvoke;
import com.renralin.weaver.api.annotations.TargetClass;
import com.renralin.weaver.api.annotations.Weave;

import app.constants.FieldStub;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@Weave
@Group("duApm")
public class ThreadGetStackTraceNpeAvoid extends FieldStub {

     //避免thread 执行堆栈与线程终止时可能发生的问题。getStackTrace ，getAllStackTraces 可能会抛出NPE 的问题。
    @ReplaceInvoke
    @TargetClass(value = "java.lang.Thread", scope = Scope.ALL)
    public static StackTraceElement[] getStackTrace(Thread thread){
        // The thread whose method call was replaced arrives as the first argument, and a null
        // result becomes an empty array.
        StackTraceElement[] stackTrace = thread.getStackTrace();
        if(stackTrace == null){
            stackTrace = new StackTraceElement[0];
        }
        return stackTrace;
    }

    @ReplaceInvoke(isStatic = true)
    @TargetClass(value = "java.lang.Thread", scope = Scope.ALL)
    public static Map<Thread, StackTraceElement[]> getAllStackTraces(){
        // Null per-thread arrays are replaced in place through each entry's setValue. The returned
        // map therefore keeps every thread, some with empty traces.
        final Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
        Set<Map.Entry<Thread, StackTraceElement[]>> entries = allStackTraces.entrySet();
        Iterator<Map.Entry<Thread, StackTraceElement[]>> iterator = entries.iterator();
        while(iterator.hasNext()){
            Map.Entry<Thread, StackTraceElement[]> threadEntry = iterator.next();
            final StackTraceElement[] value = threadEntry.getValue();
            if(value == null){
                threadEntry.setValue(new StackTraceElement[0]);
            }
        }

        return allStackTraces;
    }




}
