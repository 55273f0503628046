package de.dalbevik.needafile.about;

import unnamed.xp1;
import unnamed.yp1;

public enum SourceLicense {
    GPL_3("GPL-3.0", true, "GPL-3.0.txt", "https://www.gnu.org/licenses/gpl-3.0.html"),
    AGPL_3("AGPL-3.0", true, "AGPL-3.0.txt", "https://www.gnu.org/licenses/agpl-3.0.html"),
    APACHE_2("Apache-2.0", false, "Apache-2.0.txt", "https://www.apache.org/licenses/LICENSE-2.0"),
    LGPL_2_1("LGPL-2.1", true, "LGPL-2.1.txt", "https://www.gnu.org/licenses/old-licenses/lgpl-2.1.html"),
    MIT("MIT", false, "MIT.txt", "https://opensource.org/license/mit"),
    ZERO_BSD("0BSD", false, "0BSD.txt", "https://opensource.org/license/0bsd"),
    /**
     * BSD is the only entry without an asset file, so getAssetName returns null for it, and
     * callers must handle that before opening an asset.
     */
    BSD("BSD", false, null, "https://opensource.org/license/bsd-2-clause");

    private static final xp1 ENTRY_LIST = yp1.q(values());
    private final String assetName;
    private final boolean isCopyleft;
    private final String spdxId;
    private final String url;

    public static xp1 getEntries() {
        return ENTRY_LIST;
    }

    SourceLicense(String spdxId, boolean isCopyleft, String assetName, String url) {
        this.spdxId = spdxId;
        this.isCopyleft = isCopyleft;
        this.assetName = assetName;
        this.url = url;
    }

    public final String getAssetName() {
        return this.assetName;
    }

    public final String getSpdxId() {
        return this.spdxId;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isCopyleft() {
        return this.isCopyleft;
    }
}
