/*
 * NamedEntity subclass whose constructor passes the id and name straight through.
 */
package unnamed;

public final class NamedId extends NamedEntity {
    public NamedId(long id, String name) { super(id, name); }
}
