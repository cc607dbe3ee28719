package com.torveria.duapp.common.helper.update;

import kotlin.jvm.functions.Function0;

public final class AboutSourceNameProvider implements Function0 {
    @Override
    public Object invoke() {
        // Reading the static flag makes sure DuUpdateCompatClient is loaded
        boolean enabled = DuUpdateCompatClient.enabled;
        // Returns a fixed label. The flag read above does not affect the result.
        return "关于示例应用";
    }
}
