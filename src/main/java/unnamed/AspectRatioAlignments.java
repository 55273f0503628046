/*
 * Fixed lookup from the ten aspect-ratio alignment keywords, such as "xMidYMid", to their
 * AspectAlignment constants. It is filled once in the static initializer.
 */
package unnamed;

import java.util.HashMap;

public abstract class AspectRatioAlignments {
    /**
     * Keys must match exactly and are case-sensitive. An unknown keyword returns null from get.
     */
    public static final HashMap alignments;

    static {
        HashMap hashMap = new HashMap(10);
        alignments = hashMap;
        hashMap.put("none", AspectAlignment.none);
        hashMap.put("xMinYMin", AspectAlignment.xMinYMin);
        hashMap.put("xMidYMin", AspectAlignment.xMidYMin);
        hashMap.put("xMaxYMin", AspectAlignment.xMaxYMin);
        hashMap.put("xMinYMid", AspectAlignment.xMinYMid);
        hashMap.put("xMidYMid", AspectAlignment.xMidYMid);
        hashMap.put("xMaxYMid", AspectAlignment.xMaxYMid);
        hashMap.put("xMinYMax", AspectAlignment.xMinYMax);
        hashMap.put("xMidYMax", AspectAlignment.xMidYMax);
        hashMap.put("xMaxYMax", AspectAlignment.xMaxYMax);
    }
}
