package com.torveria.duapp.client;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class Client {
    public static final Descriptors.Descriptor chatMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable chatMessageFieldAccessorTable;
    public static final Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\fclient.proto\u0012\u0005proto\"?\n\u000bChatMessage\u0012\u001f\n\u0007optCode\u0018\u0001 \u0001(\u000e2\u000e.proto.OptCode\u0012\u000f\n\u0007optData\u0018\u0002 \u0001(\f*8\n\u0007OptCode\u0012\u000b\n\u0007Unknown\u0010\u0000\u0012\r\n\tGroundSet\u0010\u0001\u0012\b\n\u0004Live\u0010\u0002\u0012\u0007\n\u0003Log\u0010\u0003B\u001c\n\u001acom.shizhuang.duapp.clientb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
    public enum OptCode implements ProtocolMessageEnum {
        Unknown(0),
        GroundSet(1),
        Live(2),
        Log(3),
        UNRECOGNIZED(-1);

        private final int value;

        private OptCode(int value) {
            this.value = value;
        }

        public static OptCode forNumber(int value) {
            switch (value) {
                case 0:
                    return Unknown;
                case 1:
                    return GroundSet;
                case 2:
                    return Live;
                case 3:
                    return Log;
                default:
                    return null;
            }
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return Client.fileDescriptor.getEnumTypes().get(0);
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static Internal.EnumLiteMap<OptCode> internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<OptCode> internalValueMap = new Internal.EnumLiteMap<OptCode>() {
            @Override
            public OptCode findValueByNumber(int number) {
                return OptCode.forNumber(number);
            }
        };
        private static final OptCode[] VALUES = values();

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        @Deprecated
        public static OptCode valueOf(int value) {
            return forNumber(value);
        }

        public static OptCode valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() == getDescriptor()) {
                if (desc.getIndex() == -1) {
                    return UNRECOGNIZED;
                }
                return VALUES[desc.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
    }

    public static final class ChatMessage extends GeneratedMessageV3 implements MessageOrBuilder {
        private static final long serialVersionUID = 0;
        private int optCode_;
        private ByteString optData_;
        private byte memoizedIsInitialized = -1;
        private static final ChatMessage DEFAULT_INSTANCE = new ChatMessage();
        private static final Parser<ChatMessage> PARSER = new AbstractParser<ChatMessage>() {
            @Override
            public ChatMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ChatMessage(input, extensionRegistry, 0);
            }
        };

        public ChatMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, int unused) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public ChatMessage(GeneratedMessageV3.Builder builder, int unused) {
            this(builder);
        }

        private ChatMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ChatMessage() {
            this.optData_ = ByteString.EMPTY;
        }

        public static int optCodeOf(ChatMessage message) {
            return message.optCode_;
        }

        public static boolean alwaysUsesFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static void setOptCodeValue(ChatMessage message, int optCode) {
            message.optCode_ = optCode;
        }

        public static void setOptData(ChatMessage message, ByteString optData) {
            message.optData_ = optData;
        }

        public static Parser rawParser() {
            return PARSER;
        }

        public static ChatMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ChatMessage> parser() {
            return PARSER;
        }

        @Override
        public Parser<ChatMessage> getParserForType() {
            return PARSER;
        }

        @Override
        public ChatMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new ChatMessage();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private ChatMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.optCode_ = input.readEnum();
                            } else if (tag != 18) {
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                this.optData_ = input.readBytes();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Client.chatMessageDescriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Client.chatMessageFieldAccessorTable.ensureFieldAccessorsInitialized(ChatMessage.class, Builder.class);
        }

        public int getOptCodeValue() {
            return this.optCode_;
        }

        public OptCode getOptCode() {
            OptCode result = OptCode.valueOf(this.optCode_);
            return result == null ? OptCode.UNRECOGNIZED : result;
        }

        public ByteString getOptData() {
            return this.optData_;
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.optCode_ != OptCode.Unknown.getNumber()) {
                output.writeEnum(1, this.optCode_);
            }
            if (!this.optData_.isEmpty()) {
                output.writeBytes(2, this.optData_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int fieldsSize = 0;
            if (this.optCode_ != OptCode.Unknown.getNumber()) {
                fieldsSize = 0 + CodedOutputStream.computeEnumSize(1, this.optCode_);
            }
            if (!this.optData_.isEmpty()) {
                fieldsSize += CodedOutputStream.computeBytesSize(2, this.optData_);
            }
            int totalSize = fieldsSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = totalSize;
            return totalSize;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ChatMessage)) {
                return super.equals(obj);
            }
            ChatMessage other = (ChatMessage) obj;
            return (this.optCode_ == other.optCode_) && getOptData().equals(other.getOptData()) && this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = ((((((((((getDescriptor().hashCode() + 779) * 37) + 1) * 53) + this.optCode_) * 37) + 2) * 53) + getOptData().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        public static ChatMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChatMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChatMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChatMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChatMessage parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ChatMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChatMessage parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ChatMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChatMessage parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ChatMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChatMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChatMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ChatMessage prototype) {
            Builder builder = DEFAULT_INSTANCE.toBuilder();
            builder.mergeFrom(prototype);
            return builder;
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            builder.optData_ = ByteString.EMPTY;
            alwaysUsesFieldBuilders();
            return builder;
        }

        public static final class Builder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
            public int optCode_;
            public ByteString optData_;

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Client.chatMessageFieldAccessorTable.ensureFieldAccessorsInitialized(ChatMessage.class, Builder.class);
            }

            public Builder() {
                this.optData_ = ByteString.EMPTY;
                ChatMessage.alwaysUsesFieldBuilders();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            public final GeneratedMessageV3.Builder clear() {
                super.clear();
                this.optCode_ = 0;
                this.optData_ = ByteString.EMPTY;
                return this;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return Client.chatMessageDescriptor;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return ChatMessage.getDefaultInstance();
            }

            @Override
            public final Message build() {
                ChatMessage result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
            }

            @Override
            public final ChatMessage buildPartial() {
                ChatMessage result = new ChatMessage(this, 0);
                ChatMessage.setOptCodeValue(result, this.optCode_);
                ChatMessage.setOptData(result, this.optData_);
                onBuilt();
                return result;
            }

            @Override
            public final GeneratedMessageV3.Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public final AbstractMessage.Builder mergeFrom(Message other) {
                if (other instanceof ChatMessage) {
                    mergeFrom((ChatMessage) other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            public final void mergeFrom(ChatMessage other) {
                if (other == ChatMessage.getDefaultInstance()) {
                    return;
                }
                if (ChatMessage.optCodeOf(other) != 0) {
                    this.optCode_ = other.getOptCodeValue();
                    onChanged();
                }
                if (other.getOptData() != ByteString.EMPTY) {
                    ByteString optData = other.getOptData();
                    Objects.requireNonNull(optData);
                    this.optData_ = optData;
                    onChanged();
                }
                super.mergeUnknownFields(other.unknownFields);
                onChanged();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ChatMessage unfinishedMessage = null;
                ChatMessage parsedMessage;
                try {
                    try {
                        parsedMessage = (ChatMessage) ChatMessage.rawParser().parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedMessage = (ChatMessage) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (unfinishedMessage != null) {
                        mergeFrom(unfinishedMessage);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }

            @Override
            public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }
        }
    }

    static {
        Descriptors.Descriptor descriptor = fileDescriptor.getMessageTypes().get(0);
        chatMessageDescriptor = descriptor;
        chatMessageFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, new String[]{"OptCode", "OptData"});
    }
}
