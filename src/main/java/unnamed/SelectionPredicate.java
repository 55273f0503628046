/*
 * Reports whether the scope's item at a fixed index is selected. It asks the owner on every call,
 * reading the scope's item each time.
 */
package unnamed;

public final class SelectionPredicate implements ActiveCheck {
    public final SelectionOwner owner;
    public final SelectionScope scope;
    public final int index;


    public SelectionPredicate(final SelectionOwner owner, final SelectionScope scope, final int index) {
        this.owner = owner;
        this.scope = scope;
        this.index = index;
    }

    @Override
    public final boolean isActive() {
        return this.owner.checkSelected((SelectionItem)this.scope.item, this.index);
    }
}
