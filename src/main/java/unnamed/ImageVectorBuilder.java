/*
 * Builds an immutable vector image once. A stack of mutable group parameters starts with a root
 * group, and addPath appends each path to the group on top of that stack. build then folds the
 * stack back into nested immutable groups, from the top down to the root. After that the builder
 * is marked built, and both addPath and build check that flag to enforce single use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ImageVectorBuilder {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final long tintColor;
    public final int blendMode;
    public final boolean autoMirror;
    public final VectorGroupParams rootGroup;
    public final ArrayList<VectorGroupParams> groups;
    public boolean isBuilt;

    /**
     * Bits of mask mark parameters to replace with defaults. Bit 1 resets the name to an empty
     * string, 32 the tint, 64 the blend mode to 5, and 128 the auto-mirror flag to false. For
     * example, mask 96 replaces only the tint and the blend mode. Width, height and viewport
     * values are always taken as given.
     */
    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int blendMode, boolean autoMirror, int mask) {
        // Bits of the mask select the default values of the optional parameters.
        if ((mask & 32) != 0) {
            tintColor = bi0.h;
        }

        if ((mask & 1) != 0) {
            name = "";
        }

        if ((mask & 64) != 0) {
            blendMode = 5;
        }

        if ((mask & 128) != 0) {
            autoMirror = false;
        }

        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = tintColor;
        this.blendMode = blendMode;
        this.autoMirror = autoMirror;
        this.groups = new ArrayList();
        // Mask 1023 lets VectorGroupParams fill in defaults for its own parameters, so the zero
        // and null values here are only placeholders for those slots.
        this.rootGroup = new VectorGroupParams(null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, 1023);
        this.groups.add(this.rootGroup);
    }

    /**
     * Paths go into the group on top of the stack, that is, the last entry in groups. With only
     * the root on the stack, they go straight into the root group.
     */
    public static void addPath(ImageVectorBuilder builder, ArrayList pathData, FillBrush fill) {
        if (builder.isBuilt) {
            Failures.illegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }

        ((VectorGroupParams) ListHelpers.fromEnd(1, builder.groups)).children.add(new VectorPath("", pathData, 0, fill, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 0.0F, 1.0F, 0.0F));
    }

    public final VectorImage build() {
        if (this.isBuilt) {
            Failures.illegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }

        // Each pass pops the top group, freezes it into a VectorGroup and adds it to the children
        // of the group now on top, until only the root is left. For example, with groups [root, A,
        // B], B is added to A's children, then A to the root's children.
        while(true) {
            ArrayList<VectorGroupParams> groups = this.groups;
            if (groups.size() <= 1) {
                String rootName = this.rootGroup.name;
                float rootRotation = this.rootGroup.rotation;
                float rootPivotX = this.rootGroup.pivotX;
                float rootPivotY = this.rootGroup.pivotY;
                float rootScaleX = this.rootGroup.scaleX;
                float rootScaleY = this.rootGroup.scaleY;
                float rootTranslationX = this.rootGroup.translationX;
                float rootTranslationY = this.rootGroup.translationY;
                List rootClipPathData = this.rootGroup.clipPathData;
                ArrayList rootChildren = this.rootGroup.children;
                VectorGroup root = new VectorGroup(rootName, rootRotation, rootPivotX, rootPivotY, rootScaleX, rootScaleY, rootTranslationX, rootTranslationY, rootClipPathData, rootChildren);
                VectorImage image = new VectorImage(this.name, this.defaultWidth, this.defaultHeight, this.viewportWidth, this.viewportHeight, root, this.tintColor, this.blendMode, this.autoMirror);
                // The flag is set only after the image has been built. Any later addPath or build
                // call reaches the single-use check.
                this.isBuilt = true;
                return image;
            }

            if (this.isBuilt) {
                Failures.illegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
            }

            VectorGroupParams group = groups.remove(groups.size() - 1);
            ArrayList parentChildren = ((VectorGroupParams) ListHelpers.fromEnd(1, this.groups)).children;
            String groupName = group.name;
            float rotation = group.rotation;
            float pivotX = group.pivotX;
            float pivotY = group.pivotY;
            float scaleX = group.scaleX;
            float scaleY = group.scaleY;
            float translationX = group.translationX;
            float translationY = group.translationY;
            List clipPathData = group.clipPathData;
            ArrayList children = group.children;
            VectorGroup node = new VectorGroup(groupName, rotation, pivotX, pivotY, scaleX, scaleY, translationX, translationY, clipPathData, children);
            parentChildren.add(node);
        }
    }
}
