/*
 * Base for named shader inputs: subclasses implement activate and bind for a texture unit and may
 * override setValue, which does nothing here.
 */
package com.torveria.poizoncamera.fusion.parameter

abstract class Parameter(val name: String) {

    /**
     * Starts at -1; because equals and hashCode read it, changing it after the object is stored in
     * a hashed collection breaks lookups.
     */
    var location = -1

    abstract fun activate(unit: Int)

    abstract fun bind(unit: Int)

    open fun setValue(value: Any) {}

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Parameter

        if (name != other.name) return false
        if (location != other.location) return false

        return true
    }

    final override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + location
        return result
    }

}
