package bridge

import com.torvivia.sdk.DuIMManager

/**
 * The IM session of the signed-in user: the user id and token that the client last connected with.
 */
object SessionProvider {

    class Session(@JvmField val userId: String?, @JvmField val token: String?)

    /** Null while the IM client holds no connect option (before connect, after logout). */
    @JvmStatic
    fun currentSession(): Session? {
        val option = DuIMManager.INSTANCE.connection.connectOption ?: return null
        return Session(option.userId, option.jwtToken)
    }
}
