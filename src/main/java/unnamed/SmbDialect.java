/*
 * Mirrors smbj's SMB2Dialect constants by name, converting both ways with valueOf, and tells
 * whether a dialect set includes any SMB 3.x dialect.
 */
package unnamed;

import com.hierynomus.mssmb2.SMB2Dialect;
import java.util.Set;

/** smbj's SMB2Dialect. */
public enum SmbDialect {
    SMB_2_0_2, SMB_2_1, SMB_3_0, SMB_3_0_2, SMB_3_1_1;

    public SMB2Dialect real() {
        // valueOf throws IllegalArgumentException for any name smbj lacks.
        return SMB2Dialect.valueOf(name());
    }

    static SmbDialect of(SMB2Dialect dialect) {
        return valueOf(dialect.name());
    }

    public static boolean containsSmb3(Set<SmbDialect> dialects) {
        for (SmbDialect dialect : dialects) {
            if (dialect.real().isSmb3x()) return true;
        }
        return false;
    }
}
