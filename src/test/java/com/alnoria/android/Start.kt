package com.alnoria.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

// The program's start (README): MainActivity under Robolectric against the stand-in server; leaves a look at the
// first screen in target/start/ (first-screen.png, drawn by Robolectric's native graphics, and its visible texts).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start : AppTest() {
    @Test
    fun start() {
        val activity = launch()
        waitUntil("first screen") { activity.supportFragmentManager.fragments.any { it.isResumed && it.view != null } }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/start").apply { mkdirs() }
        File(out, "first-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        File(out, "first-screen.txt").writeText(texts.joinToString("\n"))
        println("First screen (target/start/first-screen.png):\n" + texts.joinToString("\n"))
    }
}
