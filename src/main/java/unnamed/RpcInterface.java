/*
 * Exposes two dcerpc Interface constants as static fields for callers that refer to them here.
 */
package unnamed;

import com.rapid7.client.dcerpc.Interface;

/** dcerpc's Interface constants. */
public final class RpcInterface {
    public static final Interface SRVSVC_V3_0 = Interface.SRVSVC_V3_0;
    public static final Interface NDR_32BIT_V2 = Interface.NDR_32BIT_V2;

    private RpcInterface() {
    }
}
