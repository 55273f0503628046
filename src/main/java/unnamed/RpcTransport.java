package unnamed;

import com.rapid7.client.dcerpc.transport.RPCTransport;

/** dcerpc's RPCTransport. */
public abstract class RpcTransport extends RPCTransport {
}
