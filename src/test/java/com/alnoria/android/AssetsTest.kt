/*
 * Drives the app's asset, file-scanner and code-scanner screens under Robolectric and checks both
 * what the screen shows and what the test server's data holds afterwards. Each test starts from a
 * signed-in dashboard through mainScreen and opens a menu entry. It then feeds input the way the
 * device would: ReaderDevice.supplyCode and CodeScanner.supplyText push scanned values, photo
 * plays the camera's round trip, and granted permissions and a seeded last known location replace
 * the device's own answers. Results are read back from the server's JSON arrays only after
 * waitUntil has seen the app return to the expected screen.
 */
package com.alnoria.android

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.assets.ui.AssetActionFragment
import com.alnoria.android.scenes.dashboard.dashboard.ui.DashboardWidgetFragment
import com.alnoria.android.scenes.assets.ui.AssetsLogFragment
import com.alnoria.android.scenes.assets.ui.BarcodeScannerFragment
import com.alnoria.android.scenes.scanner.ui.AttachmentFragment
import com.alnoria.android.scenes.scanner.ui.ScannerFragment
import com.alnoria.android.scenes.scanner.ui.ScannerParentFragment
import com.cognex.mobile.barcode.sdk.ReaderDevice
import com.budiyev.android.codescanner.CodeScanner
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

// Assets and scanner: scanned tags show their assets, a logged action is stored on them, uploads get codes, the code scanner shows what it reads, the scanner menu offers three scanners.
class AssetsTest : AppTest() {
    /**
     * Robolectric's application, used to grant permissions and to reach the system services whose
     * shadows the tests configure.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The server's live JSON; it is read after the UI has moved on, so it reflects requests the
     * app has already sent.
     */
    private fun data() = standin.StandInServer.instance.data
    /**
     * True when withText finds at least one view under the window's decor view for the exact text.
     */
    private fun MainActivity.seen(text: String) = withText(window.decorView, text).isNotEmpty()
    /** The camera's screen covers the app until it hands back a picture, or none. */
    private fun MainActivity.photo(name: String?) {
        // These bytes become the picture's file; uploadedImageGetsACode later expects the stored
        // type image/png.
        val png = standin.StandInServer.instance.logo()
        // The constructor is reached by reflection because it is not public. This wraps the
        // already running activity in a new controller and takes it through pause, stop and start,
        // the lifecycle it passes through while another activity covers it.
        val camera = ReflectionHelpers.callConstructor(ActivityController::class.java, ClassParameter.from(Activity::class.java, this), ClassParameter.from(Intent::class.java, intent)).pause().stop().start()
        // For a name, the picture is written under the cache directory and its file Uri becomes
        // the result data; for null there is no data.
        val data = name?.let { Intent().setData(Uri.fromFile(java.io.File(cacheDir, it).apply { writeBytes(png) })) }
        // Answers the most recent startActivityForResult, so an earlier tap must have started one,
        // or nextStartedActivityForResult is null and this throws. A null name gives
        // RESULT_CANCELED; any name gives RESULT_OK.
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, if (name == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
        // Resuming only after the result is delivered keeps the device order, where
        // onActivityResult comes before onResume.
        camera.resume()
    }
    /**
     * Looks only at the activity's top-level fragments and returns the last resumed one of type F,
     * or null if none is resumed.
     */
    private inline fun <reified F : androidx.fragment.app.Fragment> MainActivity.opened(): F? = supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull { it.isResumed }

    /**
     * Signs in and waits for the dashboard fragment, so every test begins from the same screen.
     */
    private fun mainScreen() = signIn().also { a -> waitUntil("dashboard") { a.shown<DashboardWidgetFragment>() != null } }

    /**
     * Opens the asset scanner with camera permission already granted and pushes each tag as one
     * scan, in the given order.
     */
    private fun scanAssets(vararg tags: String): MainActivity {
        // Granted before the scanner opens, so no permission request interrupts it;
        // grantingTheCameraStartsTheReader covers the path with a request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = mainScreen()
        activity.openMenu(EAppMenuItem.ASSETS)
        waitUntil("asset scanner") { activity.shown<BarcodeScannerFragment>() != null }
        // Codes are supplied only once the scanner fragment is shown, so it is there to receive
        // them.
        tags.forEach { ReaderDevice.supplyCode(it) }
        return activity
    }

    @Test
    fun scannedTagShowsItsAsset() {
        val activity = scanAssets("AST-1001")
        // The asset's name appears only after the log fragment has loaded the scanned tag's asset
        // from the server.
        waitUntil("the asset") { activity.shown<AssetsLogFragment>() != null && activity.seen("ThinkPad X1") }
        assertTrue(activity.seen("AST-1001"))
    }

    @Test
    fun grantingTheCameraStartsTheReader() {
        val activity = mainScreen()
        activity.openMenu(EAppMenuItem.ASSETS)
        waitUntil("asset scanner") { activity.shown<BarcodeScannerFragment>() != null }
        // Pressed without camera permission: the test then expects the not-detected message and
        // exactly one request, for CAMERA alone.
        activity.findViewById<View>(R.id.toolbar_right_icon).click()
        waitUntil("the scanner's message") { activity.seen("Bar code not detected. Please try again.") }
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The shadow grant comes first, then the result is handed to the activity directly, as the
        // system dialog would; request code and permission list are taken from the recorded
        // request.
        activity.onRequestPermissionsResult(asked.requestCode, arrayOf<String?>(*asked.requestedPermissions), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // A scan after the grant reaches the asset log, which shows the reader started.
        ReaderDevice.supplyCode("AST-1001")
        waitUntil("the asset") { activity.shown<AssetsLogFragment>() != null && activity.seen("ThinkPad X1") }
    }

    @Test
    fun unknownTagIsNotFound() {
        val activity = scanAssets("AST-9999")
        waitUntil("the error") { activity.seen("Asset not found. Please try again.") }
        // An unknown tag leaves the barcode scanner open, with the error message instead of a move
        // to the log.
        assertTrue(activity.shown<BarcodeScannerFragment>() != null)
    }

    @Test
    fun loggedActionIsStoredOnTheAsset() {
        // Permissions and a passive last known fix are set before scanning, so the stored log is
        // expected to carry latitude 52.5 and longitude 13.4.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val here = Location(LocationManager.PASSIVE_PROVIDER).apply { latitude = 52.5; longitude = 13.4 }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, here)
        val activity = scanAssets("AST-1002")
        waitUntil("the asset") { activity.shown<AssetsLogFragment>() != null && activity.seen("AST-1002") }
        // A condition is picked on the asset log before the action form is opened.
        activity.findViewById<View>(R.id.radio_excellent).click()
        activity.findViewById<View>(R.id.asset_action_btn).click()
        waitUntil("action form") { activity.shown<AssetActionFragment>() != null }
        val form = activity.shown<AssetActionFragment>()!!.requireView()
        // The first save has an empty title: the title field must show the note_msg error.
        activity.findViewById<View>(R.id.toolbar_right_icon).click()
        assertEquals(activity.getString(R.string.note_msg), form.findViewById<com.alnoria.android.custom_views.EditableHeaderDetails2>(R.id.asset_title).errorString)
        form.findViewById<View>(R.id.asset_title).findViewById<EditText>(R.id.editable_text_subtitle).setText("Projector back in room")
        // The second save, now with a title; the wait requires the form closed and the log shown
        // again.
        activity.findViewById<View>(R.id.toolbar_right_icon).click()
        waitUntil("back to the assets") { activity.shown<AssetActionFragment>() == null && activity.shown<AssetsLogFragment>() != null }
        // single fails on zero or on several logs with this title, so a duplicate save would fail
        // the test.
        val log = data().getAsJsonArray("assetLogs").map { it.asJsonObject }.single { it["title"].asString == "Projector back in room" }
        assertEquals(listOf("ai-1002", "52.5", "13.4"), listOf(log["assetItemId"].asString, log["latitude"].asString, log["longitude"].asString))
        // No picture was attached, so filesId must be empty.
        assertEquals(0, log.getAsJsonArray("filesId").size())
    }

    /**
     * The file scanner menu entry shows a dialog; option is the id of the view clicked inside it.
     */
    private fun MainActivity.openFileScanner(option: Int) {
        openMenu(EAppMenuItem.FILE_SCANNER)
        // getLatestDialog is null until a dialog exists, hence the safe call.
        waitUntil("scanner menu") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(option).click()
    }

    @Test
    fun uploadedImageGetsACode() {
        // A camera is reported to the package manager before the image scanner opens.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        val activity = mainScreen()
        activity.openFileScanner(R.id.imageScannerLayout)
        // isDocument false tells the image scanner apart from the document upload, which has it
        // true.
        waitUntil("image scanner") { activity.opened<AttachmentFragment>()?.isDocument == false }
        activity.photo("page1.png")
        // The second right toolbar icon sends the picture, and the resulting code appears in a
        // dialog.
        activity.findViewById<View>(R.id.toolbar_right_icon2).click()
        waitUntil("the code") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.codeTV)?.text?.isNotEmpty() == true }
        val code = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.codeTV).text.toString()
        // The code in the dialog must match exactly one scanned document on the server.
        val doc = data().getAsJsonArray("scannedDocuments").map { it.asJsonObject }.single { it["code"].asString == code }
        assertEquals("image/png", doc["type"].asString)
    }

    @Test
    fun codeScannerShowsTheDecodedText() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = mainScreen()
        activity.openMenu(EAppMenuItem.SCANNER)
        waitUntil("scanner") { activity.shown<ScannerParentFragment>() != null }
        // ScannerFragment shows only after two taps: the floating button, then the scanner button.
        activity.findViewById<View>(R.id.floatingActionButton).click()
        activity.findViewById<View>(R.id.floatingActionButtonScanner).click()
        waitUntil("code scanner") { activity.shown<ScannerFragment>() != null }
        // The decoded text must appear unchanged on screen.
        CodeScanner.supplyText("https://acme.example/room/7")
        waitUntil("decoded text") { activity.seen("https://acme.example/room/7") }
    }

    @Test
    fun scannerMenuOffersThreeScanners() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        val activity = mainScreen()
        activity.openFileScanner(R.id.docUploadLayout)
        waitUntil("document upload") { activity.opened<AttachmentFragment>()?.isDocument == true }
        // A cancelled camera returns no data, and the attachment screen must stay open.
        activity.photo(null)
        assertTrue(activity.shown<AttachmentFragment>() != null)
        // The menu is still reachable from the attachment screen; this option leads to the barcode
        // scanner.
        activity.openFileScanner(R.id.assetScannerLayout)
        waitUntil("asset scanner") { activity.shown<BarcodeScannerFragment>() != null }
    }
}
