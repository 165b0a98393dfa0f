package com.cyvira.android.launcher

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.concurrent.TimeUnit

/**
 * Starts the app under Robolectric as Android would: the Application from the manifest, then the
 * launcher activity (or `-Dlaunch.activity=` with `-Dlaunch.extras=key=value;...`), and follows the
 * activities it starts. `-Dlaunch.steps=` runs steps separated by `;`:
 * `wait MS`, `click TEXT`, `click id:NAME`, `type id:NAME=TEXT`, `type TEXT=NEW` (a Compose field
 * found by its text or label), `back` (the top dialog, sheet or popup menu first, else the activity),
 * `longclick TEXT|id:NAME`, `scroll id:NAME` (a list moves on one screen, down or, in a sideways list,
 * along), `pull id:NAME` (pull to refresh), `pick id:NAME=N` (a NumberPicker's value), `done id:NAME`
 * (the keyboard's Done on a field), `toggle` (the first Compose checkbox). After the start and after
 * each step it prints every window (dialogs and sheets too, Compose text included) and the newest
 * toast, and writes a PNG to `-Dlaunch.out=` (target/launch). Services the app starts run, and stop when they stop themselves; an
 * activity below a new one is paused and stopped until it shows again; frames come as the clock moves.
 * Unless `-Dnostra.api.host=` names one, the backend stand-in runs on 127.0.0.1 and the app is pointed at it
 * before the Application starts (BackendRule.StartFirst).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun launch() {
        val driver = AppDriver()
        driver.start(System.getProperty("launch.activity"), parseExtras(System.getProperty("launch.extras")))
        driver.show("start")
        val steps = System.getProperty("launch.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEachIndexed { index, step ->
            driver.step(step)
            driver.show("step ${index + 1}: $step")
        }
    }

    private fun parseExtras(text: String?): Map<String, String> =
        text.orEmpty().split(';').filter { it.contains('=') }.associate { it.substringBefore('=') to it.substringAfter('=') }
}

/** Drives the running app: starts activities, acts on the screen and shows it. */
class AppDriver(private val out: File = File(System.getProperty("launch.out", "target/launch"))) {
    private val controllers = ArrayList<ActivityController<out Activity>>()
    private var shots = 0

    val current: Activity? get() = controllers.lastOrNull()?.get()

    /** Intents the app started for something outside it (pickers, camera), newest last. */
    val outside = ArrayList<Intent>()

    /** Activities below the top one, paused and stopped until they show again. */
    private val stopped = HashSet<ActivityController<out Activity>>()

    /** The services running, by class name. */
    private val services = HashMap<String, ServiceController<out Service>>()

    fun start(activityName: String?, extras: Map<String, String> = emptyMap()) {
        val context = RuntimeEnvironment.getApplication()
        val intent = if (activityName.isNullOrEmpty()) {
            context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: error("the manifest names no launcher activity")
        } else {
            Intent().setComponent(ComponentName(context.packageName, activityName))
        }
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        open(intent)
        settle(500)
    }

    /** Starts the activity [intent] names, as the app would with startActivity. */
    fun start(intent: Intent) {
        open(intent)
        settle(500)
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent) {
        if (controllers.isEmpty()) {
            awaitAppStart()
            // The device is online: its active network has internet and has been validated.
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        }
        // Frames come as the clock moves on, so an endless animation does not hold the looper.
        ShadowChoreographer.setPaused(true)
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val below = controllers.lastOrNull()?.takeIf { it !in stopped }
        below?.pause()
        val controller = Robolectric.buildActivity(cls, intent).setup().visible()
        controllers.add(controller)
        // Its window's first frame comes at once, as it is shown, and attaches its views.
        runWaitingFrames()
        // As on a device, a stopped activity's window is hidden until it shows again.
        below?.let { it.stop(); it.get().window.decorView.visibility = View.INVISIBLE; stopped.add(it) }
    }

    /** Runs the main looper for [millis] of clock time, letting background threads deliver, and follows started and finished activities. */
    fun settle(millis: Long) {
        var left = millis
        do {
            val slice = minOf(left, 100L)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(slice, TimeUnit.MILLISECONDS)
            runWaitingFrames()
            windows().forEach { layoutCompose(it) }
            follow()
            left -= slice
        } while (left > 0)
        shadowOf(Looper.getMainLooper()).idle()
        follow()
    }

    /**
     * Every thread's choreographer here shares one pending vsync, so another thread's (a video player's)
     * can take the one the main thread waits for; Compose keeps the dispatchers of the first test in this
     * JVM, whose frame requests and posts the next test's reset drops. A frame still waiting runs now, at the clock's time.
     */
    private fun runWaitingFrames() {
        val now = TimeUnit.MILLISECONDS.toNanos(SystemClock.uptimeMillis())
        val compose = listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread).map { it[ContinuationInterceptor] as AndroidUiDispatcher }
        for (choreographer in setOf(Choreographer.getInstance()) + compose.map { it.choreographer }) {
            if (!ReflectionHelpers.getField<Boolean>(choreographer, "mFrameScheduled")) continue
            // The clock starts again with each test: a frame time left from an earlier one is not "later".
            if (ReflectionHelpers.getField<Long>(choreographer, "mLastFrameTimeNanos") > now) ReflectionHelpers.setField(choreographer, "mLastFrameTimeNanos", 0L)
            val receiver = ReflectionHelpers.getField<Runnable>(choreographer, "mDisplayEventReceiver")
            ReflectionHelpers.setField(receiver, "mTimestampNanos", now)
            receiver.run()
        }
        for (dispatcher in compose.toSet()) {
            // Its coroutines wait on a post to the main looper; one that an earlier test's reset dropped runs now.
            val callback = ReflectionHelpers.getField<Runnable>(dispatcher, "dispatchCallback")
            if (ReflectionHelpers.getField<Boolean>(dispatcher, "scheduledTrampolineDispatch") &&
                !ReflectionHelpers.getField<Handler>(dispatcher, "handler").hasCallbacks(callback)) callback.run()
            if (ReflectionHelpers.getField<Boolean>(dispatcher, "scheduledFrameDispatch")) {
                ReflectionHelpers.callInstanceMethod<Unit>(dispatcher, "performFrameDispatch", ReflectionHelpers.ClassParameter.from(Long::class.javaPrimitiveType, now))
            }
        }
    }

    /** Measures and lays out Compose content as a draw pass would, so lazy lists and changed screens show their current state. */
    private fun layoutCompose(view: View) {
        if (view is RootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) layoutCompose(view.getChildAt(i))
    }

    private fun follow() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val next = app.nextStartedActivity ?: current?.let { shadowOf(it).nextStartedActivity } ?: break
            if (next.component == null) {
                println("(started outside the app: ${next.action} ${next.data ?: ""})")
                outside.add(next)
                continue
            }
            open(next)
        }
        // A service that has stopped itself is destroyed; a start then creates it anew.
        services.entries.removeAll { (_, service) -> shadowOf(service.get()).isStoppedBySelf.also { if (it) service.destroy() } }
        while (true) {
            val intent = app.nextStartedService ?: break
            val name = intent.component!!.className
            @Suppress("UNCHECKED_CAST")
            val service = services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create() }
            service.withIntent(intent).startCommand(0, ++startIds)
        }
        while (controllers.size > 1 && controllers.last().get().isFinishing) {
            val done = controllers.removeAt(controllers.size - 1)
            val running = !stopped.remove(done)
            if (running) done.pause()
            val below = controllers.last()
            if (stopped.remove(below)) { below.get().window.decorView.visibility = View.VISIBLE; below.restart() }
            runCatching { shadowOf(below.get()).receiveResult(done.intent, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent) }
            below.resume()
            if (running) done.stop()
            done.destroy()
        }
        controllers.filter { it.get().isFinishing }.forEach { controllers.remove(it); if (!stopped.remove(it)) it.pause().stop(); it.destroy() }
    }

    private var startIds = 0

    /**
     * Settles until the application's start-up tasks, which it runs in the background (the
     * redirection implementation, remote config defaults, the app config call), are done: on a
     * device they end before the first screen's timers, which here run on the test's clock.
     */
    fun awaitAppStart() = settleUntil(15000) {
        val scope: CoroutineScope = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "scope")
        scope.coroutineContext[Job]!!.children.none { it.isActive }
    }

    /** Settles until [find] gives a view or value (a list's row, once laid out), at most [millis] of real time, and returns it. */
    fun <T : Any> settleFor(millis: Long = 15000, find: () -> T?): T {
        var found: T? = null
        check(settleUntil(millis) { found = find(); found != null }) { "not shown in time" }
        return found!!
    }

    /** Settles until [done] holds, at most [millis] of real time (the app's background work runs on real time). */
    fun settleUntil(millis: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(50)
            settle(100)
        }
        return true
    }

    fun step(step: String) {
        val verb = step.substringBefore(' ')
        val arg = step.substringAfter(' ', "")
        when (verb) {
            "wait" -> settle(arg.toLong())
            // A step waits for its target to show, as a user would, up to ten seconds.
            "click" -> { check(settleUntil(10000) { click(arg) }) { "nothing to click named '$arg'" }; settle(300) }
            "type" -> { check(settleUntil(10000) { type(arg.substringBefore('='), arg.substringAfter('=')) }) { "no field '$arg'" }; settle(300) }
            "back" -> { back(); settle(300) }
            "longclick" -> check(settleUntil(10000) { longClick(arg) }) { "nothing to long-press named '$arg'" }
            "scroll" -> if (!arg.startsWith("id:")) check(settleUntil(10000) { scrollAround(arg) }) { "no list around '$arg'" }
                else act(arg) { view -> if (view is AbsListView) view.scrollListBy(view.height)
                    else if (view.canScrollHorizontally(1)) view.scrollBy(view.width, 0) else view.scrollBy(0, view.height) }
            "pull" -> act(arg) { view ->
                (view as SwipeRefreshLayout).isRefreshing = true
                ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener?>(view, "mListener")?.onRefresh()
            }
            "pick" -> act(arg.substringBefore('=')) { view ->
                // A user's scroll sets the value and tells the picker's listener.
                ReflectionHelpers.callInstanceMethod<Unit>(view as NumberPicker, "setValueInternal",
                    ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, arg.substringAfter('=').toInt()),
                    ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
            }
            "done" -> act(arg) { view -> (view as TextView).onEditorAction(EditorInfo.IME_ACTION_DONE) }
            "toggle" -> check(settleUntil(10000) { toggle() }) { "no checkbox to toggle" }
            else -> error("unknown step '$step'")
        }
    }

    /** Waits for the view [target] names, as a user would, up to ten seconds, and acts on it. */
    private fun act(target: String, action: (View) -> Unit) {
        var view: View? = null
        check(settleUntil(10000) { view = windows().reversed().firstNotNullOfOrNull { findView(it, target) }; view != null }) { "nothing named '$target'" }
        action(view!!)
        settle(300)
    }

    /** The back key goes to the top window: a dialog, sheet or popup menu closes first, else the activity goes back. */
    fun back() {
        val top = windows().lastOrNull()
        if (top == null || top === current?.window?.decorView) { current?.onBackPressed(); return }
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views: List<View> = ReflectionHelpers.getField(global, "mViews")
        return views.filter { it.isShown || it.visibility == View.VISIBLE }
    }

    /** The text of every window, one line a view, indented by depth. */
    fun screenText(): String = buildString {
        windows().forEach { root ->
            appendLine("== window ${root.javaClass.simpleName} (${current?.javaClass?.simpleName})")
            describe(root, 1, this)
        }
    }

    /** Every text on screen, Views and Compose alike, flat. */
    fun texts(): List<String> = screenText().lines().flatMap { line -> Regex("\"([^\"]*)\"").findAll(line).map { it.groupValues[1] }.toList() }

    private fun describe(view: View, depth: Int, sb: StringBuilder) {
        if (!view.isShown) return
        val pad = "  ".repeat(depth)
        val id = if (view.id != View.NO_ID) runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        sb.appendLine("$pad${view.javaClass.simpleName}$id$text")
        if (view is RootForTest) {
            composeNodes(view).forEach { node -> sb.appendLine("$pad  [compose]${nodeTexts(node).joinToString("") { " \"$it\"" }}") }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1, sb)
    }

    private fun composeNodes(root: RootForTest): List<SemanticsNode> {
        val result = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            if (nodeTexts(node).isNotEmpty()) result.add(node)
            node.children.forEach { walk(it) }
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return result
    }

    private fun nodeTexts(node: SemanticsNode): List<String> {
        val config = node.config
        val texts = config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        return texts.filter { it.isNotEmpty() }
    }

    /** Taps what shows [target], as a finger would: only a view or Compose node shown inside its window with a size. */
    fun click(target: String): Boolean {
        for (root in windows().reversed()) {
            findView(root, target, touchable = true)?.let { view ->
                var clickable: View? = view
                while (clickable != null && !clickable.isClickable) clickable = clickable.parent as? View
                (clickable ?: view).performClick()
                return true
            }
            for (node in findNodes(root, target).filter { touchable(it, root) }) {
                var n: SemanticsNode? = node
                while (n != null) {
                    val action = n.config.getOrNull(SemanticsActions.OnClick)
                    // A disabled clickable lets the tap through to the one around it, as a touch would.
                    if (action != null && SemanticsProperties.Disabled !in n.config) { action.action?.invoke(); return true }
                    n = n.parent
                }
            }
        }
        return false
    }

    /** Long-presses the view showing [target], or the nearest view around it that takes long presses. */
    fun longClick(target: String): Boolean {
        val view = windows().reversed().firstNotNullOfOrNull { findView(it, target) } ?: return false
        (generateSequence(view) { it.parent as? View }.firstOrNull { it.isLongClickable } ?: view).performLongClick()
        settle(300)
        return true
    }

    /** Whether the control around [target] takes taps: its nearest Compose click action is enabled. */
    fun enabled(target: String): Boolean = windows().reversed().firstNotNullOfOrNull { findNode(it, target) }?.let { node ->
        generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }?.let { SemanticsProperties.Disabled !in it.config }
    } ?: false

    /** Moves the Compose list around [target] on by its own length, along its axis, as a swipe does. */
    fun scrollAround(target: String): Boolean {
        val node = windows().reversed().firstNotNullOfOrNull { findNode(it, target) } ?: return false
        val list = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.ScrollBy in it.config } ?: return false
        val across = SemanticsProperties.HorizontalScrollAxisRange in list.config
        list.config[SemanticsActions.ScrollBy].action?.invoke(if (across) list.size.width.toFloat() else 0f, if (across) 0f else list.size.height.toFloat())
        settle(1000)
        return true
    }

    /** Taps the Compose button just before [target], a label set apart under a button of no text of its own. */
    fun clickBeside(target: String): Boolean {
        val node = windows().reversed().firstNotNullOfOrNull { findNode(it, target) } ?: return false
        val button = node.parent?.children.orEmpty().takeWhile { it.id != node.id }.lastOrNull { SemanticsActions.OnClick in it.config } ?: return false
        button.config[SemanticsActions.OnClick].action?.invoke()
        settle(300)
        return true
    }

    /** Every Compose root on screen. */
    fun composeRoots(): List<RootForTest> {
        fun roots(view: View): List<RootForTest> = (view as? RootForTest)?.let { listOf(it) }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList()
        return windows().flatMap { roots(it) }
    }

    /** Taps the first Compose checkbox or switch on screen. */
    fun toggle(): Boolean {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { SemanticsProperties.ToggleableState in it.config } ?: node.children.firstNotNullOfOrNull { find(it) }
        val node = composeRoots().firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) } ?: return false
        node.config[SemanticsActions.OnClick].action?.invoke()
        settle(300)
        return true
    }

    fun type(target: String, text: String): Boolean {
        for (root in windows().reversed()) {
            (findView(root, target) as? EditText)?.let { it.setText(text); return true }
            findNode(root, target)?.let { node ->
                var n: SemanticsNode? = node
                while (n != null) {
                    n.config.getOrNull(SemanticsActions.SetText)?.action?.let { it(AnnotatedString(text)); return true }
                    n = n.parent
                }
            }
        }
        return false
    }

    /** Whether a user could touch [view]: some of it shows inside its window (a view of no size has no visible rect). */
    private fun touchable(view: View): Boolean = view.getGlobalVisibleRect(Rect())

    private fun touchable(node: SemanticsNode, root: View): Boolean {
        val bounds = node.boundsInWindow
        return bounds.width > 0f && bounds.height > 0f && bounds.right > 0f && bounds.bottom > 0f && bounds.left < root.width && bounds.top < root.height
    }

    private fun findView(view: View, target: String, touchable: Boolean = false): View? {
        if (!view.isShown) return null
        val matches = if (target.startsWith("id:")) {
            view.id != View.NO_ID && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == target.removePrefix("id:")
        } else {
            (view as? TextView)?.text?.toString() == target
        }
        if (matches && (!touchable || touchable(view))) return view
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) findView(view.getChildAt(i), target, touchable)?.let { return it }
        return null
    }

    /** Every Compose node showing [target], so a click can pass over a title and reach the button with the same text. */
    private fun findNodes(view: View, target: String): List<SemanticsNode> = when {
        view is RootForTest -> composeNodes(view).filter { target in nodeTexts(it) }
        view is ViewGroup -> (0 until view.childCount).flatMap { findNodes(view.getChildAt(it), target) }
        else -> emptyList()
    }

    private fun findNode(view: View, target: String): SemanticsNode? {
        if (view is RootForTest) composeNodes(view).firstOrNull { target in nodeTexts(it) }?.let { return it }
        if (view is ViewGroup) for (i in 0 until view.childCount) findNode(view.getChildAt(i), target)?.let { return it }
        return null
    }

    /** Prints the screen and writes its picture. */
    fun show(title: String) {
        println("---- $title: ${current?.javaClass?.name}")
        print(screenText())
        ShadowToast.getLatestToast()?.let { println("(newest toast: \"${ShadowToast.getTextOfLatestToast()}\")") }
        out.mkdirs()
        val file = File(out, "screen-%02d.png".format(shots++))
        val root = windows().firstOrNull() ?: return
        if (root.width <= 0 || root.height <= 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows().forEach { window -> window.draw(canvas) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("(picture: ${file.path})")
    }
}
