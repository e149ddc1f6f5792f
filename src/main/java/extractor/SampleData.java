package extractor;

/**
 * How the samples of an encrypted track are encrypted: the mode, the id of the key and the
 * pattern of encrypted and clear blocks.
 */
public final class SampleData {

    /** The encryption mode: 1 is AES-CTR, 2 is AES-CBC. */
    public final int cryptoMode;

    /** The id of the key the samples are encrypted with. */
    public final byte[] encryptionKey;

    /** In a block pattern, how many 16-byte blocks in a row are encrypted; 0 with no pattern. */
    public final int encryptedBlocks;

    /** In a block pattern, how many 16-byte blocks in a row are clear; 0 with no pattern. */
    public final int clearBlocks;

    public SampleData(int cryptoMode, byte[] encryptionKey, int encryptedBlocks, int clearBlocks) {
        this.cryptoMode = cryptoMode;
        this.encryptionKey = encryptionKey;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
    }
}
