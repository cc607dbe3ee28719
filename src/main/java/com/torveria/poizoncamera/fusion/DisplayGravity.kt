package com.torveria.poizoncamera.fusion

/** Where the camera frame sits in a view of another aspect ratio; None leaves it unfitted. */
enum class DisplayGravity {
    None,
    Top,
    Center,
    Bottom,
}
