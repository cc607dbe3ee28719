package com.torveria.duapp.hawk.render

import java.util.Locale

/**
 * Which touches a view and its children may take: AUTO both, NONE neither, BOX_NONE only the
 * children, BOX_ONLY only the view itself.
 */
enum class PointerEvents {
    NONE,
    BOX_NONE,
    BOX_ONLY,
    AUTO;

    companion object {
        /** "box-none", "box_none" and the like; null or unknown text gives AUTO. */
        fun parse(value: String?): PointerEvents {
            if (value == null) return AUTO
            return when (value.uppercase(Locale.US).replace('-', '_')) {
                "NONE" -> NONE
                "BOX_NONE" -> BOX_NONE
                "BOX_ONLY" -> BOX_ONLY
                else -> AUTO
            }
        }

        fun canBeTouchTarget(pointerEvents: PointerEvents): Boolean =
            pointerEvents == AUTO || pointerEvents == BOX_ONLY

        fun canChildrenBeTouchTarget(pointerEvents: PointerEvents): Boolean =
            pointerEvents == AUTO || pointerEvents == BOX_NONE

        /** Whether the view lets touches reach its children (else it keeps them from them). */
        fun allowsIntercept(pointerEvents: PointerEvents): Boolean = canChildrenBeTouchTarget(pointerEvents)

        /** Whether the view itself takes touches. */
        fun allowsTouch(pointerEvents: PointerEvents): Boolean = canBeTouchTarget(pointerEvents)
    }
}
