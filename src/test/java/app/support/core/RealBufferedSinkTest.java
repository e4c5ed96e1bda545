/*
 * Checks RealBufferedSink, which gathers writes in its own Buffer and passes them to a wrapped
 * Sink: complete segments go down as they fill, and the rest goes on flush or close. RecordingSink
 * keeps what it receives, counts flushes and closes, and can throw on write or close so that
 * close's error handling can be driven. Other tests wrap a plain Buffer to compare the exact bytes
 * written.
 */
package app.support.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class RealBufferedSinkTest {
    /** Keeps what it is given; can fail on write or on close. */
    static class RecordingSink implements Sink {
        /**
         * Whatever the buffered sink passes on lands here, so its size shows how much has gone
         * down so far.
         */
        final Buffer data = new Buffer();
        int flushes;
        int closes;
        /**
         * When set, write throws this before keeping any bytes.
         */
        RuntimeException writeError;
        RuntimeException closeError;

        @Override
        public void write(Buffer source, long byteCount) {
            if (writeError != null) {
                throw writeError;
            }
            data.write(source, byteCount);
        }

        @Override
        public void flush() {
            flushes++;
        }

        @Override
        public void close() {
            // The close is counted before the error is thrown, so a failing close still shows as
            // one close.
            closes++;
            if (closeError != null) {
                throw closeError;
            }
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }

    @Test
    public void writesStayBufferedUntilASegmentIsFullAndFlushPassesTheRest() {
        RecordingSink out = new RecordingSink();
        RealBufferedSink sink = new RealBufferedSink(out);
        // 100 bytes fill less than a segment, so nothing reaches the wrapped sink yet.
        sink.write(new byte[100]);
        assertEquals(0, out.data.size());
        // With 8292 bytes buffered, one complete 8192-byte segment goes down and 100 bytes stay
        // behind.
        sink.write(new byte[8192]);
        assertEquals(8192, out.data.size());
        assertEquals(100, sink.buffer().size());
        // Flush passes on the remaining 100 bytes, so 8192 + 100 = 8292 have arrived, and then it
        // flushes the wrapped sink once.
        sink.flush();
        assertEquals(8292, out.data.size());
        assertEquals(1, out.flushes);
    }

    @Test
    public void valuesArriveAsWritten() throws Exception {
        Buffer out = new Buffer();
        RealBufferedSink sink = new RealBufferedSink(out);
        // Offset 1 with count 2 takes "cd" out of "xcdx". -12 is written as decimal text, 255 and
        // 16 as lowercase hex "ff" and "10", and writeInt as the four big-endian bytes 1, 2, 3, 4.
        sink.write("ab".getBytes()).write("xcdx".getBytes(), 1, 2).writeUtf8("é")
                .writeByteString(new ByteString("f".getBytes())).writeByte('g').writeDecimalLong(-12)
                .writeHexLong(255).writeHexInt(16).writeInt(0x01020304);
        // Writing a ByteBuffer returns how many bytes it took, here 2.
        assertEquals(2, sink.write(ByteBuffer.wrap("hi".getBytes())));
        sink.flush();
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write("abcdéfg-12ff10".getBytes(StandardCharsets.UTF_8));
        expected.write(new byte[] {1, 2, 3, 4, 'h', 'i'});
        assertArrayEquals(expected.toByteArray(), out.readByteArray());
    }

    @Test
    public void closePassesTheRestClosesOnceAndKeepsTheFirstError() {
        RecordingSink out = new RecordingSink();
        RealBufferedSink sink = new RealBufferedSink(out);
        sink.writeUtf8("end");
        // Closing twice passes the 3 buffered bytes down once, closes the wrapped sink only once,
        // and leaves isOpen false.
        sink.close();
        sink.close();
        assertEquals(3, out.data.size());
        assertEquals(1, out.closes);
        assertFalse(sink.isOpen());

        RecordingSink failing = new RecordingSink();
        failing.writeError = new IllegalStateException("write failed");
        failing.closeError = new IllegalStateException("close failed");
        RealBufferedSink broken = new RealBufferedSink(failing);
        // The byte waits in the buffer until close, where passing it on throws the write error.
        broken.writeUtf8("x");
        // Close reports the write error rather than the later close error, and it still closes the
        // wrapped sink once.
        assertEquals("write failed", assertThrows(IllegalStateException.class, broken::close).getMessage());
        assertEquals(1, failing.closes);
        // Once closed, even after a failure, a second close does nothing.
        broken.close();
        assertEquals(1, failing.closes);
    }

    @Test
    public void writesAfterCloseAndNullArgumentsAreRefused() {
        RealBufferedSink sink = new RealBufferedSink(new Buffer());
        sink.close();
        // Every way of writing, plus emitCompleteSegments and flush, throws IllegalStateException
        // with the message "closed" once the sink is closed.
        ThrowingRunnable[] writes = {() -> sink.write(new Buffer(), 0), () -> sink.write(new byte[1]),
                () -> sink.write(new byte[1], 0, 1), () -> sink.writeByteString(new ByteString(new byte[1])),
                () -> sink.writeUtf8("x"), () -> sink.write(ByteBuffer.allocate(1)), () -> sink.writeByte(1),
                () -> sink.writeDecimalLong(1), () -> sink.writeHexLong(1), () -> sink.writeInt(1),
                () -> sink.writeHexInt(1), sink::emitCompleteSegments, sink::flush};
        for (ThrowingRunnable write : writes) {
            assertEquals("closed", assertThrows(IllegalStateException.class, write).getMessage());
        }
        // A null sink or a null string throws NullPointerException whose message names the
        // parameter.
        assertTrue(assertThrows(NullPointerException.class, () -> new RealBufferedSink(null)).getMessage().contains("sink"));
        RealBufferedSink open = new RealBufferedSink(new Buffer());
        assertTrue(assertThrows(NullPointerException.class, () -> open.writeUtf8(null)).getMessage().contains("string"));
    }
}
