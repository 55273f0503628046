/*
 * Static helpers with separate jobs: a buffered stream copy with optional progress reporting, and
 * lookup plus remembering of a per-view insets holder inside a composition. They also cover small
 * packed-array and bit helpers, and a yield that re-dispatches the current coroutine. Holders live
 * in a process-wide WeakHashMap that is guarded by its own lock.
 */
package unnamed;

import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class ViewUtils {
    public static SharedInstance defaultDispatcher;
    public static SharedInstance ioDispatcher;

    public static void copyStream(
            final InputStream inputStream,
            OutputStream outputStream,
            final int bufferSize,
            final CopyListener copyListener) throws CopyException {
        final AtomicLong counter = new AtomicLong();
        try {
            if (copyListener != null) {
                // With a listener, writes go through a wrapper that reports progress and uses the
                // shared counter; without one, the original stream is written directly.
                outputStream = new ProgressOutputStream(outputStream, outputStream, copyListener, counter);
            }
            int read;
            final byte[] buffer = new byte[bufferSize <= 0 ? 8192 : bufferSize];
            byte[] emptyBytes = IoConstants.EMPTY_BYTES;
            Objects.requireNonNull(inputStream, "inputStream");
            Objects.requireNonNull(outputStream, "outputStream");
            // Copies until read returns -1; neither stream is closed here, so the caller keeps
            // ownership.
            while (-1 != (read = inputStream.read(buffer))) {
                outputStream.write(buffer, 0, read);
            }
        } catch (final IOException e) {
            counter.get();
            // An IOException from reading or writing becomes a CopyException with the original as
            // its cause.
            throw new CopyException("IOException caught while copying.", e);
        }
    }

    public static ViewInsetsHolder getViewComposition(ComposeContext composer) {
        LocalKey viewKey = LocalKeys.VIEW;
        View view = (View) ((ComposeContextImpl) composer).readLocal(viewKey);
        ViewInsetsHolder holder = ViewUtils.getOrCreateHolder(view);
        boolean changed = ((ComposeContextImpl) composer).hasChanged(holder) | ((ComposeContextImpl) composer).hasChanged(view);
        Object remembered = ((ComposeContextImpl) composer).readSlot();
        // The remembered action is rebuilt when the holder or the view changed or the slot is
        // empty, so the registered effect sees the current pair.
        if (changed || remembered == SlotDefaults.EMPTY) {
            remembered = new ViewBoundAction(holder, view, (byte) 8);
            ((ComposeContextImpl) composer).writeSlot(remembered);
        }
        Effects.register(holder, (BodyBuilder) remembered, composer);
        return holder;
    }

    public static ViewInsetsHolder getOrCreateHolder(View view) {
        WeakHashMap holders = ViewInsetsHolder.INSTANCES;
        ViewInsetsHolder holder;
        // Lookup and insert run under the map's lock, so concurrent callers for the same view
        // share one holder.
        synchronized (holders) {
            Object existing = holders.get(view);
            if (existing == null) {
                existing = new ViewInsetsHolder(view);
                holders.put(view, existing);
            }
            holder = (ViewInsetsHolder) existing;
        }
        return holder;
    }

    public static final int extractBits(int packed, int offset) {
        // Returns a 5-bit field; for example, packed 108 (0b1101100) at offset 2 gives 0b11011,
        // which is 27.
        return (packed >> offset) & 0x1F;
    }

    public static final Object[] insertPair(Object[] source, int position, Object key, Object value) {
        // Key and value go into slots position and position+1, with the other entries kept in
        // order around them; for example, [a, b, c, d] at 2 becomes [a, b, key, value, c, d].
        Object[] result = new Object[source.length + 2];

        ArrayHelpers.copyIntoDefault(source, result, 0, position, 6);
        ArrayHelpers.copyInto(source, result, position + 2, position, source.length);

        result[position] = key;
        result[position + 1] = value;

        return result;
    }

    public static final Object[] removePair(int position, Object[] source) {
        // source must hold at least two entries, or the array size is negative; the pair at
        // position and position+1 is dropped.
        Object[] result = new Object[source.length - 2];

        ArrayHelpers.copyIntoDefault(source, result, 0, position, 6);
        ArrayHelpers.copyInto(source, result, position, position + 2, source.length);

        return result;
    }

    public static final Object[] removeAt(int index, Object[] source) {
        // An empty source gives a negative size and a NegativeArraySizeException.
        Object[] result = new Object[source.length - 1];

        ArrayHelpers.copyIntoDefault(source, result, 0, index, 6);
        ArrayHelpers.copyInto(source, result, index, index + 1, source.length);

        return result;
    }

    public static ErrorResult createError(int start, String message) {
        return new ErrorResult(new RangeBounds(0, 0, 0, 0), message);
    }

    public static final Object suspendYield(ResumeHandle frame) {
        TaskContext context = frame.getContext();
        ActiveChecks.check(context);
        Resumable intercepted = Interception.intercept(frame);
        DispatchedResume coroutine;
        if (intercepted instanceof DispatchedResume) {
            coroutine = (DispatchedResume) intercepted;
        } else {
            coroutine = null;
        }
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        VoidResult unit = VoidResult.INSTANCE;
        Object result;
        // Without a dispatched continuation there is nothing to re-queue, so the call returns unit
        // at once instead of suspending.
        if (coroutine == null) {
            result = unit;
        } else {
            TaskDispatcher dispatcher = coroutine.dispatcher;

            // Either way the continuation is queued with unit as its state and the suspended
            // marker is returned; the context gets an extra element only when the dispatcher
            // reports that no dispatch is needed.
            if (DispatchChecks.isNeeded(dispatcher, context)) {
                coroutine.state = unit;
                coroutine.resumeMode = 1;
                dispatcher.dispatch(context, coroutine);
            } else {
                TaskContext yieldComponent = context.plus(new London(London.KEY));

                coroutine.state = unit;
                coroutine.resumeMode = 1;
                dispatcher.dispatch(yieldComponent, coroutine);
            }
            result = suspended;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }
}
