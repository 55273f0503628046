/*
 * Implements the base class's hash hooks with one DigestEngine of size 256, feeding inputs in a
 * fixed order and finishing into hashLength bytes. The address hooks hash first, the address
 * bytes, then second, and the pair variant also appends third. hashToIndices finishes into a
 * longer buffer and splits it into a digest, a tree index and a leaf index. Every call runs its
 * updates and doFinal on the same engine, so concurrent calls would mix their input.
 */
package unnamed;

public final class MacTagGenerator extends HashFunctionBase {
    public final DigestEngine digest;

    public MacTagGenerator(int first, int second, int third, int fourth, int fifth) {
        super(first, second, third, fourth, fifth);
        int size = 256;
        this.digest = new DigestEngine(size);
        new DigestEngine(size);
    }

    @Override
    public final byte[] hashWithAddress(AddressBlock address, byte[] first, byte[] second) {
        byte[] output = new byte[this.hashLength];
        DigestEngine digest = this.digest;
        digest.update(first, 0, first.length);
        byte[] addressBytes = (byte[]) address.bytes;
        digest.update(addressBytes, 0, addressBytes.length);
        digest.update(second, 0, second.length);
        digest.doFinal(output, 0, this.hashLength);
        return output;
    }

    @Override
    public final byte[] hashPairWithAddress(byte[] first, AddressBlock address, byte[] second, byte[] third) {
        byte[] output = new byte[this.hashLength];
        DigestEngine digest = this.digest;
        digest.update(first, 0, first.length);
        byte[] addressBytes = (byte[]) address.bytes;
        digest.update(addressBytes, 0, addressBytes.length);
        digest.update(second, 0, second.length);
        digest.update(third, 0, third.length);
        digest.doFinal(output, 0, this.hashLength);
        return output;
    }

    @Override
    public final IndexedDigest hashToIndices(byte[] first, byte[] second, byte[] third, byte[] optionalPart, byte[] last) {
        // Bytes needed for indexCount indices of indexBits each, rounded up: 14 indices of 12 bits
        // give 168 bits, so 21 bytes.
        int digestBytes = ((this.indexCount * this.indexBits) + 7) / 8;
        int layers = this.layerCount;
        int height = this.totalHeight;
        // Example: totalHeight 63 over 7 layers gives leafHeight 9 and treeHeight 54, so leafBytes
        // 2 and treeBytes 7, making a 30-byte output with the 21 digest bytes.
        int leafHeight = height / layers;
        int treeHeight = height - leafHeight;
        int leafBytes = (leafHeight + 7) / 8;
        int treeBytes = (treeHeight + 7) / 8;
        byte[] output = new byte[digestBytes + leafBytes + treeBytes];
        DigestEngine digest = this.digest;
        digest.update(first, 0, first.length);
        digest.update(second, 0, second.length);
        digest.update(third, 0, third.length);
        // A null optional part is skipped rather than hashed as empty, matching deriveFromInputs.
        if (optionalPart != null) {
            digest.update(optionalPart, 0, optionalPart.length);
        }
        digest.update(last, 0, last.length);
        // The whole output length is requested here, not hashLength, so the engine must emit
        // digest, tree and leaf bytes in one finish.
        digest.doFinal(output, 0, output.length);
        // tree index: big-endian, masked to the tree height
        byte[] treeBuffer = new byte[8];
        // Tree bytes follow the digest bytes and are right-aligned in the 8-byte buffer so the
        // big-endian read yields their value; with treeHeight 54 the mask is -1L >>> 10, keeping
        // 54 low bits.
        System.arraycopy(output, digestBytes, treeBuffer, 8 - treeBytes, treeBytes);
        long treeIndex = ByteConversions.bigEndianToLong(treeBuffer, 0) & (-1L >>> (64 - treeHeight));
        // leaf index: big-endian, masked to the leaf height
        byte[] leafBuffer = new byte[4];
        // Leaf bytes come after the tree bytes; with leafHeight 9 the mask is 0x1FF.
        System.arraycopy(output, treeBytes + digestBytes, leafBuffer, 4 - leafBytes, leafBytes);
        int leafIndex = ByteConversions.bigEndianToInt(leafBuffer, 0) & ((-1) >>> (32 - leafHeight));
        // The first digestBytes bytes become the digest carried with the two indices.
        return new IndexedDigest(treeIndex, leafIndex, ByteArrays.copyRange(output, 0, digestBytes));
    }

    @Override
    public final byte[] deriveWithAddress(AddressBlock address, byte[] first, byte[] second) {
        DigestEngine digest = this.digest;
        digest.update(first, 0, first.length);
        byte[] addressBytes = (byte[]) address.bytes;
        digest.update(addressBytes, 0, addressBytes.length);
        digest.update(second, 0, second.length);
        byte[] output = new byte[this.hashLength];
        digest.doFinal(output, 0, this.hashLength);
        return output;
    }

    @Override
    public final byte[] deriveFromInputs(byte[] first, byte[] second, byte[] optionalPart, byte[] last) {
        DigestEngine digest = this.digest;
        digest.update(first, 0, first.length);
        digest.update(second, 0, second.length);
        if (optionalPart != null) {
            digest.update(optionalPart, 0, optionalPart.length);
        }
        digest.update(last, 0, last.length);
        byte[] output = new byte[this.hashLength];
        digest.doFinal(output, 0, this.hashLength);
        return output;
    }

    @Override
    public final byte[] compressWithAddress(AddressBlock address, byte[] first, byte[] second) {
        byte[] output = new byte[this.hashLength];
        DigestEngine digest = this.digest;
        digest.update(first, 0, first.length);
        byte[] addressBytes = (byte[]) address.bytes;
        digest.update(addressBytes, 0, addressBytes.length);
        digest.update(second, 0, second.length);
        digest.doFinal(output, 0, this.hashLength);
        return output;
    }
}
