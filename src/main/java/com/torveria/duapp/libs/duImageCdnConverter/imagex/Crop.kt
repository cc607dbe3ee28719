/*
 * Crop settings that fastjson maps to and from the JSON keys named in each JSONField: output size,
 * crop mode, gravity, a fixed-ratio crop region, two corner points and a corner radius. @Keep
 * stops the shrinker from renaming or removing the class, so its names still match.
 * cropLocationMap turns a 0 to 8 grid index into a direction name, from nw at 0 to se at 8.
 */
package com.torveria.duapp.libs.duImageCdnConverter.imagex

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
class Crop {
    /**
     * 图像宽度
     */
    @JSONField(name = "width")
    var width = 0

    /**
     * 图像长度
     */
    @JSONField(name = "height")
    var height = 0

    /**
     * 裁剪方式
     */
    @JSONField(name = "crop")
    var crop = 0

    /**
     * 裁剪位置
     */
    @JSONField(name = "gravity")
    var gravity: String? = null

    /**
     * 是否是固定裁剪比例的模式
     */
    @JSONField(name = "fix_crop_loc")
    var fix_crop_loc = 0

    /**
     * 固定裁剪比例的裁剪区域宽度
     */
    @JSONField(name = "fix_crop_x")
    var fix_crop_x = 0

    /**
     * 固定裁剪比例的裁剪区域高度
     */
    @JSONField(name = "fix_crop_y")
    var fix_crop_y = 0

    /**
     * 相对坐标系原点的横坐标 x
     */
    @JSONField(name = "lx")
    var lx = 0

    /**
     * 相对坐标系原点的纵坐标 y
     */
    @JSONField(name = "ly")
    var ly = 0

    /**
     * 相对坐标系右下角的横坐标 x
     */
    @JSONField(name = "rx")
    var rx = 0

    /**
     * 相对坐标系右下角的纵坐标 y
     */
    @JSONField(name = "ry")
    var ry = 0

    /**
     * 裁剪的圆角半径
     */
    @JSONField(name = "radius")
    var radius = 0

    /**
     * 裁剪位置
     * | 0(nw) |  1（north）| 2(ne)  |
     * |3(west)| 4(center) |5(east) |
     * |6(sw) |  7(south)  |8(se) |
     */
    val cropLocationMap: MutableMap<Int, String> = LinkedHashMap()

    /**
     * Filled in the row order of the 3x3 grid, so index is row*3 + column. For example, row 1,
     * column 2 gives 5, which is east. Indices outside 0..8 have no entry.
     */
    init {
        cropLocationMap[0] = "nw"
        cropLocationMap[1] = "north"
        cropLocationMap[2] = "ne"
        cropLocationMap[3] = "west"
        cropLocationMap[4] = "center"
        cropLocationMap[5] = "east"
        cropLocationMap[6] = "sw"
        cropLocationMap[7] = "south"
        cropLocationMap[8] = "se"
    }
}
