/*
 * Streams bytes from an RTMP URL through a native client and reports the start of a transfer, each
 * read and the end to an optional listener. open creates and opens the client and must come before
 * read. close ends the transfer and releases the client.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;

import net.butterflytv.rtmp_client.RtmpClient;

/**
 * A {@link DataSource} for RTMP.
 */
public final class RtmpDataSource implements DataSource {

    static {
        NativeLoader.loadLibrary("");
    }

    @Nullable
    public final TransferListener<? super RtmpDataSource> listener;
    public RtmpClient rtmpClient;
    public Uri uri;

    public RtmpDataSource() {
        this(null);
    }

    public RtmpDataSource(@Nullable TransferListener<? super RtmpDataSource> listener) {
        this.listener = listener;
    }

    @Override
    public long open(DataSpec dataSpec) throws RtmpClient.RtmpIOException {
        rtmpClient = new RtmpClient();
        rtmpClient.open(dataSpec.uri.toString(), false);
        uri = dataSpec.uri;
        if (listener != null) {
            listener.onTransferStart(this, dataSpec);
        }
        // Reports no known length (-1) for the opened stream.
        return -1L;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        int read = rtmpClient.read(buffer, offset, readLength);
        // End of stream returns -1 without sending a byte count to the listener.
        if (read == -1) {
            return -1;
        }
        if (listener != null) {
            listener.onBytesTransferred(this, read);
        }
        return read;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() {
        // Because the URI is cleared here, onTransferEnd fires at most once per open, even when
        // close is called more than once.
        if (uri != null) {
            uri = null;
            if (listener != null) {
                listener.onTransferEnd(this);
            }
        }
        if (rtmpClient != null) {
            rtmpClient.close();
            rtmpClient = null;
        }
    }
}
