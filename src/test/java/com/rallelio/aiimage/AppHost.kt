package com.rallelio.aiimage

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.ads.control.admob.AdsOpenManager
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Plays the parts of the Android host that Robolectric leaves out: it creates the providers the
 * manifest declares, keeps the task's activity stack (starting what the app starts, finishing
 * what it finishes, handing results back) and moves time on so timers, animations and posts run.
 */
class AppHost {
    private val stack = mutableListOf<ActivityController<out Activity>>()

    init {
        // -Dapp.log=true prints the app's log (Logcat) while it runs.
        if (System.getProperty("app.log") == "true") org.robolectric.shadows.ShadowLog.stream = System.out
        // Frames come with the clock, as on a device; otherwise an endless animation (the
        // before/after auto-slide) asks for the next frame at once, without end.
        ShadowChoreographer.setPaused(true)
        newProcess()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.rallelio.aiimage.firebaseinitprovider")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.rallelio.aiimage.androidx-startup")
    }

    /**
     * Robolectric makes a new Application for every test but keeps the classes, and so their
     * static fields, loaded. A device starts each launch of the app in a new process: the
     * singletons that hold the previous Application are cleared and the application starts again.
     */
    private fun newProcess() {
        for ((type, field) in listOf(
            "com.ads.control.admob.AdsOpenManager" to "instance",
            "com.ads.control.admob.AdmobHelp" to "instance",
            "com.ads.control.admob.AppLovinHelp" to "instance",
            "com.ads.control.databases.DataManager" to "database",
            "com.rallelio.aiimage.database.UserDatabase" to "instance",
            "com.ads.control.admob.GoogleMobileAdsConsentManager" to "instance",
            "com.ads.control.utils.Utils" to "updateDialog",
        )) {
            Class.forName(type).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        AdsOpenManager.hasInternet = false
        AdsOpenManager.loadConsent = false
        if (GlobalContext.getOrNull() != null && GlobalContext.get().get<android.content.Context>() !== app) {
            // The process's lifecycle starts anew too (androidx.startup attaches it once per JVM):
            // no activity started, no observers, and it follows this application's activities.
            val process = ProcessLifecycleOwner.get()
            for ((field, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true,
                    "stopSent" to true, "registry" to LifecycleRegistry(process))) {
                ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(process, value)
            }
            ProcessLifecycleOwner::class.java.getDeclaredMethod("attach\$lifecycle_process_release", android.content.Context::class.java)
                .invoke(process, app)
            stopKoin()
            app.onCreate()
        }
    }

    companion object {
        /** The root of the layout the activity set as its content, to bind its view binding to. */
        fun content(activity: Activity): android.view.View =
            activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)

        /** A finger's tap at the middle of the view, through its window as a person's touch goes. */
        fun tap(view: android.view.View) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
                view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
            }
        }
    }

    val app: ImageAIApplication get() = RuntimeEnvironment.getApplication() as ImageAIApplication

    val top: Activity? get() = stack.lastOrNull()?.get()

    /** Starts the app as the launcher does: its launcher activity in a new task. */
    fun launch(): AppHost {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(intent, null, -1)
        return this
    }

    /** Runs the main thread for the given time, starting and finishing activities as asked. */
    fun idle(millis: Long = 0): AppHost {
        var left = millis
        do {
            val step = minOf(16L, left)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            left -= step
            settle()
        } while (left > 0)
        return this
    }

    /**
     * Runs until the top activity is of the given class, or fails after the given real time.
     * Each step also lets real time pass, for answers from the AI server stand-in.
     */
    fun <T : Activity> waitFor(type: Class<T>, millis: Long = 30000): T {
        until(millis) { type.isInstance(top) }
        check(type.isInstance(top)) { "expected ${type.simpleName} on top, found ${top?.javaClass?.simpleName}" }
        return type.cast(top)!!
    }

    /** Runs until the condition holds or the given real time has passed. */
    fun until(millis: Long = 30000, condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (!condition() && System.currentTimeMillis() < deadline) {
            idle(100)
            Thread.sleep(20)
        }
        return condition()
    }

    private fun settle() {
        var changed = true
        while (changed) {
            changed = false
            // Activities the app finished leave the stack; a result goes back to the one below.
            for (controller in stack.toList().asReversed()) {
                val activity = controller.get()
                if (activity.isFinishing) {
                    stack.remove(controller)
                    val result = shadowOf(activity)
                    val caller = stack.lastOrNull()?.get()
                    controller.leave().destroy()
                    if (caller != null && (result.resultIntent != null || result.resultCode != Activity.RESULT_CANCELED)) {
                        deliver(caller, activity, result.resultCode, result.resultIntent)
                    }
                    stack.lastOrNull()?.restart()?.resume()
                    changed = true
                }
            }
            // Activities the app started join the stack. A start for a result is recorded twice
            // by Robolectric (with and without its request code): it is started once.
            val started = generateSequence { shadowOf(app).nextStartedActivity }.toMutableList()
            for (controller in stack.toList()) {
                val forResult = shadowOf(controller.get()).nextStartedActivityForResult ?: continue
                started.firstOrNull { it.filterEquals(forResult.intent) }?.let { started.remove(it) }
                if (forResult.intent.component == null && forResult.requestCode < 0) {
                    outside.add(forResult.intent)
                } else if (forResult.intent.component == null || forResult.intent.component!!.className in answeredByTest) {
                    asked.add(Triple(controller.get(), forResult.intent, forResult.requestCode))
                } else {
                    start(forResult.intent, controller.get(), forResult.requestCode)
                }
                changed = true
            }
            for (intent in started) {
                start(intent, null, -1)
                changed = true
            }
        }
    }

    /** Screens of other apps or of libraries whose part the test plays, by class name. */
    val answeredByTest = mutableSetOf<String>()
    private val asked = mutableListOf<Triple<Activity, Intent, Int>>()

    /** The newest request for a result that the test answers (an outside picker, crop screen). */
    fun asked(): Intent = asked.last().second

    /** Hands the newest such request its result, as the outside screen would. */
    fun answer(resultCode: Int, data: Intent?) {
        val (caller, intent, requestCode) = asked.removeAt(asked.size - 1)
        shadowOf(caller).receiveResult(intent, resultCode, data)
        idle()
    }

    private val requests = mutableMapOf<Activity, Pair<Activity, Int>>()

    private fun deliver(caller: Activity, finished: Activity, resultCode: Int, data: Intent?) {
        val (requester, requestCode) = requests.remove(finished) ?: return
        if (requester === caller) shadowOf(caller).receiveResult(finished.intent, resultCode, data)
    }

    /** Intents the app sent to other apps (mail, store, share), newest last. */
    val outside = mutableListOf<Intent>()

    private fun start(intent: Intent, caller: Activity?, requestCode: Int) {
        val className = intent.component?.className ?: return run { outside.add(intent) }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(className) as Class<out Activity>
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            for (controller in stack.asReversed()) controller.leave().destroy()
            stack.clear()
        } else {
            stack.lastOrNull()?.leave()
        }
        val controller = Robolectric.buildActivity(type, intent).setup()
        stack.add(controller)
        if (caller != null && requestCode >= 0) requests[controller.get()] = caller to requestCode
    }

    /** Pauses and stops the activity as far as it is still running: the system does each once. */
    private fun ActivityController<out Activity>.leave(): ActivityController<out Activity> {
        val state = (get() as LifecycleOwner).lifecycle.currentState
        if (state.isAtLeast(Lifecycle.State.RESUMED)) pause()
        if (state.isAtLeast(Lifecycle.State.STARTED)) stop()
        return this
    }

    /** The user goes home, stays away for the given real time, and comes back to the app. */
    fun leaveAndReturn(millis: Long): AppHost {
        val top = stack.last().leave()
        idle(1000)
        Thread.sleep(millis)
        top.restart().resume()
        return idle()
    }
}
