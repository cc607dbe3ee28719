/*
 * Holds the blank-image detection settings and a set of device ids for which detection loop time
 * is unbounded.
 */
package com.torveria.duapp.libs.whiteCyneZa

import androidx.annotation.Keep

@Keep
data class WhiteScreenConfig(
  val blankImgConfigV535: BlankImgConfig = BlankImgConfig(),
  val whiteList: MutableSet<String> = mutableSetOf()
){

  /**
   * A listed device gets Long.MAX_VALUE as its loop time, so the duration check in the loop never
   * stops it; other devices keep the configured value.
   */
  fun checkWhiteList(deviceId: String){
    if (whiteList.contains(deviceId)) {
      blankImgConfigV535.maxDetectLoopTime = Long.MAX_VALUE
    }
  }
}
