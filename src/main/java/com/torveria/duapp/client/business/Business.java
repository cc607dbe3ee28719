package com.torveria.duapp.client.business;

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

public final class Business
{
    // Descriptor of the AppGroundStatus message, built from the serialized business.proto
    public static final Descriptors.Descriptor descriptor = (Descriptors.Descriptor) Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u000ebusiness.proto\u0012\u0005proto\"v\n\u000fAppGroundStatus\u00123\n\u0006status\u0018\u0001 \u0001(\u000e2#.proto.AppGroundStatus.GroundStatus\".\n\fGroundStatus\u0012\u000e\n\nForeground\u0010\0\u0012\u000e\n\nBackground\u0010\u0001B%\n#com.shizhuang.duapp.client.businessb\u0006proto3"},
            new Descriptors.FileDescriptor[0]).getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    static {
        String[] fieldNames = {"Status"};
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, fieldNames);
    }

    public static final class AppGroundStatus
        extends GeneratedMessageV3
        implements MessageOrBuilder
    {
        private static final long serialVersionUID = 0L;
        private int status_;
        private byte memoizedIsInitialized;
        private static final AppGroundStatus DEFAULT_INSTANCE;
        private static final Parser<AppGroundStatus> PARSER;

        private AppGroundStatus(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private AppGroundStatus() {
            this.memoizedIsInitialized = -1;
            this.status_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private AppGroundStatus(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while(!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        // field 1 (status), varint-encoded enum
                        this.status_ = input.readEnum();
                    } else if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return fieldAccessorTable.ensureFieldAccessorsInitialized(AppGroundStatus.class, Business.AppGroundStatus.AppGroundStatusBuilder.class);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new AppGroundStatus();
        }

        public int getStatusValue() {
            return this.status_;
        }

        public GroundStatus getStatus() {
            GroundStatus result = GroundStatus.valueOf(this.status_);
            return result == null? GroundStatus.UNRECOGNIZED : result;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.status_ != GroundStatus.Foreground.getNumber()) {
                output.writeEnum(1, this.status_);
            }

            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.status_ != GroundStatus.Foreground.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(1, this.status_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Business.AppGroundStatus)) {
                return super.equals(obj);
            } else {
                Business.AppGroundStatus other = (Business.AppGroundStatus)obj;
                if (this.status_ != other.status_) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            } else {
                hash = 779 + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.status_;
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static AppGroundStatus parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AppGroundStatus parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AppGroundStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AppGroundStatus parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AppGroundStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AppGroundStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AppGroundStatus parseFrom(InputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static AppGroundStatus parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AppGroundStatus parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedWithIOException(PARSER, input);
        }

        public static AppGroundStatus parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AppGroundStatus parseFrom(CodedInputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static AppGroundStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public AppGroundStatusBuilder newBuilderForType() {
            return newBuilder();
        }

        public static AppGroundStatusBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static AppGroundStatusBuilder newBuilder(final AppGroundStatus prototype) {
            AppGroundStatusBuilder builder = DEFAULT_INSTANCE.toBuilder();
            builder.mergeStatusFrom(prototype);
            return builder;
        }

        @Override
        public AppGroundStatusBuilder toBuilder() {
            AppGroundStatusBuilder builder = new AppGroundStatusBuilder();
            if (this != DEFAULT_INSTANCE) {
                builder.mergeStatusFrom(this);
            }
            return builder;
        }

        @Override
        public AppGroundStatusBuilder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
            AppGroundStatusBuilder builder = new AppGroundStatusBuilder(parent);
            return builder;
        }

        public static AppGroundStatus getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AppGroundStatus> parser() {
            return PARSER;
        }

        @Override
        public Parser<AppGroundStatus> getParserForType() {
            return PARSER;
        }

        @Override
        public AppGroundStatus getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new AppGroundStatus();
            PARSER = new AbstractParser<AppGroundStatus>() {
                @Override
                public AppGroundStatus parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new AppGroundStatus(input, extensionRegistry);
                }
            };
        }

        public static final class AppGroundStatusBuilder extends GeneratedMessageV3.Builder<AppGroundStatusBuilder>
            implements MessageOrBuilder
        {
            public int status;

            public AppGroundStatusBuilder() {
            }

            public AppGroundStatusBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return fieldAccessorTable.ensureFieldAccessorsInitialized(AppGroundStatus.class, Business.AppGroundStatus.AppGroundStatusBuilder.class);
            }

            @Override
            public AppGroundStatusBuilder clear() {
                super.clear();
                this.status = 0;
                return this;
            }

            public int getStatusValue() {
                return this.status;
            }

            public AppGroundStatusBuilder setStatusValue(int value) {
                this.status = value;
                this.onChanged();
                return this;
            }

            public GroundStatus getStatus() {
                GroundStatus result = GroundStatus.valueOf(this.status);
                return result == null? GroundStatus.UNRECOGNIZED : result;
            }

            public AppGroundStatusBuilder setStatus(GroundStatus value) {
                this.status = value.getNumber();
                this.onChanged();
                return this;
            }

            public AppGroundStatusBuilder clearStatus() {
                this.status = 0;
                this.onChanged();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return descriptor;
            }

            public AppGroundStatus getDefaultInstanceForType() {
                return AppGroundStatus.getDefaultInstance();
            }

            public AppGroundStatus build() {
                AppGroundStatus result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public AppGroundStatus buildPartial() {
                AppGroundStatus result = new AppGroundStatus(this);
                result.status_ = this.status;
                this.onBuilt();
                return result;
            }

            @Override
            public AppGroundStatusBuilder clone() {
                return super.clone();
            }

            @Override
            public AppGroundStatusBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public AppGroundStatusBuilder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public AppGroundStatusBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public AppGroundStatusBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public AppGroundStatusBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public AppGroundStatusBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public AppGroundStatusBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public AppGroundStatusBuilder mergeFrom(final Message other) {
                if (other instanceof AppGroundStatus) {
                    this.mergeStatusFrom((AppGroundStatus)other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            public void mergeStatusFrom(final AppGroundStatus other) {
                if (other == AppGroundStatus.getDefaultInstance()) {
                    return;
                }
                if (other.status_ != 0) {
                    this.status = other.getStatusValue();
                    this.onChanged();
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public AppGroundStatusBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                AppGroundStatus parsedMessage = null;

                try {
                    parsedMessage = (AppGroundStatus)AppGroundStatus.parser().parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AppGroundStatus)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeStatusFrom(parsedMessage);
                    }

                }

                return this;
            }
        }

        public enum GroundStatus implements ProtocolMessageEnum
        {
            Foreground(0),
            Background(1),
            UNRECOGNIZED(-1);

            private final int value;
            private static final Internal.EnumLiteMap<GroundStatus> internalValueMap;
            private static final GroundStatus[] VALUES;

            private GroundStatus(int value) {
                this.value = value;
            }

            public static Internal.EnumLiteMap<GroundStatus> internalGetValueMap() {
                return internalValueMap;
            }

            public static GroundStatus valueOf(Descriptors.EnumValueDescriptor descriptor) {
                if (descriptor.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                } else {
                    return descriptor.getIndex() == -1? UNRECOGNIZED : VALUES[descriptor.getIndex()];
                }
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
                } else {
                    return getDescriptor().getValues().get(this.ordinal());
                }
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return Business.AppGroundStatus.getDescriptor().getEnumTypes().get(0);
            }

            public static GroundStatus forNumber(int number) {
                switch(number) {
                    case 0:
                        return Foreground;
                    case 1:
                        return Background;
                    default:
                        return null;
                }
            }

            @Deprecated
            public static GroundStatus valueOf(int number) {
                return forNumber(number);
            }

            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                } else {
                    return this.value;
                }
            }

            static {
                internalValueMap = new Internal.EnumLiteMap<GroundStatus>() {
                    @Override
                    public GroundStatus findValueByNumber(int number) {
                        return forNumber(number);
                    }
                };
                VALUES = values();
            }
        }
    }
}
