package unnamed;

/** A job's completion handler (build B). */
public interface m3 {
}
