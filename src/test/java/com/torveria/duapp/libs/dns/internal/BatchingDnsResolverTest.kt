package com.torveria.duapp.libs.dns.internal

import com.torveria.duapp.libs.dns.DnsRecord
import com.torveria.duapp.libs.dns.DnsResolver
import org.junit.Assert.assertEquals
import org.junit.Test

/** The resolvers' batching: the queries for one host wait on one lookup, and each can be cancelled alone. */
class BatchingDnsResolverTest {

    @Test
    fun aCancelledQueryLeavesTheHostsOtherQueryItsAnswer() {
        var lookup: ((DnsRecord) -> Unit)? = null
        val resolver = object : BatchingDnsResolver() {
            override fun dispatch(dnsRecord: DnsRecord, function1: (DnsRecord) -> Unit) {
                lookup = function1
            }

            override fun type() = DnsResolver.Processor.UDP
        }
        val answered = mutableListOf<String>()
        val first = resolver.enqueue(DnsRecord("shop.example", DnsResolver.Mode.NORMAL, 1L, id = "first")) { answered.add(it.id) }
        resolver.enqueue(DnsRecord("shop.example", DnsResolver.Mode.NORMAL, 2L, id = "second")) { answered.add(it.id) }

        first.cancel()
        lookup!!(DnsRecord("shop.example", DnsResolver.Mode.NORMAL, 0L, code = 200))

        assertEquals(listOf("second"), answered)
    }
}
