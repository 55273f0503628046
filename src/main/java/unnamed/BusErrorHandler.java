package unnamed;

import net.engio.mbassy.bus.error.IPublicationErrorHandler;
import net.engio.mbassy.bus.error.PublicationError;
import org.slf4j.LoggerFactory;

/** The SMB event bus's error handler: logs a failed delivery. */
public final class BusErrorHandler implements IPublicationErrorHandler {
    @Override
    public void handleError(PublicationError error) {
        LoggerFactory.getLogger(com.hierynomus.smbj.event.SMBEventBus.class).error(error.toString(), error.getCause());
    }
}
