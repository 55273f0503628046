/*
 * Sets up an ImageDecoder once the image header is read. It computes the output size from the
 * parent's decode options, sets a target size when the image is scaled down or exact precision is
 * asked for, and applies the allocator, memory policy and color space options. Kind 0 reads
 * options from a StillImageDecoder and checks the post-processor option. Other kinds read options
 * from a PlatformImageDecoder, attach a partial-image listener and set unpremultiplied output. The
 * shared sized holder tells the caller whether sampling below the source size happened.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.util.Size;

public final class ImageHeaderListener
    implements ImageDecoder.OnHeaderDecodedListener
{
    /**
     * Chooses the branch in onHeaderDecoded and, with it, the concrete type parent is cast to.
     */
    public final byte kind;
    public final ImageSourceDecoder parent;
    /**
     * Written only when the source has positive dimensions that differ from the computed output;
     * it is set true when the size multiplier is below 1, and left untouched otherwise.
     */
    public final BooleanHolder sized;

    public ImageHeaderListener(ImageSourceDecoder parent, BooleanHolder sized, byte kind)
    {
        this.kind = kind;
        this.parent = parent;
        this.sized = sized;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoded, ImageDecoder.ImageInfo info, ImageDecoder.Source source)
    {
        switch (kind)
        {
            case 0:
            {
                // Set the target size.
                final Size size = info.getSize();
                final int width = size.getWidth();
                final int height = size.getHeight();
                final DecodeOptions configOverride = ((StillImageDecoder) parent).options;
                final TargetSize targetSize = configOverride.size;
                final ScaleMode scale = configOverride.scale;
                final OptionKey maxSizeKey = SizeExtras.maxSize;
                // The maxSize option is passed along with the target size and scale mode, both
                // here and to computeSizeMultiplier below.
                final long outputSize = DecodeSizes.computeDstSize(
                    width, height, targetSize, scale, (TargetSize) OptionsExtras.get(configOverride, maxSizeKey));
                // The output size comes packed in one long, with width in the upper 32 bits and
                // height in the lower 32; for example (800L << 32) | 600 unpacks to 800 by 600.
                final int outputWidth = (int) (outputSize >> 32);
                final int outputHeight = (int) (outputSize & 0xFFFFFFFFL);

                // Headers with a zero or negative dimension, and sources that already match the
                // output size, skip resizing completely.
                if (width > 0 && height > 0 && (width != outputWidth || height != outputHeight))
                {
                    final double outScale = DecodeSizes.computeSizeMultiplier(
                        width, height, outputWidth, outputHeight, configOverride.scale,
                        (TargetSize) OptionsExtras.get(configOverride, maxSizeKey));
                    final boolean sampled = outScale < 1.0;
                    sized.value = sampled;

                    // A target size is set when scaling down, or for any change in size when
                    // precision is EXACT. Example: 4000 by 3000 with a multiplier of 0.25 targets
                    // 1000 by 750.
                    if (sampled || configOverride.precision == Precision.EXACT) {
                        decoded.setTargetSize(
                            MathUtil.roundToInt(width * outScale), MathUtil.roundToInt(outScale * height));
                    }
                }

                // Configure the allocator.
                decoded.setAllocator(LoadCallback.isHardware(BitmapOptions.config(configOverride)) ? 3 : 1);
                // The lowMemory option switches the memory policy argument from 1 to 0.
                decoded.setMemorySizePolicy(!(Boolean) OptionsExtras.get(configOverride, BitmapOptions.lowMemory) ? 1 : 0);

                // Convert the color space.
                final OptionKey colorSpaceKey = BitmapOptions.colorSpace;
                // The decoder's color space is changed only when the colorSpace option holds a
                // value.
                if ((ColorSpace) OptionsExtras.get(configOverride, colorSpaceKey) != null)
                {
                    decoded.setTargetColorSpace(
                        (ColorSpace) OptionsExtras.get(configOverride, colorSpaceKey));
                }

                // With no post-processor option, the decoder's post-processor is cleared; a
                // configured one goes to Checks.fail() instead.
                if (OptionsExtras.get(configOverride, ImageExtras.postProcessor) == null) {
                    decoded.setPostProcessor(null);
                } else {
                    Checks.fail();
                }
                return;
            }
            default:
            {
                // Set the target size.
                final Size size = info.getSize();
                final int width = size.getWidth();
                final int height = size.getHeight();
                // In this branch parent must be a PlatformImageDecoder; it also supplies the
                // options and is handed to the partial-image handler.
                final PlatformImageDecoder imageDecoder = (PlatformImageDecoder) parent;
                final DecodeOptions configOverride = imageDecoder.options;
                final TargetSize targetSize = configOverride.size;
                final ScaleMode scale = configOverride.scale;
                final OptionKey maxSizeKey = SizeExtras.maxSize;
                final long outputSize = DecodeSizes.computeDstSize(
                    width, height, targetSize, scale, (TargetSize) OptionsExtras.get(configOverride, maxSizeKey));
                final int outputWidth = (int) (outputSize >> 32);
                final int outputHeight = (int) (outputSize & 0xFFFFFFFFL);

                if (width > 0 && height > 0 && (width != outputWidth || height != outputHeight))
                {
                    // The same size logic as kind 0: the multiplier comes from both source and
                    // output sizes, and each scaled side is rounded separately.
                    final double outScale = DecodeSizes.computeSizeMultiplier(
                        width, height, outputWidth, outputHeight, configOverride.scale,
                        (TargetSize) OptionsExtras.get(configOverride, maxSizeKey));
                    final boolean sampled = outScale < 1.0;
                    sized.value = sampled;

                    if (sampled || configOverride.precision == Precision.EXACT) {
                        decoded.setTargetSize(
                            MathUtil.roundToInt(width * outScale), MathUtil.roundToInt(outScale * height));
                    }
                }

                // Listen for partial image errors.
                decoded.setOnPartialImageListener(new PartialImageHandler(imageDecoder));

                // Configure the allocator.
                decoded.setAllocator(LoadCallback.isHardware(BitmapOptions.config(configOverride)) ? 3 : 1);
                decoded.setMemorySizePolicy(!(Boolean) OptionsExtras.get(configOverride, BitmapOptions.lowMemory) ? 1 : 0);

                // Convert the color space.
                final OptionKey colorSpaceKey = BitmapOptions.colorSpace;
                if ((ColorSpace) OptionsExtras.get(configOverride, colorSpaceKey) != null)
                {
                    decoded.setTargetColorSpace(
                        (ColorSpace) OptionsExtras.get(configOverride, colorSpaceKey));
                }

                // Unpremultiplied output is required exactly when the premultiplied option is
                // false.
                decoded.setUnpremultipliedRequired(!(Boolean) OptionsExtras.get(configOverride, BitmapOptions.premultiplied));
                return;
            }
        }
    }
}
