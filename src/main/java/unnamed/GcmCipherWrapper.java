/*
 * Adapts an AeadBlockCipher to the AeadCipher interface. init must run first: it builds AeadParams
 * from the key plus the tag length and IV of the GCMParameterSpec. It chooses encryption only for
 * CipherMode.ENCRYPT and decryption for every other mode. After that, updateAAD feeds associated
 * data, update returns whatever output the cipher releases for each chunk, and doFinal processes
 * the last chunk and completes the operation.
 */
package unnamed;

import java.io.IOException;

import javax.crypto.spec.GCMParameterSpec;

public final class GcmCipherWrapper
    implements AeadCipher {

  public final AeadBlockCipher cipher;
  public final byte mode;

  public GcmCipherWrapper(AeadBlockCipher cipher, byte mode) {
    this.mode = mode;
    this.cipher = cipher;
  }

  @Override
  public void updateAAD(byte[] aad, int offset, int length) {
    this.cipher.processAadBytes(offset, length, aad);
  }

  @Override
  public void init(CipherMode opmode, byte[] key, GCMParameterSpec spec) {
    final boolean forEncryption = (opmode == CipherMode.ENCRYPT);
    switch (this.mode) {
      case 0 -> cipher.init(forEncryption, new AeadParams(new KeyParams(key), spec.getTLen(), spec.getIV(), null));
      default -> cipher.init(forEncryption, new AeadParams(new KeyParams(key), spec.getTLen(), spec.getIV(), null));
    }
  }

  @Override
  public byte[] update(byte[] data, int offset, int length) {
    final byte[] output;
    // Sized by getUpdateOutputSize, so the array may be empty when the cipher holds input back.
    output = new byte[this.cipher.getUpdateOutputSize(length)];
    this.cipher.processBytes(data, offset, length, output, 0);
    return output;
  }

  @Override
  public byte[] doFinal(byte[] data, int offset, int length)
      throws IOException, CipherOperationException {
    final byte[] output = new byte[this.cipher.getOutputSize(length)];
    // off is the count already written; doFinal appends the rest, including the GCM tag when
    // encrypting.
    final int off = this.cipher.processBytes(data, offset, length, output, 0);

    try {
      this.cipher.doFinal(output, off);
    } catch (BadCiphertextException e) {
      throw new CipherOperationException(e);
    }
    return output;
  }
}
