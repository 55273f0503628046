/*
 * A single suspend-lambda class whose kind byte selects one of six bodies, each reading the input
 * and target fields. create builds a fresh instance of the same kind for a new call. For kinds 2
 * and 4 that instance keeps the input captured at construction; the other kinds take the call's
 * value as input. invoke chains create and invokeSuspend with vg6.a. invokeSuspend switches on
 * kind again, passes the resumed result to hp1.F, and runs the body. The bodies swap a job in an
 * AtomicReference, compare two tz0 values, resolve a resource, run a blocking block, read a cache
 * entry, or launch two coroutines.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import sun.misc.Unsafe;

public final class CacheOperationContinuation extends uu5 implements g82 {
    /**
     * Picks the body in create, invoke and invokeSuspend; values 0 to 4 are matched, and any other
     * value runs the default branch, built here as kind 5.
     */
    public final byte kind;
    /**
     * Not final because create assigns it after construction for kinds 0, 1, 3 and 5; the
     * two-argument constructor leaves it null until then.
     */
    public Object input;
    public final Object target;

    public CacheOperationContinuation(Object input, Object target, or0 completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.input = input;
        this.target = target;
    }

    public CacheOperationContinuation(Object target, or0 completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final or0 create(Object value, or0 completion) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    CacheOperationContinuation continuation = new CacheOperationContinuation((xv0) target, completion, (byte) 0);
                    continuation.input = value;
                    return continuation;
                }
            case 1:
                {
                    CacheOperationContinuation continuation = new CacheOperationContinuation((gq5) target, completion, (byte) 1);
                    continuation.input = value;
                    return continuation;
                }
            case 2:
                // Kinds 2 and 4 ignore value and carry over the Context or hl4 already stored in
                // input, so the new instance sees the same input as this one.
                return new CacheOperationContinuation((Context) this.input, (qs4) target, completion, (byte) 2);
            case 3:
                {
                    CacheOperationContinuation continuation = new CacheOperationContinuation((r72) target, completion, (byte) 3);
                    continuation.input = value;
                    return continuation;
                }
            case 4:
                return new CacheOperationContinuation((hl4) this.input, (ep2) target, completion, (byte) 4);
            default:
                {
                    CacheOperationContinuation continuation = new CacheOperationContinuation((e36) target, completion, (byte) 5);
                    continuation.input = value;
                    return continuation;
                }
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        byte kind = this.kind;
        vg6 unit = vg6.a;
        // Every kind casts value to rt0 except kind 1, which expects a gq5; a value of the wrong
        // type fails with ClassCastException before any body runs.
        switch (kind) {
            case 0:
                return ((CacheOperationContinuation) create((rt0) value, (or0) completion)).invokeSuspend(unit);
            case 1:
                return ((CacheOperationContinuation) create((gq5) value, (or0) completion)).invokeSuspend(unit);
            case 2:
                return ((CacheOperationContinuation) create((rt0) value, (or0) completion)).invokeSuspend(unit);
            case 3:
                return ((CacheOperationContinuation) create((rt0) value, (or0) completion)).invokeSuspend(unit);
            case 4:
                return ((CacheOperationContinuation) create((rt0) value, (or0) completion)).invokeSuspend(unit);
            default:
                return ((CacheOperationContinuation) create((rt0) value, (or0) completion)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // any throwable, checked or not, is passed on unchanged
        try {
            byte kind = this.kind;
            switch (kind) {
                case 0:
                    {
                        hp1.F(result);
                        rt0 scope = (rt0) this.input;
                        xv0 owner = (xv0) this.target;
                        AtomicReference jobRef = owner.b;
                        // The old job is removed first so it can be handed to the new launch while
                        // the slot is empty.
                        CoroutineJob previous = (CoroutineJob) jobRef.getAndSet(null);
                        yp5 job = kw6.E(scope, null, new fe(previous, owner, null, (byte) 4), 3);
                        boolean swapped = false;
                        // Retries only while the slot reads null. If another thread stored a job
                        // first, the method returns false and leaves that job in place; true means
                        // this launch now occupies the slot.
                        while (true) {
                            if (jobRef.compareAndSet(null, job)) {
                                swapped = true;
                            } else if (jobRef.get() == null) {
                                continue;
                            }
                            return swapped;
                        }
                    }
                case 1:
                    {
                        hp1.F(result);
                        gq5 current = (gq5) this.input;
                        // True only when input is a tz0 whose a is at most the target's a: 3
                        // against 5 gives true, 6 against 5 gives false, and a non-tz0 input gives
                        // false.
                        return current instanceof tz0 && ((tz0) current).a <= ((tz0) (gq5) this.target).a;
                    }
                case 2:
                    {
                        hp1.F(result);
                        TypedValue value = new TypedValue();
                        Context context = (Context) this.input;
                        qs4 resource = (qs4) this.target;
                        // Resolves resource id c with reference resolution on, so value.string
                        // holds the final resource's string, which is then passed with ".xml" to
                        // hs5.k0.
                        context.getResources().getValue(resource.c, value, true);
                        CharSequence resourcePath = value.string;
                        return hs5.k0(resourcePath, ".xml");
                    }
                case 3:
                    {
                        rt0 scope = (rt0) this.input;
                        hp1.F(result);
                        it0 context = scope.o();
                        r72 block = (r72) this.target;
                        try {
                            // lets the InterruptedException handler below compile
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            b66 interruptible = new b66();
                            interruptible.h = vq1.y(vq1.s(context), true, interruptible);
                            // Spins on the b66 state word read through Unsafe. State 0 is swapped
                            // to 0 and retried if the swap fails; states 2 and 3 fall through; any
                            // other state goes to b66.o and then throws.
                            while (true) {
                                Unsafe unsafe = ds.a;
                                long stateOffset = b66.j;
                                int state = unsafe.getIntVolatile(interruptible, stateOffset);
                                if (state != 0) {
                                    if (state != 2 && state != 3) {
                                        b66.o(state);
                                        throw null;
                                    }
                                } else if (!unsafe.compareAndSwapInt(interruptible, stateOffset, state, 0)) {
                                    continue;
                                }
                                // The finally runs interruptible.n() whether block returns
                                // normally or throws.
                                try {
                                    return block.invoke();
                                } finally {
                                    interruptible.n();
                                }
                            }
                        } catch (InterruptedException interrupted) {
                            // Turns a thread interrupt into cancellation, keeping the
                            // InterruptedException as the cause.
                            throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                    .initCause(interrupted);
                        }
                    }
                case 4:
                    {
                        hp1.F(result);
                        hl4 holder = (hl4) this.input;
                        String rawKey = ((cu5) (ep2) this.target).e;
                        z81 cache = holder.a;
                        v70 companion = v70.f;
                        // The lookup key is the target's e string digested with SHA-256 through
                        // xy5 and rendered by e(), so the raw string itself is never used as a
                        // key.
                        String key = xy5.p(rawKey).c("SHA-256").e();
                        Object lock = cache.k;
                        x81 snapshot;
                        lookup: {
                            // Closed check, key check, lookup and journal write all happen under
                            // cache.k, so they are ordered against other holders of that lock.
                            synchronized (lock) {
                                if (cache.q) {
                                    throw new IllegalStateException("cache is closed");
                                }
                                // Keys failing z81.s are rejected before any lookup, as the
                                // message states.
                                if (!z81.s.c(key)) {
                                    throw new IllegalArgumentException("keys must match regex [a-z0-9_-]{1,120}: \"" + key + "\"");
                                }
                                cache.b();
                                w81 entry = (w81) cache.h.get(key);
                                if (entry != null) {
                                    snapshot = entry.a();
                                    if (snapshot != null) {
                                        // Each hit increments m and appends a flushed READ record
                                        // for the key to journal n; a miss, or an entry whose a()
                                        // returns null, writes nothing.
                                        cache.m++;
                                        yk4 journal = cache.n;
                                        journal.k("READ");
                                        journal.g(32);
                                        journal.k(key);
                                        journal.g(10);
                                        journal.flush();
                                        // The check runs on every hit, so once m is at or above
                                        // 2000 each hit launches another vd task in scope cache.j;
                                        // with m at 1999 before a hit, it becomes 2000 and
                                        // launches.
                                        if (cache.m >= 2000) {
                                            kw6.E(cache.j, null, new vd(cache, null, (byte) 2), 3);
                                        }
                                        // Leaves the labeled block with snapshot set, skipping the
                                        // null assignment below.
                                        break lookup;
                                    }
                                }
                                snapshot = null;
                            }
                        }
                        // A gl4 wrapping the snapshot on a hit, otherwise null.
                        return snapshot != null ? new gl4(snapshot) : null;
                    }
                default:
                    {
                        hp1.F(result);
                        rt0 scope = (rt0) this.input;
                        e36 owner = (e36) this.target;
                        // Both n06 coroutines start in the same scope with kinds 1 and 2; only the
                        // second job is returned to the caller.
                        kw6.E(scope, null, new n06(owner, null, (byte) 1), 3);
                        return kw6.E(scope, null, new n06(owner, null, (byte) 2), 3);
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is rethrown as is while the compiler
     * treats it as unchecked; the RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
