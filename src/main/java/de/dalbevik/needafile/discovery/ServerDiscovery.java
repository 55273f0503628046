/*
 * Finds file servers on the local network in two ways: DNS-SD browsing through NsdManager for
 * every MdnsType, and a WsDiscovery search whose hits are reported as SMB on port 445. start()
 * registers one discovery listener per type. Each found service is resolved, either through its
 * own info callback on API 34+ or through a serial queue below that, then turned into a
 * DiscoveredServer using its first IPv4 address and posted to the main thread. There,
 * report$lambda$0 drops anything that arrives after stop() and any key already seen, so onFound
 * runs on the main thread and at most once per server key for the life of this instance. isRunning
 * gates every step, and stop() unregisters everything start() and resolve() registered.
 */
package de.dalbevik.needafile.discovery;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdManager.DiscoveryListener;
import android.net.nsd.NsdManager.ServiceInfoCallback;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import unnamed.Charsets;
import unnamed.CollectionUtils;
import unnamed.DefaultConstructorMarker;
import unnamed.DirectExecutor;
import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;
import unnamed.FailureResult;
import kotlin.Pair;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function1;
import unnamed.ListFactory;
import unnamed.ReportRunnable;
import unnamed.ResultKt;
import unnamed.Strings;
import unnamed.UnitValue;
import unnamed.WsCallback;

public final class ServerDiscovery {
   public static final ServerDiscovery.Companion Companion = new ServerDiscovery.Companion((DefaultConstructorMarker)null);
   private static final int SMB_PORT = 445;
   private final Context appContext;
   private final NsdManager nsd;
   /**
    * Every delivery to onFound is posted through this handler, so the reported set and the
    * callback are only touched on the main thread.
    */
   private final Handler mainHandler;
   /**
    * Executor handed to registerServiceInfoCallback; onResolved only posts to mainHandler, so the
    * callbacks need not run on the main thread.
    */
   private final Executor executor;
   private final Function1 onFound;
   /**
    * Holds only listeners whose discoverServices call did not throw, so stop() unregisters exactly
    * those.
    */
   private final ArrayList<DiscoveryListener> discoveryListeners;
   private final ArrayList<ServiceInfoCallback> infoCallbacks;
   /**
    * Keys of servers already passed to onFound; it is never cleared, so a server found again after
    * stop() and start() is not reported a second time.
    */
   private final HashSet<String> reported;
   /**
    * Pending resolve requests before API 34; its monitor also guards isResolving.
    */
   private final ArrayDeque<Pair<NsdServiceInfo, MdnsType>> resolveQueue;
   /**
    * Volatile because it is written by start()/stop() and read from NSD callbacks and from posted
    * runnables.
    */
   private volatile boolean isRunning;
   /**
    * True while one queued resolve is in flight; read and written only under the resolveQueue
    * lock.
    */
   private boolean isResolving;
   /**
    * The running WS search, replaced by searchWindowsComputers() and stopped by stop().
    */
   private WsDiscovery wsDiscovery;
   public static final int $stable = 8;

   public ServerDiscovery(Context context, Function1<? super DiscoveredServer, kotlin.Unit> onFound) {
      this.onFound = onFound;
      Context appContext = context.getApplicationContext();
      this.appContext = appContext;
      this.nsd = appContext.getSystemService(NsdManager.class);
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.executor = new DirectExecutor((byte) 1);
      this.discoveryListeners = new ArrayList<>();
      this.infoCallbacks = new ArrayList<>();
      this.reported = new HashSet<>();
      this.resolveQueue = new ArrayDeque<>();
   }

   /**
    * Static bridge into the main-thread delivery step, report$lambda$0.
    */
   public static void deliverReport(ServerDiscovery discovery, DiscoveredServer server) {
      report$lambda$0(discovery, server);
   }

   public static void runDirectly(Runnable runnable) {
      executor$lambda$0(runnable);
   }

   /**
    * Static bridge that turns a WS-Discovery hit into a report through
    * searchWindowsComputers$lambda$0.
    */
   public static UnitValue reportWindowsComputer(ServerDiscovery discovery, String name, String address) {
      return searchWindowsComputers$lambda$0(discovery, name, address);
   }

   private static final void executor$lambda$0(Runnable runnable) {
      runnable.run();
   }

   // Picks the first Wi-Fi (transport 1) or Ethernet (transport 3) network.
   private final Network localNetwork() {
      // Returns null when the ConnectivityManager is unavailable or no network has either
      // transport; that null is passed straight to WsDiscovery.
      ConnectivityManager cm = (ConnectivityManager)this.appContext.getSystemService(ConnectivityManager.class);
      if (cm == null) {
         return null;
      } else {
         for (Network it : cm.getAllNetworks()) {
            NetworkCapabilities caps = cm.getNetworkCapabilities(it);
            if (caps != null && (caps.hasTransport(1) || caps.hasTransport(3))) {
               return it;
            }
         }

         return null;
      }
   }

   private final void onResolved(NsdServiceInfo info, MdnsType type, List<? extends InetAddress> addresses) {
      ArrayList<Inet4Address> ipv4Addresses = new ArrayList<>();

      for (InetAddress address : addresses) {
         if (address instanceof Inet4Address) {
            ipv4Addresses.add((Inet4Address)address);
         }
      }

      Inet4Address firstAddress = (Inet4Address)CollectionUtils.firstOrNull(ipv4Addresses);
      if (firstAddress != null) {
         String host = firstAddress.getHostAddress();
         if (host != null) {
            // The TXT attribute "path" is decoded as UTF-8 and trimmed, so " /share " becomes
            // "/share"; a missing attribute becomes an empty path.
            byte[] pathBytes = info.getAttributes().get("path");
            String path;
            if (pathBytes != null) {
               path = Strings.trim(new String(pathBytes, Charsets.UTF_8)).toString();
            } else {
               path = null;
            }

            String epath = path;
            if (epath == null) {
               epath = "";
            }

            // requireNonNull throws if the service has no name. Server type and the secure flag
            // come from the MdnsType the service was browsed under, not from the service itself.
            DiscoveredServer server = new DiscoveredServer(Objects.requireNonNull(info.getServiceName()), type.getServerType(), host, info.getPort(), epath, type.isSecure());
            this.report(server);
         }
      }

   }

   /**
    * Posting moves deduplication and onFound onto the main thread; the isRunning check there also
    * drops results posted just before stop().
    */
   private final void report(DiscoveredServer server) {
      this.mainHandler.post(new ReportRunnable(this, server, (byte) 13));
   }

   private static final void report$lambda$0(ServerDiscovery discovery, DiscoveredServer server) {
      // add returns false for a key already seen, so repeated onServiceUpdated calls for the same
      // service reach onFound only once.
      if (discovery.isRunning && discovery.reported.add(server.getKey())) {
         discovery.onFound.invoke(server);
      }
   }

   private final void resolve(NsdServiceInfo info, MdnsType type) {
      if (this.isRunning) {
         if (Build.VERSION.SDK_INT >= 34) {
            // On API 34+ each service gets its own info callback with no queue, and updates for it
            // may arrive more than once.
            this.resolveWithCallback(info, type);
         } else {
            // Before API 34 services are resolved one at a time through a queue.
            synchronized (this.resolveQueue) {
               this.resolveQueue.addLast(new Pair<>(info, type));
               // A resolve is already in flight; its completion calls resolveNext, which will pick
               // up this request.
               if (this.isResolving) {
                  return;
               }

               // Set under the lock so exactly one caller starts the chain; resolveNext itself
               // runs outside the lock.
               this.isResolving = true;
            }

            this.resolveNext();
         }

      }
   }

   /**
    * Takes one request and starts its resolve; the listener's completion calls this again, so
    * requests run strictly one after another. An empty queue or a stopped discovery clears
    * isResolving, ending the chain so the next resolve() starts it anew.
    */
   private final void resolveNext() {
      Pair<NsdServiceInfo, MdnsType> request;
      synchronized (this.resolveQueue) {
         request = this.resolveQueue.removeFirstOrNull();
         if (request == null || !this.isRunning) {
            this.isResolving = false;
            return;
         }
      }

      NsdServiceInfo serviceInfo = request.getFirst();
      MdnsType type = request.getSecond();
      NsdManager.ResolveListener listener = new NsdManager.ResolveListener() {
         @Override
         public void onResolveFailed(NsdServiceInfo failedInfo, int errorCode) {
            // A failed resolve is simply skipped so the rest of the queue still runs.
            ServerDiscovery.this.resolveNext();
         }

         @Override
         public void onServiceResolved(NsdServiceInfo resolvedInfo) {
            InetAddress host = resolvedInfo.getHost();
            if (host != null) {
               // The older API yields a single host, which is wrapped in a list so onResolved can
               // handle both paths.
               ServerDiscovery.this.onResolved(resolvedInfo, type, ListFactory.listOf(host));
            }

            ServerDiscovery.this.resolveNext();
         }
      };

      Object result;
      try {
         this.nsd.resolveService(serviceInfo, listener);
         result = UnitValue.INSTANCE;
      } catch (Throwable e) {
         result = new FailureResult(e);
      }

      // Only listener callbacks otherwise call resolveNext, so a synchronous throw from
      // resolveService would leave isResolving true and stall the queue; continuing here keeps the
      // chain alive.
      if (ResultKt.exceptionOrNull(result) != null) {
         this.resolveNext();
      }
   }

   private final void resolveWithCallback(NsdServiceInfo info, MdnsType type) {
      ServiceInfoCallback callback = new ServiceInfoCallback() {
         public void onServiceUpdated(NsdServiceInfo serviceInfo) {
            List<InetAddress> hostAddresses = serviceInfo.getHostAddresses();
            ServerDiscovery.this.onResolved(serviceInfo, type, hostAddresses);
         }

         public void onServiceLost() {
         }

         public void onServiceInfoCallbackRegistrationFailed(int errorCode) {
         }

         public void onServiceInfoCallbackUnregistered() {
         }
      };

      try {
         // If registration throws, the callback is not recorded, so stop() never tries to
         // unregister it.
         this.nsd.registerServiceInfoCallback(info, this.executor, callback);
         // Locked because resolve() is reached from discovery-listener callbacks while stop()
         // iterates and clears this list.
         synchronized (this.infoCallbacks) {
            if (this.isRunning) {
               this.infoCallbacks.add(callback);
            } else {
               this.nsd.unregisterServiceInfoCallback(callback);
            }
         }
      } catch (Throwable ignored) {
      }
   }

   private static final UnitValue searchWindowsComputers$lambda$0(ServerDiscovery discovery, String name, String address) {
      // WS-Discovery hits are always reported as SMB servers on port 445 (path and isSecure at their
      // defaults), named and addressed by what the search returned.
      discovery.report(new DiscoveredServer(name, "smb", address, 445, "", true));
      return UnitValue.INSTANCE;
   }

   public final void start() {
      // Calling start() again while running does nothing, so no listener is registered twice.
      if (!this.isRunning) {
         this.isRunning = true;

         for (MdnsType type : (Iterable<MdnsType>)MdnsType.getEntries()) {
            // Each listener captures its own type, so services it finds are resolved and reported
            // under that type. Only onServiceFound acts; lost services are never withdrawn.
            DiscoveryListener listener = new DiscoveryListener() {
               @Override
               public void onStartDiscoveryFailed(String serviceType, int errorCode) {
               }

               @Override
               public void onStopDiscoveryFailed(String serviceType, int errorCode) {
               }

               @Override
               public void onDiscoveryStarted(String serviceType) {
               }

               @Override
               public void onDiscoveryStopped(String serviceType) {
               }

               @Override
               public void onServiceFound(NsdServiceInfo serviceInfo) {
                  ServerDiscovery.this.resolve(serviceInfo, type);
               }

               @Override
               public void onServiceLost(NsdServiceInfo serviceInfo) {
               }
            };

            // A type whose discovery fails to start is skipped and not stored, and the remaining
            // types still start.
            try {
               // Protocol 1 is DNS-SD.
               this.nsd.discoverServices(type.getServiceType(), 1, listener);
               this.discoveryListeners.add(listener);
            } catch (Throwable ignored) {
            }
         }

         this.searchWindowsComputers();
      }
   }

   /**
    * Callable again while running to restart the Windows search; any earlier search is stopped
    * first, so only one runs at a time. Does nothing when stopped.
    */
   public final void searchWindowsComputers() {
      if (this.isRunning) {
         WsDiscovery current = this.wsDiscovery;
         if (current != null) {
            current.stop();
         }

         WsDiscovery disc = new WsDiscovery(this.localNetwork(), new WsCallback(this, (byte) 4));
         disc.start();
         this.wsDiscovery = disc;
      }
   }

   public final void stop() {
      if (this.isRunning) {
         // Cleared first so resolves still in flight and reports already posted are dropped from
         // here on.
         this.isRunning = false;

         for (DiscoveryListener listener : this.discoveryListeners) {
            try {
               this.nsd.stopServiceDiscovery(listener);
            } catch (Throwable ignored) {
            }
         }

         this.discoveryListeners.clear();
         // Info callbacks are only registered on API 34+, matching the branch in resolve().
         if (Build.VERSION.SDK_INT >= 34) {
            synchronized (this.infoCallbacks) {
               for (ServiceInfoCallback callback : this.infoCallbacks) {
                  try {
                     this.nsd.unregisterServiceInfoCallback(callback);
                  } catch (Throwable ignored) {
                  }
               }

               this.infoCallbacks.clear();
            }
         }

         WsDiscovery current = this.wsDiscovery;
         if (current != null) {
            current.stop();
         }

         this.wsDiscovery = null;
      }
   }

   /**
    * Maps each DNS-SD service type to the app's server type; SSH and SFTP both become "sftp", and
    * WEBDAVS and WEBDAV both become "webdav".
    */
   public static enum MdnsType {
      /**
       * Every entry passing mask 4 goes through the bridge constructor, so SMB, SFTP, SSH, WEBDAVS
       * and FTP end up with isSecure true despite the false argument; only WEBDAV keeps false.
       */
      SMB("_smb._tcp", "smb", false, 4, null),
      SFTP("_sftp-ssh._tcp", "sftp", false, 4, null),
      SSH("_ssh._tcp", "sftp", false, 4, null),
      WEBDAVS("_webdavs._tcp", "webdav", false, 4, null),
      WEBDAV("_webdav._tcp", "webdav", false),
      FTP("_ftp._tcp", "ftp", false, 4, null);

      /**
       * Order of values(), which is the order start() registers discovery in.
       */
      private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
      private final String serviceType;
      private final String serverType;
      private final boolean isSecure;

      // Default-argument bridge: bit 4 of the mask means isSecure was omitted and defaults to true.
      MdnsType(String serviceType, String serverType, boolean isSecure, int defaultsMask, DefaultConstructorMarker marker) {
         this(serviceType, serverType, (defaultsMask & 4) != 0 ? true : isSecure);
      }

      MdnsType(String serviceType, String serverType, boolean isSecure) {
         this.serviceType = serviceType;
         this.serverType = serverType;
         this.isSecure = isSecure;
      }

      public static EnumEntries getEntries() {
         return ENTRIES;
      }

      public final String getServerType() {
         return this.serverType;
      }

      public final String getServiceType() {
         return this.serviceType;
      }

      public final boolean isSecure() {
         return this.isSecure;
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
