/*
 * Packs a deferred action into one Runnable with two untyped operands and a kind byte. run
 * switches on the byte, casts the operands to the types that branch expects and forwards them to
 * the matching handler. Handlers include queue continuation, lifecycle observer registration, file
 * result posting, page render delivery and subscription start. The three final fields are the only
 * state, so a dispatcher built with a given kind must carry operands of that branch's types, or
 * run throws ClassCastException.
 */
package unnamed;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Typeface;
import android.util.Log;
import android.util.LongSparseArray;

import de.dalbevik.needafile.discovery.DiscoveredServer;
import de.dalbevik.needafile.discovery.ServerDiscovery;
import de.dalbevik.needafile.files.FetchProgress;
import de.dalbevik.needafile.files.FileLoader;
import de.dalbevik.needafile.files.FileOperations;
import de.dalbevik.needafile.servers.ServerEditorKt;
import de.dalbevik.needafile.servers.ServerForm;
import de.dalbevik.needafile.transfer.TransferProgress;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.PriorityQueue;

public final class TaskDispatcher implements Runnable {
    /**
     * Values 0 to 13 pick a named branch. Any other value falls through to the default
     * subscription branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public TaskDispatcher(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes the kind to 9, the rendered-part branch. Only the page and the part are kept.
     */
    public TaskDispatcher(PdfDocumentView page, RenderedPart bitmapLoadTask, PageRenderHandler handler) {
        this.kind = 9;
        this.first = page;
        this.second = bitmapLoadTask;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        switch (b) {
            case 0: {
                SparseArrayDelivery.deliver((SparseArrayReceiver) this.first, (LongSparseArray) this.second);
                return;
            }
            case 1: {
                SerialTaskQueue queue = (SerialTaskQueue) this.first;
                Runnable runnable = (Runnable) this.second;
                // The finally block runs scheduleNext even when the task throws or returns from
                // inside the try, so the queue always moves on to its next task.
                try {
                    runnable.run();
                    return;
                } finally {
                    queue.scheduleNext();
                }
            }
            case 2:
                LifecycleProvider owner = (LifecycleComponent) this.first;
                ObservedItem preference = (ObservedItem) this.second;
                // Registers a new observer on the owner's lifecycle, built from the observed item
                // and the owner with byte 0.
                owner.getLifecycle().addObserver(new LifecycleTaskObserver(preference, owner, (byte) 0));
                return;
            case 3: {
                FileLoader.postSearchResults((LoadCallback) this.first, (ArrayList) this.second);
                return;
            }
            case 4: {
                FileLoader.postEntryCounts((LoadCallback) this.first, (LinkedHashMap) this.second);
                return;
            }
            case 5: {
                FileOperations.applyProgress((FetchProgress) this.first, (TransferProgress) this.second);
                return;
            }
            case 6: {
                FileOperations.pinShortcut((ShortcutManager) this.first, (ShortcutInfo) this.second);
                return;
            }
            case 7: {
                FileOperations.openFetchDialog((FetchProgress) this.first, (FileOperations) this.second);
                return;
            }
            case 8: {
                ((UpdateTarget) this.first).applyUpdate((UpdateEvent) this.second);
                return;
            }
            case 13: {
                String path = (String) this.first;
                ServerForm form = (ServerForm) this.second;
                ServerEditorKt.setPrivateKeyFromText(form, path);
                return;
            }
            case 12: {
                ServerDiscovery discovery = (ServerDiscovery) this.first;
                DiscoveredServer server = (DiscoveredServer) this.second;
                ServerDiscovery.reportServer(discovery, server);
                return;
            }
            case 11: {
                ((TypefaceCallback) this.first).onTypefaceReady((Typeface) this.second);
                return;
            }
            case 10: {
                PdfDocumentView view = (PdfDocumentView) this.first;
                PageRenderFailure loadError = (PageRenderFailure) this.second;

                view.callbacks.getClass();
                Throwable cause = loadError.getCause();
                // Logs the failing page number together with the failure's cause as the throwable.
                Log.e("p14", "Cannot open page " + loadError.page, loadError.getCause());

                return;
            }
            case 9: {
                PdfDocumentView view = (PdfDocumentView) this.first;
                RenderedPart task = (RenderedPart) this.second;

                boolean canceled = true;

                // Only a view in state 2 moves to state 3, so this transition happens on the first
                // part delivered after entering state 2.
                if (view.state == 2) {
                    view.state = 3;
                    view.callbacks.getClass();
                    int pageCount = view.document.pageCount;
                }
                // Thumbnail parts go to a bounded recent list under its own lock. Other parts are
                // queued by priority under pendingLock.
                if (task.thumbnail) {
                    CircleSampler cache = view.cache;
                    synchronized (cache.recentParts) {
                        // Evicts from the front, recycling each evicted bitmap, until fewer than 8
                        // parts remain, so the add below leaves at most 8.
                        while (((ArrayList<RenderedPart>) cache.recentParts).size() >= 8) {
                            ((ArrayList<RenderedPart>) cache.recentParts).remove(0).bitmap.recycle();
                        }
                        int i = 0;
                        int size = ((ArrayList<RenderedPart>) cache.recentParts).size();
                        // Adds the part unless an equal one is cached; a duplicate's bitmap is released
                        while (true) {
                            if (i >= size) {
                                ((ArrayList<RenderedPart>) cache.recentParts).add(task);
                                canceled = false;
                                break;
                            } else if (((ArrayList<RenderedPart>) cache.recentParts).get(i).equals(task)) {
                                break;
                            } else {
                                i++;
                            }
                        }
                        // canceled stays true only when an equal part was already cached. The new
                        // part is then not stored, so its bitmap is recycled here.
                        if (canceled) {
                            task.bitmap.recycle();
                        }
                    }
                } else {
                    CircleSampler cache = view.cache;
                    synchronized (cache.pendingLock) {
                        // makeRoom runs before offer while pendingLock is held, so room is made
                        // before the part is enqueued.
                        cache.makeRoom();
                        ((PriorityQueue<RenderedPart>) cache.pendingParts).offer(task);
                    }
                }
                // Both branches end by invalidating the view so it redraws with the new part.
                view.invalidate();
                return;
            }
            default: {
                PendingSubscription subscription = (PendingSubscription) this.first;
                SubscriptionSource source = (SubscriptionSource) this.second;

                // A cancelled subscription is left untouched. Otherwise its source is recorded
                // before subscribe is called, so the source is set by the time subscribe runs.
                if (!subscription.cancelled) {
                    subscription.source = source;
                    source.subscribe(subscription);
                }
                return;
            }
        }
    }
}
