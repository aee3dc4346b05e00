/*
 * Runs two end-to-end Robolectric tests with native graphics against the app's test server. One
 * test scans two asset codes, logs an action with a photo and checks the logs the server stored.
 * The other merges two photos into a PDF and checks the stored document. Both reach the main
 * screen through mainScreen(), answer the camera with photo() and read the server's state through
 * data(). PdfWriter takes over PdfDocument's writing with a small hand-built PDF.
 */
package com.alnoria.android

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.assets.ui.AssetActionFragment
import com.alnoria.android.scenes.assets.ui.AssetsLogFragment
import com.alnoria.android.scenes.assets.ui.BarcodeScannerFragment
import com.alnoria.android.scenes.dashboard.dashboard.ui.DashboardWidgetFragment
import com.alnoria.android.scenes.scanner.ui.AttachmentFragment
import com.cognex.mobile.barcode.sdk.ReaderDevice
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

// A logged action with a photo and the merged PDF: decoding photos and drawing the PDF take native graphics, a sandbox with its own copy of the stand-in's classes.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PdfWriter::class])
class AssetsPhotoTest : AppTest() {
    /**
     * A getter, so each use fetches the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /** The stand-in's state, from whichever sandbox started it. */
    private fun data() = System.getProperties()["standin.server"]!!.let { s -> JsonParser.parseString(s.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(s).toString()).asJsonObject }
    /**
     * Searches the activity's own window only; a dialog's views are not under it, which is why the
     * second test reads the dialog directly.
     */
    private fun MainActivity.seen(text: String) = withText(window.decorView, text).isNotEmpty()

    /** A server started in this sandbox leaves the port free again for the other sandbox's tests. */
    @After
    fun stopServer() {
        standin.StandInServer.instance?.stop()
        // With instance null, AppTest.startServer no longer takes the running server as its own
        // and starts a fresh one for the next test.
        standin.StandInServer.instance = null
    }

    /** The camera's screen covers the app until it hands back a picture. */
    private fun MainActivity.photo(name: String) {
        // A second controller around this same activity and its intent. It pauses and stops the
        // activity as when the camera's screen covers it, then starts it again before the result
        // arrives.
        val camera = ReflectionHelpers.callConstructor(ActivityController::class.java, ClassParameter.from(Activity::class.java, this), ClassParameter.from(Intent::class.java, intent)).pause().stop().start()
        // A 60 by 40 blue PNG; its width of 60 is what the first test checks after the upload.
        val file = java.io.File(cacheDir, name).apply { outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Answers the intent the app last started for a result, so the camera must have been
        // launched just before. The file's Uri comes back as the picture.
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Resumed only after the result is delivered, matching the order in which the platform
        // calls onActivityResult before onResume.
        camera.resume()
    }

    private fun mainScreen(): MainActivity {
        // Granted up front, so the camera and location flows run without prompts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        return signIn().also { a -> waitUntil("dashboard") { a.shown<DashboardWidgetFragment>() != null } }
    }

    @Test
    fun photoIsStoredWithTheLog() {
        val here = Location(LocationManager.PASSIVE_PROVIDER).apply { latitude = 52.5; longitude = 13.4 }
        // The device location differs from the coordinates set on the form below, so the later
        // check on 48.1 and 11.6 shows which one the logs carry.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, here)
        val activity = mainScreen()
        activity.openMenu(EAppMenuItem.ASSETS)
        waitUntil("asset scanner") { activity.shown<BarcodeScannerFragment>() != null }
        activity.findViewById<View>(R.id.enable_disable_scanning).click()
        ReaderDevice.supplyCode("AST-1003")
        ReaderDevice.supplyCode("AST-1001")
        // Only the later code is awaited here; the wait after moving on checks that both are
        // listed.
        waitUntil("two codes") { activity.seen("AST-1001") }
        activity.findViewById<View>(R.id.toolbar_right_icon).click()
        waitUntil("the assets") { activity.shown<AssetsLogFragment>() != null && activity.seen("AST-1003") && activity.seen("AST-1001") }
        activity.findViewById<View>(R.id.radio_excellent).click()
        activity.findViewById<View>(R.id.asset_action_btn).click()
        waitUntil("action form") { activity.shown<AssetActionFragment>() != null }
        // Google Places, which can't be had here, answers a picked place with its coordinates: they outlast the camera.
        activity.shown<AssetActionFragment>()!!.apply { latitude = 48.1; longitude = 11.6 }
        val form = activity.shown<AssetActionFragment>()!!.requireView()
        form.findViewById<View>(R.id.captureImageBtn).click()
        activity.photo("shelf.png")
        val title = form.findViewById<View>(R.id.asset_title).findViewById<EditText>(R.id.editable_text_subtitle)
        // The server refuses a blank title after the uploads; saving again with a title uploads and logs anew.
        title.setText(" ")
        activity.findViewById<View>(R.id.toolbar_right_icon).click()
        waitUntil("the server's message") { activity.seen("The title is required.") }
        title.setText("Scanner on its shelf")
        activity.findViewById<View>(R.id.toolbar_right_icon).click()
        waitUntil("back to the assets") { activity.shown<AssetActionFragment>() == null && activity.shown<AssetsLogFragment>() != null }
        // Filtered by the final title, so any log left by the refused save, which carried the
        // blank title, is not counted.
        val logs = data().getAsJsonArray("assetLogs").map { it.asJsonObject }.filter { it["title"].asString == "Scanner on its shelf" }
        assertEquals(setOf("ai-1003", "ai-1001"), logs.map { it["assetItemId"].asString }.toSet())
        // A one-element set: both logs carry the same coordinates, compared as strings.
        assertEquals(setOf(listOf("48.1", "11.6")), logs.map { listOf(it["latitude"].asString, it["longitude"].asString) }.toSet())
        // single() fails unless each log holds exactly one file id.
        val files = logs.map { it.getAsJsonArray("filesId").single().asString }
        assertEquals("each log keeps its own upload", 2, files.toSet().size)
        // The stored file id is fetched as a URL from the server.
        val photo = java.net.URL(files[0]).readBytes()
        assertEquals(60, BitmapFactory.decodeByteArray(photo, 0, photo.size).width)
    }

    @Test
    fun photosAreMergedIntoOnePdf() {
        val activity = mainScreen()
        activity.openMenu(EAppMenuItem.FILE_SCANNER)
        waitUntil("scanner menu") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.docUploadLayout).click()
        // Waits for a resumed AttachmentFragment in document mode. The first photo follows without
        // pressing capture, since photo() needs a camera launch the app has already made.
        waitUntil("document upload") { activity.supportFragmentManager.fragments.filterIsInstance<AttachmentFragment>().lastOrNull { it.isResumed }?.isDocument == true }
        activity.photo("page1.png")
        activity.findViewById<View>(R.id.captureImageBtn).click()
        activity.photo("page2.png")
        activity.findViewById<View>(R.id.toolbar_right_icon2).click()
        // The dialog shows the code under which the server filed the document, and the next lines
        // look that document up by it.
        waitUntil("the code") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.codeTV)?.text?.isNotEmpty() == true }
        val code = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.codeTV).text.toString()
        val doc = data().getAsJsonArray("scannedDocuments").map { it.asJsonObject }.single { it["code"].asString == code }
        assertEquals("application/pdf", doc["type"].asString)
        // The first four bytes must be the header that PdfWriter.writeTo writes.
        assertEquals("%PDF", String(java.net.URL(doc["url"].asString).readBytes().copyOf(4)))
    }
}

/** Stands in for the platform's PDF writer, which Robolectric lacks: each page is a bitmap, written as an image page of a plain PDF. */
@Implements(android.graphics.pdf.PdfDocument::class)
class PdfWriter {
    /**
     * Pages in the order startPage was called; writeTo emits them in this order.
     */
    private val pages = mutableListOf<Bitmap>()

    @Implementation
    fun startPage(info: android.graphics.pdf.PdfDocument.PageInfo): android.graphics.pdf.PdfDocument.Page {
        // The app's drawing lands on this bitmap through the canvas the page hands out.
        val page = Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888).also { pages += it }
        // Page is built by reflection, passing the canvas over the bitmap and the page info.
        return ReflectionHelpers.callConstructor(android.graphics.pdf.PdfDocument.Page::class.java, ClassParameter.from(android.graphics.Canvas::class.java, android.graphics.Canvas(page)), ClassParameter.from(android.graphics.pdf.PdfDocument.PageInfo::class.java, info))
    }

    /**
     * Nothing to do here, since the bitmap already holds the drawing.
     */
    @Implementation
    fun finishPage(page: android.graphics.pdf.PdfDocument.Page) {}

    @Implementation
    fun close() {}

    @Implementation
    fun writeTo(out: java.io.OutputStream) {
        // Object numbers: 1 is the catalog and 2 the page tree. Page i takes 3+3i, its content
        // stream 4+3i and its image 5+3i. With two pages, Kids is [3 0 R 6 0 R] and the objects
        // run to 8.
        val objs = mutableListOf("<< /Type /Catalog /Pages 2 0 R >>".toByteArray(), "<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${3 + it * 3} 0 R" }}] /Count ${pages.size} >>".toByteArray())
        pages.forEachIndexed { i, b ->
            val rgb = java.io.ByteArrayOutputStream().also { o -> java.util.zip.DeflaterOutputStream(o).use { d -> for (y in 0 until b.height) for (x in 0 until b.width) b.getPixel(x, y).let { d.write(it shr 16); d.write(it shr 8); d.write(it) } } }.toByteArray()
            // Scales the image's unit square to the full page.
            val draw = "q ${b.width} 0 0 ${b.height} 0 0 cm /Im Do Q"
            objs += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 ${b.width} ${b.height}] /Resources << /XObject << /Im ${5 + i * 3} 0 R >> >> /Contents ${4 + i * 3} 0 R >>".toByteArray()
            // Length counts characters, equal to bytes since the text is ASCII.
            objs += "<< /Length ${draw.length} >>\nstream\n$draw\nendstream".toByteArray()
            objs += "<< /Type /XObject /Subtype /Image /Width ${b.width} /Height ${b.height} /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length ${rgb.size} >>\nstream\n".toByteArray() + rgb + "\nendstream".toByteArray()
        }
        val pdf = java.io.ByteArrayOutputStream().apply { write("%PDF-1.4\n".toByteArray()) }
        // Each object's byte offset is taken before its header is written, because the xref table
        // needs these offsets.
        val at = objs.mapIndexed { i, o -> pdf.size().also { pdf.write("${i + 1} 0 obj\n".toByteArray()); pdf.write(o); pdf.write("\nendobj\n".toByteArray()) } }
        val xref = pdf.size()
        // Entry 0 is the head of the free list, and each entry is exactly 20 bytes as the PDF
        // format requires. Size counts that entry too, so two pages give 9, and startxref points
        // at the "xref" keyword.
        pdf.write(("xref\n0 ${objs.size + 1}\n0000000000 65535 f \n" + at.joinToString("") { "%010d 00000 n \n".format(it) } + "trailer\n<< /Size ${objs.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n").toByteArray())
        pdf.writeTo(out)
    }
}
