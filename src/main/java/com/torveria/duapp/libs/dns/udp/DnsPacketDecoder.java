/*
 * Decodes a raw DNS response datagram into a DnsMessage. parse reads the 12-byte header, then the
 * first question's name and type, then answerCount answers through readRecord, which uses readName
 * for owner and CNAME names. Each answer becomes a ResourceRecord holding its raw RDATA plus a
 * text form: dotted decimal for A, hex groups for AAAA, a name for CNAME, the bytes as a string
 * otherwise. The message also keeps the packet's source socket address and IP.
 */
package com.torveria.duapp.libs.dns.udp;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.ProtocolException;
import java.net.SocketAddress;
import java.util.ArrayList;

public final class DnsPacketDecoder {

    public static DnsMessage parse(DatagramPacket packet) throws IOException {
        byte[] data = packet.getData();
        DataInputStream stream = new DataInputStream(new ByteArrayInputStream(data));
        DnsMessage record = new DnsMessage();
        record.transactionId = stream.readShort();
        record.flags = stream.readShort();
        // qr is the top flag bit (1 for a response) and rcode the low four bits; e.g. flags 0x8183
        // gives qr 1 and rcode 3.
        record.qr = (record.flags >> 15) & 1;
        record.rcode = record.flags & 0xF;
        stream.readShort();//question count
        record.answerCount = stream.readShort();
        stream.readShort();//auth count
        // Skips the additional-record count.
        stream.readShort();
        // Packets claiming more than 24 answers are rejected before any record is read.
        if (record.answerCount > 24) {
            throw new ProtocolException("udns error. answers=" + record.answerCount);
        }
        try {
            record.name = readName(stream);
            record.type = stream.readShort();
            // Skips the question class.
            stream.readShort();
            for (int i = 0; i < record.answerCount; i++) {
                ResourceRecord item = readRecord(stream);
                record.records.add(item);
            }
        } catch (Exception e) {
            // Body parse errors propagate only for a successful response (rcode 0, qr 1); for
            // other packets they are swallowed and the checks below run on whatever fields were
            // decoded.
            if (record.rcode == 0 && record.qr == 1) {//normal fail
                throw e;
            }
        }
        // qr 0 marks a query, not a response.
        if (record.qr == 0) {
            throw new ProtocolException("udns error. qr=" + record.qr);
        }
        if (record.name == null || record.name.isEmpty()) {
            throw new ProtocolException("udns error. name is empty, rcode=" + record.rcode);
        }
        record.remoteAddress = packet.getSocketAddress();
        record.remoteIp = packet.getAddress();
        return record;
    }

    public static String readName(DataInputStream stream) throws IOException {
        StringBuilder builder = new StringBuilder();
        while (true) {
            int len = stream.readByte();
            int l2bit = 0xc0;
            if ((len & l2bit) == l2bit) {
                int limit = (len & 0x3f) << 8;
                int offset = limit | (stream.readByte() & 0xff);
                builder.append("offset_").append(offset).append(".");
                break;
            } else if (len > 0) {
                byte[] data = new byte[len];
                int count = stream.read(data);
                builder.append(new String(data, 0, count));
                builder.append('.');
            } else {
                break;
            }
        }
        // Drops the trailing dot; a lone zero byte (root name) yields "".
        if (builder.length() > 0) {
            builder.setLength(builder.length() - 1);
        }
        return builder.toString();
    }


    /**
     * Reads one answer: owner name, type, class (skipped), TTL and RDATA length, then the RDATA
     * bytes, which are formatted according to the type.
     */
    public static ResourceRecord readRecord(DataInputStream stream) throws IOException {
        String name = readName(stream);
        short type = stream.readShort();
        stream.readShort();
        int ttl = stream.readInt();
        int length = stream.readShort();

        byte[] data = new byte[length];
        int count = stream.read(data);
        if (type == 0x01) { // IPV4
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < count; i++) {
                int addr = data[i] & 0xff;
                builder.append(addr).append(".");
            }
            if (builder.length() > 0) {
                builder.setLength(builder.length() - 1);
            }
            return new ResourceRecord(data, name, "A", ttl, builder.toString());
        }

        if (type == 0x05) { // CNAME
            // The CNAME target is decoded from the RDATA alone, so a compression pointer inside it
            // stays an offset_N label.
            DataInputStream ds = new DataInputStream(new ByteArrayInputStream(data));
            String cname = readName(ds);
            ds.close();
            return new ResourceRecord(data, name, "CNAME", ttl, cname);
        }

        if (type == 0x1C) { // Ipv6
            DataInputStream is = new DataInputStream(new ByteArrayInputStream(data));
            StringBuilder builder = new StringBuilder();
            // AAAA: eight 16-bit groups in lowercase hex without zero compression, e.g. the
            // loopback address becomes "0:0:0:0:0:0:0:1".
            for (int i = 0; i < 8; i++) {
                builder.append(Integer.toHexString(is.readShort() & 0xffff));
                if (i != 7) builder.append(':');
            }
            return new ResourceRecord(data, name, "AAAA", ttl, builder.toString());
        }
        // Other types are labelled by the low byte of the type in hex, e.g. type 16 gives "10".
        String kind = Integer.toHexString(type & 0xff);
        return new ResourceRecord(data, name, kind, ttl, new String(data));
    }


    /**
     * name and type are those of the first question; records holds the answers in packet order.
     */
    public static final class DnsMessage {
        public short transactionId;
        public short flags;
        public int rcode;
        public int qr;
        public short answerCount;
        public String name = "";
        public short type;
        public final ArrayList<ResourceRecord> records = new ArrayList<>();
        public SocketAddress remoteAddress;
        public InetAddress remoteIp;

        @NonNull
        @Override
        public String toString() {
            return "Record" + "{" +
                    "transactionId=" + transactionId +
                    ", flag=" + flags +
                    ", rcode=" + rcode +
                    ", qr=" + qr +
                    ", answers=" + answerCount +
                    ", name='" + name +
                    ", type=" + type +
                    ", rrList=" + records +
                    ", server=" + remoteAddress +
                    '}';
        }
    }

    /**
     * raw keeps the undecoded RDATA bytes, while data holds their text form.
     */
    public static final class ResourceRecord {

        public final String name;
        public final String type;
        public final int ttl;
        public final String data;
        public final byte[] raw;

        public ResourceRecord(byte[] raw, String name, String type, int ttl, String data) {
            this.name = name;
            this.type = type;
            this.ttl = ttl;
            this.data = data;
            this.raw = raw;
        }

        @NonNull
        @Override
        public String toString() {
            return "RR{" + "type='" + type + '\'' + ", name='" +
                    name + '\'' + ", ttl=" + ttl +
                    ", data='" + data + '\'' + '}';
        }

    }
}
