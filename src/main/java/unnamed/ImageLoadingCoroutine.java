/*
 * Runs one of seven coroutine bodies chosen by kind: decoding a bitmap region, registering
 * animation callbacks on a drawable, delivering crop or load results to a CropImageView and its
 * CropImageActivity, or launching groups of child coroutines in the receiving scope. invoke builds
 * a fresh instance with create and runs that instance's invokeSuspend with vg6.a, so each call
 * works on its own copy. L$0 holds either a captured subject (kinds 0 and 1) or the value passed
 * to create (kinds 2 to 6); $target and $source carry the two captured values.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Trace;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;

public final class ImageLoadingCoroutine extends uu5 implements g82 {
    /**
     * Fixed per instance and passed into every instance create builds, so one class serves all
     * seven bodies.
     */
    public final byte kind;
    public final Object $source;
    public final Object $target;
    public Object L$0;

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        rt0 scope = (rt0) receiver;
        or0 completion = (or0) continuation;
        // Kinds 0, 4 and 6 hand back invokeSuspend's own result; kinds 1, 2, 3 and 5 discard it
        // and return vg6.a.
        switch(kind) {
            case 0: {
                return ((ImageLoadingCoroutine)this.create(scope, completion)).invokeSuspend(vg6.a);
            }
            case 1: {
                ((ImageLoadingCoroutine)this.create(scope, completion)).invokeSuspend(vg6.a);
                return vg6.a;
            }
            case 2: {
                ((ImageLoadingCoroutine)this.create(scope, completion)).invokeSuspend(vg6.a);
                return vg6.a;
            }
            case 3: {
                ((ImageLoadingCoroutine)this.create(scope, completion)).invokeSuspend(vg6.a);
                return vg6.a;
            }
            case 4: {
                return ((ImageLoadingCoroutine)this.create(scope, completion)).invokeSuspend(vg6.a);
            }
            case 5: {
                ((ImageLoadingCoroutine)this.create(scope, completion)).invokeSuspend(vg6.a);
                return vg6.a;
            }
            default: {
                return ((ImageLoadingCoroutine)this.create(scope, completion)).invokeSuspend(vg6.a);
            }
        }
    }

    @Override
    public final or0 create(Object value, or0 completion) {
        // Kinds 0 and 1 copy this instance's L$0 and ignore value; the other kinds store value in
        // the new instance's L$0.
        switch(kind) {
            case 0: {
                return new ImageLoadingCoroutine(((be)this.L$0), ((rt2)this.$target), ((BitmapFactory.Options)this.$source), completion, (byte) 0);
            }
            case 1: {
                return new ImageLoadingCoroutine(((Drawable)this.L$0), ((r72)this.$target), ((r72)this.$source), completion, (byte) 1);
            }
            case 2: {
                ImageLoadingCoroutine cropCoroutine = new ImageLoadingCoroutine(((j20)this.$target), ((i20)this.$source), completion, (byte) 2);
                cropCoroutine.L$0 = value;
                return cropCoroutine;
            }
            case 3: {
                ImageLoadingCoroutine loadCoroutine = new ImageLoadingCoroutine(((r20)this.$target), ((q20)this.$source), completion, (byte) 3);
                loadCoroutine.L$0 = value;
                return loadCoroutine;
            }
            case 4: {
                ImageLoadingCoroutine launchCoroutine = new ImageLoadingCoroutine(((mc4)this.$target), ((mz5)this.$source), completion, (byte) 4);
                launchCoroutine.L$0 = value;
                return launchCoroutine;
            }
            case 5: {
                ImageLoadingCoroutine stateCoroutine = new ImageLoadingCoroutine(((o06)this.$target), ((mc4)this.$source), completion, (byte) 5);
                stateCoroutine.L$0 = value;
                return stateCoroutine;
            }
            default: {
                ImageLoadingCoroutine targetCoroutine = new ImageLoadingCoroutine(((e36)this.$target), ((mc4)this.$source), completion, (byte) 6);
                targetCoroutine.L$0 = value;
                return targetCoroutine;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch(kind) {
            case 0: {
                hp1.F(result);
                be decoder = (be)this.L$0;
                rt2 region = (rt2)this.$target;
                BitmapFactory.Options options = (BitmapFactory.Options)this.$source;
                // The trace section is closed in finally, so a throwing decodeRegion still ends
                // it. ip1.L turns region into the Rect that decoder.c reads.
                Trace.beginSection("decodeRegion");
                try {
                    Rect rect = ip1.L(region);
                    Bitmap bitmap = decoder.c.decodeRegion(rect, options);
                    // prepareToDraw runs here, inside this coroutine, before the bitmap is
                    // returned.
                    bitmap.prepareToDraw();
                    return bitmap;
                }
                finally {
                    Trace.endSection();
                }
            }
            case 1: {
                hp1.F(result);
                // L$0 must be an AnimatedImageDrawable; any other Drawable throws
                // ClassCastException at this cast.
                AnimatedImageDrawable animatedDrawable = (AnimatedImageDrawable)((Drawable)this.L$0);
                r72 onStart = (r72)this.$target;
                r72 onEnd = (r72)this.$source;
                // onStart and onEnd are wrapped together in one ni6, which is registered as the
                // drawable's callback.
                animatedDrawable.registerAnimationCallback(new ni6(onStart, onEnd));
                return vg6.a;
            }
            case 2: {
                i20 bitmapResult = (i20)this.$source;
                hp1.F(result);
                // Delivery needs q40.G to be true for the scope in L$0 and needs d.get() to yield
                // a view; if either fails, control falls through to recycling the cropped bitmap.
                if(q40.G(((rt0)this.L$0))) {
                    CropImageView cropImageView = (CropImageView)((j20)this.$target).d.get();
                    if(cropImageView != null) {
                        cropImageView.t1 = null;
                        cropImageView.j();
                        pu0 completeListener = cropImageView.K;
                        if(completeListener != null) {
                            Uri uri = bitmapResult.b;
                            Exception error = bitmapResult.c;
                            // The return values of these four getters are not used; only uri,
                            // error and bitmapResult.d reach the activity.
                            cropImageView.getCropPoints();
                            cropImageView.getCropRect();
                            cropImageView.getWholeImageRect();
                            cropImageView.getRotatedDegrees();
                            ((CropImageActivity)completeListener).h(uri, error, bitmapResult.d);
                        }
                        // A delivered result returns here, so its bitmap is not recycled;
                        // recycling happens only on the fall-through path.
                        return vg6.a;
                    }
                }
                Bitmap croppedBitmap = bitmapResult.a;
                if(croppedBitmap != null) {
                    croppedBitmap.recycle();
                }
                return vg6.a;
            }
            case 3: {
                q20 loadResult = (q20)this.$source;
                hp1.F(result);
                if(q40.G(((rt0)this.L$0))) {
                    CropImageView cropImageView = (CropImageView)((r20)this.$target).g.get();
                    if(cropImageView != null) {
                        cropImageView.s1 = null;
                        cropImageView.j();
                        Exception error = loadResult.g;
                        // Only an error-free result is applied to the view: d goes to m, e to p
                        // and f to q, and h receives b, a, c and the rotation.
                        if(error == null) {
                            int degrees = loadResult.d;
                            cropImageView.m = degrees;
                            cropImageView.p = loadResult.e;
                            cropImageView.q = loadResult.f;
                            cropImageView.h(loadResult.b, 0, loadResult.a, loadResult.c, degrees);
                        }
                        // The listener is told even when an error occurred; if there is no
                        // listener, nothing more happens.
                        tu0 setImageListener = cropImageView.I;
                        if(setImageListener == null) {
                            return vg6.a;
                        }
                        CropImageActivity cropImageActivity = (CropImageActivity)setImageListener;
                        if(error != null) {
                            // An error goes to h with a null uri and 1, which skips the crop-rect,
                            // rotation and finish steps below.
                            cropImageActivity.h(null, error, 1);
                            return vg6.a;
                        }
                        lu0 cropImageOptions = cropImageActivity.d;
                        if(cropImageOptions == null) {
                            // Each read of cropImageActivity.d requires it to be set; a null calls
                            // vu2.z0 with the field name and then throws.
                            vu2.z0("cropImageOptions");
                            throw null;
                        }
                        Rect initialRect = cropImageOptions.I2;
                        if(initialRect != null) {
                            CropImageView activityView = cropImageActivity.e;
                            if(activityView != null) {
                                activityView.setCropRect(initialRect);
                            }
                        }
                        lu0 rotationOptions = cropImageActivity.d;
                        if(rotationOptions == null) {
                            vu2.z0("cropImageOptions");
                            throw null;
                        }
                        int rotation = rotationOptions.J2;
                        // Only a positive J2 rotates the view; 0 or below leaves it as loaded.
                        if(rotation > 0) {
                            CropImageView activityView = cropImageActivity.e;
                            if(activityView != null) {
                                activityView.setRotatedDegrees(rotation);
                            }
                        }
                        lu0 finishOptions = cropImageActivity.d;
                        if(finishOptions != null) {
                            // When S2 is set, the activity's g() runs after the crop rect and
                            // rotation are applied.
                            if(finishOptions.S2) {
                                cropImageActivity.g();
                            }
                            return vg6.a;
                        }
                        vu2.z0("cropImageOptions");
                        throw null;
                    }
                }
                Bitmap loadedBitmap = loadResult.b;
                if(loadedBitmap != null) {
                    loadedBitmap.recycle();
                }
                return vg6.a;
            }
            case 4: {
                hp1.F(result);
                rt0 scope = (rt0)this.L$0;
                mc4 imageSource = (mc4)this.$target;
                mz5 imageSink = (mz5)this.$source;
                // Two xs0 children, variants 1 and 2, start in the same scope; only the second
                // launch's result is returned.
                kw6.E(scope, null, new xs0(imageSource, imageSink, null, ((byte)1)), 1);
                return kw6.E(scope, null, new xs0(imageSource, imageSink, null, ((byte)2)), 1);
            }
            case 5: {
                hp1.F(result);
                rt0 scope = (rt0)this.L$0;
                o06 decodeState = (o06)this.$target;
                e36 imageTarget = decodeState.x;
                mc4 imageSource = (mc4)this.$source;
                // One ci5 reference built from imageTarget and decodeState is shared by the ie and
                // n3 children, so both receive the same object.
                ci5 reference = new ci5(imageTarget, decodeState, (byte) 3);
                kw6.E(scope, null, new m06(imageTarget, imageSource, null, ((byte)0)), 1);
                kw6.E(scope, null, new ie(decodeState, imageTarget, imageSource, reference, null, ((byte)12)), 1);
                kw6.E(scope, null, new n3(imageTarget, imageSource, reference, null, ((byte)26)), 1);
                return vg6.a;
            }
            default: {
                hp1.F(result);
                rt0 scope = (rt0)this.L$0;
                e36 imageTarget = (e36)this.$target;
                mc4 imageSource = (mc4)this.$source;
                kw6.E(scope, null, new m06(imageTarget, imageSource, null, ((byte)1)), 1);
                kw6.E(scope, null, new m06(imageTarget, imageSource, null, ((byte)2)), 1);
                // The last child gets source and target in swapped order through a different m06
                // constructor, and its launch result is returned.
                return kw6.E(scope, null, new m06(imageSource, imageTarget, null), 1);
            }
        }
    }

    /**
     * create uses this constructor for kinds 0 and 1, which carry a captured subject in L$0.
     */
    public ImageLoadingCoroutine(Object subject,Object target,Object source,or0 completion,byte kind) {
        super(2, completion);
        this.kind = kind;
        this.L$0 = subject;
        this.$target = target;
        this.$source = source;
    }

    /**
     * L$0 stays null here until create assigns it, so an instance built this way has to go through
     * create before invokeSuspend reads the scope.
     */
    public ImageLoadingCoroutine(Object target,Object source,or0 completion,byte kind) {
        super(2, completion);
        this.kind = kind;
        this.$target = target;
        this.$source = source;
    }
}
