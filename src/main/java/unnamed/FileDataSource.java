/*
 * Reads a byte range of a local file, named by the path of a URI, as a DataSource. open seeks to
 * the spec's position and works out how many bytes the range holds. read hands out at most that
 * many bytes and counts them down, and close releases the file. An optional listener hears of the
 * start, of each transfer and of the end. read uses the file opened by open, so calls go open,
 * read, then close.
 */
package unnamed;

import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileDataSource implements DataSource {

    public static class FileDataSourceException extends IOException {

        public FileDataSourceException(IOException e) {
            super(e);
        }

    }

    public final TransferListener<? super FileDataSource> listener;

    public RandomAccessFile file;
    public Uri uri;
    public long bytesRemaining;
    public boolean opened;

    public FileDataSource() {
        this(null);
    }

    public FileDataSource(TransferListener<? super FileDataSource> listener) {
        this.listener = listener;
    }

    @Override
    public long open(DataSpec dataSpec) throws FileDataSourceException {
        try {
            uri = dataSpec.uri;
            file = new RandomAccessFile(dataSpec.uri.getPath(), "r");
            file.seek(dataSpec.position);
            // A length of -1 means the range runs to the end of the file: a 1000-byte file opened
            // at position 200 gives 800.
            bytesRemaining = dataSpec.length == -1L ? file.length()
                    - dataSpec.position : dataSpec.length;
            // A position past the end makes the count negative, and this is reported as an
            // EOFException wrapped in FileDataSourceException.
            if (bytesRemaining < 0) {
                throw new EOFException();
            }
        } catch (IOException e) {
            throw new FileDataSourceException(e);
        }

        // This is set only after open succeeds, so close sends onTransferEnd only for a transfer
        // that actually started.
        opened = true;
        if (listener != null) {
            listener.onTransferStart(this, dataSpec);
        }
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws FileDataSourceException {
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            // -1 marks the end of the range, even if the file holds more bytes beyond the
            // requested length.
            return -1;
        } else {
            int bytesRead;
            try {
                // The request is capped at bytesRemaining, so a declared length shorter than the
                // file stops reads early; the minimum never exceeds readLength, so the int cast
                // keeps its value.
                bytesRead = file.read(buffer, offset, (int) Math.min(bytesRemaining, readLength));
            } catch (IOException e) {
                throw new FileDataSourceException(e);
            }
            if (bytesRead > 0) {
                bytesRemaining -= bytesRead;
                if (listener != null) {
                    listener.onBytesTransferred(this, bytesRead);
                }
            }

            return bytesRead;
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws FileDataSourceException {
        uri = null;
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException e) {
            throw new FileDataSourceException(e);
        } finally {
            // Runs even when close throws, so the file reference is dropped and the end event is
            // sent at most once.
            file = null;
            if (opened) {
                opened = false;
                if (listener != null) {
                    listener.onTransferEnd(this);
                }
            }
        }
    }

}
