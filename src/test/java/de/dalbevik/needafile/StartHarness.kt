package de.dalbevik.needafile

import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.input.pointer.PointerEventType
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import de.dalbevik.needafile.home.HomeActivity
import de.dalbevik.needafile.settings.config
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.Duration

/**
 * The start harness: launches an activity under Robolectric as Android would, follows the
 * activities it starts, runs a list of steps on the screen and writes a PNG after each step to
 * target/start/. Run it with the README's command:
 *
 *   mvn -B -o test -Dtest=StartHarness -Dactivity=<class> [-Daction=…] [-Ddata=…]
 *       [-Dextras='key=value;flag=true'] [-Dsteps='tap:Text;hold:Text;type:abc;back;wait:500']
 *
 * Tests drive screens through the same functions (launch, settle, tap, type, back, png).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartHarness {

    private var shots = 0

    @Test
    fun run() {
        val name = System.getProperty("activity") ?: return println("StartHarness: no -Dactivity given")
        val intent = Intent(System.getProperty("action") ?: Intent.ACTION_MAIN)
            .setClassName("de.dalbevik.needafile", name)
        System.getProperty("data")?.let { intent.data = Uri.parse(it) }
        System.getProperty("extras")?.split(';')?.filter { '=' in it }?.forEach {
            val (key, value) = it.split('=', limit = 2)
            if (value == "true" || value == "false") intent.putExtra(key, value.toBoolean()) else intent.putExtra(key, value)
        }
        Class.forName(name) // fails when the activity is not in the build
        var activity = launch(intent) ?: return
        for (step in System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            val (verb, argument) = (step.split(':', limit = 2) + "").let { it[0] to it[1] }
            println("StartHarness: step $step")
            when (verb) {
                "tap" -> tap(activity, argument)
                "hold" -> tap(activity, argument, 1000)
                "type" -> type(activity, argument)
                "back" -> back(activity)
                "wait" -> pause(argument.toLong())
                else -> error("unknown step $step")
            }
            activity = follow(activity) ?: return
            png(activity, step)
        }
    }

    /** Starts the activity for [intent], then the ones it starts in turn, and returns the one left in front. */
    fun launch(intent: Intent): Activity? {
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
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle(activity)
        png(activity, "start")
        return follow(activity)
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
        val extras = intent.extras?.let { bundle -> bundle.keySet().joinToString { "$it=${bundle.get(it)}" } }
        return "Intent(action=${intent.action}, component=${intent.component?.className}, data=${intent.data}, " +
            "flags=0x${Integer.toHexString(intent.flags)}, extras={${extras.orEmpty()}})"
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
        fun Any.field(name: String): Any {
            var type: Class<*> = javaClass
            while (true) try {
                return type.getDeclaredField(name).apply { isAccessible = true }.get(this)
            } catch (e: NoSuchFieldException) {
                type = type.superclass ?: throw e
            }
        }
        fun Any.size() = javaClass.getMethod("getSize").invoke(this) as Int
        fun Any.awaiters() = (field("queue").field("awaiters") as androidx.collection.ObjectList<*>).asList()
        fun Any.callers() = generateSequence(this) { k -> listOf("delegate", "continuation", "completion", "uCont").firstNotNullOfOrNull { runCatching { k.field(it) }.getOrNull() } }.take(16)
        val frames = scene.field("frameRecomposer")
        val recomposer = frames.field("recomposer")
        val layoutOrDraw = Class.forName("androidx.compose.ui.scene.ComposeScene_skikoKt").getMethod("hasInvalidations", Class.forName("androidx.compose.ui.scene.ComposeScene"))
        if (recomposer.field("snapshotInvalidations").size() > 0 || recomposer.field("compositionInvalidations").size() > 0) return false
        if (layoutOrDraw.invoke(null, scene.field("scene")) == true) return false
        if (frames.field("frameClock").awaiters().any { !it!!.field("onFrame").javaClass.name.startsWith("androidx.compose.runtime.Recomposer") }) return false
        val animations = recomposer.field("broadcastFrameClock").awaiters()
        return animations.isNotEmpty() && animations.all { awaiter -> awaiter!!.field("continuation").callers().any { it.javaClass.name.startsWith("androidx.compose.foundation.MarqueeModifierNode") } }
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        scene(activity)?.semanticsOwners?.forEach { walk(it.unmergedRootSemanticsNode) }
        return all
    }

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
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** Taps the middle of the node that shows [text] as its text or description; held for [holdMillis], a long press. */
    fun tap(activity: Activity, text: String, holdMillis: Long = 0) {
        val all = nodes(activity)
        val node = all.firstOrNull { text in labels(it) } ?: all.firstOrNull { node -> labels(node).any { text in it } }
            ?: error("no node shows \"$text\"; the screen shows ${all.flatMap(::labels)}")
        val scene = scene(activity)!!
        val center = node.boundsInRoot.center
        scene.sendPointerEvent(PointerEventType.Press, center)
        if (holdMillis > 0) pause(holdMillis)
        scene.sendPointerEvent(PointerEventType.Release, center)
        settle(activity)
    }

    /** Types [text] into the focused text field. */
    fun type(activity: Activity, text: String) {
        val field = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true && SemanticsActions.InsertTextAtCursor in it.config }
            ?: error("no focused text field")
        field.config[SemanticsActions.InsertTextAtCursor].action!!.invoke(AnnotatedString(text))
        settle(activity)
    }

    fun back(activity: Activity) {
        activity.onBackPressed()
        settle(activity)
    }

    fun pause(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Writes the activity's screen to target/start/NN-Activity-step.png. */
    fun png(activity: Activity, step: String): File? {
        settle(activity)
        val scene = scene(activity) ?: return null.also { println("StartHarness: ${activity.javaClass.simpleName} shows no composed screen") }
        val file = File("target/start/%02d-%s-%s.png".format(shots++, activity.javaClass.simpleName, step.replace(Regex("[^A-Za-z0-9]+"), "_")))
        file.parentFile.mkdirs()
        file.writeBytes(scene.render(SystemClock.uptimeMillis() * 1_000_000).use { it.encodeToData(EncodedImageFormat.PNG)!!.bytes })
        println("StartHarness: wrote $file")
        return file
    }
}
