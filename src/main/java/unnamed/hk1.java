package unnamed;

import okhttp3.MediaType;

/** R8-merged holder; x is okhttp's MediaType.get. */
public final class hk1 {
    private hk1() {
    }

    public static MediaType x(String type) {
        return MediaType.get(type);
    }
}
