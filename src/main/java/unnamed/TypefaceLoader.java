/*
 * Loads typefaces for font requests on the calling thread, keeping successful results in a shared
 * cache under a key built from request ids and weight. getFontSync checks the cache and queries
 * the font provider on a miss. It turns the first family's fetch results into a status code and,
 * only on full success, builds a typeface, merging families when there are several, and caches it.
 * Static state also includes an executor for font requests, a lock and a map of pending requests.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TypefaceLoader {
    public static final ThreadPoolExecutor fontRequestExecutor;
    public static final IntQueue typefaceCache;

    static {
        typefaceCache = new IntQueue(16);

        final ThreadFactoryImpl threadFactory = new ThreadFactoryImpl((byte) 1);
        final LinkedBlockingDeque workQueue = new LinkedBlockingDeque();
        final TimeUnit milliseconds = TimeUnit.MILLISECONDS;
        final long keepAliveTime = 10000;

        // With 0 core threads, at most 1 thread and an unbounded deque, queued tasks run one at a
        // time on a single worker. allowCoreThreadTimeOut lets that worker end after 10 seconds
        // idle.
        final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                0,
                1,
                keepAliveTime,
                milliseconds,
                workQueue,
                threadFactory
        );

        threadPoolExecutor.allowCoreThreadTimeOut(true);
        fontRequestExecutor = threadPoolExecutor;
    }

    /**
     * Returns a cache key for a FontRequest and weight.
     */
    public static String buildCacheKey(int weight, List<FontRequest> requests) {
        // Entries are joined with ";" and none is added after the last. For example, ids a and b
        // at weight 400 give "a-400;b-400", and an empty list gives "".
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < requests.size(); ++i) {
            final FontRequest request = requests.get(i);
            sb.append(request.id);
            sb.append("-");
            sb.append(weight);
            if (i < requests.size() - 1) {
                sb.append(";");
            }
        }
        return sb.toString();
    }

    public static TypefaceResult getFontSync(final String key, final Context context, final List<FontRequest> requests, final int weight) {
        final IntQueue cache = typefaceCache;

        // The trace section is closed in the outer finally, so every return, the early ones
        // included, ends it.
        Trace.beginSection("getFontSync");

        try {
            // A cache hit returns immediately without querying the provider.
            final Typeface typeface = (Typeface) cache.get(key);

            if (typeface != null) {
                return new TypefaceResult(typeface);
            }

            FontResult fontResult;
            try {
                fontResult = FontProvider.query(context, requests);
            } catch (final PackageManager.NameNotFoundException unused) {
                // A provider package that cannot be found yields result code -1.
                return new TypefaceResult(-1);
            }

            List families = (List) fontResult.fonts;
            final boolean didQueryThrow = fontResult.failed;

            // 0: all fonts found, 1: no results, -2: query failed, -3: a font failed, otherwise the first non-zero result code.
            int resultCode2;
            if (!didQueryThrow) {
                // Only the first family's results decide the status, even when several families
                // are returned. For example, codes 0, 3, 0 give 3, codes 0, -5 give -3, and a null
                // or empty array gives 1.
                FontFetchResult[] results = (FontFetchResult[]) families.get(0);
                if (results != null && results.length != 0) {
                    resultCode2 = 0;
                    for (FontFetchResult result : results) {
                        int resultCode = result.resultCode;
                        if (resultCode != 0) {
                            resultCode2 = resultCode < 0 ? -3 : resultCode;
                            break;
                        }
                    }
                } else {
                    resultCode2 = 1;
                }
            } else {
                resultCode2 = -2;
            }

            if (resultCode2 != 0) {
                return new TypefaceResult(resultCode2);
            }

            Typeface createdTypeface;
            // Several families go through the fallback builder inside their own trace section, and
            // a single family is built directly.
            if (families.size() > 1) {
                Trace.beginSection("TypefaceCompat.createFromFontInfoWithFallback");

                try {
                    createdTypeface = TypefaceBuilder.impl.createFromFamilies(context, families, weight);
                } finally {
                    Trace.endSection();
                }
            } else {
                FontFetchResult[] fontInfo = (FontFetchResult[]) families.get(0);
                createdTypeface = TypefaceBuilder.createFromSingle(context, fontInfo, weight);
            }


            // Only a non-null typeface is cached, so a failed build is tried again on the next
            // call and reported as -3.
            if (createdTypeface != null) {
                cache.put(key, createdTypeface);
                return new TypefaceResult(createdTypeface);

            }

            return new TypefaceResult(-3);
        } finally {
            Trace.endSection();
        }
    }

    public static final Object lock = new Object();
    public static final AnimationTimeMap pendingRequests = new AnimationTimeMap((Object) null);
}
