package unnamed;

import de.dalbevik.needafile.remote.SftpManager;
import java.util.List;

/** SftpManager's session action on a list of paths: 5 deletes them. */
public final class ListAction implements UnaryFunction<Object, Object> {
    private final List<?> paths;
    private final byte kind;

    public ListAction(List<?> paths, byte kind) {
        this.paths = paths;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object sftp) {
        return SftpManager.invokeDelete(paths, (SftpClient) sftp);
    }
}
