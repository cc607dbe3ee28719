package com.torveria.duapp.common.model

import androidx.annotation.Keep

/**
 * One failed image request kept in RecentCDNReqDetail.failReqDetail; nothing in the tree fills or
 * reads its fields yet.
 */
@Keep
class ImageBisRecord
