/*
 * Holds the mbassador bus that SmbClient.connect wraps in a new smbj SMBEventBus for each client;
 * bus must be set first.
 */
package unnamed;

import net.engio.mbassy.bus.SyncMessageBus;
import org.slf4j.LoggerFactory;

/** smbj's SMBEventBus over an mbassador bus. */
public final class SmbEventBus {
    public static final Object LOGGER = LoggerFactory.getLogger(com.hierynomus.smbj.event.SMBEventBus.class);

    @SuppressWarnings("rawtypes")
    public SyncMessageBus bus;
}
