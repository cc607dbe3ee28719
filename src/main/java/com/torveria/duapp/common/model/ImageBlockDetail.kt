package com.torveria.duapp.common.model

import androidx.annotation.Keep

/**
 * One image load's record kept in app.cyneza.ImageLoadRegistry.imageBlocks; nothing in the tree
 * fills or reads its fields yet.
 */
@Keep
class ImageBlockDetail
