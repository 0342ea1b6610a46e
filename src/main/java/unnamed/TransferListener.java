/*
 * Receives the callbacks of one source's transfers: a start with the DataSpec being read, any
 * number of byte-count reports, and then an end.
 */
package unnamed;

/** ExoPlayer's TransferListener under the decompiled code's name: told of a source's transfers. */
public interface TransferListener<S> {
    void onTransferStart(S source, DataSpec dataSpec);

    void onBytesTransferred(S source, int bytesTransferred);

    void onTransferEnd(S source);
}
