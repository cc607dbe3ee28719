package com.torveria.msha;

/**
 * IP数据库接口
 */
public interface IpDatabase {

}
