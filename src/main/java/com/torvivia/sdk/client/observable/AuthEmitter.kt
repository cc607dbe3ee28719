/*
 * Tracks connection status per tag. getSubject gives each tag one BehaviorSubject that replays the
 * latest status. recordStatus pushes each new status to that subject and appends nodes to a
 * per-tag timeline. When DISCONNECT or a higher status arrives after a CONNECTED node, the
 * timeline moves into the previous snapshot and is cleared. For tag "im", that timeline and the
 * active time are also logged. Exceptions thrown by the timeline bookkeeping are caught and
 * logged; the subject is updated before that bookkeeping starts.
 */
package com.torvivia.sdk.client.observable

import com.torvivia.core.impl.connector.DuConnector
import com.torvivia.sdk.entity.ConnectionStatus
import chat.connection.ConnectionNode
import io.reactivex.subjects.BehaviorSubject
import logging.Logger2
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object AuthEmitter {
    private val previousConnectionSnapshot: ConcurrentHashMap<String, MutableList<ConnectionNode>> by lazy { ConcurrentHashMap<String, MutableList<ConnectionNode>>() }
    private val currentConnectionSnapshot: ConcurrentHashMap<String, MutableList<ConnectionNode>> by lazy { ConcurrentHashMap<String, MutableList<ConnectionNode>>() }
    private val subjectMap: ConcurrentHashMap<String, BehaviorSubject<ConnectionStatus>> by lazy { ConcurrentHashMap<String, BehaviorSubject<ConnectionStatus>>() }

    fun getSubject(tag: String): BehaviorSubject<ConnectionStatus> {
        var subject = subjectMap[tag]
        if (subject == null) {
            subject = BehaviorSubject.createDefault(ConnectionStatus.NONE)
            // putIfAbsent keeps whichever subject was stored first when two threads race, so all
            // callers for a tag share one subject that starts at NONE.
            subject = subjectMap.putIfAbsent(tag, subject) ?: subject
        }
        return subject
    }

    fun recordStatus(tag: String, status: ConnectionStatus) {
        getSubject(tag).onNext(status)
        runCatching {
            currentConnectionSnapshot.getOrPut(tag) {
                Collections.synchronizedList(mutableListOf<ConnectionNode>())
            }.also { connectionNodes ->
                val lastNode = connectionNodes.lastOrNull()
                // The first status for a tag seeds the list with NONE and then that status; for
                // example, CONNECTED gives [NONE, CONNECTED]. The check below skips this case, so
                // the status is not added twice.
                if (lastNode == null) {
                    connectionNodes.add(ConnectionNode(ConnectionStatus.NONE))
                    connectionNodes.add(ConnectionNode(status))
                }
                val currentNode = ConnectionNode(status)
                //只记录连接中状态
                if (lastNode != null && status >= lastNode.status) {
                    connectionNodes.add(currentNode)
                }
                //只记录连接结束状态
                if (status >= ConnectionStatus.DISCONNECT) {
                    // The list is scanned backward from the end, so this finds the most recent
                    // CONNECTED node.
                    val firstConnectedNode = connectionNodes.listIterator(connectionNodes.size).let {
                        var node: ConnectionNode? = null
                        while (it.hasPrevious()) {
                            val value = it.previous()
                            if (value.status == ConnectionStatus.CONNECTED) {
                                node = value
                                break
                            }
                        }
                        node
                    }
                    if (firstConnectedNode != null) {
                        // The previous snapshot is overwritten with a copy of the whole current
                        // timeline before that timeline is cleared.
                        val previousNodes = previousConnectionSnapshot.getOrPut(tag) {
                            Collections.synchronizedList(mutableListOf<ConnectionNode>())
                        }.also {
                            it.clear()
                            it.addAll(connectionNodes)
                        }
                        connectionNodes.clear()
                        //记录连接活跃时长
                        val totalTimeMillis = currentNode.timestamp - firstConnectedNode.timestamp
                        if ("im" == tag) {
                            Logger2.getLogger(tag).infoIf(DuConnector.LogTag.tag, "ConnectionLifecycle, Connection Timeline : ${Arrays.toString(previousNodes.toTypedArray())}", true)
                            Logger2.getLogger(tag).infoIf(DuConnector.LogTag.tag, "ConnectionLifecycle, Connection ActiveTime: $totalTimeMillis", true)
                        }
                    } else {
                        // With no CONNECTED node, the timeline is discarded and the previous
                        // snapshot is left as it was.
                        connectionNodes.clear()
                    }
                }
            }
        }.exceptionOrNull()?.also {
            Logger2.getLogger(tag).errorIf(true, DuConnector.LogTag.tag, "连接Timeline信息存储失败", it)
        }
    }


}
