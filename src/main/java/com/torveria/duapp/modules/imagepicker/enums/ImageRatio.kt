/*
 * Seven aspect ratios coded 0 to 6, so each value matches its declaration order.
 */
package com.torveria.duapp.modules.imagepicker.enums

enum class ImageRatio(val value: Int) {
    ONE_TO_ONE(0),//1：1
    TWO_TO_THREE(1),  //2:3
    THREE_TO_TWO(2),  //3:2
    THREE_TO_FOUR(3), //3:4
    FOUR_TO_THREE(4),  //4:3
    SIXTEEN_TO_NINE(5),  //16:9
    NINE_TO_SIXTEEN(6)  //9:16
}
