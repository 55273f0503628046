/*
 * Exposes a DataSource as a SourceProvider by holding it in a final field.
 */
package unnamed;

public final class SourceHolder implements SourceProvider {

    public final DataSource source;

    public SourceHolder(DataSource source) {
        this.source = source;
    }
}
