package com.torveria.model;

import java.io.Serializable;

/**
 * 扫码来源type
 */
public enum ScanOriginType implements Serializable {
    /**
     * Enums serialize by constant name, so renaming one breaks serialized values.
     */
    PacketDetail, //包裹详情页
    PacketList, //包裹列表
    SellerDeliver //商家发货页
}
