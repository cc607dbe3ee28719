package com.torveria.duapp.modules.pay.model.quickbind

//是否全部展开
class QbExpandModel(var isExpand:Boolean) {
}
