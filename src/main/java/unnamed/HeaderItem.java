package unnamed;

/** A sticky header's content: the header body given its item scope and the header's index. */
public final class HeaderItem implements kotlin.jvm.functions.Function3 {
    private final kotlin.jvm.functions.Function4 content;
    private final int index;

    public HeaderItem(kotlin.jvm.functions.Function4 content, int index) {
        this.content = content;
        this.index = index;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return content.invoke(scope, index, composer, changed);
    }
}
