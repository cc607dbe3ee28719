package com.torveria.duapp.modules.pay.ccv2.pay;

/**
 * 支付执行器接口，由 {@link CcPayExecutorRegistry} 统一注册。
 */
public interface CcPayExecutor {
    /**
     * @return true 表示本执行器可以处理当前支付
     */
    boolean isAvailable();

    /**
     * 发起支付。
     */
    void pay();
}
