package com.valravel.motority

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): runs the app under Robolectric, its host, against the stand-in backend,
 * signed out or (with -Dmotority.signedIn=true) as the stand-in's test account; prints what the screen
 * shows and writes target/screen.png. Not a test: surefire runs it only when named with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        AppHost.backend
        if (System.getProperty("motority.signedIn") == "true") AppHost.signIn()
        val main = AppHost.launch().get()
        val nav = main.findNavController(R.id.nav_host_fragment)
        AppHost.until { nav.currentDestination != null }
        Thread.sleep(500)
        AppHost.until { true }
        val root = main.window.decorView
        println("Screen: " + nav.currentDestination?.label + " (" + main.resources.getResourceEntryName(nav.currentDestination!!.id) + ")")
        texts(root).forEach { println("  " + it) }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screen.png")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
