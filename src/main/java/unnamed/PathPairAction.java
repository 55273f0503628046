/*
 * Session action over two strings: invoke casts its argument to SftpClient and calls the manager's
 * create-folder action when kind is 2, otherwise its move action, passing both strings in order.
 */
package unnamed;

import de.dalbevik.needafile.remote.SftpManager;

/** SftpManager's session actions on two strings: 2 creates a folder, 3 moves. */
public final class PathPairAction implements UnaryFunction<Object, Object> {
    private final String first;
    private final String second;
    private final byte kind;

    public PathPairAction(String first, String second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object sftp) {
        // Any kind other than 2, not just 3, takes the move branch.
        return kind == 2
                ? SftpManager.invokeCreateFolder(first, second, (SftpClient) sftp)
                : SftpManager.invokeMove(first, second, (SftpClient) sftp);
    }
}
