// Stand-in for the librtmp client (its native library is not here): it can open no stream.
package net.butterflytv.rtmp_client;

import java.io.IOException;

public class RtmpClient {
    public void open(String url, boolean isPublishMode) throws RtmpIOException {
        throw new RtmpIOException("RTMP is not available: " + url);
    }

    public int read(byte[] data, int offset, int size) throws RtmpIOException {
        throw new RtmpIOException("no RTMP stream is open");
    }

    public void close() {
    }

    public static class RtmpIOException extends IOException {
        public RtmpIOException(String message) {
            super(message);
        }
    }
}
