package unnamed;

/** Told of each write: the bytes just written and the running total. */
public interface WriteProgressListener {
    void onProgress(int written, long total);
}
