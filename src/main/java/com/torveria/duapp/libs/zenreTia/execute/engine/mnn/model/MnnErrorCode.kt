/*
 * Maps numeric engine error codes to enum entries and readable messages.
 */
package com.torveria.duapp.libs.zenreTia.execute.engine.mnn.model

enum class MnnErrorCode(
    val code: Int
) {
    NO_ERROR(0),
    OUT_OF_MEMORY(1),
    NOT_SUPPORT(2),
    COMPUTE_SIZE_ERROR(3),
    NO_EXECUTION(4),
    INVALID_VALUE(5),
    INPUT_DATA_ERROR(10),
    CALL_BACK_STOP(11),
    TENSOR_NOT_SUPPORT(20),
    TENSOR_NEED_DIVIDE(21);

    companion object {
        fun getInstance(code: Int): MnnErrorCode? {
            // This is a linear search over all entries, and an unknown code returns null.
            return values().find {
                it.code == code
            }
        }

        fun getErrorMsg(code: Int): String {
            // An unknown code falls back to its number, so 7 gives "7", while 10 gives
            // "INPUT_DATA_ERROR".
            return getInstance(code)?.name ?: code.toString()
        }
    }
}
