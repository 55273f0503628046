package unnamed;

import net.lingala.zip4j.model.enums.CompressionLevel;

/** The zip4j compression levels the app offers, handing on to CompressionLevel. */
public enum ZipLevel {
    FASTEST, NORMAL, MAXIMUM, ULTRA;

    public CompressionLevel level() {
        return CompressionLevel.valueOf(name());
    }
}
