package unnamed;

/** Stands for okhttp's RequestBody (build B's name). */
public abstract class vr4 extends okhttp3.RequestBody {
}
