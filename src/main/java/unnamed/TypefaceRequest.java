/*
 * Immutable key describing one typeface request. equals compares family, weight and cache key
 * through Objects2.areEqual, and style and synthesis as ints. hashCode folds in the same five
 * fields, and toString gives readable names for style and synthesis.
 */
package unnamed;

public final class TypefaceRequest {
    public final FontFamilySpec fontFamily;
    public final FontWeightSpec fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;
    /**
     * Part of equality, so requests that differ only in their loader cache key are distinct.
     */
    public final Object resourceLoaderCacheKey;

    public TypefaceRequest(FontFamilySpec fontFamily, FontWeightSpec fontWeight, int fontStyle, int fontSynthesis, Object resourceLoaderCacheKey) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.resourceLoaderCacheKey = resourceLoaderCacheKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypefaceRequest)) {
            return false;
        }
        TypefaceRequest typefaceRequest = (TypefaceRequest) obj;
        return Objects2.areEqual(this.fontFamily, typefaceRequest.fontFamily) && Objects2.areEqual(this.fontWeight, typefaceRequest.fontWeight) && this.fontStyle == typefaceRequest.fontStyle && this.fontSynthesis == typefaceRequest.fontSynthesis && Objects2.areEqual(this.resourceLoaderCacheKey, typefaceRequest.resourceLoaderCacheKey);
    }

    @Override
    public final int hashCode() {
        FontFamilySpec family = this.fontFamily;
        // fontWeight is read without a null check, unlike family and key, so hashCode needs it
        // non-null. Example: a null family with weight 400 starts the hash at 400.
        int hash = ((family == null ? 0 : family.hashCode()) * 31) + this.fontWeight.weight;
        Object key = this.resourceLoaderCacheKey;
        // The cache key's hash is added after mixing rather than mixed in; a null key adds 0.
        return CodeUtils.mixHash(this.fontSynthesis, CodeUtils.mixHash(this.fontStyle, hash * 31, 31), 31) + (key != null ? key.hashCode() : 0);
    }

    @Override
    public final String toString() {
        int style = this.fontStyle;
        String styleName = FontStyles.describe(style);
        int synthesis = this.fontSynthesis;
        // Unknown synthesis values print as Invalid instead of failing.
        String synthesisName = synthesis == 0 ? "None" : synthesis == 1 ? "Weight" : synthesis == 2 ? "Style" : synthesis == 65535 ? "All" : "Invalid";
        StringBuilder sb = new StringBuilder();
        sb.append("TypefaceRequest(fontFamily=");
        sb.append(this.fontFamily);
        sb.append(", fontWeight=");
        sb.append(this.fontWeight);
        sb.append(", fontStyle=");
        CodeUtils.appendAll(sb, styleName, ", fontSynthesis=", synthesisName, ", resourceLoaderCacheKey=");
        sb.append(this.resourceLoaderCacheKey);
        sb.append(")");
        return sb.toString();
    }
}
