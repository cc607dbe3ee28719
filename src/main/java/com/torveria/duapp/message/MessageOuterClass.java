package com.torveria.duapp.message;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MessageOuterClass {

    public static final Descriptors.Descriptor controlDescriptor;

    public static final Descriptors.Descriptor messageDescriptor;

    static {
        Descriptors.FileDescriptor fileDesc = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                new String[]{
                        "\n\rmessage.proto\u0012\u0005proto\"%\n\u0007Control\u0012\f\n\u0004c" +
                                "ode\u0018\u0001 \u0001(\u0007\u0012\f\n\u0004text\u0018\u0002 \u0001(\t\"&\n\u0007Mes" +
                                "sage\u0012\r\n\u0005route\u0018\u0001 \u0001(\t\u0012\f\n\u0004data\u0018\u0002" +
                                " \u0001(\fB\u001d\n\u001bcom.shizhuang.duapp.messageb\u0006proto" +
                                "3"
                },
                new Descriptors.FileDescriptor[]{
                });
        controlDescriptor = fileDesc.getMessageTypes().get(0);
        controlFieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                controlDescriptor,
                new String[]{"Code", "Text",});
        messageDescriptor = fileDesc.getMessageTypes().get(1);
        messageFieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                messageDescriptor,
                new String[]{"Route", "Data",});
    }

    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable messageFieldAccessorTable;

    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable controlFieldAccessorTable;

    /**
     * Protobuf type {@code proto.Control}
     */
    public static final class Control extends
            com.google.protobuf.GeneratedMessageV3 implements
            MessageOrBuilder {
        private static final long serialVersionUID = 0L;

        private static final com.torveria.duapp.message.MessageOuterClass.Control DEFAULT_INSTANCE = new Control();

        private static final Parser<Control> PARSER = new AbstractParser<Control>() {

            @Override
            public Control parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Control(input, extensionRegistry, 0);
            }
        };

        private byte memoizedIsInitialized = -1;
        private volatile Object text_;
        private int code_;

        private Control(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public Control(GeneratedMessageV3.Builder builder, int unused) {
            this(builder);
        }

        private Control() {
            text_ = "";
        }

        public Control(CodedInputStream input, ExtensionRegistryLite extensionRegistry, int unused)
                throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public static Object getTextRaw(Control control) {
            return control.text_;
        }

        public static boolean isAlwaysUseFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static void checkUtf8(ByteString string) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(string);
        }

        public static void setCodeRaw(Control control, int code) {
            control.code_ = code;
        }

        public static void setTextRaw(Control control, Object text) {
            control.text_ = text;
        }

        public static Parser rawParser() {
            return PARSER;
        }

        public static Control getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new Control();
        }

        @Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Control(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();

            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 13: {

                            code_ = input.readFixed32();
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            text_ = s;
                            break;
                        }
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static ControlBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ControlBuilder newBuilder(com.torveria.duapp.message.MessageOuterClass.Control prototype) {
            ControlBuilder builder = DEFAULT_INSTANCE.toBuilder();
            builder.mergeFrom2(prototype);
            return builder;
        }

        public static com.torveria.duapp.message.MessageOuterClass.Control parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }


        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return com.torveria.duapp.message.MessageOuterClass.controlDescriptor;
        }

        @Override
        public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return com.torveria.duapp.message.MessageOuterClass.controlFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            com.torveria.duapp.message.MessageOuterClass.Control.class, ControlBuilder.class);
        }

        @Override
        public Control getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public int getCode() {
            return this.code_;
        }

        @Override
        public ControlBuilder toBuilder() {
            ControlBuilder builder = new ControlBuilder();
            if (this != DEFAULT_INSTANCE) {
                builder.mergeFrom2(this);
            }
            return builder;
        }

        public String getText() {
            Object ref = this.text_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();

                this.text_ = s;
                return s;
            }
        }

        public static com.torveria.duapp.message.MessageOuterClass.Control parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public com.google.protobuf.ByteString getTextBytes() {
            Object ref = this.text_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                this.text_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        @Override
        public ControlBuilder newBuilderForType() {
            return newBuilder();
        }

        public static com.torveria.duapp.message.MessageOuterClass.Control parseFrom(
                InputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        @Override
        public ControlBuilder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            ControlBuilder builder = new ControlBuilder(parent);
            builder.text_ = "";
            isAlwaysUseFieldBuilders();
            return builder;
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
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (this.code_ != 0) {
                output.writeFixed32(1, this.code_);
            }
            if (!getTextBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 2, this.text_);
            }
            this.unknownFields.writeTo(output);
        }

        public static com.torveria.duapp.message.MessageOuterClass.Control parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static com.torveria.duapp.message.MessageOuterClass.Control parseFrom(
                ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }

            int size2 = 0;
            if (this.code_ != 0) {
                size2 = 0 + com.google.protobuf.CodedOutputStream.computeFixed32Size(1, this.code_);
            }
            if (!getTextBytes().isEmpty()) {
                size2 += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, this.text_);
            }
            size2 += this.unknownFields.getSerializedSize();
            this.memoizedSize = size2;
            return size2;
        }

        public static com.google.protobuf.Parser<com.torveria.duapp.message.MessageOuterClass.Control> parser() {
            return PARSER;
        }

        public static com.torveria.duapp.message.MessageOuterClass.Control parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public com.google.protobuf.Parser<com.torveria.duapp.message.MessageOuterClass.Control> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof com.torveria.duapp.message.MessageOuterClass.Control)) {
                return super.equals(obj);
            }
            com.torveria.duapp.message.MessageOuterClass.Control other = (com.torveria.duapp.message.MessageOuterClass.Control) obj;

            if (!(getCode() == other.getCode())) {
                return false;
            }
            if (!getText()
                    .equals(other.getText())) {
                return false;
            }
            if (!this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getText()
                    .hashCode();
            hash = (29 * hash) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static com.torveria.duapp.message.MessageOuterClass.Control parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.torveria.duapp.message.MessageOuterClass.Control parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.torveria.duapp.message.MessageOuterClass.Control parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static com.torveria.duapp.message.MessageOuterClass.Control parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static com.torveria.duapp.message.MessageOuterClass.Control parseDelimitedFrom(
                java.io.InputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static com.torveria.duapp.message.MessageOuterClass.Control parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Protobuf type {@code proto.Control}
         */
        public static final class ControlBuilder extends
                com.google.protobuf.GeneratedMessageV3.Builder implements
                MessageOrBuilder {

            public int code_;

            public Object text_;

            public ControlBuilder() {
                this.text_ = "";
                Control.isAlwaysUseFieldBuilders();
            }

            public ControlBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return com.torveria.duapp.message.MessageOuterClass.controlDescriptor;
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return MessageOuterClass.controlFieldAccessorTable.ensureFieldAccessorsInitialized(
                        com.torveria.duapp.message.MessageOuterClass.Control.class, ControlBuilder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessage.Builder mergeFrom(com.google.protobuf.CodedInputStream stream, com.google.protobuf.ExtensionRegistryLite lite) throws IOException {
                mergeFromStream(stream, lite);
                return this;
            }

            @Override
            public final AbstractMessage.Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof Control) {
                    mergeFrom2((Control) other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            public final void mergeFromStream(com.google.protobuf.CodedInputStream stream, com.google.protobuf.ExtensionRegistryLite lite) throws IOException {
                com.torveria.duapp.message.MessageOuterClass.Control message = null;
                try {
                    message = (com.torveria.duapp.message.MessageOuterClass.Control) Control.rawParser().parsePartialFrom(stream, lite);
                } catch (com.google.protobuf.InvalidProtocolBufferException err) {
                    message = (Control) err.getUnfinishedMessage();
                    throw err.unwrapIOException();
                } finally {
                    if (message != null) {
                        mergeFrom2(message);
                    }
                }
            }

            public final void mergeFrom2(com.torveria.duapp.message.MessageOuterClass.Control other) {
                if (other == com.torveria.duapp.message.MessageOuterClass.Control.getDefaultInstance()) {
                    return;
                }
                if (other.getCode() != 0) {
                    this.code_ = other.getCode();
                    onChanged();
                }
                if (!other.getText().isEmpty()) {
                    this.text_ = com.torveria.duapp.message.MessageOuterClass.Control.getTextRaw(other);
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
            }

            @Override
            public final GeneratedMessageV3.Builder clear() {
                super.clear();
                this.code_ = 0;
                this.text_ = "";
                return this;
            }

            public int getCode() {
                return this.code_;
            }

            public ControlBuilder setCode(int value) {
                this.code_ = value;
                onChanged();
                return this;
            }

            public ControlBuilder clearCode() {
                this.code_ = 0;
                onChanged();
                return this;
            }

            public String getText() {
                Object ref = this.text_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
                this.text_ = s;
                return s;
            }

            public com.google.protobuf.ByteString getTextBytes() {
                Object ref = this.text_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    this.text_ = b;
                    return b;
                }
                return (com.google.protobuf.ByteString) ref;
            }

            public ControlBuilder setText(String value) {
                this.text_ = value;
                onChanged();
                return this;
            }

            public ControlBuilder setTextBytes(com.google.protobuf.ByteString value) {
                Control.checkUtf8(value);
                this.text_ = value;
                onChanged();
                return this;
            }

            public ControlBuilder clearText() {
                this.text_ = "";
                onChanged();
                return this;
            }

            @Override
            public final GeneratedMessageV3.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (ControlBuilder) super.setRepeatedField(
                        field, index, value);
            }

            @Override
            public final GeneratedMessageV3.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (ControlBuilder) super.addRepeatedField(field, value);
            }

            @Override
            public final GeneratedMessageV3.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (ControlBuilder) super.setField(field, value);
            }

            @Override
            public final GeneratedMessageV3.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (ControlBuilder) super.clearField(field);
            }

            @Override
            public final GeneratedMessageV3.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (ControlBuilder) super.clearOneof(oneof);
            }

            @Override
            public final GeneratedMessageV3.Builder setUnknownFields(
                    com.google.protobuf.UnknownFieldSet unknownFields) {
                return (ControlBuilder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final GeneratedMessageV3.Builder mergeUnknownFields(
                    com.google.protobuf.UnknownFieldSet unknownFields) {
                return (ControlBuilder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final com.google.protobuf.Message getDefaultInstanceForType() {
                return com.torveria.duapp.message.MessageOuterClass.Control.getDefaultInstance();
            }

            @Override
            public final Control buildPartial() {
                com.torveria.duapp.message.MessageOuterClass.Control result = new com.torveria.duapp.message.MessageOuterClass.Control(this, 0);
                Control.setCodeRaw(result, this.code_);
                Control.setTextRaw(result, this.text_);
                onBuilt();
                return result;
            }

            @Override
            public final com.google.protobuf.Message build() {
                com.torveria.duapp.message.MessageOuterClass.Control result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final GeneratedMessageV3.Builder clone() {
                return (ControlBuilder) super.clone();
            }
        }
    }

    /**
     * Protobuf type {@code proto.Message}
     */
    public static final class Message extends
            com.google.protobuf.GeneratedMessageV3 implements
            MessageOrBuilder {
        private static final long serialVersionUID = 0L;

        private static final Message DEFAULT_INSTANCE = new Message();

        private static final Parser<Message> PARSER = new AbstractParser<Message>() {

            @Override
            public Message parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Message(input, extensionRegistry, 0);
            }
        };

        private byte memoizedIsInitialized = -1;
        private volatile Object route_;
        private ByteString data_;

        private Message(
                com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public Message(GeneratedMessageV3.Builder builder, int unused) {
            this(builder);
        }

        private Message() {
            this.route_ = "";
            this.data_ = ByteString.EMPTY;
        }

        public Message(CodedInputStream input, ExtensionRegistryLite extensionRegistry, int unused)
                throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public static Object getRouteRaw(Message message) {
            return message.route_;
        }

        public static boolean isAlwaysUseFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static void checkUtf8(ByteString string) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(string);
        }

        public static void setDataRaw(Message message, ByteString data) {
            message.data_ = data;
        }

        public static void setRouteRaw(Message message, Object route) {
            message.route_ = route;
        }

        public static Parser rawParser() {
            return PARSER;
        }

        /**
         * Protobuf type {@code proto.Message}
         */
        public static final class MessageBuilder extends
                com.google.protobuf.GeneratedMessageV3.Builder implements
                MessageOrBuilder {

            public Object route_;

            public ByteString data_;

            public MessageBuilder() {
                this.route_ = "";
                this.data_ = ByteString.EMPTY;
                Message.isAlwaysUseFieldBuilders();
            }

            public MessageBuilder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);

            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return messageFieldAccessorTable.ensureFieldAccessorsInitialized(
                        com.torveria.duapp.message.MessageOuterClass.Message.class, MessageBuilder.class);
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return MessageOuterClass.messageDescriptor;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Message buildPartial() {
                Message result = new Message(this, 0);
                Message.setRouteRaw(result, this.route_);
                Message.setDataRaw(result, this.data_);
                onBuilt();
                return result;
            }

            @Override
            public final com.google.protobuf.Message build() {
                final Message result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final com.google.protobuf.Message getDefaultInstanceForType() {
                return com.torveria.duapp.message.MessageOuterClass.Message.getDefaultInstance();
            }

            public final void mergeFrom3(Message other) {
                if (other == Message.getDefaultInstance()) {
                    return;
                }
                if (!other.getRoute().isEmpty()) {
                    this.route_ = Message.getRouteRaw(other);
                    onChanged();
                }
                if (other.getData() != ByteString.EMPTY) {
                    this.data_ = other.getData();
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
            }

            public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite lite) throws IOException {
                Message message = null;
                try {
                    message = (Message) Message.rawParser().parsePartialFrom(stream, lite);
                } catch (InvalidProtocolBufferException err) {
                    message = (Message) err.getUnfinishedMessage();
                    throw err.unwrapIOException();
                } finally {
                    if (message != null) {
                        mergeFrom3(message);
                    }
                }
            }

            @Override
            public final AbstractMessage.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                    throws IOException {
                mergeFromStream(stream, lite);
                return this;
            }

            @Override
            public final AbstractMessage.Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof Message) {
                    mergeFrom3((Message) other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            @Override
            public final GeneratedMessageV3.Builder clear() {
                super.clear();
                this.route_ = "";
                this.data_ = ByteString.EMPTY;
                return this;
            }

            public String getRoute() {
                Object ref = this.route_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.route_ = s;
                return s;
            }

            public ByteString getRouteBytes() {
                Object ref = this.route_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.route_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public MessageBuilder setRoute(String value) {
                this.route_ = value;
                onChanged();
                return this;
            }

            public MessageBuilder setRouteBytes(ByteString value) {
                Message.checkUtf8(value);
                this.route_ = value;
                onChanged();
                return this;
            }

            public MessageBuilder clearRoute() {
                this.route_ = "";
                onChanged();
                return this;
            }

            public ByteString getData() {
                return this.data_;
            }

            public MessageBuilder setData(ByteString value) {
                this.data_ = value;
                onChanged();
                return this;
            }

            public MessageBuilder clearData() {
                this.data_ = ByteString.EMPTY;
                onChanged();
                return this;
            }

            @Override
            public final GeneratedMessageV3.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (MessageBuilder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final GeneratedMessageV3.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (MessageBuilder) super.addRepeatedField(field, value);
            }

            @Override
            public final GeneratedMessageV3.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (MessageBuilder) super.setField(field, value);
            }

            @Override
            public final GeneratedMessageV3.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (MessageBuilder) super.clearField(field);
            }

            @Override
            public final GeneratedMessageV3.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (MessageBuilder) super.clearOneof(oneof);
            }

            @Override
            public final GeneratedMessageV3.Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet _unknownFields
            ) {
                return (MessageBuilder) super.setUnknownFields(_unknownFields);
            }

            @Override
            public final GeneratedMessageV3.Builder mergeUnknownFields(
                    com.google.protobuf.UnknownFieldSet unknownFields) {
                return (MessageBuilder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final GeneratedMessageV3.Builder clone() {
                return (MessageBuilder) super.clone();
            }
        }

        public static Message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new Message();
        }

        @Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Message(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();

            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            this.route_ = s;
                            break;
                        }
                        case 18: {

                            this.data_ = input.readBytes();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return com.torveria.duapp.message.MessageOuterClass.messageDescriptor;
        }

        @Override
        public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return messageFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            com.torveria.duapp.message.MessageOuterClass.Message.class, MessageBuilder.class);
        }

        public static MessageBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static MessageBuilder newBuilder(com.torveria.duapp.message.MessageOuterClass.Message prototype) {
            MessageBuilder builder = DEFAULT_INSTANCE.toBuilder();
            builder.mergeFrom3(prototype);
            return builder;
        }

        public static com.torveria.duapp.message.MessageOuterClass.Message parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public String getRoute() {
            Object ref = this.route_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();

                this.route_ = s;
                return s;
            }
        }

        public com.google.protobuf.ByteString getRouteBytes() {
            Object ref = this.route_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                this.route_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public ByteString getData() {
            return this.data_;
        }

        @Override
        public MessageBuilder toBuilder() {
            MessageBuilder builder = new MessageBuilder();
            if (this != DEFAULT_INSTANCE) {
                builder.mergeFrom3(this);
            }
            return builder;
        }

        public static com.torveria.duapp.message.MessageOuterClass.Message parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static com.torveria.duapp.message.MessageOuterClass.Message parseFrom(java.io.InputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static com.torveria.duapp.message.MessageOuterClass.Message parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static com.torveria.duapp.message.MessageOuterClass.Message parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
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
        public MessageBuilder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (!getRouteBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 1, this.route_);
            }
            if (!this.data_.isEmpty()) {
                output.writeBytes(2, this.data_);
            }
            this.unknownFields.writeTo(output);
        }

        public static com.torveria.duapp.message.MessageOuterClass.Message parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.torveria.duapp.message.MessageOuterClass.Message parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.google.protobuf.Parser<com.torveria.duapp.message.MessageOuterClass.Message> parser() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }

            int size2 = 0;
            if (!getRouteBytes().isEmpty()) {
                size2 = 0 + com.google.protobuf.GeneratedMessageV3.computeStringSize(1, this.route_);
            }
            if (!this.data_.isEmpty()) {
                size2 += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(2, this.data_);
            }
            size2 += this.unknownFields.getSerializedSize();
            this.memoizedSize = size2;
            return size2;
        }

        public static com.torveria.duapp.message.MessageOuterClass.Message parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static com.torveria.duapp.message.MessageOuterClass.Message parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public com.google.protobuf.Parser<com.torveria.duapp.message.MessageOuterClass.Message> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof com.torveria.duapp.message.MessageOuterClass.Message)) {
                return super.equals(obj);
            }
            com.torveria.duapp.message.MessageOuterClass.Message other = (com.torveria.duapp.message.MessageOuterClass.Message) obj;

            if (!getRoute()
                    .equals(other.getRoute())) {
                return false;
            }
            if (!getData()
                    .equals(other.getData())) {
                return false;
            }
            if (!this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public MessageBuilder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            MessageBuilder builder = new MessageBuilder(parent);
            builder.route_ = "";
            builder.data_ = ByteString.EMPTY;
            isAlwaysUseFieldBuilders();
            return builder;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getRoute()
                    .hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getData()
                    .hashCode();
            hash = (29 * hash) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Message parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Message parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Message parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
    }
}
