/*
 * Session action for the SFTP manager: invoke takes the session's client and returns the manager's
 * folder listing for the stored path.
 */
package unnamed;

import de.dalbevik.needafile.remote.SftpManager;

/** SftpManager's session action on a path: 16 lists the folder. */
public final class PathManagerAction implements UnaryFunction<Object, Object> {
    private final String path;
    private final SftpManager manager;
    private final byte kind;

    public PathManagerAction(String path, SftpManager manager, byte kind) {
        this.path = path;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object sftp) {
        // The argument must be an SftpClient, or the cast throws ClassCastException.
        return SftpManager.invokeListFiles(path, manager, (SftpClient) sftp);
    }
}
