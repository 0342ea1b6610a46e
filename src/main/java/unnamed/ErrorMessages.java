/*
 * Maps each ApiError subtype to a recoverability flag and to a message, with every fixed text and
 * null-check parameter name held as XOR-encoded byte arrays that xorDecodeToString turns into a
 * UTF-8 string at call time. Both public methods test the same six subtypes in an if-chain and
 * throw NoWhenBranchMatchedException for any other subtype. Decoding goes through xorBytes, which
 * overwrites the array passed in.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import androidx.annotation.NonNull;
import kotlin.NoWhenBranchMatchedException;

public final class ErrorMessages {

    /**
     * Only TransportFailure is reported as not recoverable; the other five listed subtypes all
     * return true.
     */
    public static final boolean isRecoverable(@NonNull ApiError error) {
        Preconditions.checkNotNullParameter(error, xorDecodeToString(new byte[]{}, new byte[]{}));
        if (error instanceof ApiError.NetworkUnavailable) {
            return true;
        } else if (error instanceof ApiError.TransportFailure) {
            return false;
        } else if (error instanceof ApiError.MalformedResponse) {
            return true;
        } else if (error instanceof ApiError.UnknownFailure) {
            return true;
        } else if (error instanceof ApiError.ServerFailure) {
            return true;
        } else if (error instanceof ApiError.ClientFailure) {
            return true;
        }
        // Reached only by an ApiError subtype that none of the six checks above matches.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Because xorBytes works in place, the caller's data array holds the decoded bytes afterwards
     * as well as the returned string.
     */
    public static String xorDecodeToString(byte[] data, byte[] key)
    {
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    @NonNull
    public static final String describeError(@NonNull ApiError error) {
        Preconditions.checkNotNullParameter(error, xorDecodeToString(new byte[]{}, new byte[]{}));
        if (error instanceof ApiError.NetworkUnavailable) {
            return xorDecodeToString(new byte[]{}, new byte[]{});
        } else if (error instanceof ApiError.UnknownFailure) {
            return xorDecodeToString(new byte[]{},
                    new byte[]{});
        } else if (error instanceof ApiError.TransportFailure) {
            return xorDecodeToString(new byte[]{}, new byte[]{});
        } else if (error instanceof ApiError.ServerFailure) {
            // ServerFailure prefers the error's own message and falls back to a fixed decoded text
            // only when that message is null.
            String message = error.getMessage();
            if (message == null) {
                return xorDecodeToString(new byte[]{}, new byte[]{});
            }
            return message;
        } else if (error instanceof ApiError.ClientFailure) {
            return xorDecodeToString(new byte[]{},
                    new byte[]{});
        } else if (error instanceof ApiError.MalformedResponse) {
            return xorDecodeToString(new byte[]{},
                    new byte[]{});
        }
        throw new NoWhenBranchMatchedException();
    }

    // XORs data in place with the key, repeating the key as needed.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int keyIndex = 0;

        for (int i = 0; i < dataLen + ErrorMessages.class.getName().length() - ErrorMessages.class.getName().length(); i++) {
            // Wrapping the index lets a short key repeat, e.g. key length 3 over five data bytes
            // uses key indices 0,1,2,0,1; the key must be non-empty whenever data is.
            if (keyIndex >= keyLen) keyIndex = 0;
            data[i] ^= key[keyIndex];
            keyIndex++;
        }
        return data;
    }
}
