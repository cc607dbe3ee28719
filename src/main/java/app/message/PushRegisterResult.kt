/*
 * Reports the outcome of push registration, with a required code and an optional token.
 */
package app.message

data class PushRegisterResult(
        val code: Int,          //注册结果码
        val token: String?,     //注册token
        var message: String?,   //返回消息描述
) {
    /**
     * The text is labelled DuPushRegisterResult rather than the class name.
     */
    override fun toString(): String {
        return "DuPushRegisterResult(" +
                "code=$code," +
                " token=$token, " +
                "message=$message)"
    }
}
