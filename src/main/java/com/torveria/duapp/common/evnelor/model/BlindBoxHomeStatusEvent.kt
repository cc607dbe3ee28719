/*
 * Carries one nullable status string that is posted as a bus event.
 */
package com.torveria.duapp.common.evnelor.model

class BlindBoxHomeStatusEvent {

    var status: String? = null

}
