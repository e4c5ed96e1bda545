/*
 * Keeps a private copy of the given bytes and hands out fresh copies, so no caller can change
 * them.
 */
package app.support.core;

/**
 * An immutable run of bytes.
 */
public final class ByteString {
    private final byte[] data;

    public ByteString(byte[] data) {
        this.data = data.clone();
    }

    public byte[] toByteArray() {
        return data.clone();
    }
}
