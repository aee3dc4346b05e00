// Stands in for the anko library (org.jetbrains.anko.support.v4), which is not served: only the drawer listener the app calls.
package org.jetbrains.anko.support.v4

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

fun DrawerLayout.drawerListener(init: __DrawerLayout_DrawerListener.() -> Unit) {
    addDrawerListener(__DrawerLayout_DrawerListener().apply(init))
}

class __DrawerLayout_DrawerListener : DrawerLayout.DrawerListener {
    private var opened: ((View) -> Unit)? = null
    private var closed: ((View) -> Unit)? = null

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
    override fun onDrawerStateChanged(newState: Int) {}

    override fun onDrawerOpened(drawerView: View) { opened?.invoke(drawerView) }
    fun onDrawerOpened(listener: (View) -> Unit) { opened = listener }

    override fun onDrawerClosed(drawerView: View) { closed?.invoke(drawerView) }
    fun onDrawerClosed(listener: (View) -> Unit) { closed = listener }
}
