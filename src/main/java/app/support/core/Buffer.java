package app.support.core;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Bytes in memory, counted in segments of 8192 bytes. Writes append; reads take from the front.
 * It is itself a Sink, so what a RealBufferedSink passes on can be read back from it.
 */
public final class Buffer implements Sink {
    static final int SEGMENT_SIZE = 8192;

    private byte[] data = new byte[SEGMENT_SIZE];
    private int size;

    public long size() {
        return size;
    }

    /**
     * The bytes in full segments: all but those of a last, partly filled segment.
     */
    public long completeSegmentByteCount() {
        return size - size % SEGMENT_SIZE;
    }

    /** Takes byteCount bytes from the front of source. */
    @Override
    public void write(Buffer source, long byteCount) {
        if (byteCount < 0 || byteCount > source.size) {
            throw new IllegalArgumentException("byteCount " + byteCount + " of " + source.size);
        }
        write(source.data, 0, (int) byteCount);
        source.skip((int) byteCount);
    }

    public Buffer write(byte[] source) {
        return write(source, 0, source.length);
    }

    public Buffer write(byte[] source, int offset, int byteCount) {
        if (size + byteCount > data.length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, size + byteCount));
        }
        System.arraycopy(source, offset, data, size, byteCount);
        size += byteCount;
        return this;
    }

    public int write(ByteBuffer source) {
        byte[] bytes = new byte[source.remaining()];
        source.get(bytes);
        write(bytes);
        return bytes.length;
    }

    public Buffer writeByteString(ByteString byteString) {
        return write(byteString.toByteArray());
    }

    public Buffer writeUtf8(String string) {
        return write(string.getBytes(StandardCharsets.UTF_8));
    }

    public Buffer writeByte(int value) {
        return write(new byte[] {(byte) value});
    }

    /** Big-endian, four bytes. */
    public Buffer writeInt(int value) {
        return write(ByteBuffer.allocate(4).putInt(value).array());
    }

    public Buffer writeDecimalLong(long value) {
        return writeUtf8(Long.toString(value));
    }

    /** Lower-case hex digits of the unsigned value, without leading zeros. */
    public Buffer writeHexLong(long value) {
        return writeUtf8(Long.toHexString(value));
    }

    public Buffer writeHexInt(int value) {
        return writeUtf8(Integer.toHexString(value));
    }

    /** Removes and returns every byte held. */
    public byte[] readByteArray() {
        byte[] bytes = Arrays.copyOf(data, size);
        skip(size);
        return bytes;
    }

    private void skip(int byteCount) {
        System.arraycopy(data, byteCount, data, 0, size - byteCount);
        size -= byteCount;
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }
}
