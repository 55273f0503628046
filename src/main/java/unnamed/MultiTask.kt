/*
 * Runs one of many small actions, chosen by the kind byte, on the single untyped payload, casting
 * it to the type that action expects. Most cases forward to one call on the payload. The long
 * cases decode a bitmap with EXIF orientation and sampling, and work out a window size from the
 * nearest Activity, IME service or Application context. Others size a memory cache from the heap
 * class or decode JPEG XL data. Each call reads only payload and kind, so nothing carries over
 * between invocations.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.awxkee.jxlcoder.JxlCoder
import de.dalbevik.needafile.archive.createParentPathState
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.files.FetchProgress
import de.dalbevik.needafile.files.FileOperations
import de.dalbevik.needafile.remote.FtpManager
import de.dalbevik.needafile.security.KnownCertificates
import java.io.IOException

/**
 * Instances are fixed pairs; invoke may be called any number of times and redoes its work each
 * time, as no result is kept.
 */
class MultiTask(val payload: Any?, val kind: Byte) : Action {
    override fun invoke(): Any? {
        // The payload must match the kind, or the cast in that branch throws ClassCastException;
        // every kind from 29 upward falls through to the final branch.
        return when (kind.toInt()) {
            0 -> {
                PointUtils.release((payload as BackgroundTask).scope, null)
                Unit
            }
            1 -> {
                Dispatches.perform(payload as PendingAction)
                Unit
            }
            2 -> (payload as StateHolder).current()
            3 -> Unit
            4 -> createParentPathState(payload as FileEntry)
            5 -> {
                (payload as StyleHolder).style
                throw ClassCastException()
            }
            6 -> payload as ViewKey?
            7 -> {
                val job = payload as BitmapDecodeJob
                val buffer = BitmapFactory.Options()
                val bitmapRequest = job.options
                val inputStreamPeek = (job.input as ImageInput).source()
                val request = FailureCapturingSource(inputStreamPeek)
                val inputStream = SourceBuffer(request)
                // First pass only reads the header (size and MIME type).
                buffer.inJustDecodeBounds = true
                // With inJustDecodeBounds set, BitmapFactory fills outWidth, outHeight,
                // outMimeType and outConfig without producing a bitmap; this pass reads through
                // peekSource(), while the full decode later reads the SourceBuffer itself.
                BitmapFactory.decodeStream(StreamAdapter(inputStream.peekSource(), 2), null, buffer)
                // FailureCapturingSource keeps any failure from its source; rethrowing it here and
                // after each later read ends the call with that exception instead of a bad header
                // or a null bitmap.
                val exception = request.exception
                if (exception != null) throw exception
                buffer.inJustDecodeBounds = false
                val paint = DecodeDefaults.paint
                val detectedMimeType = buffer.outMimeType

                val result = when {
                    // Only these four types are read for EXIF orientation; any other or unknown
                    // type decodes with no rotation or mirroring.
                    detectedMimeType != null && (detectedMimeType == "image/jpeg" || detectedMimeType == "image/webp" || detectedMimeType == "image/heic" || detectedMimeType == "image/heif") -> {
                        val exif = ExifReader(ExifStream(StreamAdapter(inputStream.peekSource(), 2), 1))
                        val orientation = exif.attributeInt(1, "Orientation")
                        // EXIF orientations 2, 4, 5 and 7 are the mirrored ones; rotationDegrees
                        // supplies the turn separately.
                        val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                        ExifInfo(exif.rotationDegrees(), flipped)
                    }
                    else -> ExifInfo.NONE
                }

                val angle = result.rotationDegrees
                val flip = result.isFlipped

                request.exception?.let { throw it }

                buffer.inMutable = false

                val colorSpace = ImageOptionKeys.colorSpaceOf(bitmapRequest)
                val context = bitmapRequest.context
                if (colorSpace != null) buffer.inPreferredColorSpace = OptionExtras.read(bitmapRequest, ImageOptionKeys.COLOR_SPACE) as ColorSpace?
                buffer.inPremultiplied = OptionExtras.read(bitmapRequest, ImageOptionKeys.PREMULTIPLIED) as Boolean

                var configOption = OptionExtras.read(bitmapRequest, ImageOptionKeys.BITMAP_CONFIG) as Bitmap.Config?

                // Rotated or flipped images are redrawn, which needs a software config.
                if ((flip || angle > 0) && (configOption == null || BitmapConfigs.isHardware(configOption))) {
                    configOption = Bitmap.Config.ARGB_8888
                }

                // RGB_565 is used only for JPEG, which has no alpha, when the resolved config is
                // ARGB_8888 and the request allows it.
                if ((OptionExtras.read(bitmapRequest, ImageOptionKeys.ALLOW_RGB565) as Boolean) &&
                        configOption == Bitmap.Config.ARGB_8888 &&
                        buffer.outMimeType == "image/jpeg"
                    ) {
                        configOption = Bitmap.Config.RGB_565
                    }
                // A source whose own config is RGBA_F16 keeps it unless a hardware bitmap was
                // asked for, so wide-range data is not narrowed to the requested config.
                buffer.inPreferredConfig =
                        if (buffer.outConfig == Bitmap.Config.RGBA_F16 && configOption != Bitmap.Config.HARDWARE) {
                            Bitmap.Config.RGBA_F16
                        } else {
                            configOption
                        }

                var outputWidth = buffer.outWidth
                var outputHeight = buffer.outHeight

                var finalOutputWidth: Int
                var finalOutputHeight: Int

                // When the header gave no usable size, the image is decoded at full size with no
                // density scaling.
                if (outputWidth <= 0 || outputHeight <= 0) {
                    buffer.inSampleSize = 1
                    buffer.inScaled = false
                } else {

                    // A quarter turn swaps the source dimensions.
                    if (angle == 90 || angle == 270) {
                        val t = outputWidth
                        outputWidth = outputHeight
                        outputHeight = t
                    }

                    val requestSize = bitmapRequest.size
                    val requestScale = bitmapRequest.scale
                    val scale = SizeKeys.MAX_BITMAP_SIZE
                    // destinationSize returns the target width in the high 32 bits and the height
                    // in the low 32 bits of one Long; it gets the rotated dimensions, so the
                    // target applies to the upright image.
                    val n = CommonOps.destinationSize(outputWidth, outputHeight, requestSize, requestScale, OptionExtras.read(bitmapRequest, scale) as TargetSize)
                    finalOutputWidth = (n shr 32).toInt()
                    finalOutputHeight = (n and 0xffff_ffff).toInt()
                    // Each ratio is rounded down to a power of two for inSampleSize: 4000×3000 to
                    // 1500×1125 gives 4000/1500 = 2 and 3000/1125 = 2, so sampleSize 2.
                    val widthInSampleSize = Integer.highestOneBit(outputWidth / finalOutputWidth)
                    val heightInSampleSize = Integer.highestOneBit(outputHeight / finalOutputHeight)
                    // Ordinal 0 takes the smaller factor so the sampled image still covers the
                    // target on both axes; ordinal 1 takes the larger so it fits inside.
                    var sampleSize = when (requestScale.ordinal) {
                        0 -> minOf(widthInSampleSize, heightInSampleSize)
                        1 -> maxOf(widthInSampleSize, heightInSampleSize)
                        else -> {
                            BranchErrors.noMatch()
                            return null
                        }
                    }
                    // A target larger than the source makes the ratio 0, and highestOneBit(0) is
                    // 0, so the factor is clamped to 1.
                    sampleSize = if (sampleSize >= 1) sampleSize else 1
                    buffer.inSampleSize = sampleSize

                    val scaleWidth = outputWidth / sampleSize.toDouble()
                    val scaleHeight = outputHeight / sampleSize.toDouble()
                    val size = OptionExtras.read(bitmapRequest, scale) as TargetSize
                    // The remaining exact scale is chosen the opposite way round; continuing the
                    // example, 2000×1500 against 1500×1125 gives 0.75 on both axes.
                    var scaleDouble = when (requestScale.ordinal) {
                        0 ->
                            maxOf(
                                finalOutputWidth / scaleWidth,
                                finalOutputHeight / scaleHeight
                            )
                        1 ->
                            minOf(
                                finalOutputWidth / scaleWidth,
                                finalOutputHeight / scaleHeight
                            )
                        else -> {
                            BranchErrors.noMatch()
                            return null
                        }
                    }
                    val a = size.width
                    // A pixel bound on either side caps the scale so that side of the decoded
                    // bitmap cannot exceed that many pixels.
                    if (a is PixelExtent) {
                        val maxScaleWidth = a.px / scaleWidth
                        if (scaleDouble > maxScaleWidth) scaleDouble = maxScaleWidth
                    }
                    val b = size.height
                    if (b is PixelExtent) {
                        val maxScaleHeight = b.px / scaleHeight
                        if (scaleDouble > maxScaleHeight) scaleDouble = maxScaleHeight
                    }
                    val scale1 = scaleDouble
                    // Inexact requests never upscale; any scale above 1.0 is held at 1.0.
                    if (bitmapRequest.precision == DecodePrecision.INEXACT && scale1 > 1.0) {
                        scaleDouble = 1.0
                    }
                    val scaleNotChanged = scaleDouble == 1.0
                    buffer.inScaled = !scaleNotChanged
                    // BitmapFactory scales by inTargetDensity/inDensity, and fixing one of them at
                    // Integer.MAX_VALUE keeps the ratio as precise as ints allow: scale 0.75 gives
                    // inTargetDensity round(2147483647 × 0.75) = 1610612735.
                    if (!scaleNotChanged) {
                        if (scaleDouble > 1.0) {
                            buffer.inDensity = Rounding.round(Integer.MAX_VALUE.toDouble() / scaleDouble)
                            buffer.inTargetDensity = Integer.MAX_VALUE
                        } else {
                            buffer.inDensity = Integer.MAX_VALUE
                            buffer.inTargetDensity = Rounding.round(Integer.MAX_VALUE * scaleDouble)
                        }
                    }
                }

                // The full decode reads the SourceBuffer inside use, which closes it afterwards
                // whether or not decoding succeeds.
                var decodedData = inputStream.use { snapshot ->
                    BitmapFactory.decodeStream(StreamAdapter(snapshot, 2), null, buffer)
                }

                request.exception?.let { throw it }

                if (decodedData != null) {
                    // The bitmap is given the display density, so the drawable is sized against it
                    // rather than against the density values used for scaling.
                    decodedData.setDensity(
                        context.resources.displayMetrics.densityDpi,
                    )

                    if (flip || angle > 0) {
                        val matrix = Matrix()
                        val centerX = decodedData.width / 2f
                        val centerY = decodedData.height / 2f

                        // Mirroring comes first, then rotation, both about the centre; mapRect
                        // gives the bounding box of the result so it can be shifted back to the
                        // origin. For example, 100×50 turned 90° about (50, 25) lands at left 25,
                        // top −25, so it is translated by (−25, 25) into a 50×100 area.
                        if (flip) matrix.postScale(-1f, 1f, centerX, centerY)
                        if (angle > 0) matrix.postRotate(angle.toFloat(), centerX, centerY)

                        val rect = RectF(0f, 0f, decodedData.width.toFloat(), decodedData.height.toFloat())
                        matrix.mapRect(rect)

                        val translateX = rect.left
                        if (translateX != 0f || rect.top != 0f) {
                            matrix.postTranslate(-translateX, -rect.top)
                        }

                        // Quarter turns swap width and height of the new bitmap, while 180° and
                        // plain mirroring keep them; the decoded config is reused, with ARGB_8888
                        // when it is null.
                        val bitmap = when {
                            angle != 90 && angle != 270 -> Bitmap.createBitmap(
                                decodedData.width, decodedData.height, decodedData.config ?: Bitmap.Config.ARGB_8888
                            )
                            else -> Bitmap.createBitmap(
                                decodedData.height, decodedData.width, decodedData.config ?: Bitmap.Config.ARGB_8888
                            )
                        }

                        val canvas = Canvas(bitmap)
                        canvas.drawBitmap(decodedData, matrix, paint)

                        // The decoded bitmap is recycled once drawn, so only the redrawn copy is
                        // kept.
                        decodedData.recycle()

                        decodedData = bitmap
                    }

                    val drawable = BitmapDrawable(context.resources, decodedData)

                    // The flag is true when the image was subsampled or density-scaled, so the
                    // result differs in size from the source.
                    DecodeOutcome(Images.asImage(drawable), (buffer.inSampleSize > 1 || buffer.inScaled))
                } else {
                    Errors.illegalState("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                    null
                }
            }
            8 -> payload as NodeValue?
            9 -> (payload as LazyHolder).lazyValue.value as ProvidedValue
            10 -> (payload as Iterable<*>).iterator()
            11 -> {
                (payload as CallbackNode).callback?.invoke()
                true
            }
            12 -> NodeUtils.resolve(payload as LayoutNodeRef)
            13 -> {
                val observer = payload as WindowSizeObserver
                val sizeMatches = PackedSizes.equal(0L, 0L)
                val view = observer.view
                if (sizeMatches) {
                    val context = view.context

                    var contextApplication: Context? = null
                    var activityOut: Any? = null

                    var contextTmp: Context? = context

                    // Walk the wrapper chain up to the owning Activity, IME service or Application.
                    while (contextTmp is ContextWrapper) {
                        if (contextTmp is Activity || contextTmp is InputMethodService || contextTmp is Application) {
                            contextApplication = contextTmp
                            activityOut = contextTmp
                            break
                        }

                        // A wrapper with a null base context ends the walk with no owner found.
                        contextTmp = contextTmp.baseContext ?: break
                    }

                    // activityOut and contextApplication are assigned together, so a found owner's
                    // context is what the metrics calculator receives.
                    if (activityOut != null) {
                        val config = WindowCalculators.defaultConfig
                        val metrix = when {
                            // Android 14 (UPSIDE_DOWN_CAKE) and later use ModernMetricsCalculator;
                            // earlier releases use LegacyMetricsCalculator.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> ModernMetricsCalculator.calculator
                            else -> LegacyMetricsCalculator.calculator
                        }.computeMetrics(contextApplication!!, config.provider)

                        val w = metrix.bounds().width()
                        // Width goes into the high 32 bits and height into the low 32; masking the
                        // height keeps a negative int from filling the upper half.
                        val packed = (metrix.bounds().height().toLong() and 0xffff_ffffL) or (w.toLong() shl 32)
                        val dpSize = DensityFactory.of(contextApplication).toDpSize(SizeConversions.toSize(packed))

                        // This return leaves invoke directly with the window size.
                        return WindowSizeInfo(packed, dpSize)
                    }

                    // Without a window owner, the size comes from the configuration's screen size
                    // in dp, converted to pixels with the context's density and rounded.
                    val locale = context.resources.configuration
                    val density = DensityFactory.of(context)
                    val dpSize = DpSizes.pack(locale.screenWidthDp, locale.screenHeightDp)
                    val pxSize = SizeConversions.roundToIntSize(density.toPxSize(dpSize))
                    WindowSizeInfo(pxSize, dpSize)
                } else {
                    // This branch reports a zero pixel size together with its dp equivalent.
                    val density = DensityFactory.of(view.context)
                    WindowSizeInfo(0L, density.toDpSize(SizeConversions.toSize(0L)))
                }
            }
            14 -> (payload as ValueSupplier).produce()
            15 -> ScaledItem(payload as ItemSource, 0f)
            16 -> (payload as ValueFactory).create()
            17 -> {
                (payload as ClosableResource).close()
                Unit
            }
            18 -> JobWrapper(payload as JobSource, 1)
            19 -> FileOperations.progressOf(payload as FetchProgress)
            20 -> {
                (payload as Dismissable).dismiss()
                Unit
            }
            21 -> FtpManager.session(payload as FtpManager)
            22 -> {
                val bm = payload as MultiplexedConnection
                try {
                    // If writing the ping fails with IOException, the connection is failed with
                    // PROTOCOL_ERROR as both codes and the exception as the cause.
                    bm.writer.sendPing(2, 0, false)
                } catch (e: IOException) {
                    val errorCode = ProtocolErrorCode.PROTOCOL_ERROR
                    bm.failConnection(errorCode, errorCode, e)
                }
                Unit
            }
            23 -> {
                val holder = payload as ContextRef
                val context = holder.context as Context

                // Share of the heap given to the memory cache.
                var percent = 0.2
                // Low-RAM devices get 15% instead; a failure while looking up the service leaves
                // 20%.
                try {
                    if (context.getSystemService(ActivityManager::class.java)!!.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                }

                if (0.0 <= percent && percent <= 1.0) {
                    val a4 = SharedCacheDelegate(11)
                    // 256 is kept if ActivityManager cannot be read; with bit 1048576 set in
                    // applicationInfo.flags, largeMemoryClass is used instead of memoryClass.
                    var memoryClass = 256
                    try {
                        val activityManager = context.getSystemService(ActivityManager::class.java)!!
                        memoryClass = if ((context.applicationInfo.flags and 1048576) != 0)
                            activityManager.largeMemoryClass
                        else
                            activityManager.memoryClass
                    } catch (e: Exception) {
                    }

                    // The memory class is in megabytes, so it becomes bytes first: 256 × 1048576 ×
                    // 0.2 = 53687091 bytes after truncation.
                    val memorySize = (percent * (memoryClass * 1048576L)).toLong()

                    // The same SharedCacheDelegate instance is given to both StrongCache and
                    // MemoryCacheImpl.
                    val scaledMemorySize = StrongCache(memorySize, a4)
                    MemoryCacheImpl(scaledMemorySize, a4)
                } else {
                    Errors.illegalArgument("percent must be in the range [0.0, 1.0].")
                    null
                }
            }
            24 -> Animations.wrap((payload as AnimationSource).target())
            25 -> {
                // Cases 25 and 26 read the same service through different holder types; a null
                // service fails the cast.
                val systemService = ((payload as ViewHolderRef).view as View).context.getSystemService(Context.INPUT_METHOD_SERVICE)
                systemService as InputMethodManager
            }
            26 -> {
                val systemService = ((payload as InputViewRef).view as View).context.getSystemService(Context.INPUT_METHOD_SERVICE)
                systemService as InputMethodManager
            }
            27 -> {
                val job = payload as JxlDecodeJob

                try {
                    val imageSource = job.source as SourceResult
                    val options = job.options
                    // The whole source is read into memory before decoding.
                    val byteArray = imageSource.input.source().readAllBytes()
                    val config = ImageOptionKeys.bitmapConfigOf(options)

                    val size = options.size

                    var format = ColorConfig.RGBA_8888
                    // The resolved config is mapped to a JxlCoder format: RGB_565 only when the
                    // request allows it, RGBA_F16 to RGBA_8888, and anything else to DEFAULT.
                    when (config) {
                        Bitmap.Config.ARGB_8888 -> format = ColorConfig.RGBA_8888
                        Bitmap.Config.RGB_565 -> format =
                                if ((OptionExtras.read(options, ImageOptionKeys.ALLOW_RGB565) as Boolean)) ColorConfig.RGB_565 else ColorConfig.DEFAULT

                        Bitmap.Config.RGBA_F16 -> format = ColorConfig.RGBA_8888
                        else -> format = ColorConfig.DEFAULT
                    }

                    // An explicitly requested config overrides the mapped one.
                    if ((OptionExtras.read(options, ImageOptionKeys.BITMAP_CONFIG) as Bitmap.Config?) == Bitmap.Config.RGBA_F16) {
                        format = ColorConfig.RGBA_F16
                    } else if ((OptionExtras.read(options, ImageOptionKeys.BITMAP_CONFIG) as Bitmap.Config?) == Bitmap.Config.HARDWARE) {
                        format = ColorConfig.HARDWARE
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                            (OptionExtras.read(options, ImageOptionKeys.BITMAP_CONFIG) as Bitmap.Config?) == Bitmap.Config.RGBA_1010102) {
                        format = ColorConfig.RGBA_1010102
                    }

                    if (size != TargetSize.ORIGINAL) {
                        val width = size.width
                        val height = size.height
                        // A target with at least one defined side is decoded sampled, with 0
                        // passed for an undefined side; ordinal 0 maps to FILL and 1 to FIT.
                        if (width !is UndefinedExtent || height !is UndefinedExtent) {
                            val widthResize = if (width is PixelExtent) width.px else 0
                            val heightResize = if (height is PixelExtent) height.px else 0
                            val resizeMode = when (options.scale.ordinal) {
                                0 -> ResizeScale.FILL
                                1 -> ResizeScale.FIT
                                else -> throw UnmatchedBranchException()
                            }

                            val bitmap = JxlCoder.decodeSampled(byteArray, widthResize, heightResize, format, resizeMode, job.resizeFilter as ResizeFilter)
                            val p = WrappedBitmap(bitmap)
                            return DecodeOutcome(p, true)
                        }
                    }

                    // An original-size target, or one with both sides undefined, decodes at full
                    // size, passed as −1 × −1, and is reported as not resized.
                    val bitmap = JxlCoder.decodeSampled(byteArray, -1, -1, format)
                    val p = WrappedBitmap(bitmap)
                    DecodeOutcome(p, false)
                } catch (e: Exception) {
                    null
                }
            }
            28 -> KnownCertificates.Trust.createSocketFactory(payload as KnownCertificates.Trust)
            else -> (payload as PresentationHost).controller.let {
                it.layer.dirty = true
                it.overlay?.dirty = true
            }
        }
    }
}
