package unnamed;

/** dcerpc's NetShareInfo1: a share's name and type. */
public final class ShareInfo {
    public final String netName;
    public final int type;

    ShareInfo(String netName, int type) {
        this.netName = netName;
        this.type = type;
    }
}
