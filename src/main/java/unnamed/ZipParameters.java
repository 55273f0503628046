package unnamed;

import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

/**
 * zip4j's ZipParameters as the lowered code fills it: plain fields, with the enums unboxed to
 * ordinal + 1 (0 keeps zip4j's default). {@link ZipOutput} hands them on before each entry.
 */
public final class ZipParameters extends net.lingala.zip4j.model.ZipParameters {
    public String name;
    public long lastModified;
    public int method;
    public long size = -1;
    public ZipLevel compressionLevel;
    public boolean encrypt;
    public int encryptionMethod;
    public AesKeyStrength aesKeyStrength;

    final ZipParameters applied() {
        setFileNameInZip(name);
        setLastModifiedFileTime(lastModified);
        if (method != 0) setCompressionMethod(CompressionMethod.values()[method - 1]);
        if (size >= 0) setEntrySize(size);
        if (compressionLevel != null) setCompressionLevel(compressionLevel.level());
        setEncryptFiles(encrypt);
        if (encryptionMethod != 0) setEncryptionMethod(EncryptionMethod.values()[encryptionMethod - 1]);
        if (aesKeyStrength != null) setAesKeyStrength(aesKeyStrength);
        return this;
    }
}
