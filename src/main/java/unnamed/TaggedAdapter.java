/*
 * Holds a one-byte kind tag and two untyped slots, primary and secondary, and gives the slots a
 * different meaning for each kind. Each constructor fixes the tag and fills the slots, and each
 * method casts the slots back to the types its kind stored. Only a, init and encapsulate switch on
 * kind; every other method assumes the matching constructor was used, and a slot of another type
 * fails the cast with ClassCastException. The roles include a block-cipher key wrap with a 4-byte
 * MAC, a modular-exponent signer and verifier, and two routines that recover a shared secret from
 * a ciphertext with a stored private key. Other roles are a password-based cipher factory, text
 * cursor lookups, a node-tree dispatch pass, animation state and listener fan-out. All state lives
 * in the two slots, and some roles need calls in order, such as init before wrap, unwrap, d or e.
 */
package unnamed;

import android.animation.Animator;
import android.text.TextPaint;
import android.util.SparseIntArray;
import android.view.animation.Animation;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.SecretKeySpec;

/**
 * All state for every role lives in primary and secondary. kind is final, but animateBy,
 * resetAnimation, init and flushDirty replace slot contents after construction.
 */
public class TaggedAdapter implements id4, yn5, kr6, yy0, cc5, ut5, wa0, nz3 {
    /**
     * Set once by each constructor. a switches on kind 0, init on kind 8 and encapsulate on kind
     * 6; any other value takes the default branch of each.
     */
    public final byte kind;
    /**
     * Type depends on kind: the cipher for the key wrap, the key for signing, the password char[]
     * for createCipher, the running job for animateBy, or the listener list.
     */
    public Object primary;
    /**
     * Type depends on kind: the MAC, the SecureRandom, the engine derived from a private key, the
     * provider helper, or the listener manager.
     */
    public Object secondary;

    /**
     * Throws any Throwable without wrapping it. T is inferred as RuntimeException at the call site
     * and the generic cast is erased, so checked exceptions leave createCipher unchanged. The
     * return type lets callers write throw rethrowUnchecked(...) so that the branch visibly ends.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable fail) throws T { throw (T) fail; }

    public TaggedAdapter(byte kind) {
        this.kind = kind;
        // The kinds listed here get ready-made slot contents. Any other value gets a j92 cipher in
        // primary and a k92 MAC in secondary, and the kind 8 branch of init, wrap and unwrap cast
        // these back.
        switch (kind) {
            case 12:
                // Kind 12 gets two independent SparseIntArrays; clear empties only the one in
                // primary.
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                return;
            case 13:
                // Kind 13 gives each slot its own bn1.V holder, each built around a separate zv3
                // made from the same constant.
                this.primary = bn1.V(new zv3(9205357640488583168L));
                this.secondary = bn1.V(new zv3(9205357640488583168L));
                return;
            // Kind 20 fills only secondary. It holds a jk state starting at 0.0F, with the
            // converter's a applied to that value, two Long.MIN_VALUE arguments and false. primary
            // stays null until animateBy stores a job there, which is why animateBy and
            // resetAnimation test it for null before cancelling.
            case 20: {
                gf6 converter = ig2.r;
                Float initial = 0.0F;
                this.secondary = new jk(converter, initial, (pk) converter.a.invoke(initial), Long.MIN_VALUE,
                        Long.MIN_VALUE, false);
                return;
            }
            case 23:
                this.primary = new go3();
                this.secondary = new go3();
                return;
            case 25:
                // Kind 25 fills only primary, with an oo3 over a 16-slot i23 array. secondary
                // starts null, which flushDirty accepts and later replaces with its own node
                // buffer.
                this.primary = new oo3(0, new i23[16]);
                return;
            default:
                this.primary = new j92();
                this.secondary = new k92();
                return;
        }
    }

    /**
     * Leaves both slots null for callers that fill primary and secondary themselves; the boolean
     * is never read.
     */
    public TaggedAdapter(byte kind, boolean uninitialized) {
        this.kind = kind;
    }

    /**
     * Kind 6 backs the first branch of encapsulate. secondary is the f72 engine built from the
     * parameters' d field, and that engine supplies every length and matrix helper used there.
     */
    public TaggedAdapter(l72 privParams) {
        this.kind = (byte) 6;
        // A null argument is reported through xo1.g and then throw null raises
        // NullPointerException, so no half-built instance is returned.
        if (privParams == null) {
            xo1.g("'privParams' cannot be null");
            throw null;
        }
        this.primary = privParams;
        this.secondary = f72.b((k72) privParams.d);
    }

    /**
     * Kind 21 mirrors the kind 6 constructor for the default branch of encapsulate, with an ae3
     * engine derived from the key's d field.
     */
    public TaggedAdapter(he3 privateKey) {
        this.kind = (byte) 21;
        if (privateKey == null) {
            xo1.g("'privateKey' cannot be null");
            throw null;
        }
        this.primary = privateKey;
        this.secondary = ae3.c((fe3) privateKey.d);
    }

    /**
     * Takes both slots as given with a caller-chosen tag, so the caller is responsible for
     * matching slot types to what that tag's methods cast.
     */
    public TaggedAdapter(Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The arguments are swapped: the char[] goes to primary and the other object to secondary.
     * This is the layout createCipher reads, with the password in primary and the vv2 helper in
     * secondary.
     */
    public TaggedAdapter(Object primary, char[] secondary, byte kind) {
        this.kind = kind;
        this.primary = secondary;
        this.secondary = primary;
    }

    /**
     * Kind 15 keeps the node and a bn1.V holder around the constraints; currentValue reads that
     * holder back as an a64.
     */
    public TaggedAdapter(i23 node, ci3 constraints) {
        this.kind = (byte) 15;
        this.primary = node;
        this.secondary = bn1.V(constraints);
    }

    public TaggedAdapter(x64 owner, to0 primary, g34 secondary) {
        this.kind = (byte) 28;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 26 starts secondary as ys(0), the flag that cancel moves to 1.
     */
    public TaggedAdapter(xn onCancel) {
        this.kind = (byte) 26;
        this.primary = onCancel;
        this.secondary = new ys(0);
    }

    /**
     * Kind 29 layers two readers over one stream. readByte and skipFully go through the va3 in
     * secondary. skipPadding takes its position from field c of the zt0 in primary, which wraps
     * the same stream.
     */
    public TaggedAdapter(ByteArrayInputStream stream) {
        this.kind = (byte) 29;
        zt0 countingStream = new zt0(stream);
        this.primary = countingStream;
        this.secondary = new va3(countingStream);
    }

    /**
     * Kind 5 pairs a listener list with the manager whose v field every notify method forwards to.
     * CopyOnWriteArrayList iterates over a snapshot, so listeners added or removed during a notify
     * do not disturb the running iteration.
     */
    public TaggedAdapter(q62 manager) {
        this.kind = (byte) 5;
        this.primary = new CopyOnWriteArrayList<>();
        this.secondary = manager;
    }

    public TaggedAdapter(w1 source) {
        this.kind = (byte) 18;
        this.secondary = source;
        this.primary = new short[768];
    }

    /**
     * Kind 19 pairs the key selector with a fresh tn3 of per-key counts; b and f both read it.
     */
    public TaggedAdapter(t43 keySelector) {
        this.kind = (byte) 19;
        this.primary = keySelector;
        tn3 empty = qv3.a;
        this.secondary = new tn3();
    }

    /**
     * Kind 2 builds both views from one state: the assignment inside the first call stores
     * source.g as state, and the second view reuses it. l and m return these two views.
     */
    public TaggedAdapter(ek source) {
        this.kind = (byte) 2;
        mp1 state;
        this.primary = new jp1(source, (state = (mp1) source.g).h().l(), -1L, true);
        this.secondary = new kp1(source, state.h().m(), -1L, true);
    }

    /**
     * Kind 4 comes from either an Animation or an Animator, so exactly one slot is non-null, and
     * that tells the two sources apart.
     */
    public TaggedAdapter(Animation animation) {
        this.kind = (byte) 4;
        this.primary = animation;
        this.secondary = null;
    }

    public TaggedAdapter(Animator animator) {
        this.kind = (byte) 4;
        this.primary = null;
        this.secondary = animator;
    }

    /**
     * Kind 10 splits a gradient spec into parallel arrays. positions needs at least colors.size()
     * entries, and a null entry in either list throws NullPointerException when it is unboxed.
     */
    public TaggedAdapter(ArrayList colors, ArrayList positions) {
        this.kind = (byte) 10;
        int size = colors.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int index = 0; index < size; index++) {
            ((int[]) this.primary)[index] = (Integer) colors.get(index);
            ((float[]) this.secondary)[index] = (Float) positions.get(index);
        }
    }

    /**
     * Two stops at positions 0 and 1; the three-color form below adds the center color at 0.5.
     */
    public TaggedAdapter(int startColor, int endColor) {
        this.kind = (byte) 10;
        this.primary = new int[]{startColor, endColor};
        this.secondary = new float[]{0.0F, 1.0F};
    }

    public TaggedAdapter(int startColor, int centerColor, int endColor) {
        this.kind = (byte) 10;
        this.primary = new int[]{startColor, centerColor, endColor};
        this.secondary = new float[]{0.0F, 0.5F, 1.0F};
    }

    /**
     * Depth-first pass over the node tree. A node with t1 of zero or less is skipped together with
     * its whole subtree. Otherwise the node's modifier chain is walked if the node passes the
     * state checks, then s1 is cleared and every child is visited recursively, so recursion depth
     * equals tree depth.
     */
    public static void dispatchTree(i23 node) {
        if (node.t1 > 0) {
            // Only a node in e23.Idle with p, q and v1 all false and J() true gets its chain
            // walked; its children are visited either way.
            if (node.X.d == e23.Idle && !node.p() && !node.q() && !node.v1 && node.J()) {
                dl3 pointerInputFilter = (dl3) node.T.j;
                // Field f on a chain element gates the walk. The walk starts only if f has bit
                // 256, and it stops at the first element whose f lacks that bit, so later elements
                // are never reached.
                if ((pointerInputFilter.f & 256) != 0) {
                    while (pointerInputFilter != null) {
                        // Each element whose own e has bit 256 starts an inner depth-first search.
                        // pending is a stack of further elements, created only when a branch has
                        // two or more matches.
                        if ((pointerInputFilter.e & 256) != 0) {
                            dl3 current = pointerInputFilter;
                            oo3 pending = null;
                            while (current != null) {
                                // A wb2 is a leaf of the search: it receives i0 with the value of
                                // m11.W(current, 256).
                                if (current instanceof wb2) {
                                    ((wb2) current).i0(m11.W((wb2) current, 256));
                                } else if ((current.e & 256) != 0 && (current instanceof t41)) {
                                    // A t41 with bit 256 in e is opened by scanning its children
                                    // through h. With exactly one matching child the search moves
                                    // to it without touching pending. With two or more, the first
                                    // match and every later match are pushed. Example: children A,
                                    // B, C with only A and C matching give matches 2, and both A
                                    // and C end up in pending.
                                    dl3 child = ((t41) current).t;
                                    int matches = 0;
                                    while (child != null) {
                                        if ((child.e & 256) != 0) {
                                            matches++;
                                            if (matches == 1) {
                                                current = child;
                                            } else {
                                                if (pending == null) {
                                                    pending = new oo3(0, new dl3[16]);
                                                }
                                                if (current != null) {
                                                    pending.b(current);
                                                    current = null;
                                                }
                                                pending.b(child);
                                            }
                                        }
                                        child = child.h;
                                    }
                                    // With a single match current already holds the child, so the
                                    // m11.R call that would replace it is skipped.
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                // The next element comes from m11.R over pending; the inner loop
                                // ends once that yields null.
                                current = m11.R(pending);
                            }
                        }
                        if ((pointerInputFilter.f & 256) == 0) {
                            break;
                        } else {
                            pointerInputFilter = pointerInputFilter.h;
                        }
                    }
                }
            }
            // s1 is cleared before descending, so flushDirty skips this node if it is still queued
            // later in the same pass.
            node.s1 = false;
            // Only the first e entries of the child array c are valid, and only that prefix is
            // visited.
            oo3 children = node.z();
            Object[] items = children.c;
            int size = children.e;
            for (int index = 0; index < size; index++) {
                dispatchTree((i23) items[index]);
            }
        }
    }

    @Override
    public jd4 a(jd4 previous) {
        switch (this.kind) {
            case 0: {
                // Kind 0 reuses the cached pm1 only if it refers to these exact params (identity
                // compare) and already has a point. Otherwise secondary.t is applied to params.b.d
                // and a fresh pm1 is returned.
                d92 params = (d92) this.primary;
                pm1 cached = null;
                if (previous instanceof pm1) {
                    cached = (pm1) previous;
                }
                if (cached == null || cached.a != params || cached.b == null) {
                    jd3 base = params.b;
                    eh1 point = ((eh1) this.secondary).t((vu2) base.d);
                    cached = new pm1();
                    cached.a = params;
                    cached.b = point;
                }
                return cached;
            }
            default: {
                // The default branch builds a window table for the point in secondary over the
                // curve in primary. The width is 5, or 6 when hp1.o(curve) exceeds 250, giving 32
                // or 64 entries. An existing cz1 whose table reports x() of at least that size is
                // returned as is.
                dg1 curve = (dg1) this.primary;
                cz1 existing = previous instanceof cz1 ? (cz1) previous : null;
                int bits = hp1.o(curve);
                int width = 5;
                if (bits > 250) {
                    width = 6;
                }
                int tableSize = 1 << width;
                if (existing != null) {
                    hc3 table = existing.b;
                    if (table != null && table.x() >= tableSize) {
                        return existing;
                    }
                }
                // step is the ceiling of bits / width. Example: bits 256 give width 6, step (256 +
                // 5) / 6 = 43 and a 64-entry table; bits 160 give width 5 and step 32.
                int step = (bits + width - 1) / width;
                int pointCount = width + 1;
                eh1[] points = new eh1[pointCount];
                points[0] = (eh1) this.secondary;
                // Each points[i] comes from points[i - 1].x(step) for i from 1 to width - 1. The
                // extra slot points[width] holds points[0].v(points[1]) and ends up in the
                // result's a field.
                for (int index = 1; index < width; index++) {
                    points[index] = points[index - 1].x(step);
                }
                points[width] = points[0].v(points[1]);
                // curve.p runs over all width + 1 base points before they feed the table, and
                // again over the finished table below.
                curve.p(points, 0, pointCount, null);
                eh1[] lookup = new eh1[tableSize];
                lookup[0] = points[0];
                // Entries are filled from the highest bit down. An odd multiple of stride takes
                // lookup[index - stride], which has that lowest set bit cleared and was filled in
                // an earlier round, and applies a with points[bit]. Example with width 5: bit 4
                // fills 16 from 0, bit 3 fills 8 and 24 (from 16), and bit 0 fills every odd
                // index. The opposite order would read unset entries.
                for (int bit = width - 1; bit >= 0; bit--) {
                    eh1 point = points[bit];
                    int stride = 1 << bit;
                    for (int index = stride; index < tableSize; index += stride << 1) {
                        lookup[index] = lookup[index - stride].a(point);
                    }
                }
                curve.p(lookup, 0, tableSize, null);
                cz1 result = new cz1();
                result.a = null;
                result.b = null;
                result.c = -1;
                result.b = curve.b(lookup, tableSize);
                result.a = points[width];
                result.c = width;
                return result;
            }
        }
    }

    /**
     * Passes this object to the codec three times, in the order c, b, a; an IOException from one
     * call skips the rest.
     */
    public void accept(bh6 codec) throws IOException {
        codec.c(this);
        codec.b(this);
        codec.a(this);
    }

    /**
     * Deltas not larger than density.l0(1.0F) are ignored. Otherwise the running job is cancelled,
     * a new jk state is derived from the current value, and a new job is started and kept in
     * primary. The snapshot from tr1.v is swapped in with tr1.L and restored by tr1.R in finally,
     * so an exception still leaves the previous snapshot in place.
     */
    public void animateBy(float pxDelta, j51 density, rt0 animationScope) {
        if (pxDelta > density.l0(1.0F)) {
            wm5 snapshot = tr1.v();
            c82 readObserver = snapshot != null ? snapshot.e() : null;
            wm5 previous = tr1.L(snapshot);
            try {
                // The current value is read before the old job is cancelled, so the new state
                // starts from where the old animation stood.
                float value = ((Number) ((jk) this.secondary).d.getValue()).floatValue();
                dw2 job = (yp5) this.primary;
                if (job != null) {
                    job.c(null);
                }
                jk state = (jk) this.secondary;
                // When state.h is set, xi6.m rebuilds the state with value - pxDelta as its
                // target; for example, value 40 and pxDelta 15 give 25. Otherwise a new jk starts
                // at -pxDelta.
                if (state.h) {
                    this.secondary = xi6.m(state, value - pxDelta, 0.0F, 30);
                } else {
                    this.secondary = new jk(ig2.r, Float.valueOf(-pxDelta), null, 60);
                }
                // The new job is stored in primary, where resetAnimation and the next animateBy
                // find it to cancel it.
                this.primary = kw6.E(animationScope, null, new sv0(this, null, (byte) 7), 3);
            } finally {
                tr1.R(snapshot, previous, readObserver);
            }
        }
    }

    @Override
    public void b(tt5 set) {
        tn3 counts = (tn3) this.secondary;
        counts.a();
        zn3 entries = (zn3) set.d;
        Object[] elements = entries.b;
        long[] links = entries.c;
        int next;
        // Order follows the links array, not slot order. The next index sits in bits 31 to 61 of
        // each link, and Integer.MAX_VALUE marks the end. next is read before the element may be
        // removed, so removing it does not break the walk.
        for (int index = entries.e; index != Integer.MAX_VALUE; index = next) {
            next = (int) ((links[index] >> 31) & 2147483647L);
            Object element = elements[index];
            Object key = ((t43) this.primary).b(element);
            int slot = counts.d(key);
            // A negative slot means the key has no count yet, so its count starts at 0.
            int count = slot >= 0 ? counts.c[slot] : 0;
            if (count == 7) {
                set.remove(element);
            } else {
                count++;
                counts.g(count, key);
            }
        }
    }

    @Override
    public int c(int offset) {
        // Finds the position after offset over the whole text, treated as left-to-right, with
        // option 0 (CURSOR_AFTER). The result is kept only if a further position follows it.
        // Example for "abc": offset 0 gives 1 and offset 1 gives 2, but offset 2 gives -1 because
        // nothing follows 3.
        int cursor = ((TextPaint) this.secondary).getTextRunCursor((CharSequence) this.primary, 0, ((CharSequence) this.primary).length(), false, offset, 0);
        return (cursor == -1 || ((TextPaint) this.secondary).getTextRunCursor((CharSequence) this.primary, 0, ((CharSequence) this.primary).length(), false, cursor, 0) == -1) ? -1 : cursor;
    }

    @Override
    public void cancel() {
        // Only the call that moves the flag from 0 to 1 runs the callback, so repeated or
        // concurrent cancels invoke it once.
        if (((ys) this.secondary).compareAndSet(0, 1)) {
            ((xn) this.primary).invoke();
        }
    }

    /**
     * For a positive chunkSize, filled resets at each full chunk and the result is count /
     * chunkSize rounded down; count 5 and chunkSize 2 give 2. With chunkSize 0 or less, every item
     * opens a new chunk in the second branch and the final check adds one more: count 3 gives 4,
     * and count 0 gives 1.
     */
    public static int countChunks(int count, int chunkSize) {
        int filled = 0;
        int chunks = 0;
        for (int index = 0; index < count; index++) {
            filled++;
            if (filled == chunkSize) {
                chunks++;
                filled = 0;
            } else if (filled > chunkSize) {
                chunks++;
                filled = 1;
            }
        }
        return filled + 1 > chunkSize ? chunks + 1 : chunks;
    }

    @Override
    public BigInteger[] d(byte[] message) {
        byte[] reversed = rn2.Z(message);
        v92 params = (v92) ((u) this.primary).d;
        BigInteger hash = new BigInteger(1, reversed);
        BigInteger order = params.d;
        BigInteger reduced = hash.mod(order);
        BigInteger nonce;
        // Draws order.bitLength() random bits until the value lies in 1..q-1, rejecting zero and
        // anything at or above q.
        do {
            nonce = f20.e(order.bitLength(), (SecureRandom) this.secondary);
        } while (nonce.signum() == 0 || nonce.compareTo(order) >= 0);
        BigInteger blinded = f20.d(nonce, order, (SecureRandom) this.secondary);
        BigInteger r = params.e.modPow(blinded, params.c).mod(order);
        BigInteger product = f20.l(order, nonce, reduced);
        z92 privateKey = (z92) this.primary;
        BigInteger exponent = privateKey.e;
        // If the key is destroyed (f set) or its exponent is missing, "key destroyed" goes to
        // xo1.v instead of a signature; the null return is reached only if that call returns.
        if (!privateKey.f && exponent != null) {
            return new BigInteger[]{r, f20.k(order, product, f20.l(order, exponent, r))};
        }
        xo1.v("key destroyed");
        return null;
    }

    @Override
    public boolean e(BigInteger r, BigInteger s, byte[] message) {
        byte[] reversed = rn2.Z(message);
        BigInteger hash = new BigInteger(1, reversed);
        v92 params = (v92) ((u) this.primary).d;
        BigInteger zero = BigInteger.valueOf(0L);
        if (zero.compareTo(r) < 0) {
            BigInteger order = params.d;
            BigInteger modulus = params.c;
            if (order.compareTo(r) > 0 && zero.compareTo(s) < 0 && order.compareTo(s) > 0) {
                BigInteger inverse = hash.modPow(order.subtract(new BigInteger("2")), order);
                BigInteger z1 = s.multiply(inverse).mod(order);
                BigInteger z2 = order.subtract(r).multiply(inverse).mod(order);
                return params.e.modPow(z1, modulus).multiply(((ea2) this.primary).e.modPow(z2, modulus)).mod(modulus)
                        .mod(order).equals(r);
            }
        }
        return false;
    }

    @Override
    public boolean f(Object first, Object second) {
        // Two items match when vu2.u accepts the keys the selector gives them; the same selector
        // drives the per-key limit in b.
        t43 keySelector = (t43) this.primary;
        return vu2.u(keySelector.b(first), keySelector.b(second));
    }

    @Override
    public int g(int offset) {
        // Same check as c, but moving backward with option 2 (CURSOR_BEFORE). For "abc", offset 1
        // gives -1 because nothing precedes position 0.
        int textRunCursor = ((TextPaint) this.secondary).getTextRunCursor((CharSequence) this.primary, 0, ((CharSequence) this.primary).length(), false, offset, 2);
        if (textRunCursor == -1 || ((TextPaint) this.secondary).getTextRunCursor((CharSequence) this.primary, 0, ((CharSequence) this.primary).length(), false, textRunCursor, 2) == -1) {
            return -1;
        }
        return textRunCursor;
    }

    @Override
    public String getAlgorithmName() {
        return "GOST28147Wrap";
    }

    @Override
    public BigInteger getOrder() {
        // Returns q from the key's parameters, so primary must already hold a key from init.
        return ((v92) ((u) this.primary).d).d;
    }

    @Override
    public List h(Integer key) {
        List list = ((nz3) this.primary).h(null);
        yl5 layout = (yl5) this.secondary;
        int index = layout.v;
        if (index < 0) {
            return list;
        }
        return th0.X0(hc3.k(layout, key, index, layout.D(index, layout.b)), list);
    }

    @Override
    public int i(int offset) {
        // Raw position before offset, with no second lookup; -1 when there is none.
        return ((TextPaint) this.secondary).getTextRunCursor((CharSequence) this.primary, 0, ((CharSequence) this.primary).length(), false, offset, 2);
    }

    @Override
    public void init(boolean forWrapping, yf0 parameters) {
        switch (this.kind) {
            // Kind 8 accepts either a t54 around a v54 or a bare v54. Both branches init the
            // cipher with the key and the direction flag, and the MAC with the same key and
            // keyParams.c as its IV, so wrap and unwrap share one key.
            case 8:
                if (parameters instanceof t54) {
                    v54 keyParams = (v54) ((t54) parameters).d;
                    j92 cipher = (j92) this.primary;
                    yf0 key = keyParams.d;
                    cipher.init(forWrapping, key);
                    k92 mac = (k92) this.secondary;
                    byte[] iv = keyParams.c;
                    mac.init(new s54(key, iv, 0, iv.length));
                    return;
                }
                v54 keyParams = (v54) parameters;
                j92 cipher = (j92) this.primary;
                yf0 key = keyParams.d;
                cipher.init(forWrapping, key);
                k92 mac = (k92) this.secondary;
                byte[] iv = keyParams.c;
                mac.init(new s54(key, iv, 0, iv.length));
                return;
            default:
                // With the flag set, an optional t54 supplies a SecureRandom around the z92
                // private key, and qv0.b() stands in when none is given. With the flag clear,
                // primary becomes the ea2 public key and secondary null, so only a signing init
                // prepares d.
                SecureRandom secureRandom = null;
                if (forWrapping) {
                    if (parameters instanceof t54) {
                        t54 withRandom = (t54) parameters;
                        secureRandom = withRandom.c;
                        parameters = withRandom.d;
                    }
                    this.primary = (z92) parameters;
                    if (secureRandom == null) {
                        secureRandom = qv0.b();
                    } else {
                        ThreadLocal threadLocal = qv0.a;
                    }
                } else {
                    this.primary = (ea2) parameters;
                }
                this.secondary = secureRandom;
                // fs6.l runs on the group modulus p in both directions, after the slots are set.
                fs6.l(((v92) ((u) this.primary).d).c);
                ((ov0) qv0.e.get()).getClass();
                return;
        }
    }

    @Override
    public int j(int offset) {
        // Raw position after offset, with no second lookup; -1 when there is none.
        return ((TextPaint) this.secondary).getTextRunCursor((CharSequence) this.primary, 0, ((CharSequence) this.primary).length(), false, offset, 0);
    }

    @Override
    public boolean k() {
        return ((nz3) this.primary).k();
    }

    @Override
    public ek5 l() {
        // Returns the first of the two views the kind 2 constructor built from the shared state; m
        // returns the second.
        return (jp1) this.primary;
    }

    @Override
    public lo5 m() {
        return (kp1) this.secondary;
    }

    /**
     * The password is encoded with charset ou3.a and digested with MD4; a null password becomes an
     * empty array. The digest, the upper-cased user and the domain bytes go to ou3.a with the xy5
     * from secondary. user must be non-null because toUpperCase is called on it, and a null domain
     * becomes an empty array. A tb5 from the digest is rethrown inside jl0.
     */
    public byte[] hashCredentials(String password, String user, String domain) {
        xy5 digestFactory = (xy5) this.secondary;
        byte[] passwordBytes;
        if (password == null) {
            Charset charset = ou3.a;
            passwordBytes = new byte[0];
        } else {
            passwordBytes = password.getBytes(ou3.a);
        }
        byte[] passwordHash;
        try {
            yv md4 = new yv("MD4");
            md4.b(passwordBytes);
            passwordHash = md4.a();
        } catch (tb5 e) {
            throw new jl0(e);
        }
        String upperUser = user.toUpperCase();
        return ou3.a(digestFactory, passwordHash, upperUser == null ? new byte[0] : upperUser.getBytes(ou3.a),
                domain == null ? new byte[0] : domain.getBytes(ou3.a));
    }

    /**
     * Forwards to the parent manager's listener set, always passing true. Then only the first
     * listener is checked: a null entry raises NullPointerException whatever the flag, any other
     * entry leads to hq0.r(), later entries are not visited, and an empty list ends the call.
     */
    public void notifyReady(boolean focus) {
        x52 v = ((q62) this.secondary).v;
        if (v != null) {
            v.f().l.notifyReady(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (focus) {
                    throw null;
                }
                throw null;
            }
            hq0.r();
        }
    }

    public void notifyShown(boolean focus) {
        x52 v = ((q62) this.secondary).v;
        if (v != null) {
            v.f().l.notifyShown(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (focus) {
                    throw null;
                }
                throw null;
            }
            hq0.r();
        }
    }

    /**
     * Differs from the other notify methods only in reading manager.t.k first; the forwarding and
     * the first-listener check are the same.
     */
    public void notifyUpdated(boolean focus) {
        q62 manager = (q62) this.secondary;
        jl host = manager.t.k;
        x52 parent = manager.v;
        if (parent != null) {
            parent.f().l.notifyUpdated(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (focus) {
                    throw null;
                }
                throw null;
            }
            hq0.r();
        }
    }

    public void notifyFocused(boolean focus) {
        x52 v = ((q62) this.secondary).v;
        if (v != null) {
            v.f().l.notifyFocused(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (focus) {
                    throw null;
                }
                throw null;
            }
            hq0.r();
        }
    }

    public void notifyBlurred(boolean focus) {
        x52 v = ((q62) this.secondary).v;
        if (v != null) {
            v.f().l.notifyBlurred(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (focus) {
                    throw null;
                }
                throw null;
            }
            hq0.r();
        }
    }

    /**
     * The flag here is named isReverse but is used as in the focus methods: it never reaches the
     * parent, which always gets true.
     */
    public void notifyStarted(boolean isReverse) {
        x52 v = ((q62) this.secondary).v;
        if (v != null) {
            v.f().l.notifyStarted(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (isReverse) {
                    throw null;
                }
                throw null;
            }
            hq0.r();
        }
    }

    public void notifyEnded(boolean isReverse) {
        q62 manager = (q62) this.secondary;
        jl host = manager.t.k;
        x52 parent = manager.v;
        if (parent != null) {
            parent.f().l.notifyEnded(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (isReverse) {
                    throw null;
                }
                throw null;
            }
            hq0.r();
        }
    }

    public void notifyStopped(boolean isReverse) {
        x52 v = ((q62) this.secondary).v;
        if (v != null) {
            v.f().l.notifyStopped(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (isReverse) {
                    throw null;
                }
                throw null;
            }
            hq0.r();
        }
    }

    public void notifyCancelled(boolean isReverse) {
        x52 v = ((q62) this.secondary).v;
        if (v != null) {
            v.f().l.notifyCancelled(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (isReverse) {
                    throw null;
                }
                throw null;
            }
            hq0.r();
        }
    }

    public void notifyPaused(boolean isReverse) {
        x52 v = ((q62) this.secondary).v;
        if (v != null) {
            v.f().l.notifyPaused(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (isReverse) {
                    throw null;
                }
                throw null;
            }
            hq0.r();
        }
    }

    public void notifyResumed(boolean isReverse) {
        x52 v = ((q62) this.secondary).v;
        if (v != null) {
            v.f().l.notifyResumed(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (isReverse) {
                    throw null;
                }
                throw null;
            }
            hq0.r();
        }
    }

    public void notifyCompleted(boolean isReverse) {
        x52 v = ((q62) this.secondary).v;
        if (v != null) {
            v.f().l.notifyCompleted(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (isReverse) {
                    throw null;
                }
                throw null;
            }
            hq0.r();
        }
    }

    public void notifyReset(boolean isReverse) {
        x52 v = ((q62) this.secondary).v;
        if (v != null) {
            v.f().l.notifyReset(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (isReverse) {
                    throw null;
                }
                throw null;
            }
            hq0.r();
        }
    }

    public void notifyDetached(boolean isReverse) {
        x52 v = ((q62) this.secondary).v;
        if (v != null) {
            v.f().l.notifyDetached(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (isReverse) {
                    throw null;
                }
                throw null;
            }
            hq0.r();
        }
    }

    /**
     * Cancels the running job if there is one and resets secondary to a fresh jk at 0, so the next
     * animateBy starts from zero. primary still points to the cancelled job until animateBy
     * replaces it.
     */
    public void resetAnimation() {
        dw2 job = (yp5) this.primary;
        if (job != null) {
            job.c(null);
        }
        this.secondary = new jk(ig2.r, Float.valueOf(0.0F), null, 60);
    }

    /**
     * Processes the queued nodes. The first e items of the queue in primary are sorted with z22.d
     * and copied into a reusable i23 buffer held in secondary. Then g is called on the queue and
     * the copies are dispatched from last to first.
     */
    public void flushDirty() {
        oo3 pending = (oo3) this.primary;
        z22 comparator = z22.d;
        Object[] items = pending.c;
        int count = pending.e;
        Arrays.sort(items, 0, count, comparator);
        int size = pending.e;
        i23[] nodes = (i23[]) this.secondary;
        // The buffer is replaced only when missing or too small, with max(16, size) slots; for
        // example, 20 queued nodes and a 16-slot buffer give a new 20-slot buffer.
        if (nodes == null || nodes.length < size) {
            nodes = new i23[Math.max(16, size)];
        }
        // secondary stays null while nodes are dispatched, so a nested flushDirty allocates its
        // own buffer instead of writing into this one; the buffer is put back at the end.
        this.secondary = null;
        for (int index = 0; index < size; index++) {
            ((Object[]) nodes)[index] = pending.c[index];
        }
        pending.g();
        // Entries whose s1 was already cleared, for example because an earlier dispatchTree in
        // this loop reached them as descendants, are skipped. Every slot is nulled so the buffer
        // keeps no node references.
        for (int index = size - 1; index >= 0; index--) {
            i23 node = nodes[index];
            if (node.s1) {
                dispatchTree(node);
            }
            nodes[index] = null;
        }
        this.secondary = nodes;
    }

    /**
     * Recovers the shared secret that ciphertext carries for the private key in primary. A wrong
     * length goes to xo1.t, and null is returned if that call returns. Both branches recompute the
     * ciphertext from the recovered message and then choose between the derived key and a fallback
     * without branching on secret data.
     */
    public byte[] encapsulate(byte[] ciphertext) {
        byte[] secret = null;
        switch (this.kind) {
            case 6: {
                // Kind 6 ciphertext layout: c1 of n*16 bytes (n*128/8), a 128-byte c2, then
                // saltLength bytes of salt. The private encoding holds seedALength + 16 leading
                // bytes, a c1Length public block, a c1Length secret block and the public key hash
                // at secretEnd.
                int length = ciphertext.length;
                f72 engine = (f72) this.secondary;
                int secretLength = engine.m;
                if (length == engine.f) {
                    secret = new byte[secretLength];
                    byte[] encoded = ((l72) this.primary).getEncoded();
                    int pkHashLength = engine.l;
                    int keyLength = engine.k;
                    int seedLength = engine.i;
                    ow4 digest = new ow4(256);
                    short n = engine.b;
                    int c1Length = n * 128 / 8;
                    byte[] c1 = rn2.s(ciphertext, 0, c1Length);
                    int c2End = c1Length + 128;
                    byte[] c2 = rn2.s(ciphertext, c1Length, c2End);
                    int saltLength = engine.n;
                    byte[] salt = rn2.s(ciphertext, c2End, c2End + saltLength);
                    int seedALength = engine.j;
                    int publicStart = seedALength + 16;
                    int publicEnd = c1Length + publicStart;
                    byte[] publicMatrix = rn2.s(encoded, publicStart, publicEnd);
                    int secretEnd = c1Length + publicEnd;
                    byte[] secretMatrix = rn2.s(encoded, publicEnd, secretEnd);
                    int matrixSize = n * 8;
                    short[] transposed = new short[matrixSize];
                    // Reads n*8 16-bit values with br1.V at byte offset 2*(row*n + col), in
                    // row-major order; f72.e then rearranges them using n.
                    for (int row = 0; row < 8; row++) {
                        for (int col = 0; col < n; col++) {
                            int base = row * n;
                            transposed[base + col] = br1.V(secretMatrix, col * 2 + base * 2);
                        }
                    }
                    short[] secretShorts = f72.e(transposed, n);
                    byte[] publicKeyHash = rn2.s(encoded, secretEnd, secretEnd + pkHashLength);
                    short[] bPrime = engine.h(c1, 8, n);
                    short[] cMatrix = engine.h(c2, 8, 8);
                    short[] product = engine.d(bPrime, 8, engine.b, secretShorts, 8);
                    // Differences are reduced with the mask engine.a - 1, which equals reduction
                    // modulo engine.a when engine.a is a power of two; for example, 32768 gives
                    // mask 0x7fff.
                    int qMask = engine.a - 1;
                    short[] message = new short[64];
                    for (int row = 0; row < 8; row++) {
                        for (int col = 0; col < 8; col++) {
                            int index = row * 8 + col;
                            message[index] = (short) (cMatrix[index] - product[index] & qMask);
                        }
                    }
                    byte bits = engine.c;
                    byte[] mu = new byte[bits * 8];
                    short mask = (short) ((1 << bits) - 1);
                    int position = 0;
                    for (int row = 0; row < 8; row++) {
                        long packed = 0L;
                        for (int col = 0; col < 8; col++) {
                            // Each value is rounded to its top bits: (m + 2^(15-bits)) >>
                            // (16-bits), then masked. With bits 2, m 20000 gives (20000 + 8192) >>
                            // 14 = 1. A row's eight values are packed bits apart into a long and
                            // written out as bits little-endian bytes, so bits 2 gives 2 bytes per
                            // row and 16 bytes of mu.
                            packed |= (long) ((short) (message[position] + (1 << 15 - bits) >> 16 - bits) & mask) << bits * col;
                            position++;
                        }
                        for (int b = 0; b < bits; b++) {
                            mu[row * bits + b] = (byte) (int) (packed >> b * 8 & 0xffL);
                        }
                    }
                    // The digest of the public key hash, mu and salt yields seedLength + keyLength
                    // bytes. The first seedLength bytes seed the recomputation, and the rest form
                    // the candidate shared key.
                    int seedsLength = seedLength + keyLength;
                    byte[] seeds = new byte[seedsLength];
                    digest.d(publicKeyHash, 0, pkHashLength);
                    digest.d(mu, 0, engine.h);
                    digest.d(salt, 0, saltLength);
                    digest.doFinal(seeds, 0, seedsLength);
                    byte[] sharedKey = rn2.s(seeds, seedLength, seedsLength);
                    int errorOffset = n * 16;
                    int randomLength = (errorOffset + 64) * 2;
                    byte[] randomBytes = new byte[randomLength];
                    // The seed is hashed again behind a fixed prefix byte to give (n*16 + 64)*2
                    // bytes, read as 16-bit values. The first n*8 form sPrime, the next n*8 form
                    // ePrime, and the 64 values from offset n*16 form eDoublePrime.
                    digest.update((byte) -106);
                    digest.d(seeds, 0, seedLength);
                    digest.doFinal(randomBytes, 0, randomLength);
                    short[] random = br1.W(randomLength / 2, randomBytes);
                    short[] sPrime = engine.g(random, 0, 8, n);
                    short[] ePrime = engine.g(random, matrixSize, 8, n);
                    short[] matrixA = engine.o.a(seedALength, encoded);
                    short dimension = engine.b;
                    // bCheck and cCheck recompute c1 and c2 from those samples, with matrix A
                    // expanded from the first seedALength bytes of the private encoding.
                    // difference ORs every XOR against the received values, so it is zero only
                    // when both match exactly.
                    short[] bCheck = engine.c(engine.d(sPrime, 8, dimension, matrixA, dimension), ePrime, 8, n);
                    short[] eDoublePrime = engine.g(random, errorOffset, 8, 8);
                    short[] publicShorts = engine.h(publicMatrix, n, 8);
                    short[] cCheck = engine.c(engine.c(engine.d(sPrime, 8, engine.b, publicShorts, 8), eDoublePrime, 8, 8),
                            engine.a(mu), 8, 8);
                    int difference = 0;
                    for (int k = 0; k < bPrime.length; k++) {
                        difference |= bPrime[k] ^ bCheck[k];
                    }
                    for (int k = 0; k < cMatrix.length; k++) {
                        difference |= cMatrix[k] ^ cCheck[k];
                    }
                    // The fallback takes bytes from index 0 of the private encoding, one for each
                    // byte of the key.
                    int mismatch = cq1.A(difference);
                    int sharedLength = sharedKey.length;
                    int keepMask = cq1.A(~mismatch);
                    int replaceMask = ~keepMask;
                    // Constant-time choice between the derived key and the fallback from the private key.
                    for (int k = 0; k < sharedLength; k++) {
                        sharedKey[k] = (byte) (encoded[k] & replaceMask | sharedKey[k] & keepMask);
                    }
                    // The final secret hashes c1, c2, the salt and the selected key into
                    // secretLength bytes.
                    digest.d(c1, 0, c1.length);
                    digest.d(c2, 0, c2.length);
                    digest.d(salt, 0, saltLength);
                    digest.d(sharedKey, 0, sharedKey.length);
                    digest.doFinal(secret, 0, secretLength);
                } else {
                    xo1.t("encapsulation wrong length");
                }
                return secret;
            }
            // In the default branch the k ciphertext polynomials come first. They are packed 11
            // bits per coefficient when there are 4 polynomials (11 bytes per 8 coefficients) and
            // 10 bits otherwise (5 bytes per 4). The v polynomial follows at params.e, packed 5
            // bits per coefficient when k is 4 and 4 bits otherwise.
            default: {
                int length = ciphertext.length;
                ae3 engine = (ae3) this.secondary;
                int ciphertextLength = engine.j;
                jd3 indCpa = engine.a;
                if (length == ciphertextLength) {
                    he3 privateKey = (he3) this.primary;
                    int secretKeyLength = engine.i;
                    byte[] encoded = privateKey.getEncoded();
                    byte[] buffer = new byte[64];
                    ae3 params = (ae3) indCpa.d;
                    byte k = params.b;
                    jd3 ciphertextPolys = new jd3((int) k);
                    jd3 secretVector = new jd3((int) k);
                    short[] vPoly = new short[256];
                    jd3 messagePoly = new jd3((byte) 13);
                    short[] messageCoeffs = (short[]) messagePoly.d;
                    jd3[] polys = (jd3[]) ciphertextPolys.d;
                    if (polys.length == 4) {
                        int offset = 0;
                        for (int poly = 0; poly < polys.length; poly++) {
                            for (int chunk = 0; chunk < 32; chunk++) {
                                int b0 = ciphertext[offset] & 0xff;
                                int b1 = ciphertext[offset + 1] & 0xff;
                                int b2 = ciphertext[offset + 2] & 0xff;
                                int mid3 = b2 >> 6 | (short) (ciphertext[offset + 3] & 0xff) << 2;
                                int b4 = ciphertext[offset + 4] & 0xff;
                                int b5 = ciphertext[offset + 5] & 0xff;
                                int b6 = ciphertext[offset + 6] & 0xff;
                                int mid7 = b6 >> 7 | (short) (ciphertext[offset + 7] & 0xff) << 1;
                                int b8 = ciphertext[offset + 8] & 0xff;
                                int b9 = ciphertext[offset + 9] & 0xff;
                                short[] coefficients = {(short) (b0 | (short) b1 << 8), (short) (b1 >> 3 | (short) b2 << 5),
                                        (short) (mid3 | (short) (b4 << 10)), (short) (b4 >> 1 | (short) b5 << 7),
                                        (short) (b5 >> 4 | (short) b6 << 4), (short) (mid7 | (short) (b8 << 9)),
                                        (short) (b8 >> 2 | (short) b9 << 6),
                                        (short) (b9 >> 5 | (short) (ciphertext[offset + 10] & 0xff) << 3)};
                                offset += 11;
                                for (int c = 0; c < 8; c++) {
                                    jd3 polynomial = polys[poly];
                                    // A d-bit value x becomes (x*3329 + 2^(d-1)) >> d, rounding to
                                    // nearest. Example with 11 bits: 1024 gives (3408896 + 1024)
                                    // >> 11 = 1665.
                                    short value = (short) ((coefficients[c] & 0x7ff) * 3329 + 1024 >> 11);
                                    ((short[]) polynomial.d)[chunk * 8 + c] = value;
                                }
                            }
                        }
                    } else {
                        int offset = 0;
                        for (int poly = 0; poly < polys.length; poly++) {
                            for (int chunk = 0; chunk < 64; chunk++) {
                                int b0 = ciphertext[offset] & 0xff;
                                int b1 = ciphertext[offset + 1] & 0xff;
                                int b2 = ciphertext[offset + 2] & 0xff;
                                int b3 = ciphertext[offset + 3] & 0xff;
                                short[] coefficients = {(short) ((short) (b1 << 8) | b0),
                                        (short) ((short) (b2 << 6) | b1 >> 2),
                                        (short) (b2 >> 4 | (short) (b3 << 4)),
                                        (short) ((short) ((ciphertext[offset + 4] & 0xff) << 2) | b3 >> 6)};
                                offset += 5;
                                for (int c = 0; c < 4; c++) {
                                    jd3 polynomial = polys[poly];
                                    // Same rounding with 10 bits: 512 gives (1704448 + 512) >> 10
                                    // = 1665.
                                    short value = (short) ((coefficients[c] & 0x3ff) * 3329 + 512 >> 10);
                                    ((short[]) polynomial.d)[chunk * 4 + c] = value;
                                }
                            }
                        }
                    }
                    int vOffset = params.e;
                    if (k == 4) {
                        for (int chunk = 0; chunk < 32; chunk++) {
                            int b0 = ciphertext[vOffset] & 0xff;
                            int b1 = ciphertext[vOffset + 1] & 0xff;
                            int b2 = ciphertext[vOffset + 2] & 0xff;
                            int b3 = ciphertext[vOffset + 3] & 0xff;
                            int b4 = ciphertext[vOffset + 4] & 0xff;
                            byte[] unpacked = {(byte) b0, (byte) (b0 >> 5 | b1 << 3), (byte) (b1 >> 2),
                                    (byte) (b1 >> 7 | b2 << 1), (byte) (b2 >> 4 | b3 << 4), (byte) (b3 >> 1),
                                    (byte) (b3 >> 6 | b4 << 2), (byte) (b4 >> 3)};
                            vOffset += 5;
                            for (int c = 0; c < 8; c++) {
                                // Same rounding with 5 bits: 16 gives (53264 + 16) >> 5 = 1665.
                                vPoly[chunk * 8 + c] = (short) ((unpacked[c] & 0x1f) * 3329 + 16 >> 5);
                            }
                        }
                    } else {
                        for (int pair = 0; pair < 128; pair++) {
                            int index = pair * 2;
                            byte packed = ciphertext[vOffset];
                            // Each byte holds two 4-bit values, low nibble first; 8 gives (26632 +
                            // 8) >> 4 = 1665.
                            vPoly[index] = (short) ((short) (packed & 0xf) * 3329 + 8 >> 4);
                            vPoly[index + 1] = (short) ((short) ((packed & 0xff) >> 4) * 3329 + 8 >> 4);
                            vOffset++;
                        }
                    }
                    // secretVector is read from the start of the private encoding. The jd3 calls
                    // then combine it with the ciphertext polynomials into messagePoly, and its
                    // coefficients are subtracted from v.
                    secretVector.t(0, encoded);
                    ciphertextPolys.F();
                    jd3.B(messagePoly, secretVector, ciphertextPolys, params);
                    messagePoly.E();
                    for (int c = 0; c < 256; c++) {
                        messageCoeffs[c] = (short) (vPoly[c] - messageCoeffs[c]);
                    }
                    messagePoly.I();
                    messagePoly.o();
                    for (int b = 0; b < 32; b++) {
                        buffer[b] = 0;
                        for (int bit = 0; bit < 8; bit++) {
                            short coefficient = messageCoeffs[b * 8 + bit];
                            // Each coefficient becomes one bit: (c - 2497) & (832 - c) is negative
                            // exactly when 833 <= c <= 2496, and >>> 31 extracts the sign.
                            // Example: 1665 gives 1, while 100 and 3000 give 0. Bits fill
                            // buffer[0..32), least significant bit first.
                            buffer[b] = (byte) ((byte) ((coefficient - 2497 & 832 - coefficient) >>> 31 << bit) | buffer[b]);
                        }
                    }
                    // The 32 bytes at secretKeyLength - 64 of the private encoding follow the
                    // message in buffer. ae3.d turns the 64-byte buffer into kr, which indCpa.r
                    // uses to recompute the ciphertext and whose first 32 bytes are the candidate
                    // key.
                    System.arraycopy(encoded, secretKeyLength - 64, buffer, 32, 32);
                    byte[] kr = new byte[64];
                    ae3.d(buffer, kr);
                    byte[] recomputed = indCpa.r(engine.h, encoded, buffer, kr);
                    // Starts from the XOR of the two lengths and ORs in each byte XOR; bytes that
                    // differ leave a non-zero low byte.
                    int difference = recomputed.length ^ ciphertext.length;
                    for (int c = 0; c != recomputed.length; c++) {
                        difference |= ciphertext[c] ^ recomputed[c];
                    }
                    byte[] rejectionKey = new byte[32];
                    ow4 digest = new ow4(256);
                    // The fallback key is a 32-byte digest of the last 32 bytes of the private
                    // encoding and the whole ciphertext.
                    digest.d(encoded, secretKeyLength - 32, 32);
                    digest.d(ciphertext, 0, engine.j);
                    digest.doFinal(rejectionKey, 0, 32);
                    // (0 - (difference & 0xff)) >> 24 is 0 when the low byte is zero and -1 for
                    // any value from 1 to 255; for example, 0x10 gives -16 >> 24 = -1, which
                    // selects rejectionKey below.
                    int selectMask = 0 - (difference & 0xff) >> 24;
                    // Constant-time choice between the derived key and the rejection key.
                    for (int c = 0; c != 32; c++) {
                        kr[c] = (byte) (rejectionKey[c] & selectMask | kr[c] & ~selectMask);
                    }
                    secret = rn2.s(kr, 0, 32);
                } else {
                    xo1.t("encapsulation wrong length");
                }
                return secret;
            }
        }
    }

    public ci3 currentValue() {
        // Reads the bn1.V holder stored by the kind 15 constructor.
        return (ci3) ((a64) this.secondary).getValue();
    }

    /**
     * Clears only the first of the two kind 12 arrays; secondary keeps its entries.
     */
    public void clear() {
        ((SparseIntArray) this.primary).clear();
    }

    public byte readByte() throws IOException {
        // readUnsignedByte gives 0..255, and the cast maps 128..255 onto -128..-1.
        return (byte) ((va3) this.secondary).readUnsignedByte();
    }

    public void skipFully(int n) throws IOException {
        // skipBytes may skip fewer than n bytes; any shortfall goes to xo1.p() instead of
        // returning silently.
        if (n == ((va3) this.secondary).skipBytes(n)) {
            return;
        }
        xo1.p();
    }

    public zx0 createCipher(l9 algorithm) {
        // Builds a Cipher in mode 2 (Cipher.DECRYPT_MODE) for a password-based algorithm, using
        // the password in primary and the helper in secondary. Ids in x14.c take the scheme path
        // with scrypt or PBKDF2 key derivation. Ids whose string starts with that of n24.i1 get a
        // d24 key. Other ids must be in x14.b and get an h14 key; anything else throws i81.
        try {
            char[] password = (char[]) this.primary;
            vv2 helper = (vv2) this.secondary;
            try {
                Cipher cipher;
                e1 algorithmId = algorithm.c;
                m0 parameters = algorithm.d;
                if (!x14.c.contains(algorithmId)) {
                    Key key;
                    if (algorithmId.p().startsWith(n24.i1.p())) {
                        e24 pbeParams = e24.b(parameters);
                        tv2 provider = helper.a;
                        // The cipher name comes from x14.e when the id is mapped and from the id's
                        // own p() string otherwise; all three paths use this rule.
                        String cipherName = (String) x14.e.get(algorithmId);
                        cipher = provider.createCipher(cipherName == null ? algorithmId.p() : cipherName);
                        byte[] salt = pbeParams.d.c;
                        int iterations = vv2.a(pbeParams.c.o());
                        key = new d24(password, salt, iterations);
                    } else {
                        if (!x14.b.contains(algorithmId)) {
                            String message = "Unknown algorithm: " + algorithmId;
                            throw new i81(message);
                        }
                        d14 pbeParams = d14.b(parameters);
                        tv2 provider = helper.a;
                        String cipherName = (String) x14.e.get(algorithmId);
                        cipher = provider.createCipher(cipherName == null ? algorithmId.p() : cipherName);
                        l62 converter = new l62((byte) 11);
                        byte[] salt = pbeParams.d.c;
                        int iterations = vv2.a(pbeParams.c.o());
                        key = new h14(password, converter, salt, iterations);
                    }
                    cipher.init(2, key);
                } else {
                    f14 pbes2 = f14.b(parameters);
                    qy2 keyDerivation = pbes2.c;
                    l9 scheme = pbes2.d.c;
                    String schemeName = scheme.c.p();
                    // The scheme path takes scrypt when gk3.a matches the key derivation id;
                    // otherwise the k14 parameters are read for PBKDF2.
                    boolean scrypt = gk3.a.i(keyDerivation.c.c);
                    l9 kdf = keyDerivation.c;
                    SecretKeySpec spec;
                    if (scrypt) {
                        m0 kdfParams = kdf.d;
                        l95 scryptParams;
                        // Scrypt parameters may come already parsed, as another value wrapped
                        // through r1.p, or absent. vv2.b runs on the result, including a null,
                        // before its fields are read.
                        if (kdfParams instanceof l95) {
                            scryptParams = (l95) kdfParams;
                        } else if (kdfParams != null) {
                            scryptParams = new l95(r1.p(kdfParams));
                        } else {
                            scryptParams = null;
                        }
                        vv2.b(scryptParams);
                        // The derived key length comes from x14.d for the scheme name, and the key
                        // algorithm name from x14.f, falling back to the scheme name.
                        int keySize = x14.d(schemeName);
                        SecretKeyFactory factory = helper.a.createSecretKeyFactory("SCRYPT");
                        char[] scryptPassword = (char[]) this.primary;
                        byte[] salt = rn2.h(scryptParams.c);
                        int costParameter = scryptParams.d.intValue();
                        int blockSize = scryptParams.e.intValue();
                        int parallelization = scryptParams.f.intValue();
                        byte[] encoded = factory.generateSecret(new j95(scryptPassword, salt, costParameter, blockSize,
                                parallelization, keySize)).getEncoded();
                        String keyAlgorithm = (String) x14.f.get(schemeName);
                        spec = new SecretKeySpec(encoded, keyAlgorithm == null ? schemeName : keyAlgorithm);
                    } else {
                        k14 pbkdf2 = (k14) kdf.d;
                        int iterations = vv2.a(pbkdf2.d.o());
                        byte[] salt = pbkdf2.f();
                        l9 prf = pbkdf2.e();
                        // PBKDF2 uses x14.b with the explicit PRF when one is given and differs
                        // from n24.z0, and x14.a otherwise.
                        spec = prf != null && !prf.c.i(n24.z0)
                                ? x14.b(helper.a, schemeName, (char[]) this.primary, salt, iterations, pbkdf2.e())
                                : x14.a(helper.a, schemeName, password, salt, iterations);
                    }
                    tv2 provider = helper.a;
                    e1 schemeId = scheme.c;
                    String cipherName = (String) x14.e.get(schemeId);
                    cipher = provider.createCipher(cipherName == null ? schemeId.p() : cipherName);
                    // The scheme's own parameters, encoded, initialise AlgorithmParameters for the
                    // scheme name, and these go to cipher.init together with the derived key.
                    AlgorithmParameters algorithmParameters = helper.a.createAlgorithmParameters(schemeName);
                    algorithmParameters.init(scheme.d.toASN1Primitive().getEncoded());
                    cipher.init(2, spec, algorithmParameters);
                }
                return new zx0(cipher, (byte) 24);
            } catch (IOException e) {
                // IOException and GeneralSecurityException become pz3 naming the algorithm id. The
                // outer catch passes pz3, i81 and any other Throwable on unchanged.
                throw new pz3(algorithm.c + " not available: " + e.getMessage(), e);
            } catch (GeneralSecurityException e) {
                throw new pz3(algorithm.c + " not available: " + e.getMessage(), e);
            }
        } catch (Throwable fail) {
            throw rethrowUnchecked(fail);
        }
    }

    @Override
    public byte[] unwrap(byte[] bArr, int offset, int length) throws cv2 {
        j92 cipher = (j92) this.primary;
        k92 mac = (k92) this.secondary;
        if (length >= 36) {
            int keyLength = length - 4;
            byte[] key = new byte[keyLength];
            cipher.processBlock(bArr, offset, key, 0);
            cipher.processBlock(bArr, offset + 8, key, 8);
            cipher.processBlock(bArr, offset + 16, key, 16);
            cipher.processBlock(bArr, offset + 24, key, 24);
            byte[] computedMac = new byte[4];
            mac.update(key, 0, keyLength);
            mac.doFinal(computedMac, 0);
            byte[] receivedMac = new byte[4];
            System.arraycopy(bArr, (offset + length) - 4, receivedMac, 0, 4);
            if (!rn2.q(computedMac, receivedMac)) {
                xo1.v("mac mismatch");
                return null;
            }
            return key;
        }
        // Input under 36 bytes is reported through de2.h; null is returned if that call returns.
        de2.h("unwrap data too short");
        return null;
    }

    @Override
    public byte[] wrap(byte[] bArr, int offset, int length) {
        k92 mac = (k92) this.secondary;
        mac.update(bArr, offset, length);
        byte[] wrapped = new byte[length + 4];
        j92 cipher = (j92) this.primary;
        cipher.processBlock(bArr, offset, wrapped, 0);
        cipher.processBlock(bArr, offset + 8, wrapped, 8);
        cipher.processBlock(bArr, offset + 16, wrapped, 16);
        cipher.processBlock(bArr, offset + 24, wrapped, 24);
        mac.doFinal(wrapped, length);
        return wrapped;
    }

    /**
     * Reads and discards bytes up to the next multiple of mask + 1: remaining = ((position + mask)
     * & ~mask) - position. Example: mask 3 and position 5 give (8 & ~3) - 5 = 3 bytes, and
     * position 8 gives 0. This rounding holds when mask + 1 is a power of two; m9.ONE skips
     * nothing.
     */
    public void skipPadding(m9 alignment) throws IOException {
        if (alignment != m9.ONE) {
            byte mask = alignment.c;
            long position = ((zt0) this.primary).c;
            for (long remaining = (mask + position & ~mask) - position; remaining > 0L; remaining--) {
                readByte();
            }
        }
    }
}
