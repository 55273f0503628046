/*
 * Callbacks for cancelling, finishing, reporting an IOException with its cl4 source, and supplying
 * a zu4 response.
 */
package unnamed;

import java.io.IOException;

public interface TransferCallback {

    void cancel();

    void onFinish();

    void onError(cl4 source, IOException error);

    zu4 getResponse();
}
