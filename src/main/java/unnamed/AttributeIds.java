/*
 * Holds fixed integer attribute identifiers as public static arrays, each listed in ascending
 * numeric order, for callers to look up.
 */
package unnamed;

public abstract class AttributeIds {
    public static final int[] viewAttrs = {
            16843173,
            16843551,
            16844359,
            2130903089,
            2130903771
    };
    public static final int[] checkableAttrs = {
            2130903655,
            2130903656,
            2130903657,
            2130903658,
            2130903659,
            2130903660,
            2130903661,
            2130903662
    };
    public static final int[] styleAttrs = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130903653,
            2130903663,
            2130903664,
            2130903665,
            2130904459
    };
    /**
     * Each value here also appears in checkableAttrs or styleAttrs: the first two in
     * checkableAttrs and the last in styleAttrs.
     */
    public static final int[] paddingAttrs = {
            2130903661,
            2130903662,
            2130903664
    };
    public static final int[] textAttrs = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };
    /**
     * Its first value is the same as the first value of viewAttrs.
     */
    public static final int[] layoutAttrs = {
            16843173,
            16844052
    };
}
