package unnamed;

import com.rapid7.client.dcerpc.mssrvs.ServerService;
import com.rapid7.client.dcerpc.mssrvs.dto.NetShareInfo1;
import java.io.IOException;
import java.util.ArrayList;

/**
 * R8-merged class; the byte picks the role: 6 is the client's NTLM identity (its OS version), 25
 * is dcerpc's ServerService over a transport, which lists the server's shares.
 */
public final class ClientSupport {
    public OsVersion osVersion;
    private final RpcTransport transport;

    public ClientSupport(byte kind, boolean unused) {
        transport = null;
    }

    public ClientSupport(RpcTransport transport, byte kind) {
        this.transport = transport;
    }

    /** NetShareEnumAll at level 1: each share's name and type. */
    public ArrayList<ShareInfo> listShares() throws IOException {
        ArrayList<ShareInfo> shares = new ArrayList<>();
        for (NetShareInfo1 info : new ServerService(transport).getShares1()) shares.add(new ShareInfo(info.getNetName(), info.getType()));
        return shares;
    }
}
