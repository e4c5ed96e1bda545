package app.support.core;

/**
 * Receives bytes taken from a Buffer.
 */
public interface Sink {
    void write(Buffer source, long byteCount);

    void flush();

    void close();

    Timeout timeout();
}
