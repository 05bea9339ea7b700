/*
 * Wraps a stream with a declared length and counts the bytes the read methods return. If the
 * stream ends before that count reaches the declared length, read throws an IOException instead of
 * returning a quiet -1.
 */
package app.cache;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ContentLengthInputStream extends FilterInputStream {

    public final long expectedLength;
    public int bytesRead;

    public ContentLengthInputStream(InputStream in, long contentLength) {
        super(in);
        this.expectedLength = contentLength;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the wrapped stream says is
        // ready, cast to int.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int value = super.read();
        onBytesRead(value >= 0 ? 1 : -1);
        return value;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0 /*byteOffset*/, buffer.length /*byteCount*/);
    }

    @Override
    public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int read = super.read(buffer, byteOffset, byteCount);
        onBytesRead(read);
        return read;
    }

    public final int onBytesRead(int read) throws IOException {
        if (read >= 0) {
            bytesRead += read;
        } else if (expectedLength - bytesRead > 0) {
            throw new IOException("Failed to read all expected data"
                    + ", expected: " + expectedLength
                    + ", but read: " + bytesRead);
        }
        return read;
    }
}
