/*
 * Draws a layer for the scope passed to invoke. It negates the packed boxSize offset into topLeft
 * and hands topLeft and a size derived from g() and colorSource.c to Motion.q. When the config's c
 * value is positive, it gives a padded rectangle and a repeating bitmap shader to the canvas,
 * using a paint object borrowed from a shared pool. Every DrawCommand in the config's e list then
 * goes to Motion.r, and contentClipShape, if set, is drawn last through qd1.G0. The texture pass
 * and the command loop run under a temporary translation by topLeft that a finally block always
 * undoes.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Shader;

import java.util.List;

/**
 * Holds only captured values and keeps no state between calls, so one instance can be invoked
 * repeatedly.
 */
public final class BitmapShaderPainter implements BodyBuilder {
    /**
     * Two floats packed in one long, x in the high 32 bits and y in the low 32 bits, as the shifts
     * in invoke read them.
     */
    public final long boxSize;
    public final BrushParams colorSource;

    public final ViewStrategy drawScope;

    public final DrawOp contentClipShape;
    public final LayerSettingsHolder contentDrawScope;

    public BitmapShaderPainter(
            long boxSize, BrushParams colorSource, ViewStrategy drawScope,
            DrawOp contentClipShape, LayerSettingsHolder contentDrawScope) {
        this.boxSize = boxSize;
        this.colorSource = colorSource;
        this.drawScope = drawScope;
        this.contentClipShape = contentClipShape;
        this.contentDrawScope = contentDrawScope;
    }

    @Override
    public final Object invoke(Object obj) {
        qd1 contentDrawScope1 = (qd1) obj;
        // getClass() makes a null argument fail with a NullPointerException before anything is
        // drawn.
        contentDrawScope1.getClass();
        long boxSize = this.boxSize;
        // Flips the sign of both packed float halves.
        long topLeft = boxSize ^ 0x8000000080000000L;
        long size = contentDrawScope1.g();
        BrushParams colorSource = this.colorSource;
        // The same colorSource.c value that shapes pxClipSize later sets the texture scale.
        long pxClipSize = ColorValue.d(size, colorSource.c);
        ViewStrategy drawParams = this.drawScope;
        Context context = drawParams.c;

        Motion.q(
                contentDrawScope1,
                topLeft,
                pxClipSize,
                drawParams.a.currentConfig.j != null,
                new StrategyCallback(drawParams, (byte) 9)
        );

        long clipShape = contentDrawScope1.g();
        // Padding on each axis is twice the box offset, with negative offsets clamped to zero;
        // e.g. boxSize (4, -2) and g() (100, 50) give padding (8, 0), so paddedSize becomes (108,
        // 50) while topLeft is (-4, 2).
        float gradientTopLeftX = Math.max(Float.intBitsToFloat((int) (boxSize >> 32)), 0f) * 2.0f;
        float gradientTopLeftY = Math.max(Float.intBitsToFloat((int) (boxSize & 0x00_00_00_00_ff_ff_ff_ffL)), 0f) * 2.0f;
        float gradientBottomRightX = Float.intBitsToFloat((int) (clipShape >> 32)) + gradientTopLeftX;
        float gradientBottomRightY = Float.intBitsToFloat((int) (clipShape & 0x00_00_00_00_ff_ff_ff_ffL)) + gradientTopLeftY;
        // Repacks both floats with raw bit patterns; masking the low half stops a negative y from
        // sign-extending into the x bits.
        long paddedSize = ((long) Float.floatToRawIntBits(gradientBottomRightX) << 32) | (Float.floatToRawIntBits(gradientBottomRightY) & 0xff_ff_ff_ffL);
        float shadowBlendFactor = drawParams.a.currentConfig.c;
        // The texture pass runs only for a strictly positive value; zero, negative or NaN skip it
        // entirely.
        if (shadowBlendFactor > 0.0f) {
            // Translate only when both coordinates are finite and the offset is non-zero.
            if (((topLeft & 0x7f8000007f800000L ^ 0x7f8000007f800000L) - 0x100000001L & 0x8000000080000000L) == 0L
                    && !FloatUtils.c(topLeft, 0L)) {
                float offsetX = Float.intBitsToFloat((int) (topLeft >> 32));
                float offsetY = Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
                ((TransformCanvas) contentDrawScope1.p0().d).F(offsetX, offsetY);
                // The matching negative translation in the finally block restores the canvas even
                // if the texture draw throws.
                try {
                    ObjectPool2 pool = CanvasPools.canvasPool;
                    // Reuses the most recently returned pooled object when one is available,
                    // otherwise ComposableLambda2.b() supplies a new one.
                    PooledCanvas pooled = (PooledCanvas) (pool.isEmpty() ? null : pool.removeLast());
                    PooledCanvas nativeCanvas = pooled == null ? ComposableLambda2.b() : pooled;
                    try {
                        PaintCanvas paintCanvas = (PaintCanvas) nativeCanvas;
                        paintCanvas.a.setAntiAlias(true);
                        paintCanvas.c(rm1.u(shadowBlendFactor, 0.0f, 1.0f));
                        Shader.TileMode mode = Shader.TileMode.REPEAT;
                        Shader shader = new BitmapShader(TextureLoader.c(context), mode, mode);
                        float scale = colorSource.c;
                        // A scale that is zero, negative or NaN falls back to 1.
                        if (!(scale > 0.0f)) {
                            scale = 1.0f;
                        }
                        // Within 0.001 of 1 the shader keeps its default matrix; otherwise it is
                        // scaled by the inverse, e.g. scale 2 sets the local matrix to 0.5 on both
                        // axes.
                        if (Math.abs(scale - 1.0f) >= 0.001f) {
                            Matrix matrix = new Matrix();
                            float inverseScale = 1.0f / scale;
                            matrix.setScale(inverseScale, inverseScale);
                            shader.setLocalMatrix(matrix);
                        }
                        paintCanvas.h(shader);
                        paintCanvas.d(9);
                        bb0 canvas = contentDrawScope1.p0().y();
                        // Bounds start from a zero offset and span paddedSize in the possibly
                        // translated canvas.
                        vn4 bounds = GeometryKt.d(0L, paddedSize);
                        canvas.s(bounds.a, bounds.b, bounds.c, bounds.d, nativeCanvas);
                    } finally {
                        // The borrowed object is always reset, but it goes back to the pool only
                        // while the pool holds fewer than 3, so this path never grows the pool
                        // past 3.
                        ComposableLambda2.y(nativeCanvas).reset();
                        if (pool.count < 3) {
                            pool.addLast(nativeCanvas);
                        }
                    }
                } finally {
                    ((TransformCanvas) contentDrawScope1.p0().d).F(-offsetX, -offsetY);
                }
            } else {
                // Same texture pass without translation, taken when topLeft is zero or has a
                // non-finite half.
                ObjectPool2 pool = CanvasPools.canvasPool;
                PooledCanvas pooled = (PooledCanvas) (pool.isEmpty() ? null : pool.removeLast());
                PooledCanvas nativeCanvas = pooled == null ? ComposableLambda2.b() : pooled;
                try {
                    PaintCanvas paintCanvas = (PaintCanvas) nativeCanvas;
                    paintCanvas.a.setAntiAlias(true);
                    paintCanvas.c(rm1.u(shadowBlendFactor, 0.0f, 1.0f));
                    Shader.TileMode mode = Shader.TileMode.REPEAT;
                    Shader shader = new BitmapShader(TextureLoader.c(context), mode, mode);
                    float scale = colorSource.c;
                    if (!(scale > 0.0f)) {
                        scale = 1.0f;
                    }
                    if (Math.abs(scale - 1.0f) >= 0.001f) {
                        Matrix matrix = new Matrix();
                        float inverseScale = 1.0f / scale;
                        matrix.setScale(inverseScale, inverseScale);
                        shader.setLocalMatrix(matrix);
                    }
                    paintCanvas.h(shader);
                    paintCanvas.d(9);
                    bb0 canvas = contentDrawScope1.p0().y();
                    vn4 bounds = GeometryKt.d(0L, paddedSize);
                    canvas.s(bounds.a, bounds.b, bounds.c, bounds.d, nativeCanvas);
                } finally {
                    ComposableLambda2.y(nativeCanvas).reset();
                    if (pool.count < 3) {
                        pool.addLast(nativeCanvas);
                    }
                }
            }
        }
        DrawOp brush = this.contentClipShape;
        LayerSettingsHolder layerSettings = this.contentDrawScope;
        // The same finiteness and non-zero test as the texture pass decides whether the draw
        // commands run translated.
        if (((topLeft & 0x7f8000007f800000L ^ 0x7f8000007f800000L) - 0x100000001L & 0x8000000080000000L) == 0L
                && !FloatUtils.c(topLeft, 0L)) {
            float offsetX = Float.intBitsToFloat((int) (topLeft >> 32));
            float offsetY = Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
            ((TransformCanvas) contentDrawScope1.p0().d).F(offsetX, offsetY);
            try {
                // Each command receives the original boxSize, not the negated topLeft, along with
                // paddedSize and the clip brush.
                for (DrawCommand drawCommand : (List<DrawCommand>) drawParams.a.currentConfig.e) {
                    Motion.r(contentDrawScope1, drawCommand, layerSettings, boxSize, paddedSize, brush);
                }
            } finally {
                ((TransformCanvas) contentDrawScope1.p0().d).F(-offsetX, -offsetY);
            }
        } else {
            for (DrawCommand drawCommand : (List<DrawCommand>) drawParams.a.currentConfig.e) {
                Motion.r(contentDrawScope1, drawCommand, layerSettings, boxSize, paddedSize, brush);
            }
        }
        // contentClipShape is drawn after all commands, using the scope's current g() value, and
        // only when it is non-null.
        if (brush != null) {
            qd1.G0(contentDrawScope1, brush, 0L, contentDrawScope1.g(), 0.0f, null, 6, 58);
        }
        // vg6.a is returned on every path.
        return vg6.a;
    }
}
