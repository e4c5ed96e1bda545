package app.support.core;

import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

/**
 * A Sink that keeps a buffer of its own and takes the common kinds of values.
 */
public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer buffer();

    BufferedSink write(byte[] source);

    BufferedSink write(byte[] source, int offset, int byteCount);

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeUtf8(String string);

    @Override
    int write(ByteBuffer source);

    BufferedSink writeByte(int value);

    BufferedSink writeDecimalLong(long value);

    BufferedSink writeHexLong(long value);

    BufferedSink writeInt(int value);

    BufferedSink writeHexInt(int value);

    BufferedSink emitCompleteSegments();

    @Override
    void close();
}
