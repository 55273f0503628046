package unnamed;

import java.security.cert.CertSelector;

/** Holds the base certificate selector that CertSelectorCopy copies and matches with. */
public final class SelectorHolder {
    public final CertSelector selector;

    public SelectorHolder(CertSelector selector) {
        this.selector = selector;
    }
}
