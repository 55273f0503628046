package de.dalbevik.needafile

import android.app.Activity
import android.app.AppOpsManager
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.PixelMap
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowNsdManager
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.util.ReflectionHelpers
import de.dalbevik.needafile.discovery.WsDiscovery
import de.dalbevik.needafile.exchange.ConnectionExchange
import de.dalbevik.needafile.home.HomeActivity
import de.dalbevik.needafile.remote.TestKeyStore
import de.dalbevik.needafile.settings.config
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.time.Duration

/**
 * The start harness plays the device's part under Robolectric: it launches an activity as Android would and keeps
 * the activities it starts as a stack (paused, stopped, resumed and destroyed as on a device, results handed back),
 * runs the services the app starts, answers permission requests, prints results, toasts and notifications, runs a
 * list of steps and writes a PNG of the screen after each step to target/start/. README "Start it" gives the command,
 * the steps and the properties.
 *
 * Tests drive screens through the same functions (launch, settle, tap, type, back, png).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON) // -Dstorage is set before the application starts
class StartHarness {

    private var shots = 0

    /** An activity of the run, with the one that started it for a result. */
    private class Started(val controller: ActivityController<out Activity>, val caller: Started?, val requestCode: Int)

    private val stack = ArrayList<Started>()
    private val top get() = stack.lastOrNull()?.controller?.get()
    /** Whether the top activity is resumed: false while the user is away (home) or in another app. */
    private var inFront = true
    /** The activity that started another app's activity for a result, and its request code. */
    private var waiting: Pair<Started, Int>? = null
    private val services = HashMap<String, ServiceController<Service>>()
    private var starts = 0
    private var toasts = 0
    private val notices = HashMap<String, String>()
    /** The clip and the pinned shortcuts printed last. */
    private var copied: ClipData? = null
    private val pinned = HashSet<ShortcutInfo>()
    /** The system's fingerprint dialog last printed. */
    private var asking: BiometricPrompt? = null
    /** Each discovery listener with each -Dnsd service that the device's NsdManager found for it. */
    private val found = HashSet<Pair<Any, String>>()
    private val denied = System.getProperty("denied").orEmpty().split(',').map { it.trim() }.toSet()
    private val app by lazy { RuntimeEnvironment.getApplication() }

    @Test
    fun run() {
        val name = System.getProperty("activity") ?: return println("StartHarness: no -Dactivity given")
        System.getProperty("storage")?.let { File(it).absoluteFile.toPath() }?.let { storage ->
            ShadowEnvironment.setExternalStorageDirectory(storage)
            ShadowEnvironment.setExternalStoragePublicDirectory(storage) // the public folders (Download...) lie in it, as on a device
        }
        if ("android.permission.MANAGE_EXTERNAL_STORAGE" in denied) shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ERRORED)
        TestKeyStore.install()
        WsDiscovery.probeTarget = InetSocketAddress(InetAddress.getLoopbackAddress(), 3702) // no probe leaves this machine
        val sensor = Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java))
        when (System.getProperty("fingerprint")) {
            "none" -> sensor.setCanAuthenticate(false)
            // The shadow answers canAuthenticate with a type set that is neither strong nor the device credential.
            "unenrolled" -> sensor.setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
        }
        ShadowStatFs.registerStats("/", 16_777_216, 6_291_456, 6_291_456) // 64 GB in 4 kB blocks, 24 GB free
        val packages = shadowOf(app.packageManager)
        val signature = Signature("0a0b0c")
        packages.getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(signature)
        fun install(name: String, same: Boolean) = packages.installPackage(PackageInfo().apply {
            packageName = name
            signatures = arrayOf(if (same) signature else Signature("0d0e0f"))
        })
        val caller = System.getProperty("caller")?.also { install(it, ConnectionExchange.isPartner(it)) }
        System.getProperty("partner")?.let { partner ->
            install(partner, true)
            val picker = ComponentName(partner, "$partner.PickConnections")
            packages.addActivityIfNotPresent(picker)
            packages.addIntentFilterForActivity(picker, IntentFilter(ConnectionExchange.ACTION_PICK_CONNECTIONS))
        }
        fun start(name: String) {
            val intent = Intent(System.getProperty("action") ?: Intent.ACTION_MAIN).setClassName(app, name)
            intent.setDataAndType(System.getProperty("data")?.let(Uri::parse), System.getProperty("type"))
            System.getProperty("extras")?.split(';')?.filter { '=' in it }?.forEach {
                val (key, value) = it.split('=', limit = 2)
                val uris = value.removeSurrounding("[", "]").split(',').map { Uri.parse(it.trim()) }
                when {
                    value == "true" || value == "false" -> intent.putExtra(key, value.toBoolean())
                    value.startsWith('[') && value.endsWith(']') -> intent.putParcelableArrayListExtra(key, ArrayList(uris))
                    value.startsWith("file:") || value.startsWith("content:") -> intent.putExtra(key, uris[0])
                    else -> intent.putExtra(key, value)
                }
            }
            open(intent, null, -1, caller)
        }
        Class.forName(name) // fails when the activity is not in the build
        // The native graphics set up their JNI classes on first use, which races when the app decodes several
        // thumbnails at once (hangs, or "JniConstants: Class not found"): the device has them set up before.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        start(name)
        device()
        shot("start")
        for (step in System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            val (verb, argument) = (step.split(':', limit = 2) + "").let { it[0] to it[1] }
            println("StartHarness: step $step")
            val front = { top ?: error("no activity is open") }
            when (verb) {
                "tap" -> runCatching { tap(front(), argument) }.onFailure { if (!action(argument)) throw it }
                "hold" -> tap(front(), argument, 1000)
                "tapat" -> press(front(), point(front(), argument))
                "swipe" -> swipe(front(), argument)
                "drag" -> drag(front(), argument.split('>').map { point(front(), it) }, 1000)
                "type" -> type(front(), argument)
                "set" -> set(front(), argument)
                "back" -> if (waiting != null) answer("") else if (asking != null) fingerprint(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED) else back(front())
                "fingerprint" -> fingerprint(if (argument == "ok") null else BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT)
                "wait" -> waitReal(argument.toLong())
                "result" -> answer(argument)
                "home" -> away()
                "resume" -> comeBack()
                "launch" -> if (argument.isNotEmpty()) start(argument) else if (stack.isEmpty()) start(name) else comeBack()
                "screenoff" -> app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
                else -> error("unknown step $step")
            }
            device()
            shot(step)
        }
    }

    /** Starts the activity for [intent] over the others (they pause and stop), started by [caller] for [requestCode]. */
    private fun open(intent: Intent, caller: Started?, requestCode: Int, callingPackage: String? = null) {
        val controller = build(intent) ?: return
        callingPackage?.let { shadowOf(controller.get()).setCallingActivity(ComponentName(it, "$it.Main")) }
        val below = stack.lastOrNull()?.controller?.takeIf { inFront }
        below?.pause()
        stack += Started(controller, caller, requestCode)
        controller.setup()
        below?.stop()
        inFront = true
        settle(controller.get())
    }

    /**
     * The device's part after each step and while waiting: it starts the services and activities the app started,
     * answers permission requests, closes finished activities, and prints toasts and notifications.
     */
    private fun device() {
        do {
            top?.let(::settle) ?: shadowOf(Looper.getMainLooper()).idle()
            val busy = services() or activities() or nsd(System.getProperty("nsd").orEmpty())
            report()
        } while (busy)
    }

    private fun services(): Boolean {
        services.entries.removeIf { (name, service) ->
            shadowOf(service.get()).isStoppedBySelf.also { if (it) service.destroy().also { println("StartHarness: $name stopped itself") } }
        }
        generateSequence { shadowOf(app).nextStoppedService }.forEach { services.remove(it.component?.className)?.destroy() }
        val intent = shadowOf(app).nextStartedService ?: return false
        println("StartHarness: service started: ${describe(intent)}")
        val name = intent.component?.className ?: return true
        @Suppress("UNCHECKED_CAST")
        services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create() }
            .withIntent(intent).startCommand(0, ++starts)
        return true
    }

    /** Answers a runtime permission request as a user who allows it, but for the -Ddenied ones, as the system delivers it. */
    private fun permissions(from: Started, request: Intent, requestCode: Int) {
        val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES").orEmpty()
        val results = names.map {
            if (it in denied) PackageManager.PERMISSION_DENIED.also { _ -> shadowOf(app).denyPermissions(it) }
            else PackageManager.PERMISSION_GRANTED.also { _ -> shadowOf(app).grantPermissions(it) }
        }
        println("StartHarness: ${names.zip(results).joinToString { (name, result) -> if (result == 0) "granted $name" else "denied $name" }}")
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results.toIntArray())
        if (inFront) from.controller.pause()
        shadowOf(from.controller.get()).internalCallDispatchActivityResult("@android:requestPermissions:", requestCode, Activity.RESULT_OK, answer)
        if (inFront) from.controller.resume()
    }

    private fun activities(): Boolean {
        val next = shadowOf(app).nextStartedActivityForResult
        if (next != null) started(next.intent, next.requestCode)
        else finished(stack.firstOrNull { it.controller.get().isFinishing } ?: return false)
        return true
    }

    /** Opens an activity of the app as its flags say, or stands in for another app's (see [answer]). */
    private fun started(intent: Intent, requestCode: Int) {
        val from = stack.lastOrNull()
        if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" && from != null) return permissions(from, intent, requestCode)
        println("StartHarness: ${from?.controller?.get()?.javaClass?.simpleName ?: "The app"} started ${describe(intent)}" + if (requestCode >= 0) " for a result" else "")
        // An implicit start for a result asks the system or another app (CREATE_DOCUMENT, OPEN_DOCUMENT, a partner's).
        val component = intent.component ?: intent.resolveActivity(app.packageManager).takeIf { requestCode < 0 }
        if (component?.packageName != app.packageName) {
            away()
            if (requestCode < 0 || from == null) return comeBack()
            waiting = from to requestCode
            return println("StartHarness: the app waits for result:URI or back")
        }
        val same = stack.indexOfLast { it.controller.get().javaClass.name == component.className }
        val singleTop = intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
        if (same >= 0 && (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 || singleTop && same == stack.lastIndex)) {
            while (stack.size > same + 1) stack.last().controller.get().finish().also { finished(stack.last()) }
            if (singleTop) return stack[same].controller.run { if (inFront) pause(); newIntent(intent); if (inFront) resume() }
            stack[same].controller.get().finish().also { finished(stack[same]) }
        }
        open(Intent(intent).setComponent(component), from, requestCode)
    }

    /** Prints the result of an activity that finished, hands it to the one that started it, and destroys it. */
    private fun finished(done: Started) {
        val activity = done.controller.get()
        val result = shadowOf(activity)
        val code = mapOf(Activity.RESULT_OK to "RESULT_OK", Activity.RESULT_CANCELED to "RESULT_CANCELED")[result.resultCode] ?: result.resultCode
        println("StartHarness: ${activity.javaClass.simpleName} finished with $code, ${result.resultIntent?.let(::describe) ?: "no intent"}")
        val shown = done === stack.last() && inFront
        if (shown) done.controller.pause()
        stack.remove(done)
        if (shown) stack.lastOrNull()?.controller?.restart()
        if (done.requestCode >= 0 && done.caller in stack) {
            shadowOf(done.caller!!.controller.get()).internalCallDispatchActivityResult(null, done.requestCode, result.resultCode, result.resultIntent)
        }
        if (shown) stack.lastOrNull()?.controller?.resume()
        if (shown) done.controller.stop()
        done.controller.destroy()
    }

    /** Answers the other app's activity that the app waits for: `URI|key=value|…` with RESULT_OK, empty cancels. */
    private fun answer(argument: String) {
        val (started, requestCode) = waiting ?: error("no activity waits for a result")
        waiting = null
        val parts = argument.split('|')
        val data = if (argument.isEmpty()) null else Intent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION).apply {
            if (parts[0].isNotEmpty()) data = Uri.parse(parts[0])
            parts.drop(1).map { it.split('=', limit = 2) }.forEach { (key, value) -> putExtra(key, value) }
        }
        started.controller.restart()
        shadowOf(started.controller.get()).internalCallDispatchActivityResult(null, requestCode, if (data == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
        started.controller.resume()
        inFront = true
    }

    /** The user leaves the app: the activity in front pauses and stops. */
    private fun away() {
        if (inFront) stack.lastOrNull()?.controller?.pause()?.stop()
        inFront = false
    }

    /** The user comes back to the app. */
    private fun comeBack() {
        if (!inFront) stack.lastOrNull()?.controller?.restart()?.resume()
        inFront = true
    }

    /** Answers the system's fingerprint dialog with a known finger, or ends it with [error]. */
    private fun fingerprint(error: Int?) {
        if (error == null) ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        else ShadowBiometricPrompt.authenticateCurrentSessionWithError(error, if (error == BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT) "Too many attempts" else "Cancelled")
        asking = null
    }

    /**
     * The device's NsdManager finds each of [services] (`TYPE/NAME/HOST/PORT;…`) once for each listener that browses
     * its type, and resolves it for the callbacks registered for it. Returns whether it found any.
     */
    fun nsd(services: String): Boolean {
        val manager = Shadow.extract<ShadowNsdManager>(app.getSystemService(NsdManager::class.java))
        var any = false
        for (service in services.split(';').filter { it.isNotBlank() }) {
            val (type, name, host, port) = service.trim().split('/')
            for (listener in manager.getDiscoveryListeners(type).orEmpty().filter { found.add(it to service) }) {
                val info = NsdServiceInfo().apply {
                    serviceName = name
                    serviceType = type
                    this.port = port.toInt()
                    hostAddresses = listOf(InetAddress.getByName(host))
                }
                listener.onServiceFound(info)
                manager.getServiceInfoCallbacks(info).orEmpty().forEach { it.onServiceUpdated(info) }
                any = true
            }
        }
        return any
    }

    /** Taps the action titled [title] of a posted notification. */
    private fun action(title: String): Boolean {
        val notices = shadowOf(app.getSystemService(NotificationManager::class.java)).activeNotifications
        val action = notices.flatMap { it.notification.actions.orEmpty().toList() }.firstOrNull { it.title.toString() == title } ?: return false
        action.actionIntent.send()
        return true
    }

    private fun report() {
        val shown = shadowOf(app).shownToasts
        shown.drop(toasts).forEach { println("StartHarness: toast \"${ReflectionHelpers.getField<String>(shadowOf(it), "text")}\"") }
        toasts = shown.size
        for (posted in shadowOf(app.getSystemService(NotificationManager::class.java)).activeNotifications) {
            val extras = posted.notification.extras
            val line = listOfNotNull(extras.getCharSequence(Notification.EXTRA_TITLE), extras.getCharSequence(Notification.EXTRA_TEXT))
                .joinToString(" ") { "\"$it\"" } + posted.notification.actions.orEmpty().joinToString("") { " [${it.title}]" }
            if (notices.put("${posted.tag}:${posted.id}", line) != line) println("StartHarness: notification $line")
        }
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip
        if (clip !== copied) clip?.let { println("StartHarness: clipboard ${(0 until it.itemCount).map { i -> it.getItemAt(i).uri ?: "\"${it.getItemAt(i).text}\"" }}") }
        copied = clip
        app.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.filter(pinned::add)
            .forEach { println("StartHarness: pinned shortcut \"${it.shortLabel}\" (id ${it.id}) ${it.intent?.let(::describe)}") }
        val prompt = ShadowBiometricPrompt.getCurrentPrompt()
        if (prompt != null && prompt !== asking) println("StartHarness: fingerprint dialog \"${prompt.title}\" waits for fingerprint:ok, fingerprint:fail or back")
        asking = prompt
    }

    /**
     * Lets [millis] of real time pass, running the main looper, the screen and the device meanwhile; the app's clock
     * moves with the real time that passed.
     */
    private fun waitReal(millis: Long) {
        val start = System.nanoTime()
        val clock = SystemClock.uptimeMillis()
        do {
            Thread.sleep(20)
            val passed = minOf(millis, (System.nanoTime() - start) / 1_000_000)
            pause(maxOf(0, clock + passed - SystemClock.uptimeMillis()))
            device()
        } while (passed < millis)
    }

    private fun shot(step: String) {
        top?.let { png(it, step) } ?: println("StartHarness: no activity is open")
    }

    /** Starts the activity for [intent], then the ones it starts in turn, and returns the one left in front. */
    fun launch(intent: Intent): Activity? {
        val activity = build(intent)?.setup()?.get() ?: return null
        settle(activity)
        png(activity, "start")
        return follow(activity)
    }

    private fun build(intent: Intent): ActivityController<out Activity>? {
        val component = intent.component ?: error("no activity in $intent")
        val type = try {
            Class.forName(component.className).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            println("StartHarness: ${component.className} is not in the build")
            return null
        }
        println("StartHarness: starting ${describe(intent)}")
        // A device always has its primary external volume; Robolectric lists none, and
        // Environment.isExternalStorageManager() (StorageAccess.isGranted) reads the first one.
        ShadowEnvironment.addExternalDir("emulated")
        return Robolectric.buildActivity(type, intent)
    }

    private fun follow(activity: Activity): Activity? {
        val next = shadowOf(activity).nextStartedActivity
        if (next != null) {
            println("StartHarness: ${activity.javaClass.simpleName} started ${describe(next)}")
            val component = next.component ?: next.resolveActivity(activity.packageManager)
            if (component != null && component.packageName == activity.packageName) {
                return launch(Intent(next).setComponent(ComponentName(activity.packageName, component.className)))
                    ?: activity.takeUnless { it.isFinishing }
            }
        }
        if (activity.isFinishing) println("StartHarness: ${activity.javaClass.simpleName} finished")
        return activity.takeUnless { it.isFinishing }
    }

    private fun describe(intent: Intent): String {
        fun show(value: Any?): Any? = when (value) {
            is Array<*> -> value.contentToString()
            is Intent -> describe(value)
            else -> value
        }
        val extras = intent.extras?.let { bundle -> bundle.keySet().joinToString { "$it=${show(bundle.get(it))}" } }
        val clip = intent.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri ?: clip.getItemAt(it).text } }
        val grants = listOfNotNull("read".takeIf { intent.flags and 1 != 0 }, "write".takeIf { intent.flags and 2 != 0 })
        return "Intent(action=${intent.action}, component=${intent.component?.className}, data=${intent.data}, type=${intent.type}, " +
            "flags=0x${Integer.toHexString(intent.flags)}${if (grants.isEmpty()) "" else grants.joinToString("+", " (grant ", ")")}, " +
            "${clip?.let { "clip=$it, " }.orEmpty()}extras={${extras.orEmpty()}})"
    }

    private fun scene(activity: Activity): ImageComposeScene? = (activity as? ComponentActivity)?.composeScene

    /** Runs the main looper and the scene's frames until neither has work left but a marquee's endless scroll. */
    fun settle(activity: Activity) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(50) { frame ->
            looper.idle()
            val scene = scene(activity) ?: return
            if (frame > 0 && onlyMarquees(scene)) return
            scene.render(SystemClock.uptimeMillis() * 1_000_000).close()
            if (!scene.hasInvalidations() && looper.isIdle) return
            looper.idleFor(Duration.ofMillis(16))
        }
    }

    /**
     * True when the scene's only frame work is basicMarquee scrolling a text wider than its box (a long path
     * in the title), which repeats as long as the text shows: nothing to recompose, lay out or draw, and every
     * animation awaiting a frame is a marquee's.
     */
    private fun onlyMarquees(scene: ImageComposeScene): Boolean {
        fun Any.field(name: String): Any? {
            var type: Class<*> = javaClass
            while (true) try {
                return type.getDeclaredField(name).apply { isAccessible = true }.get(this)
            } catch (e: NoSuchFieldException) {
                type = type.superclass ?: throw e
            }
        }
        fun Any.size() = javaClass.getMethod("getSize").invoke(this) as Int
        fun Any.awaiters() = (field("queue")!!.field("awaiters") as androidx.collection.ObjectList<*>).asList()
        fun Any.callers() = generateSequence(this) { k -> listOf("delegate", "continuation", "completion", "uCont").firstNotNullOfOrNull { runCatching { k.field(it) }.getOrNull() } }.take(16)
        val frames = scene.field("frameRecomposer")!!
        val recomposer = frames.field("recomposer")!!
        val layoutOrDraw = Class.forName("androidx.compose.ui.scene.ComposeScene_skikoKt").getMethod("hasInvalidations", Class.forName("androidx.compose.ui.scene.ComposeScene"))
        if (recomposer.field("snapshotInvalidations")!!.size() > 0 || recomposer.field("compositionInvalidations")!!.size() > 0) return false
        if (layoutOrDraw.invoke(null, scene.field("scene")) == true) return false
        if (frames.field("frameClock")!!.awaiters().any { it?.field("onFrame")?.javaClass?.name?.startsWith("androidx.compose.runtime.Recomposer") != true }) return false
        val animations = recomposer.field("broadcastFrameClock")!!.awaiters()
        // An awaiter without a continuation is no marquee's.
        return animations.isNotEmpty() && animations.all { awaiter -> awaiter?.field("continuation")?.callers()?.any { it.javaClass.name.startsWith("androidx.compose.foundation.MarqueeModifierNode") } == true }
    }

    private fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::tree)

    /** Every semantics node of the scene, layer by layer (page, then dialogs, sheets and popups), in tree order. */
    fun nodes(activity: Activity): List<SemanticsNode> =
        scene(activity)?.semanticsOwners.orEmpty().flatMap { tree(it.unmergedRootSemanticsNode) }

    /** Starts HomeActivity from the launcher on [home], with onboarding done and all-files access granted. */
    fun startHome(home: File): HomeActivity = homeController(home).get()

    /** [startHome] with the controller that moves the activity through its lifecycle (to the background and back). */
    fun homeController(home: File): ActivityController<HomeActivity> {
        val app = RuntimeEnvironment.getApplication()
        app.config.homeFolder = home.path
        app.config.onboardingDone = true
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        val start = Intent(Intent.ACTION_MAIN).setClassName(app, HomeActivity::class.java.name)
        return Robolectric.buildActivity(HomeActivity::class.java, start).setup()
    }

    /** The texts the scene shows, in tree order. */
    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text)
    }

    private fun labels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text, node.config.getOrNull(SemanticsActions.OnClick)?.label)

    /**
     * Taps the node that shows [text] as its text, description or click label where a finger would: whole before in
     * part, in the topmost layer (dialog, sheet, popup) that shows it, clickable before not, and only where a finger
     * reaches it ([reach]); held for [holdMillis], a long press.
     */
    fun tap(activity: Activity, text: String, holdMillis: Long = 0) = press(activity, at(activity, text), holdMillis)

    /** The point of the node that [tap] presses for [text]. */
    fun at(activity: Activity, text: String): Offset {
        settle(activity) // lays out what was set but not yet shown
        val layers = scene(activity)?.semanticsOwners.orEmpty().map { tree(it.unmergedRootSemanticsNode) }
        fun topmost(shows: (String) -> Boolean) = layers.indices.reversed().map { layer ->
            layers[layer].filter { labels(it).any(shows) }.mapNotNull { node -> reach(activity, layers, layer, node)?.let { node to it } }
        }.firstOrNull { it.isNotEmpty() }
        val hits = topmost { it == text } ?: topmost { text in it } ?: error(
            if (layers.flatten().any { node -> labels(node).any { text in it } }) "\"$text\" shows only off the screen or under another layer"
            else "no node shows \"$text\"; the screen shows ${layers.flatten().flatMap(::labels)}")
        return (hits.firstOrNull { (hit) -> generateSequence(hit) { it.parent }.any { SemanticsActions.OnClick in it.config } } ?: hits.first()).second
    }

    /**
     * The point nearest the middle of [node] (of [layer]) that a finger reaches: on the screen, under no higher layer
     * and under no later node of its layer, outside its control, that draws a shape or takes clicks (the floating
     * bar, a panel); or null.
     */
    private fun reach(activity: Activity, layers: List<List<SemanticsNode>>, layer: Int, node: SemanticsNode): Offset? {
        val metrics = activity.resources.displayMetrics
        val shown = node.boundsInRoot.intersect(Rect(0f, 0f, metrics.widthPixels.toFloat(), metrics.heightPixels.toFloat()))
        if (shown.isEmpty) return null
        val own = layers[layer]
        val control = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } ?: node
        val over = layers.drop(layer + 1).map { it.first().boundsInRoot } + own.drop(own.indexOfFirst { it.id == node.id } + 1)
            .filter { later -> generateSequence(later) { it.parent }.none { it.id == control.id } }
            .filter { SemanticsProperties.Shape in it.config || SemanticsActions.OnClick in it.config }.map { it.boundsInRoot }
        return (0..4).flatMap { x -> (0..4).map { y -> Offset(shown.left + shown.width * (2 * x + 1) / 10, shown.top + shown.height * (2 * y + 1) / 10) } }
            .sortedBy { (it - shown.center).getDistance() }.firstOrNull { point -> over.none { it.contains(point) } }
    }

    /** The point X,Y in dp, or the node that shows [text]. */
    private fun point(activity: Activity, text: String): Offset = Regex(" *([0-9.]+) *, *([0-9.]+) *").matchEntire(text)
        ?.destructured?.let { (x, y) -> Offset(x.toFloat(), y.toFloat()) * activity.resources.displayMetrics.density } ?: at(activity, text)

    /** Presses the screen at [at] (pixels) and lets go after [holdMillis]. */
    fun press(activity: Activity, at: Offset, holdMillis: Long = 0) {
        val scene = scene(activity) ?: error("${activity.javaClass.simpleName} shows no composed screen")
        scene.sendPointerEvent(PointerEventType.Press, at)
        if (holdMillis > 0) pause(holdMillis)
        scene.sendPointerEvent(PointerEventType.Release, at)
        settle(activity)
    }

    /** Drags a finger through the screen's middle, [direction] up or down over half its height, left or right over three quarters of its width. */
    fun swipe(activity: Activity, direction: String) {
        val metrics = activity.resources.displayMetrics
        val (width, height) = metrics.widthPixels.toFloat() to metrics.heightPixels.toFloat()
        val (from, to) = when (direction) {
            "up" -> Offset(width / 2, height * 0.75f) to Offset(width / 2, height * 0.25f)
            "down" -> Offset(width / 2, height * 0.25f) to Offset(width / 2, height * 0.75f)
            "left" -> Offset(width * 0.875f, height / 2) to Offset(width * 0.125f, height / 2)
            "right" -> Offset(width * 0.125f, height / 2) to Offset(width * 0.875f, height / 2)
            else -> error("swipe:$direction is none of up, down, left, right")
        }
        drag(activity, listOf(from, to))
    }

    /**
     * Presses a finger at the first of [points] (pixels), holds it for [holdMillis], moves it through the others a
     * frame at a time, and holds still before letting go.
     */
    fun drag(activity: Activity, points: List<Offset>, holdMillis: Long = 0) {
        val scene = scene(activity) ?: error("${activity.javaClass.simpleName} shows no composed screen")
        fun send(type: PointerEventType, at: Offset) = scene.sendPointerEvent(type, at, timeMillis = SystemClock.uptimeMillis(), type = PointerType.Touch)
        send(PointerEventType.Press, points.first())
        pause(holdMillis)
        for ((from, to) in points.zipWithNext()) for (i in 1..20) {
            pause(16)
            send(PointerEventType.Move, from + (to - from) * (i / 20f))
            settle(activity)
        }
        pause(100)
        send(PointerEventType.Release, points.last())
        settle(activity)
    }

    private fun focused(activity: Activity) =
        nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true && SemanticsActions.InsertTextAtCursor in it.config }
            ?: error("no focused text field")

    /** Types [text] into the focused text field. */
    fun type(activity: Activity, text: String) {
        focused(activity).config[SemanticsActions.InsertTextAtCursor].action!!.invoke(AnnotatedString(text))
        settle(activity)
    }

    /** Replaces the focused text field's text with [text]. */
    fun set(activity: Activity, text: String) {
        focused(activity).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle(activity)
    }

    fun back(activity: Activity) {
        activity.onBackPressed()
        settle(activity)
    }

    fun pause(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** The activity's screen as it draws now, pixel by pixel. */
    fun pixels(activity: Activity): PixelMap =
        (scene(activity) ?: error("${activity.javaClass.simpleName} shows no composed screen")).render(SystemClock.uptimeMillis() * 1_000_000).toComposeImageBitmap().toPixelMap()

    /** Writes the activity's screen to target/start/NN-Activity-step.png. */
    fun png(activity: Activity, step: String): File? {
        settle(activity)
        val scene = scene(activity) ?: return null.also { println("StartHarness: ${activity.javaClass.simpleName} shows no composed screen") }
        val file = File("target/start/%02d-%s-%s.png".format(shots++, activity.javaClass.simpleName, step.replace(Regex("[^A-Za-z0-9]+"), "_").take(40)))
        file.parentFile.mkdirs()
        file.writeBytes(scene.render(SystemClock.uptimeMillis() * 1_000_000).use { it.encodeToData(EncodedImageFormat.PNG)!!.bytes })
        println("StartHarness: wrote $file")
        return file
    }
}
