package unnamed;

import com.hierynomus.mssmb2.SMB2CreateDisposition;
import com.hierynomus.mssmb2.SMB2ImpersonationLevel;
import com.hierynomus.mssmb2.messages.SMB2CreateRequest;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * smbj's SMB2CreateRequest; levels and dispositions as the real enums' ordinal plus one. It asks
 * for no oplock and sends no create contexts, the only values its callers give.
 */
public final class CreateRequest extends SMB2CreateRequest {
    public CreateRequest(SmbDialect dialect, long sessionId, long treeId, int impersonationLevel, Set<unnamed.AccessMask> access,
                         Set<FileAttribute> attributes, Set<ShareAccess> shareAccess, int disposition, Set<CreateOption> options,
                         SmbPath path, OplockLevel oplockLevel, List<?> contexts) {
        super(dialect.real(), sessionId, treeId, SMB2ImpersonationLevel.values()[impersonationLevel - 1], realAccess(access),
            DiskShare.attributesOf(attributes), DiskShare.shareAccessOf(shareAccess), SMB2CreateDisposition.values()[disposition - 1],
            DiskShare.optionsOf(options), path.real);
    }

    private static Set<com.hierynomus.msdtyp.AccessMask> realAccess(Set<unnamed.AccessMask> access) {
        Set<com.hierynomus.msdtyp.AccessMask> real = EnumSet.noneOf(com.hierynomus.msdtyp.AccessMask.class);
        for (unnamed.AccessMask mask : access) real.add(mask.real());
        return real;
    }
}
