/*
 * Collects sample encryption parameters in public fields and mirrors them into a platform
 * MediaCodec.CryptoInfo, which exists only on SDK 16 and later. setEncryptionParams stores the
 * values and, on SDK 16 or later, copies them into cryptoInfo through applyCryptoInfo. On SDK 24
 * or later, the encrypted and skip block counts also go into a reused CryptoInfo.Pattern. Below
 * SDK 16 only the fields are kept, and getCryptoInfo returns null.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.MediaCodec.CryptoInfo;

public final class CryptoInfoHolder {

    public final CryptoInfo cryptoInfo;
    public final PatternHolder patternHolder;

    public int[] numBytesOfClearData;
    public int[] numBytesOfEncryptedData;
    public int numSubSamples;
    public byte[] key;
    public byte[] iv;
    public int mode;

    // Pattern encryption specific params.
    public int encryptedBlocks;
    public int skipBlocks;

    public CryptoInfoHolder() {
        // Below SDK 16 cryptoInfo stays null, so applyCryptoInfo must not run there;
        // setEncryptionParams guards the call with the same check.
        cryptoInfo = BufferUtils.sdkVersion >= 16 ? createCryptoInfo() : null;
        // Created after cryptoInfo because it keeps that reference; below SDK 24 it is null, which
        // matches the check in applyCryptoInfo.
        patternHolder = BufferUtils.sdkVersion >= 24 ? new PatternHolder(cryptoInfo) : null;
    }

    @TargetApi(16)
    public final CryptoInfo createCryptoInfo() {
        return new CryptoInfo();
    }

    @TargetApi(16)
    public final void applyCryptoInfo() {
        cryptoInfo.numSubSamples = numSubSamples;
        // The arrays are assigned by reference, so later changes to the passed arrays show through
        // in cryptoInfo.
        cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
        cryptoInfo.key = key;
        cryptoInfo.iv = iv;
        cryptoInfo.mode = mode;
        if (BufferUtils.sdkVersion >= 24) {
            PatternHolder.setPatternBlocks(patternHolder, encryptedBlocks, skipBlocks);
        }
    }

    @TargetApi(16)
    public CryptoInfo getCryptoInfo() {
        return cryptoInfo;
    }

    public void setEncryptionParams(int numSubSamples, int[] numBytesOfClearData,
                                    int[] numBytesOfEncryptedData, byte[] key, byte[] iv,
                                    int mode, int encryptedBlocks, int skipBlocks) {
        this.numSubSamples = numSubSamples;
        this.numBytesOfClearData = numBytesOfClearData;
        this.numBytesOfEncryptedData = numBytesOfEncryptedData;
        this.key = key;
        this.iv = iv;
        this.mode = mode;
        this.encryptedBlocks = encryptedBlocks;
        this.skipBlocks = skipBlocks;
        if (BufferUtils.sdkVersion >= 16) {
            applyCryptoInfo();
        }
    }

    @TargetApi(24)
    public static final class PatternHolder {

        public final CryptoInfo cryptoInfo;
        public final CryptoInfo.Pattern pattern;

        public static void setPatternBlocks(PatternHolder patternHolder, int blocksToEncrypt,
                                            int blocksToSkip) {
            patternHolder.applyPattern(blocksToEncrypt, blocksToSkip);
        }

        public PatternHolder(CryptoInfo cryptoInfo) {
            this.cryptoInfo = cryptoInfo;
            // Starts with zero encrypted and zero skipped blocks; applyPattern overwrites both
            // counts before each setPattern call.
            this.pattern = new CryptoInfo.Pattern(0, 0);
        }

        public final void applyPattern(int blocksToEncrypt, int blocksToSkip) {
            pattern.set(blocksToEncrypt, blocksToSkip);
            // The same Pattern instance is passed each time, so its counts are rewritten in place
            // instead of being allocated on every call.
            cryptoInfo.setPattern(pattern);
        }

    }

}
