package com.torveria.duapp.client.business;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Log {
    public static final Descriptors.Descriptor descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    static {
        String[] descriptorData = {"\n\tlog.proto\u0012\u0005proto\"M\n\u0006LogMsg\u0012\u000b\n\u0003msg\u0018\u0001 \u0001(\f\u0012\u000b\n\u0003app\u0018\u0002 \u0001(\t\u0012\u000b\n\u0003env\u0018\u0003 \u0001(\t\u0012\u0010\n\bhostName\u0018\u0004 \u0001(\t\u0012\n\n\u0002ip\u0018\u0005 \u0001(\tB%\n#com.shizhuang.duapp.client.businessb\u0006proto3"};
        descriptor = (Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0])).getMessageTypes().get(0);
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, new String[]{"Msg", "App", "Env", "HostName", "Ip"});
    }

    public static final class LogMsg extends GeneratedMessageV3 implements MessageOrBuilder {
        private static final LogMsg DEFAULT_INSTANCE = new LogMsg();
        private static final Parser<LogMsg> PARSER = new AbstractParser<LogMsg>() {
            @Override
            public LogMsg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new LogMsg(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private volatile Object app_;
        private volatile Object env_;
        private volatile Object hostName_;
        private volatile Object ip_;
        private byte memoizedIsInitialized = -1;
        private ByteString msg_;

        private LogMsg(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private LogMsg() {
            this.msg_ = ByteString.EMPTY;
            this.app_ = "";
            this.env_ = "";
            this.hostName_ = "";
            this.ip_ = "";
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new LogMsg();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private LogMsg(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                this.msg_ = input.readBytes();
                            } else if (tag == 18) {
                                this.app_ = input.readStringRequireUtf8();
                            } else if (tag == 26) {
                                this.env_ = input.readStringRequireUtf8();
                            } else if (tag == 34) {
                                this.hostName_ = input.readStringRequireUtf8();
                            } else if (tag == 42) {
                                this.ip_ = input.readStringRequireUtf8();
                            } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                return;
            }
            throw new NullPointerException();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Log.descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Log.fieldAccessorTable.ensureFieldAccessorsInitialized(LogMsg.class, LogMsgBuilder.class);
        }

        public ByteString getMsg() {
            return this.msg_;
        }

        public String getApp() {
            Object ref = this.app_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.app_ = s;
            return s;
        }

        public ByteString getAppBytes() {
            Object ref = this.app_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.app_ = b;
            return b;
        }

        public String getEnv() {
            Object ref = this.env_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.env_ = s;
            return s;
        }

        public ByteString getEnvBytes() {
            Object ref = this.env_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.env_ = b;
            return b;
        }

        public String getHostName() {
            Object ref = this.hostName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.hostName_ = s;
            return s;
        }

        public ByteString getHostNameBytes() {
            Object ref = this.hostName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.hostName_ = b;
            return b;
        }

        public String getIp() {
            Object ref = this.ip_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.ip_ = s;
            return s;
        }

        public ByteString getIpBytes() {
            Object ref = this.ip_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.ip_ = b;
            return b;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.msg_.isEmpty()) {
                output.writeBytes(1, this.msg_);
            }
            if (!getAppBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.app_);
            }
            if (!getEnvBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.env_);
            }
            if (!getHostNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.hostName_);
            }
            if (!getIpBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.ip_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!this.msg_.isEmpty()) {
                size2 = 0 + CodedOutputStream.computeBytesSize(1, this.msg_);
            }
            if (!getAppBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(2, this.app_);
            }
            if (!getEnvBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.env_);
            }
            if (!getHostNameBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(4, this.hostName_);
            }
            if (!getIpBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(5, this.ip_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LogMsg)) {
                return super.equals(obj);
            }
            LogMsg other = (LogMsg) obj;
            if (!getMsg().equals(other.getMsg()) || !getApp().equals(other.getApp()) || !getEnv().equals(other.getEnv()) || !getHostName().equals(other.getHostName()) || !getIp().equals(other.getIp()) || !this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int result = ((((((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getMsg().hashCode()) * 37) + 2) * 53) + getApp().hashCode()) * 37) + 3) * 53) + getEnv().hashCode()) * 37) + 4) * 53) + getHostName().hashCode()) * 37) + 5) * 53) + getIp().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        public static LogMsg parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LogMsg parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LogMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LogMsg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LogMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LogMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LogMsg parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static LogMsg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static LogMsg parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static LogMsg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static LogMsg parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static LogMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public LogMsgBuilder newBuilderForType() {
            return newBuilder();
        }

        public static LogMsgBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static LogMsgBuilder newBuilder(LogMsg prototype) {
            LogMsgBuilder builder = DEFAULT_INSTANCE.toBuilder();
            builder.mergeFromMsg(prototype);
            return builder;
        }

        @Override
        public LogMsgBuilder toBuilder() {
            LogMsg logMsg = DEFAULT_INSTANCE;
            if (this == logMsg) {
                return new LogMsgBuilder();
            }
            LogMsgBuilder builder = new LogMsgBuilder();
            builder.mergeFromMsg(this);
            return builder;
        }

        @Override
        public LogMsgBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new LogMsgBuilder(parent);
        }

        public static LogMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<LogMsg> parser() {
            return PARSER;
        }

        @Override
        public Parser<LogMsg> getParserForType() {
            return PARSER;
        }

        @Override
        public LogMsg getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class LogMsgBuilder extends GeneratedMessageV3.Builder<LogMsgBuilder> implements MessageOrBuilder {
            public Object app_ = "";
            public Object env_ = "";
            public Object hostName_ = "";
            public Object ip_ = "";
            public ByteString msg_ = ByteString.EMPTY;

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Log.fieldAccessorTable.ensureFieldAccessorsInitialized(LogMsg.class, LogMsgBuilder.class);
            }

            public LogMsgBuilder() {
                maybeForceBuilderInitialization();
            }

            public LogMsgBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // This message has no nested field builders to create.
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public LogMsgBuilder clear() {
                super.clear();
                this.msg_ = ByteString.EMPTY;
                this.app_ = "";
                this.env_ = "";
                this.hostName_ = "";
                this.ip_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Log.descriptor;
            }

            @Override
            public LogMsg getDefaultInstanceForType() {
                return LogMsg.getDefaultInstance();
            }

            @Override
            public LogMsg build() {
                LogMsg result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException((Message) result);
            }

            @Override
            public LogMsg buildPartial() {
                LogMsg result = new LogMsg(this);
                result.msg_ = this.msg_;
                result.app_ = this.app_;
                result.env_ = this.env_;
                result.hostName_ = this.hostName_;
                result.ip_ = this.ip_;
                onBuilt();
                return result;
            }

            @Override
            public LogMsgBuilder clone() {
                return super.clone();
            }

            @Override
            public LogMsgBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public LogMsgBuilder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public LogMsgBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public LogMsgBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public LogMsgBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public LogMsgBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public LogMsgBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public LogMsgBuilder mergeFrom(Message other) {
                if (other instanceof LogMsg) {
                    mergeFromMsg((LogMsg) other);
                    return this;
                }
                super.mergeFrom(other);
                return this;
            }

            public void mergeFromMsg(LogMsg other) {
                if (other == LogMsg.getDefaultInstance()) {
                    return;
                }
                if (other.getMsg() != ByteString.EMPTY) {
                    ByteString value = other.getMsg();
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.msg_ = value;
                    onChanged();
                }
                if (!other.getApp().isEmpty()) {
                    this.app_ = other.app_;
                    onChanged();
                }
                if (!other.getEnv().isEmpty()) {
                    this.env_ = other.env_;
                    onChanged();
                }
                if (!other.getHostName().isEmpty()) {
                    this.hostName_ = other.hostName_;
                    onChanged();
                }
                if (!other.getIp().isEmpty()) {
                    this.ip_ = other.ip_;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            private static String toStr(Object ref) {
                return ref instanceof String ? (String) ref : ((ByteString) ref).toStringUtf8();
            }

            private static ByteString toBytes(Object ref) {
                return ref instanceof String ? ByteString.copyFromUtf8((String) ref) : (ByteString) ref;
            }

            private static <T> T requireValue(T value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                return value;
            }

            public ByteString getMsg() {
                return this.msg_;
            }

            public LogMsgBuilder setMsg(ByteString value) {
                this.msg_ = requireValue(value);
                onChanged();
                return this;
            }

            public LogMsgBuilder clearMsg() {
                this.msg_ = LogMsg.getDefaultInstance().getMsg();
                onChanged();
                return this;
            }

            public String getApp() {
                return toStr(this.app_);
            }

            public ByteString getAppBytes() {
                return toBytes(this.app_);
            }

            public LogMsgBuilder setApp(String value) {
                this.app_ = requireValue(value);
                onChanged();
                return this;
            }

            public LogMsgBuilder setAppBytes(ByteString value) {
                this.app_ = requireValue(value);
                onChanged();
                return this;
            }

            public LogMsgBuilder clearApp() {
                this.app_ = LogMsg.getDefaultInstance().getApp();
                onChanged();
                return this;
            }

            public String getEnv() {
                return toStr(this.env_);
            }

            public ByteString getEnvBytes() {
                return toBytes(this.env_);
            }

            public LogMsgBuilder setEnv(String value) {
                this.env_ = requireValue(value);
                onChanged();
                return this;
            }

            public LogMsgBuilder setEnvBytes(ByteString value) {
                this.env_ = requireValue(value);
                onChanged();
                return this;
            }

            public LogMsgBuilder clearEnv() {
                this.env_ = LogMsg.getDefaultInstance().getEnv();
                onChanged();
                return this;
            }

            public String getHostName() {
                return toStr(this.hostName_);
            }

            public ByteString getHostNameBytes() {
                return toBytes(this.hostName_);
            }

            public LogMsgBuilder setHostName(String value) {
                this.hostName_ = requireValue(value);
                onChanged();
                return this;
            }

            public LogMsgBuilder setHostNameBytes(ByteString value) {
                this.hostName_ = requireValue(value);
                onChanged();
                return this;
            }

            public LogMsgBuilder clearHostName() {
                this.hostName_ = LogMsg.getDefaultInstance().getHostName();
                onChanged();
                return this;
            }

            public String getIp() {
                return toStr(this.ip_);
            }

            public ByteString getIpBytes() {
                return toBytes(this.ip_);
            }

            public LogMsgBuilder setIp(String value) {
                this.ip_ = requireValue(value);
                onChanged();
                return this;
            }

            public LogMsgBuilder setIpBytes(ByteString value) {
                this.ip_ = requireValue(value);
                onChanged();
                return this;
            }

            public LogMsgBuilder clearIp() {
                this.ip_ = LogMsg.getDefaultInstance().getIp();
                onChanged();
                return this;
            }

            @Override
            public LogMsgBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                LogMsg parsedMessage = null;
                LogMsg parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (LogMsg) LogMsg.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (LogMsg) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // Keep whatever was read before the failure.
                    if (parsedMessage != null) {
                        mergeFromMsg(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFromMsg(parsedMessage2);
                }
                return this;
            }
        }
    }
}
