package unnamed;

import okhttp3.HttpUrl;

/** okhttp's HttpUrl.Builder (R8 names; the byte picks the merged class's role). */
public final class l91 {
    private HttpUrl.Builder real;

    public l91(byte kind) {
    }

    l91(HttpUrl.Builder real) {
        this.real = real;
    }

    /** parse: [input] resolved against [base] when there is one; an invalid URL throws IllegalArgumentException. */
    public void g(wn2 base, String input) {
        HttpUrl url = base == null ? HttpUrl.get(input) : base.real.resolve(input);
        if (url == null) throw new IllegalArgumentException("Invalid URL: " + input);
        real = url.newBuilder();
    }

    /** push: adds input[pos, limit) as a path segment. */
    public void h(String input, int pos, int limit, boolean addTrailingSlash, boolean alreadyEncoded) {
        String segment = input.substring(pos, limit);
        if (alreadyEncoded) real.addEncodedPathSegment(segment); else real.addPathSegment(segment);
        if (addTrailingSlash) real.addPathSegment("");
    }

    public wn2 b() {
        return new wn2(real.build());
    }
}
