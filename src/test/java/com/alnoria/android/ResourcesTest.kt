/*
 * Checks that the generated R class, the merged resources and the manifest reach Robolectric, by
 * inflating the main layout through ActivityMainBinding. @Config sets a plain Application rather
 * than the app's own.
 */
package com.alnoria.android

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.alnoria.android.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// R, the compiled resources and the manifest reach Robolectric: the main layout inflates through its binding class.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    @Test
    fun mainLayoutInflatesThroughItsBindingClass() {
        // Inflation goes through a ContextThemeWrapper carrying the app's no-action-bar theme.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_NoActionBar)
        val binding = ActivityMainBinding.inflate(LayoutInflater.from(context))
        // The binding's navView must carry the nav_view id from R.
        assertEquals(R.id.nav_view, binding.navView.id)
        // Resources resolve under the app's package name.
        assertEquals("com.alnoria", context.packageName)
    }
}
