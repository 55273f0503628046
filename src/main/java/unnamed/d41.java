package unnamed;

/** A name of kotlinx.coroutines.CoroutineDispatcher. */
public abstract class d41 extends kotlinx.coroutines.CoroutineDispatcher {

    /** R8's outlined concatenation of five strings. */
    public static String o(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** R8's outlined concatenation of four strings. */
    public static String m(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
