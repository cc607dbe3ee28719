package com.torveria.duapp.modules.du_mall_common.utils

class AppbarRecyclerViewAppearedHelper : RecyclerViewAppearHelper(null)
