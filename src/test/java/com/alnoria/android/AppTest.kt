package com.alnoria.android

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.alnoria.android.main_activity.ui.MainActivity
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.BindException

// Drives the app as a user would: MainActivity under Robolectric against the stand-in server in stubs/server.
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun startServer() {
        try {
            standin.StandInServer.start(443, "target/standin/server.p12")
        } catch (e: BindException) {
            // Already serving for an earlier test class of this JVM.
        }
    }

    private var crash: Throwable? = null

    fun launch(): MainActivity {
        // Each test's app has fresh files: the databases' singletons from an earlier test are let go.
        com.alnoria.android.storage.VaultRoomDatabase.destroyInstance()
        com.alnoria.android.storage.MenuItems.data.MenuItemRoomDatabase.destroyInstance()
        // ACRA's handler would end the JVM on a background thread's exception: the test fails with it instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        standin.AndroidKeyStoreProvider.install()
        // A device has an id; the app sends it with each sign-in.
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "robolectric-device")
        try {
            androidx.work.WorkManager.initialize(org.robolectric.RuntimeEnvironment.getApplication(), androidx.work.Configuration.Builder().build())
        } catch (e: IllegalStateException) {
            // Started by an earlier test of this JVM.
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Runs the main looper until [done] holds, while the app's background calls reach the server. */
    fun waitUntil(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            crash?.let { throw AssertionError("the app crashed while waiting for $what", it) }
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(25)
        }
    }

    inline fun <reified F : Fragment> MainActivity.shown(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull { it.isResumed && it.view?.isShown == true }

    fun View.click() = performClick().let { shadowOf(Looper.getMainLooper()).idle() }
}
