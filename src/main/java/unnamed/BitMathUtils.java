/*
 * Collects static helpers: a 5-bit field extractor, a hash-tree builder with its node merger, a
 * text range mapper, and a conversion of a long's bits to a double. buildTree calls mergeNodes on
 * neighbouring nodes. Before each hash step, both pass the shared ots_seed array through br1.F
 * with a level or index value.
 */
package unnamed;

public abstract class BitMathUtils {
    /**
     * Extracts bit block as 5 bit limb
     */
    public static final int extractBits(int value, int bitOffset) {
        // Example: value 1000 with bitOffset 3 gives 125, which masks to 29.
        return (value >> bitOffset) & 0x1F;
    }
    
    // Combines the leaf nodes pairwise, level by level, until a single root node is left.
    public static qt6 buildTree(br cXmssLms, zn6 paddedKeyAndMask, byte[] ots_seed, byte[] t1, byte[] t2) {
        cg0 wotsPlus = (cg0) cXmssLms.d;
        // wotsPlus.e, not leaves.length, sets the first level's node count, so it must not exceed
        // the leaf count that sizes tree.
        int treeHeight = wotsPlus.e;
        byte[][] leaves = paddedKeyAndMask.a;
        qt6[] tree = new qt6[leaves.length];
        for (int i = 0; i != leaves.length; i++) {
            tree[i] = new qt6(0, leaves[i]);
        }
        br1.F(0, ots_seed, 20);
        int privateKeyPRF = 0;
        int nodeCount = treeHeight;
        while (nodeCount > 1) {
            for (int i = 0; i < (int)Math.floor((double)nodeCount / (double)2); i++) {
                br1.F(i, ots_seed, 24);
                tree[i] = mergeNodes(cXmssLms, tree[2 * i], tree[2 * i + 1], ots_seed, t1, t2);
            }
            // An odd count leaves the last node unpaired, and it moves up unchanged. Example with
            // 5 nodes: pairs 0-1 and 2-3 fill slots 0 and 1 and node 4 moves to slot 2; then 3
            // nodes become 2, and 2 become 1.
            if (nodeCount % 2 == 1) {
                tree[(int)Math.floor((double)nodeCount / (double)2)] = tree[nodeCount - 1];
            }
            nodeCount = (int)Math.ceil((double)nodeCount / (double)2);
            privateKeyPRF += 1;
            br1.F(privateKeyPRF, ots_seed, 20);
        }
        return tree[0];
    }
    
    /**
     * Maps both ends of {@code selection} through {@code rules}, optionally collapses each end as
     * {@code s} says, and returns the range covering both, reversed when {@code selection} is reversed.
     */
    public static long computeSpanRange(long selection, u83 rules, le5 s) {
        // value is read but not used
        int rangeConstant = c56.c;
        long start = rules.a((int)(selection >> 32), true);
        long end = c56.d(selection) ? start : rules.a(((int)(selection & 0xFFFFFFFF)), true);
        // Without s, neither end is collapsed; a collapsed selection reuses the start's mapping
        // and adjustment for its end.
        ko6 startAdjust = s == null ? null : s.a;
        ko6 endAdjust = c56.d(selection) ? startAdjust : s == null ? null : s.b;
        if(startAdjust != null && !c56.d(start)) {
            // Ordinal 0 shrinks the mapped range to its upper-32-bit value and ordinal 1 to its
            // lower-32-bit value; any other ordinal calls hq0.c and yields 0.
            switch(startAdjust.ordinal()) {
                case 0: {
                    int edge = (int)(start >> 32);
                    start = co1.d(edge, edge);
                    break;
                }
                case 1: {
                    int edge = (int)(start & 0xFFFFFFFF);
                    start = co1.d(edge, edge);
                    break;
                }
                default: {
                    hq0.c();
                    return 0L;
                }
            }
        }
        if(endAdjust != null && !c56.d(end)) {
            switch(endAdjust.ordinal()) {
                case 0: {
                    int edge = (int)(end >> 32);
                    end = co1.d(edge, edge);
                    break;
                }
                case 1: {
                    int edge = (int)(end & 0xFFFFFFFF);
                    end = co1.d(edge, edge);
                    break;
                }
                default: {
                    hq0.c();
                    return 0L;
                }
            }
        }
        int min = Math.min(c56.g(start), c56.g(end));
        int max = Math.max(c56.f(start), c56.f(end));
        return c56.h(selection) ? co1.d(max, min) : co1.d(min, max);
    }

    public static qt6 mergeNodes(br cXmssLms, qt6 left, qt6 right, byte[] ots_seed, byte[] t1, byte[] t2) {
        // Nodes of unequal height are refused; if Util.illegalState returns, the caller gets null.
        if (left.c != right.c) {
            Util.illegalState("height of both nodes must be equal");
            return null;
        }

        byte[] key = ((byte[]) cXmssLms.g);
        b03 hash = (b03)cXmssLms.e;
        cg0 wotsPlus = (cg0) cXmssLms.d;
        int n = wotsPlus.d;

        br1.F(0, ots_seed, 28);
        hash.a(3, 0, key, ots_seed, t1);

        br1.F(1, ots_seed, 28);
        hash.a(3, 0, key, ots_seed, t2);

        // t2 must hold at least 2n bytes because this output starts at n. All three outputs use
        // the same key, and ots_seed passes through br1.F with 28 between them.
        br1.F(2, ots_seed, 28);
        hash.a(3, n, key, ots_seed, t2);

        // vu2.C0 brings left.d into t2 from 0 and right.d from n, after the hash calls that wrote
        // those same ranges.
        vu2.C0(n, left.d, 0, t2, 0);
        vu2.C0(n, right.d, 0, t2, n);

        byte[] out = new byte[n];
        hash.a( 1, 0, t1, t2, out);

        return new qt6(left.c, out);
    }
    
    public static final double toUnitDouble(long value) {
        // The low 11 bits are split off so the upper part shifts unsigned, and the sum reads all
        // 64 bits as unsigned. Example: -1L gives 2^64 - 1, which rounds to about 1.8447E19, not
        // -1.0.
        return ((double)(value >>> 11)) * 2048.0 + ((double)(value & 2047));
    }
}
