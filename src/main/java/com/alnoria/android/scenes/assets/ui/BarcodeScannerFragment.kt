/*
 * Runs an asset tag scanning screen. A phone-camera reader decodes codes in a preview, each new
 * code joins a newest-first list shown as removable tags, and that list goes to the asset
 * interactor to fetch asset records. onCreateView wires the interactor and presenter, then builds
 * the reader in initViews or first asks for camera access through PermissionHelpers. Connection
 * callbacks configure symbologies and start scanning through toggleScanner, whose isScanning flag
 * callers set before toggling to choose start or stop. With the batch switch off, the first new
 * code triggers the lookup; with it on, scanning resumes until the toolbar checkmark is tapped.
 * fetchAssetStats then opens the asset log screen or shows errors, and that screen returns through
 * onAssetBackPressed.
 */
package com.alnoria.android.scenes.assets.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cognex.dataman.sdk.ConnectionState
import com.cognex.dataman.sdk.DataManDeviceClass
import com.cognex.dataman.sdk.exceptions.CameraPermissionException
import com.cognex.mobile.barcode.sdk.ReadResult
import com.cognex.mobile.barcode.sdk.ReadResults
import com.cognex.mobile.barcode.sdk.ReaderDevice
import com.cognex.mobile.barcode.sdk.Symbology
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.alnoria.android.R
import com.alnoria.android.constants.KInt
import com.alnoria.android.helpers.AlertHelper
import com.alnoria.android.helpers.EPermission
import com.alnoria.android.helpers.FragmentHelper
import com.alnoria.android.helpers.PermissionHelpers
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setConfirmationButtonHeight
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setHeaderIconSize
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.assets.AssetInteractor
import com.alnoria.android.scenes.assets.data.AssetModel
import com.alnoria.android.scenes.assets.data.AssetPresetner
import com.alnoria.android.scenes.assets.data.OnTagViewClickListener
import com.alnoria.android.scenes.scanner.ui.AssetBackPressedInterface
import com.alnoria.android.scenes.scanner.ui.BarcodeDisplayInterface
import com.alnoria.android.scenes.business_trip.business_trip_tab.ui.ActionAfterPermissionInterface
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.ErrorListAdapter
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface

import java.util.logging.Logger

import org.jetbrains.anko.sdk27.coroutines.onCheckedChange

/**
 * Implements the presenter, reader SDK, permission helper, tag adapter, error adapter and asset
 * log callbacks, so each of them calls back into this one instance.
 */
class BarcodeScannerFragment: BaseFragment(), OnErrorClickListener, OnBackPressInterface, ActionAfterPermissionInterface, OnAssetsBackPressInterface, ReaderDevice.ReaderDeviceListener, BarcodeDisplayInterface, AssetBackPressedInterface, OnTagViewClickListener, ReaderDevice.OnConnectionCompletedListener
{

    lateinit var rootView: View
    // Null until initViews runs after camera access is granted; initViews disconnects and replaces
    // any previous device.
    var readerDevice: ReaderDevice? = null
    // Read only by toggleScanner: false means the next toggle calls startScanning, true means it
    // calls stopScanning.
    var isScanning : Boolean = false
    // Guards against starting availability listening twice; initViews and onStop clear it after
    // stopping the listener.
    var availabilityListenerStarted = false

    private var cameraSource: CameraSource? = null
    private var barcodeDetector: BarcodeDetector? = null
    // Last accepted code; callAssetLogWithTag only submits while this is non-blank, and it is
    // reset when the list empties or a lookup fails.
    private var tagString = ""
    private lateinit var interactor: AssetInteractor
    var intentData = ""

    // Scanned codes with the newest at index 0, shared with the tag adapter and sent as a whole to
    // the interactor.
    val barcodeArray = arrayListOf<String>()
    private val permissoinForCamera : ArrayList<String> = arrayListOf(Manifest.permission.CAMERA)
    lateinit var permissionHelpers: PermissionHelpers

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_barcode_scanner, container, false)
        this.setupProperties()
        // Runs after rootView is assigned, since it and every later step look views up through
        // rootView.
        this.checkPermissionAndInitView()
        setFontSize()
        val switch = rootView.findViewById<SwitchCompat>(R.id.isBatchScan)
        // The listener only resets the switch's drawable state and background; its checked value
        // is read in addBarcodeToArray to choose batch or single mode.
        switch.onCheckedChange { switch_view, isChecked ->
            switch_view?.jumpDrawablesToCurrentState()
            switch_view?.background = null
        }
        val scannerView = rootView.findViewById<ConstraintLayout>(R.id.enable_disable_scanning)
        // Tapping the surrounding row flips the switch, so the whole row acts as the toggle.
        scannerView.setOnClickListener {
            rootView.findViewById<SwitchCompat>(R.id.isBatchScan).isChecked = !rootView.findViewById<SwitchCompat>(R.id.isBatchScan).isChecked
        }
        return rootView
    }

    val errorList  = arrayListOf<String>()
    lateinit var errorListView: RecyclerView
    lateinit var errorAdapter: ErrorListAdapter

    private fun checkPermissionAndInitView() {
        if (ActivityCompat.checkSelfPermission(VaultApplication.appContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
        {
            this.initViews()
        }
        else
        {
            // setErrorView() creates the lateinit errorAdapter here too, so setErrorView(msg) and
            // clearErrorList can be used on the denied path.
            this.setErrorView()
            this.setPermissionHelpersForCamera()
        }
    }

    override fun onStart() {
        super.onStart()
        setToolbar()
        // Reconnects a device that is available and neither connecting nor connected, for example
        // after onStop disconnected it; with no device yet nothing happens.
        this.readerDevice?.let {
            if (this.readerDevice?.availability == ReaderDevice.Availability.AVAILABLE)
            {
                if (this.readerDevice?.connectionState != ConnectionState.Connecting &&
                    this.readerDevice?.connectionState != ConnectionState.Connected) {
                    // Availability listening starts at most once per start, and only for the phone
                    // camera device class.
                    if (this.readerDevice?.deviceClass ?: null == DataManDeviceClass.PhoneCamera && !this.availabilityListenerStarted) {
                        readerDevice?.startAvailabilityListening()
                        availabilityListenerStarted = true
                    }
                    connectToReaderDevice()
                }
            }
        }

    }


    private fun setupProperties() {
        this.interactor = AssetInteractor()
        val presenter = AssetPresetner()
        this.interactor.presenter = presenter
        // The presenter keeps this back-reference and delivers lookup results through
        // fetchAssetStats.
        presenter.barcodeFragment = this
        barcodeArray.clear()

    }
    private fun setToolbar() {
        setMainToolbar(this, "Scan QR Code", null, R.drawable.ic_checkmark, null, null, {
            // The checkmark is the manual submit: it hides the scanner views and sends the
            // collected codes.
            stopCameraAndCallLogApi()
        })
    }

    private fun stopCameraAndCallLogApi() {
        removeBanner(activity as MainActivity)
        this.stopCamera()
        this.callAssetLogWithTag()
    }

    private fun callAssetLogWithTag() {
        // The gate is tagString, not the list, so a list refilled by onAssetBackPressed still
        // reports nothing detected until a new code is read.
        if(this.tagString.isNotStringNullAndBlank())
        {
            this.loading(true)
            // Sends every collected code, not only the last one; the answer arrives later in
            // fetchAssetStats.
            this.interactor.fetchAssetGetStats(barcodeArray)
        }
        else
        {
            this.setErrorView("Bar code not detected. Please try again.")
            this.setScannerItemVisibility(true)
        }
        // The first element is the most recent code because addBarcodeToArray inserts at index 0.
        if (barcodeArray.size > 0)
        {
            val barCodeValueText: TextView = rootView.findViewById(R.id.txtBarcodeValue)
            barCodeValueText.text = barcodeArray.first()
        }

    }

    override fun fetchAssetStats(assetModels: List<AssetModel>?, errorModel: ErrorModel?) {
        // Results are dropped once the fragment is detached; otherwise UI work is posted to the
        // main thread.
        if (isAdded) {
            requireActivity().runOnUiThread {

                if (assetModels != null) {
                    // Setting the flag to true first makes toggleScanner call stopScanning and
                    // leave the flag false.
                    isScanning = true
                    toggleScanner()
                    readerDevice?.disconnect()
                    // This fragment is passed as both listeners so the log screen can return
                    // through onAssetBackPressed.
                    FragmentHelper(parentFragmentManager).addFragment(R.id.container, AssetsLogFragment(assetModels.orDefault(),this, this), "navAssetsLog")
                } else {
                    this.loading(false)
                    val errModel = errorModel.orDefault()
                    this.loading(false)
                    this.showErrorMessage(errModel)
                    // After a failed lookup the tag and list are cleared, so the next scan starts
                    // from an empty list.
                    this.tagString = ""
                    barcodeArray.clear()
                    this.setScannerItemVisibility(true)
                }
            }

        }
    }


    private fun initViews() {
        val warningMsgLayout:ConstraintLayout = this.rootView.findViewById(R.id.warningMsgLayout)
        warningMsgLayout.setViewVisibility(false)
        setScannerItemVisibility(true)
        // The adapter is built around barcodeArray; later changes reach it through updateList.
        this.tagAdapter = TagViewAdapter(this.requireContext(), this, this.barcodeArray.orDefault())
        val tagRV:RecyclerView = this.rootView.findViewById(R.id.tagRV)
        tagRV.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        val tagRecyclerview:RecyclerView = this.rootView.findViewById(R.id.tagRV)
        tagRecyclerview.adapter = tagAdapter
        this.setErrorView()
        // Tears down the previous listener and device before creating a new one, so repeated calls
        // from onBackPress do not leave two devices attached to the preview.
        if (availabilityListenerStarted)
        {
            readerDevice?.stopAvailabilityListening()
            availabilityListenerStarted = false
        }
        readerDevice?.let {
            it.disconnect()
            readerDevice = null
        }
        // Creates a phone-camera reader that renders into the scannerPreview container, using the
        // key from string resources.
        readerDevice = ReaderDevice.getPhoneCameraDevice(
            this.requireContext(), 0, 0,
            rootView.findViewById<RelativeLayout>(R.id.scannerPreview), getString(R.string.cognex_key))
        readerDevice?.setReaderDeviceListener(this)
        // The outcome arrives in onConnectionCompleted, which calls toggleScanner to start
        // scanning.
        connectToReaderDevice()
    }

    private fun setPermissionHelpersForCamera() {
        val activity = this.activity as MainActivity
        // Requires the hosting activity to be MainActivity; the cast throws otherwise.
        this.permissionHelpers = PermissionHelpers(activity, permissoinForCamera, EPermission.CAMERA, this)
        // Below API 23 nothing is requested, since camera access is granted at install time there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.permissionHelpers.checkPermissionsForLoginActivity()
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the camera request code is handled; results for any other code are ignored.
        when (requestCode) {
            KInt.CAMERA_PERMISSION_CODE -> {
                permissionAction(grantResults)
            }
        }
    }

    private fun permissionAction(grantResults: IntArray) {
        // An empty result array, as from an interrupted request, counts as a denial.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.permissionHelpers.onPermissionGranted()
        } else {
            this.permissionHelpers.onPermissionRevoked()
        }
    }

    // Only hides the scanner views; the reader itself is stopped or disconnected in
    // fetchAssetStats and onStop.
    private fun stopCamera() {
        try {
            this.setScannerItemVisibility(false)
        } catch (e: Exception) {
            Logger.getLogger(BarcodeScannerFragment::class.java.name).warning(e.localizedMessage.orDefault())
        }
    }

    private fun addBarcodeToArray(code: String) {
        // The duplicate check runs on the calling thread; the insert is posted to the UI thread.
        // Scanning "A" then "B" leaves ["B", "A"] and shows a count of 2.
        if (!barcodeArray.contains(code))
        {
            this.requireActivity().runOnUiThread {
                this.barcodeArray.add(0, code)
                val tagRV:RecyclerView = this.rootView.findViewById(R.id.tagRV)
                tagRV.setViewVisibility(barcodeArray.isNotEmpty())
                tagAdapter.updateList(barcodeArray)
                this.rootView.findViewById<TextView>(R.id.asset_scan_number).text = this.barcodeArray.count().toString()
                val constraint: ConstraintLayout = this.rootView.findViewById(R.id.asset_scan_layout)
                constraint.setViewVisibility(barcodeArray.size > 0)
                showBanner("Tag number fetched.", true, true)
                val isBatchScanSwitch: SwitchCompat = this.rootView.findViewById(R.id.isBatchScan)
                // Switch off: submit at once. Switch on: flag set to false so toggleScanner calls
                // startScanning and reading continues.
                if (!isBatchScanSwitch.isChecked) {
                    stopCameraAndCallLogApi()
                } else
                {
                    this.isScanning = false
                    toggleScanner()
                }
            }

        }

        // Runs for duplicates too, keeping the count row visible only while the list has entries.
        val constraint: ConstraintLayout = this.rootView.findViewById(R.id.asset_scan_layout)
        constraint.setViewVisibility(barcodeArray.size > 0)
    }

    override fun performOperationAfterPermission(code: Int) {
        // Only the camera permission code rebuilds the reader.
        if (code == EPermission.CAMERA.value) {
            this.initViews()
        }
    }

    override fun performOperationAfterPermissionDenied() {
        val scannerPreview:RelativeLayout = this.rootView.findViewById(R.id.scannerPreview)
        scannerPreview.setViewVisibility(false)
        val warningMsgLayout:ConstraintLayout = this.rootView.findViewById(R.id.warningMsgLayout)
        warningMsgLayout.setViewVisibility(true)
        val btnCheckPermission:Button = this.rootView.findViewById(R.id.checkPermissionBtn)
        // The button reruns the permission request; initViews follows only if PermissionHelpers
        // reports a grant.
        btnCheckPermission.setOnClickListener {
            val scannerPreview: RelativeLayout = this.rootView.findViewById(R.id.scannerPreview)
            scannerPreview.setViewVisibility(false)
            this.setPermissionHelpersForCamera()
        }
    }


    override fun onDestroy() {
        // Exceptions from the superclass teardown are printed instead of propagating.
        try {
            super.onDestroy()
        } catch (e: Exception) {
            System.out.print(e.localizedMessage)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the banner and hides the scanner views; the reader was already disconnected in
        // onStop.
        removeBanner(activity as MainActivity)
        stopCamera()
    }

    // Rebuilds the tag list and clears codes, errors, tagString and intentData. With
    // isScanAgainAndAdd set, returned assets' tag numbers are appended in list order and null ones
    // are skipped: three assets with one null tag give a count of 2. The reader is not touched
    // here.
    override fun onAssetBackPressed(list: ArrayList<AssetModel>?, isScanAgainAndAdd: Boolean) {
        val warningMsgLayout: ConstraintLayout = this.rootView.findViewById(R.id.warningMsgLayout)
        warningMsgLayout.setViewVisibility(false)
        setScannerItemVisibility(true)
        this.tagAdapter = TagViewAdapter(this.requireContext(), this, this.barcodeArray.orDefault())
        val tagRV: RecyclerView = this.rootView.findViewById(R.id.tagRV)
        tagRV.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        val tagRecyclerview: RecyclerView = this.rootView.findViewById(R.id.tagRV)
        tagRecyclerview.adapter = tagAdapter
        this.setErrorView()
        barcodeArray.clear()
        tagAdapter.updateList(barcodeArray)
        this.rootView.findViewById<TextView>(R.id.asset_scan_number).text = this.barcodeArray.count().toString()
        this.tagString = ""
        this.intentData = ""

        if (isScanAgainAndAdd) {
            // map is used only for its side effect of adding each non-null tag number.
            list?.map { asset -> asset.tagNumber?.let { barcodeArray.add(it) } }
            tagAdapter.updateList(barcodeArray)
            this.rootView.findViewById<TextView>(R.id.asset_scan_number).text = this.barcodeArray.count().toString()
            this.rootView.findViewById<ConstraintLayout>(R.id.asset_scan_layout).setViewVisibility(barcodeArray.size > 0)
        }
        this.setToolbar()
    }

    // The count row follows whether the list has entries, not isVisible.
    private fun setScannerItemVisibility(isVisible: Boolean) {
        val tagRV:RecyclerView = this.rootView.findViewById(R.id.tagRV)
        tagRV.setViewVisibility(isVisible)
        val scannerPreview:RelativeLayout = this.rootView.findViewById(R.id.scannerPreview)
        scannerPreview.setViewVisibility(isVisible)
        val isBatchScan:SwitchCompat = this.rootView.findViewById(R.id.isBatchScan)
        isBatchScan.setViewVisibility(isVisible)
        val asset_scan_layout:ConstraintLayout = this.rootView.findViewById(R.id.asset_scan_layout)
        asset_scan_layout.setViewVisibility(barcodeArray.size > 0)
    }

    // A new adapter wraps the shared errorList, so earlier messages stay listed when this runs
    // again.
    private fun setErrorView() {
        this.errorListView = this.rootView.findViewById(R.id.errorRecyclerView)
        this.errorAdapter = ErrorListAdapter(this.requireContext(), this.errorList, this)
        this.errorListView.setRV(this.errorAdapter)
    }

    private fun setErrorView(errorMsg: String?) {
        // Null or empty messages are ignored; a duplicate is not added twice, but the list is
        // still refreshed and shown.
        errorMsg?.let {
            if (it.count() > 0) {
                if(!errorList.contains(it)) {
                    this.errorList.add(it)
                }
                this.errorAdapter.updateList(this.errorList.orDefault())
                val errorRV:RecyclerView = this.rootView.findViewById(R.id.errorRecyclerView)
                errorRV.setViewVisibility(errorList.isNotEmpty())
            }
        }
    }
    // Empties the shared error list and hides its view.
    private fun clearErrorList() {
        this.errorList.clear()
        this.errorAdapter.updateList(this.errorList.orDefault())
        val errorRV: RecyclerView = this.rootView.findViewById(R.id.errorRecyclerView)
        errorRV.setViewVisibility(errorList.isNotEmpty())
    }

    // Status 400 maps to a fixed not-found message; any other status adds the first message of
    // each entry in Errors.
    private fun showErrorMessage(errorModel: ErrorModel) {
            /*loop through items if more than one errors exists*/
            if(errorModel.StatusCode == 400) {
                this.setErrorView("Asset not found. Please try again.")
            } else {
                errorModel.Errors?.mapNotNull { error ->
                    this.setErrorView(error.value?.first())
                }
            }
    }
    override fun onErrorClick() {
        // Only the view is removed; errorList keeps its messages, so the next setErrorView(msg)
        // shows them again together with the new one.
        UIHelper().removeErrorView(this.rootView.findViewById<RecyclerView>(R.id.errorRecyclerView))
    }

    // Removes a tag chosen in the list. When the list empties, tagString is reset so the checkmark
    // reports nothing detected instead of sending an empty lookup. Exceptions are printed.
    override fun onCancelClicked(code: String) {
        try {
            this.barcodeArray.remove(code)
            tagAdapter.updateList(this.barcodeArray)
            this.rootView.findViewById<TextView>( R.id.asset_scan_number).text = this.barcodeArray.count().toString()
            if(this.barcodeArray.isEmpty()) {
                this.tagString = ""
            }
        } catch (e: java.lang.Exception) {
            System.out.print(e.localizedMessage.orDefault())
        }
    }

    override fun onAssetBackPress(isFromActionFragment: Boolean) {
        // Resets the list and views without rebuilding the reader, unlike onBackPress.
        this.onAssetBackPressed(null, false)

    }

    // Restores the toolbar, resets the list, then rebuilds and reconnects the reader through
    // initViews.
    override fun onBackPress() {
        this.setToolbar()
        this.onAssetBackPressed(null, false)
        this.initViews()
    }

    private fun loading(isLoading: Boolean) {
        (this.activity as MainActivity).isLoading(isLoading)
    }

    private fun setFontSize() {
        this.rootView.findViewById<TextView>(R.id.asset_title).setDetailsFontSize()
        this.rootView.findViewById<TextView>(R.id.asset_scann).setDetailsFontSize()
        this.rootView.findViewById<TextView>(R.id.asset_scan_number).setDetailsFontSize()
        this.rootView.findViewById<TextView>(R.id.asset_scan_number).setHeaderIconSize()
        this.rootView.findViewById<TextView>(R.id.requestMsgText).setDetailsFontSize()
        this.rootView.findViewById<Button>(R.id.checkPermissionBtn).setDetailsFontSize()
        this.rootView.findViewById<Button>(R.id.checkPermissionBtn).setConfirmationButtonHeight()
    }

    // Flips the reader from the current flag: with isScanning false it calls startScanning and
    // leaves the flag true; with it true it calls stopScanning and leaves it false.
    fun toggleScanner() {
        if(isScanning) readerDevice?.stopScanning() else readerDevice?.startScanning()
        isScanning = !isScanning
    }
    lateinit var tagAdapter: TagViewAdapter

    private fun connectToReaderDevice() { readerDevice?.connect(this) }
    // Symbologies are set only once Connected; the flag is reset on every state change so the next
    // toggle starts scanning.
    override fun onConnectionStateChanged(device: ReaderDevice?) {
        if(device?.connectionState == ConnectionState.Connected) configureReaderDevice()
        this.isScanning = false
    }

    // Each sub-result of a multi-code read is handled; without sub-results only the first result
    // is used when the count is above zero. Whatever createResultItem did, the flag ends false, so
    // the next toggle starts scanning.
    override fun onReadResultReceived(device: ReaderDevice?, readResults: ReadResults?) {
        val subResults = readResults?.subResults
        if (subResults != null && subResults.size > 0) {
            for (i in subResults) createResultItem(i)
        } else if (readResults?.count.orDefault() > 0) {
            createResultItem(readResults?.getResultAt(0))
        }
        this.isScanning = false
    }

    // A null result or null string is ignored. A new non-empty code becomes tagString and is
    // added; a duplicate or empty code restarts scanning.
    private fun createResultItem(resultAt: ReadResult?) {
        resultAt?.let { readResult ->
            readResult.readString?.let { codeString ->
                if(!this.barcodeArray.contains(codeString) && codeString.isNotEmpty()) {
                    tagString = codeString
                    addBarcodeToArray(codeString)
                } else {
                    this.isScanning = false
                    toggleScanner()
                }
            }
        }
    }

    // Available reconnects; unavailable shows an alert; any other availability is ignored.
    override fun onAvailabilityChanged(device: ReaderDevice?) {
        device?.let {
            when(it.availability) {
                ReaderDevice.Availability.AVAILABLE -> { connectToReaderDevice() }
                ReaderDevice.Availability.UNAVAILABLE -> {
                    AlertHelper().setAlertDialog(this.requireContext(), "Device became unavailable", null, null)
                }
                else -> {}
            }
        }
    }

    // When the connection failed for lack of camera access, permission is requested. toggleScanner
    // runs whether or not an error occurred.
    override fun onConnectionCompleted(device: ReaderDevice?, error: Throwable?) {
        if (error != null && error is CameraPermissionException) {
            // The camera request code (102) must match the case handled in
            // onRequestPermissionsResult, or the grant is never routed to permissionHelpers.
            ActivityCompat.requestPermissions(this.activity as MainActivity, arrayOf(android.Manifest.permission.CAMERA), KInt.CAMERA_PERMISSION_CODE)
        }
        toggleScanner()
    }

    // Enables the listed symbologies and disables Codabar and Code 93; each failure is only
    // logged, and the connection continues.
    private fun configureReaderDevice() {
        readerDevice?.setSymbologyEnabled(Symbology.C11, true) { _, _, _, errorCode ->
            if (errorCode != null) { Log.e("configureReaderDevice", "Failed to enable Symbology.DATAMATRIX") }
        }
        readerDevice?.setSymbologyEnabled(Symbology.C128, true) { _, _, _, errorCode ->
            if(errorCode != null) Log.e("configureReaderDevice","Failed to enable Symbology.DATAMATRIX")
        }
        readerDevice?.setSymbologyEnabled(Symbology.DATAMATRIX, true) { _, _, _, errorCode ->
            if(errorCode != null) Log.e("configureReaderDevice", "Failed to enable Symbology.DATAMATRIX")
        }
        readerDevice?.setSymbologyEnabled(Symbology.AZTECCODE, true) { _, _, _, errorCode ->
            if(errorCode != null) Log.e("configureReaderDevice", "Failed to enable Symbology.DATAMATRIX")
        }
        readerDevice?.setSymbologyEnabled(Symbology.MAXICODE, true) { _, _, _, errorCode ->
            if(errorCode != null) Log.e("configureReaderDevice", "Failed to enable Symbology.DATAMATRIX")
        }
        readerDevice?.setSymbologyEnabled(Symbology.QR, true) { _, _, _, errorCode ->
            if(errorCode != null) Log.e("configureReaderDevice", "Failed to enable Symbology.DATAMATRIX")
        }
        readerDevice?.setSymbologyEnabled(Symbology.C128, true) { _, _, _, errorCode ->
            if(errorCode != null) Log.e("configureReaderDevice", "Failed to enable Symbology.C128")
        }
        readerDevice?.setSymbologyEnabled(Symbology.UPC_EAN, true) { _, _, _, errorCode ->
            if(errorCode != null) Log.e("configureReaderDevice", "Failed to enable Symbology.UPC_EAN")
        }
        readerDevice?.setSymbologyEnabled(Symbology.CODABAR, false) { _, _, _, errorCode ->
            if(errorCode != null) Log.e("configureReaderDevice", "Failed to disable Symbology.CODABAR")
        }
        readerDevice?.setSymbologyEnabled(Symbology.C93, false) { _, _, _, errorCode ->
            if(errorCode != null) Log.e("configureReaderDevice", "Failed to disable Symbology.C93")
        }
        /// Get and print the device type.
        readerDevice?.dataManSystem?.sendCommand("GET DEVICE.TYPE"){ _, response ->
            if (response.error == null) {
                // Device type and firmware queries only log their payload on success; errors are
                // dropped.
                Log.d("Device type", response.payLoad);
            }
        }
        readerDevice?.dataManSystem?.sendCommand("GET DEVICE.FIRMWARE-VER"){ _, response ->
            if (response.error == null) {
                Log.d("Firmware version", response.payLoad);
            }
        }
        // Image and graphics delivery are turned off, so read results carry decoded strings only.
        readerDevice?.enableImage(false);
        readerDevice?.enableImageGraphics(false);
        // The decoder effort command is sent only for the phone camera class.
        if(readerDevice?.deviceClass == DataManDeviceClass.PhoneCamera){
            readerDevice?.dataManSystem?.sendCommand("SET DECODER.EFFORT 3");
        }
    }

    // Stops availability listening and disconnects on every stop; onStart reconnects when the
    // device is available again.
    override fun onStop() {
        super.onStop()
        if (availabilityListenerStarted)
        {
            readerDevice?.stopAvailabilityListening()
            availabilityListenerStarted = false
        }
        readerDevice?.disconnect()
    }


}
