/*
 * Immutable value pairing an integer type code with a title string.
 */
package action

data class ActionModel(
        val type: Int,
        val title: String
)
