/*
 * Runs a suspend block directly in the calling thread without interception, then returns
 * COROUTINE_SUSPENDED, rethrows the exception held in an x state, or returns the value unwrapped
 * by t1_2.a.
 */
package coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.internal.y_2
import kotlinx.coroutines.t1_2
import kotlinx.coroutines.x

object CoroutineUtils {
    /**
     * 接收一个函数，函数接收两个参数，第一个参数是receiver,即在函数体内可以按照receiver编写代码，第二个是continuation,
     * 即协程中的续体
     */
    @JvmStatic
    fun <T> runUndispatched(completion: y_2<T>, receiver: y_2<T>,
                            function: suspend y_2<T>.() -> T):Any? {
        val result = try {
            // 结果可能是COROUTINE_SUSPENDED，也可能是代码块直接返回的数据
            function.startCoroutineUninterceptedOrReturn(receiver, completion)// 类似 block.invoke()，执行这个代码块
        }catch (e:Throwable){
            //捕获异常
            x(false, e)
        }

        if (result == COROUTINE_SUSPENDED){// 代表代码块已挂起
            return result
        }

        // Reached only when the block finished at once, with its value or with the exception
        // wrapped by the catch above; j0's return decides what the caller sees.
        val state = completion.j0(result)
        // 尚未完成，按挂起处理
        if (state === t1_2.b) {
            return COROUTINE_SUSPENDED
        }
        if (state is x){
            throw state.a
        }

        return t1_2.a(state)
    }
}
