package com.alnoria.android

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.side_menu.views.SideMenuFragment
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Drives the app as a user would: MainActivity under Robolectric against the stand-in server in stubs/server.
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun startServer() {
        // Each Robolectric sandbox (e.g. native graphics) has its own copy of the stand-in's classes: one that
        // another sandbox started gives way to a fresh one here.
        val running = System.getProperties()["standin.server"]
        if (running != null && running === standin.StandInServer.instance) return
        running?.javaClass?.getMethod("stop")?.invoke(running)
        standin.StandInServer.start(443, "target/standin/server.p12")
    }

    private var crash: Throwable? = null
    /** The running MainActivity's controller, to turn the device or restart the app's process. */
    lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>

    fun launch(): MainActivity {
        // Each test's app has fresh files: the databases' singletons from an earlier test are let go.
        com.alnoria.android.storage.VaultRoomDatabase.destroyInstance()
        com.alnoria.android.storage.MenuItems.data.MenuItemRoomDatabase.destroyInstance()
        // FileProvider keeps the roots of an earlier test's files directory.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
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
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return controller.get()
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

    /** Signs in through the login page (organization ACM842 stored) and waits for the main screen. */
    fun signIn(user: String = "anna.berg@acme.example", password: String = "Spring-2024"): MainActivity {
        com.alnoria.android.helpers.SharedPreferenceHelper("HQDBRef").save("buildTypeRef", "https://api-acme.corpsuite.example")
        val activity = launch()
        waitUntil("login page") { activity.shown<com.alnoria.android.scenes.login.ui.LoginFragment>() != null }
        val page = activity.shown<com.alnoria.android.scenes.login.ui.LoginFragment>()!!.requireView()
        page.findViewById<android.widget.EditText>(R.id.username_et).setText(user)
        page.findViewById<android.widget.EditText>(R.id.password_et).setText(password)
        page.findViewById<View>(R.id.login_btn_layout).click()
        return activity
    }

    fun MainActivity.sideMenu() = supportFragmentManager.fragments.firstOrNull { it is SideMenuFragment && it.isResumed }?.view

    /** The views under [root] (a closed drawer too) whose text is [text]. */
    fun withText(root: View?, text: String): List<View> = when {
        root == null || root.visibility != View.VISIBLE -> emptyList()
        root is android.widget.TextView && root.text.toString() == text -> listOf(root)
        root is android.view.ViewGroup -> (0 until root.childCount).flatMap { withText(root.getChildAt(it), text) }
        else -> emptyList()
    }

    /** The side menu's rows, each scrolled into view: the visible entries, in order. */
    fun MainActivity.menuRows(): List<View> {
        val list = sideMenu()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.side_menu_rv)
        return (0 until list.adapter!!.itemCount).map {
            list.scrollToPosition(it)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(it)!!.itemView
        }
    }

    private fun MainActivity.tabs() = findViewById<android.widget.GridView>(R.id.bottomTabGridView)
    private fun MainActivity.tabTitles() = tabs().adapter?.let { a -> (0 until a.count).map { (a.getItem(it) as com.alnoria.android.scenes.side_menu.models.SideMenuItem).title } }.orEmpty()

    /** The main screen's entries: the bottom tabs, then the side menu's. */
    fun MainActivity.menuTitles() = tabTitles() + menuRows().map { row -> EAppMenuItem.values().first { withText(row, it.title).isNotEmpty() }.title }

    /** Opens [item] from its bottom tab or its side menu entry once the main screen offers it. */
    fun MainActivity.openMenu(item: EAppMenuItem) {
        waitUntil("${item.title} in the menu") { sideMenu() != null && item.title in menuTitles() }
        val tab = tabTitles().indexOf(item.title)
        (if (tab >= 0) tabs().adapter.getView(tab, null, tabs()) else menuRows().first { withText(it, item.title).isNotEmpty() }).click()
    }
}
