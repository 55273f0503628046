package unnamed;

/** The content type LongTextView gives every line of its list (one type: the lines' compositions are reused among them). */
public final class ContentTypes implements kotlin.jvm.functions.Function1<Object, Object> {
    public static final ContentTypes line = new ContentTypes();

    private ContentTypes() {
    }

    @Override
    public Object invoke(Object index) {
        return "line";
    }
}
