/*
 * Mutable node in a tree of file entries; each node's children list holds further nodes and starts
 * empty.
 */
package com.torveria.duapp.disk.model

class FileDiskInfo{
    var path:String?=null
    var type:Int = 0
    var size:Long = 0
    var isDir:Boolean = false
    var createdAt = 0L
    var updateAt = 0L
    var children:ArrayList<FileDiskInfo> = arrayListOf()
}
