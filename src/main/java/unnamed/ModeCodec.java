package unnamed;

import java.security.SecureRandom;
import java.util.Enumeration;

public final class ModeCodec implements k75, ht0, g30 {
    public final byte mode;

    public ModeCodec(byte b) {
        this.mode = b;
    }

    public ModeCodec(byte[] certInput) {
        this.mode = 3;

        u0 input = new u0(certInput);
        a1 first = input.e();

        // A block without a first object is reported through hq0.w and ends with a
        // NullPointerException from throw null.
        if (first == null) {
            hq0.w("no certificate found in trusted certificate block");
            throw null;
        }

        new cs6(first.getEncoded());

        a1 second = input.e();
        if (second != null) {
            Enumeration keys = r1.p(second.getEncoded()).r();

            while (keys.hasMoreElements()) {
                m0 entry = (m0) keys.nextElement();

                // Elements are handled by type: r1 sequences, e2 tagged objects read as r1 through
                // r1.d, and hx0 strings; other types are passed over.
                if (entry instanceof r1) {
                    r1.p(entry);
                } else if (entry instanceof e2) {
                    e2 tagged = (e2) entry;
                    uu2.k(tagged);
                    l1 factory = r1.d;
                    n1 inner = tagged.n(false, factory);
                    factory.d(inner);

                    r1 innerSequence = (r1) inner;
                } else if (entry instanceof hx0) {
                    hx0.m(entry).getString();
                }
            }
        }
    }

    @Override
    public o93 c(CharSequence text, int startIndex, int offset) {
        // Only the three characters after startIndex are compared; the one at startIndex is not
        // read here. At least one character must follow the prefix.
        int nextIndex = startIndex + 4;
        if (nextIndex < text.length())
            if (text.charAt(startIndex + 1) == 'w')
                if (text.charAt(startIndex + 2) == 'w')
                    if (text.charAt(startIndex + 3) == '.') {
                        int tldEnd;
                        // The match starts at startIndex when startIndex equals offset or the
                        // previous character is not a letter, digit or '.'. Otherwise null is
                        // returned, so in "awww.x" nothing matches at the first 'w'.
                        if (startIndex == offset) {
                            tldEnd = startIndex;
                        } else {
                            char prevChar = text.charAt(startIndex - 1);
                            if (prevChar != '.' && (prevChar < 'A' ||
                                    prevChar > 'Z') && (prevChar < 'a' ||
                                    prevChar > 'z') && (prevChar < '0' ||
                                    prevChar > '9')) {
                                tldEnd = startIndex;
                            } else {
                                tldEnd = -1;
                            }
                        }
                        if (tldEnd == -1) return null;
                        int tldStart = br1.w(text, nextIndex);
                        if (tldStart != -1) {
                            // a '.' must follow the "www." prefix before the end
                            int i = tldStart;
                            do {
                                if (--i <= nextIndex) return null;
                            } while (text.charAt(i) != '.');
                            return new o93(q93.WWW, tldEnd, tldStart + 1);
                        }
                    }
        return null;
    }

    /**
     * Zero padding draws no random bytes, so the generator is never used.
     */
    @Override
    public void init(SecureRandom random) {
        // intentionally empty
    }

    @Override
    public int addPadding(byte[] bs, int in) {
        // Zeroes bs from in to the end and returns the count: length 16 with in 10 writes and
        // returns 6, and in equal to the length returns 0.
        int added = bs.length - in;
        for (int i = in; i < bs.length; i++) {
            bs[i] = 0;
        }
        return added;
    }

    @Override
    public int padCount(byte[] block) {
        // Counts trailing zero bytes while visiting every byte, without branching on the data.
        // (value - 1) >> 31 is -1 only for 0, and zeroMask stays -1 until the first nonzero byte
        // from the end. {5, 0, 0} gives 2, and an all-zero block gives its length.
        int encCount = block.length;
        int zeroMask = -1;
        int zeroCount = 0;

        while (--encCount >= 0) {
            int value = block[encCount] & 0xFF;
            int zeroCheck = (value - 1) >> 31;
            zeroMask &= zeroCheck;
            zeroCount -= zeroMask;
        }

        return zeroCount;
    }

    @Override
    public String toString() {
        // Mode 0 builds a key label from the hash code in hex and a class tag from gp4; every
        // other mode uses Object.toString.
        switch (this.mode) {
            case 0 -> {
                int type = hashCode();
                uu2.j(16);
                String hex = Integer.toString(type, 16);
                String tag = gp4.a(String.class).d();
                return x53.o("CreationExtras.Key@", hex, "<", tag, ">");
            }
            default -> {
                return super.toString();
            }
        }
    }
}
