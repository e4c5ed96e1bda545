/*
 * Puts an in-memory Buffer in front of a Sink so small writes are batched. After each write, only
 * complete segments are passed downstream. flush sends everything and flushes the sink, and close
 * sends the rest, then closes the sink. Every write, emit and flush first checks closed and throws
 * IllegalStateException once the sink has been closed.
 */
package app.support.core;

import java.nio.ByteBuffer;

public final class RealBufferedSink implements BufferedSink {
  public final Buffer buffer;
  /**
   * Set only by close(); it is checked before any buffer or sink work.
   */
  public boolean closed;
  public final Sink sink;

  public RealBufferedSink(Sink sink) {
    ParameterChecks.checkNotNull(sink, "sink");
    this.sink = sink;
    this.buffer = new Buffer();
  }

  @Override
  public Buffer buffer() {
    return this.buffer;
  }

  @Override
  public Timeout timeout() {
    return this.sink.timeout();
  }

  @Override
  public boolean isOpen() {
    return !this.closed;
  }

  @Override
  public void write(Buffer source, long byteCount) {
    ParameterChecks.checkNotNull(source, "source");
    if (this.closed) {
      throw new IllegalStateException("closed");
    } else {
      this.buffer.write(source, byteCount);
      emitCompleteSegments();
    }
  }

  @Override
  public BufferedSink write(byte[] source) {
    ParameterChecks.checkNotNull(source, "source");
    if (this.closed) {
      throw new IllegalStateException("closed");
    } else {
      this.buffer.write(source);
      return emitCompleteSegments();
    }
  }

  @Override
  public BufferedSink writeByteString(ByteString byteString) {
    ParameterChecks.checkNotNull(byteString, "byteString");
    if (this.closed) {
      throw new IllegalStateException("closed");
    } else {
      this.buffer.writeByteString(byteString);
      return emitCompleteSegments();
    }
  }

  @Override
  public BufferedSink emitCompleteSegments() {
    if (this.closed) {
      throw new IllegalStateException("closed");
    } else {
      // Only bytes in full segments are sent; a partly filled tail segment stays buffered for
      // later writes, so a few small writes may reach the sink only on flush or close.
      long byteCount = this.buffer.completeSegmentByteCount();
      if (byteCount > 0) {
        this.sink.write(this.buffer, byteCount);
      }
      return this;
    }
  }

  @Override
  public void flush() {
    if (this.closed) {
      throw new IllegalStateException("closed");
    } else {
      if (this.buffer.size() > 0) {
        this.sink.write(this.buffer, this.buffer.size());
      }
      this.sink.flush();
    }
  }

  @Override
  public BufferedSink write(byte[] source, int offset, int byteCount) {
    ParameterChecks.checkNotNull(source, "source");
    if (this.closed) {
      throw new IllegalStateException("closed");
    } else {
      this.buffer.write(source, offset, byteCount);
      return emitCompleteSegments();
    }
  }

  @Override
  public BufferedSink writeUtf8(String string) {
    ParameterChecks.checkNotNull(string, "string");
    if (this.closed) {
      throw new IllegalStateException("closed");
    } else {
      this.buffer.writeUtf8(string);
      return emitCompleteSegments();
    }
  }

  @Override
  public int write(ByteBuffer source) {
    ParameterChecks.checkNotNull(source, "source");
    if (this.closed) {
      throw new IllegalStateException("closed");
    } else {
      // Returns the count taken into the buffer, which need not have reached the sink yet.
      int written = this.buffer.write(source);
      emitCompleteSegments();
      return written;
    }
  }

  @Override
  public BufferedSink writeByte(int value) {
    if (this.closed) {
      throw new IllegalStateException("closed");
    } else {
      this.buffer.writeByte(value);
      return emitCompleteSegments();
    }
  }

  @Override
  public BufferedSink writeDecimalLong(long value) {
    if (this.closed) {
      throw new IllegalStateException("closed");
    } else {
      this.buffer.writeDecimalLong(value);
      return emitCompleteSegments();
    }
  }

  @Override
  public BufferedSink writeHexLong(long value) {
    if (this.closed) {
      throw new IllegalStateException("closed");
    } else {
      this.buffer.writeHexLong(value);
      return emitCompleteSegments();
    }
  }

  @Override
  public BufferedSink writeInt(int value) {
    if (this.closed) {
      throw new IllegalStateException("closed");
    } else {
      this.buffer.writeInt(value);
      return emitCompleteSegments();
    }
  }

  @Override
  public BufferedSink writeHexInt(int value) {
    if (this.closed) {
      throw new IllegalStateException("closed");
    } else {
      this.buffer.writeHexInt(value);
      return emitCompleteSegments();
    }
  }

  @Override
  public void close() {
    if (!this.closed) {
      Throwable failure = null;
      try {
        if (this.buffer.size() > 0) {
          this.sink.write(this.buffer, this.buffer.size());
        }
      } catch (Throwable e) {
        failure = e;
      }
      try {
        this.sink.close();
      } catch (Throwable e) {
        if (failure == null) {
          failure = e;
        }
      }
      this.closed = true;
      if (failure != null) {
        throw rethrow(failure);
      }
    }
  }

  public String toString() {
    return "buffer(" + this.sink + ')';
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
