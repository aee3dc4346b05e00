/*
 * Runs a camera QR scanner that writes each decoded text into a text view, and keeps scanned tag
 * strings as horizontal chips with a count. onCreateView inflates both bindings and builds the
 * CodeScanner. It then either sets up the views at once when camera permission is held, or starts
 * PermissionHelpers, whose callbacks lead back to initViews or to a warning layout. barcodeArray
 * is the shared state: new codes go to the front and duplicates are skipped. fetchAssetStats
 * either hides the scanner controls or shows errors and empties the list, and onAssetBackPressed
 * resets or refills it. Errors collect without duplicates in errorList, shown through a separately
 * inflated error RecyclerView.
 */
package com.alnoria.android.scenes.scanner.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.DecodeCallback
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.zxing.Result
import com.alnoria.android.R
import com.alnoria.android.constants.KInt
import com.alnoria.android.databinding.ErrorRecyclerViewBinding
import com.alnoria.android.databinding.FragmentScannerLayoutBinding
import com.alnoria.android.helpers.EPermission
import com.alnoria.android.helpers.PermissionHelpers
import com.alnoria.android.helpers.ToneHelper
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.assets.AssetInteractor
import com.alnoria.android.scenes.assets.data.AssetModel
import com.alnoria.android.scenes.assets.data.OnTagViewClickListener
import com.alnoria.android.scenes.assets.ui.TagViewAdapter
import com.alnoria.android.scenes.business_trip.business_trip_tab.ui.ActionAfterPermissionInterface
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.ErrorListAdapter
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface

import java.util.logging.Logger

private const val CAMERA_REQUEST_CODE = 101

/**
 * backPress is told in onDestroy that this screen is going away, so the hosting screen can restore
 * its own toolbar.
 */
class ScannerFragment(val backPress: OnBackPressInterface): BaseFragment(),OnErrorClickListener,ActionAfterPermissionInterface,BarcodeDisplayInterface,
    AssetBackPressedInterface,OnTagViewClickListener {
    /**
     * Assigned only in setPermissionHelpersForCamera; permissionAction reads it, so a permission
     * result arriving before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var permissionHelpers: PermissionHelpers
    private var _viewBinding: FragmentScannerLayoutBinding? = null
    private var cameraSource: CameraSource? = null
    /**
     * Non-null view of _viewBinding; reading it before onCreateView assigns the field throws
     * NullPointerException.
     */
    private val viewBinding: FragmentScannerLayoutBinding get() = _viewBinding!!
    private var barcodeDetector: BarcodeDetector? = null
    private lateinit var codeScanner: CodeScanner
    /**
     * Newest code first, with no duplicates; every change is pushed to tagAdapter through
     * updateList and mirrored in assetScanNumber.
     */
    val barcodeArray = arrayListOf<String>()
    lateinit var errorAdapter: ErrorListAdapter
    /**
     * Inflated without a parent in onCreateView; setErrorView, clearErrorList and onErrorClick
     * dereference it with !!.
     */
    private var _inflatedErrorBinding:ErrorRecyclerViewBinding? = null
    lateinit var errorListView: RecyclerView
    private var interactor:AssetInteractor? = null
    lateinit var tagAdapter:TagViewAdapter
    private val permissoinForCamera = arrayListOf(Manifest.permission.CAMERA)

    /**
     * Last detected code; reset to an empty string on a lookup error, on onAssetBackPressed, and
     * when the last chip is cancelled.
     */
    var tagString = ""
    var intentData = ""
    /**
     * Distinct error messages shown in the error list; setErrorView(String?) appends and
     * clearErrorList empties it.
     */
    val errorList = arrayListOf<String>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentScannerLayoutBinding.inflate(inflater, container, false)
        _inflatedErrorBinding = ErrorRecyclerViewBinding.inflate(LayoutInflater.from(context))
        // Clears codes left from an earlier view, since the fragment instance and its list can
        // outlive a destroyed view.
        setupProperties()
        // Must run before onResume, because onResume and onPause use the lateinit codeScanner.
        codeScanner()

        checkPermissionAndInitView()


        return viewBinding.root
    }

    private fun checkPermissionAndInitView() {
        // With permission already granted, the views are set up immediately; otherwise the request
        // flow runs and initViews is reached later through performOperationAfterPermission.
        if (ActivityCompat.checkSelfPermission(
                VaultApplication.appContext,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            //Permission granted
            initViews()
        } else {
            setPermissionHelpersForCamera()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start; onAssetBackPressed also sets it again when returning from the asset
        // screen.
        setToolbar()
    }


    private fun codeScanner() {
        val scannerView: CodeScannerView = viewBinding.scannerView
        val activity: Activity = requireActivity()
        codeScanner = CodeScanner(activity, scannerView)

        // The decoded result is posted to the UI thread before it touches the view.
        codeScanner.decodeCallback = object : DecodeCallback {
            override fun onDecoded(it: Result) {
                activity.runOnUiThread {
                    viewBinding.textView.text = it.text
                }
            }
        }
        // Tapping the scanner view restarts the camera preview.
        scannerView.setOnClickListener {
            codeScanner.startPreview()
        }
    }

    override fun onResume() {
        super.onResume()
        codeScanner.startPreview()
    }

    override fun onPause() {
        // Camera resources are released before super.onPause, so the camera is freed whenever the
        // fragment leaves the foreground.
        codeScanner.releaseResources()
        super.onPause()
    }

    private fun setupProperties() {
        barcodeArray.clear()
    }
    private fun setToolbar() {
        setMainToolbar(
            this@ScannerFragment,
            "Scan QR Code", R.drawable.ic_arrow_left, null, null,
            {
                // The back arrow pops the back stack; with no fragment manager, as when detached,
                // nothing happens.
                val manager: FragmentManager? = fragmentManager
                if (manager != null) {
                    manager.popBackStack()
                }
            },null,null)
    }
    /**
     * Shows index 0, the newest code; with an empty list the text is left as it was.
     */
    private fun callAssetLogWithTag() {
        if(barcodeArray.size > 0) {
            viewBinding.txtBarcodeValue.text = barcodeArray[0]
        }
    }

    /**
     * A non-null list, even an empty one, counts as success and only hides the scanner controls. A
     * null list counts as failure: the loader is hidden, the error is shown, the tag state and
     * list are cleared, and the controls come back.
     */
    override fun fetchAssetStats(assetModels: List<AssetModel>?, errorModel: ErrorModel?) {

        if(assetModels!=null){
            stopCamera()
        }
        else {
            // orDefault turns a possibly null errorModel into the non-null ErrorModel that
            // showErrorMessage requires.
            val error = errorModel.orDefault()
            (activity as MainActivity).isLoading(false)
            showErrorMessage(error)
            tagString = ""
            barcodeArray.clear()
            setScannerItemVisibility(true)
        }

    }

    private fun initViews() {
        viewBinding.warningMsgLayout.setViewVisibility(false)
        setScannerItemVisibility(true)
        // The chip adapter is built once here; later changes to barcodeArray reach it only through
        // updateList.
        tagAdapter = TagViewAdapter(requireContext(),this,barcodeArray.orDefault())
        viewBinding.tagRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
        viewBinding.tagRV.adapter = tagAdapter
        viewBinding.isBatchScan.setOnClickListener {
            viewBinding.isBatchScan.isChecked = !viewBinding.isBatchScan.isChecked
        }
        // Must run before any setErrorView(String?) or clearErrorList call, since those use the
        // lateinit errorAdapter.
        setErrorView()
    }

    private fun setPermissionHelpersForCamera() {
        // Passing this fragment as the callback routes results to performOperationAfterPermission
        // or performOperationAfterPermissionDenied; the cast throws if the host is not
        // MainActivity.
        permissionHelpers = PermissionHelpers(activity as MainActivity,permissoinForCamera,EPermission.CAMERA,this)
        // Runtime permission checks start at API 23; below that, nothing is requested here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionHelpers.checkPermissionsForLoginActivity()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results with any other request code are ignored.
        if(requestCode == KInt.CAMERA_PERMISSION_CODE) {
            permissionAction(grantResults)
        }

    }

    private fun permissionAction(grantResults: IntArray) {
        // An empty grantResults is treated as a denial; only the first entry is checked, matching
        // the single CAMERA permission requested.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ///perform operations on permission grant
            permissionHelpers.onPermissionGranted()
        } else {
            //permission denied
            permissionHelpers.onPermissionRevoked()
        }
    }
    /**
     * Hides the tag list and batch toggle without touching codeScanner; any exception is logged as
     * a warning.
     */
    private fun stopCamera() {
        try {
            setScannerItemVisibility(false)
        } catch (ex: Exception) {
            Logger.getLogger(ScannerFragment::class.java.name).warning(ex.localizedMessage.orEmpty())
        }

    }
    private fun barcodeDetectorSetProcess() {
        // receiveDetections checks isAdded first, so requireActivity is never called after the
        // fragment detaches. Only the first detected barcode is used, and pending errors are
        // cleared before it is added.
        barcodeDetector?.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {
                Log.d("Bar code scanner status","To prevent memory leaks barcode scanner has been stopped")
            }



            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                if(isAdded)
                    requireActivity().runOnUiThread {
                    val barcodes = detections.detectedItems
                    if (barcodes.size() != 0) {
                        clearErrorList()
                        intentData = barcodes.valueAt(0).displayValue
                        tagString = intentData
                        addBarcodeToArray(tagString)
                    }
                }
            }
        })
    }

    /**
     * A code already present is ignored. Otherwise it is inserted at index 0 on the UI thread:
     * with ["B"], adding "A" gives ["A","B"] and a count of 2. Outside batch mode, the newest code
     * is also written to txtBarcodeValue.
     */
    fun addBarcodeToArray(code:String) {
        if (!barcodeArray.contains(code)) {
            requireActivity().runOnUiThread {
                barcodeArray.add(0, code)
                viewBinding.tagRV.setViewVisibility(barcodeArray.isNotEmpty())
                tagAdapter.updateList(barcodeArray)
                viewBinding.assetScanNumber.text = barcodeArray.size.toString()
                viewBinding.assetScanLayout.setViewVisibility(barcodeArray.size > 0)
                showBanner("Tag number fetched.",true)
                ToneHelper().playPing()
                if(!viewBinding.isBatchScan.isChecked)
                    callAssetLogWithTag()
            }
        }
        // When called off the UI thread, this line can run before the posted insertion, so it
        // reflects the old size; the posted block sets the visibility again.
        viewBinding.assetScanLayout.setViewVisibility(barcodeArray.size > 0)
    }

    override fun performOperationAfterPermission(code: Int) {
        // Only the CAMERA permission code leads to initViews.
        if(code==EPermission.CAMERA.value){
            initViews()
        }
    }

    override fun performOperationAfterPermissionDenied() {
        viewBinding.warningMsgLayout.setViewVisibility(true)
        // The warning layout's button restarts the whole permission flow.
        viewBinding.checkPermissionBtn.setOnClickListener {
            setPermissionHelpersForCamera()
        }
    }

    override fun onDestroy() {
        try {
            // The parent is notified before super.onDestroy; any exception from either call is
            // printed and swallowed.
            backPress.onBackPress()
            super.onDestroy()
        } catch (ex: Exception) {
            print(ex.localizedMessage)
        }
    }

    /**
     * Always empties the list and tag state. When isScanAgainAndAdd is true and list is not null,
     * the list is refilled with each non-null tagNumber in list order: tags "T1", null and "T2"
     * give ["T1","T2"] and a count of 2.
     */
    override fun onAssetBackPressed(list: ArrayList<AssetModel>?, isScanAgainAndAdd: Boolean) {
        setScannerItemVisibility(true)
        barcodeArray.clear()
        tagAdapter.updateList(barcodeArray)
        viewBinding.assetScanNumber.text = barcodeArray.size.toString()
        tagString = ""
        intentData = ""
        if(isScanAgainAndAdd && list!=null){
            // map is used only for its side effect; its result is discarded.
            list.map {
                it.tagNumber?.let { it1 -> barcodeArray.add(it1) }
            }
            tagAdapter.updateList(barcodeArray)
            viewBinding.assetScanNumber.text = barcodeArray.size.toString()
            viewBinding.assetScanLayout.setViewVisibility(barcodeArray.size > 0)
        }
        setToolbar()

    }

    private fun setScannerItemVisibility(isVisible:Boolean) {
        viewBinding.tagRV.setViewVisibility(isVisible)
        viewBinding.isBatchScan.setViewVisibility(isVisible)
        // The count layout follows the list size, not isVisible.
        viewBinding.assetScanLayout.setViewVisibility(barcodeArray.size > 0)
    }
    private fun setErrorView() {
        errorListView = _inflatedErrorBinding!!.errorRecyclerView
        errorAdapter = ErrorListAdapter(requireContext(),errorList,this)
        errorListView.adapter = errorAdapter
        errorListView.layoutManager = LinearLayoutManager(context)
    }
    private fun setErrorView(errorMsg:String?) {
        // Null or empty messages are ignored; a duplicate is not added again, but the adapter is
        // still refreshed.
        if (!errorMsg.isNullOrEmpty()) {
            if (!errorList.contains(errorMsg))
                errorList.add(errorMsg)
            errorAdapter.updateList(errorList.orDefault())
            _inflatedErrorBinding!!.errorRecyclerView.setViewVisibility(errorList.isNotEmpty())
        }
    }
    fun clearErrorList() {
        errorList.clear()
        errorAdapter.updateList(errorList.orDefault())
        _inflatedErrorBinding!!.errorRecyclerView.setViewVisibility(errorList.isNotEmpty())
    }
    private fun showErrorMessage(error: ErrorModel) {

        // StatusCode is compared as text, so a status of 400 shows a fixed not-found message. Any
        // other status adds the first message from each entry of Errors; first() throws
        // NoSuchElementException on an empty message list.
        if (error.StatusCode.toString() != "400") {
            error.Errors?.map {
                setErrorView(it.value?.first())
            }
        }
        else {
            setErrorView("Asset not found. Please try again.")
        }
    }

    override fun onErrorClick() {
        // Clicking an error removes the whole error RecyclerView through UIHelper.
        UIHelper().removeErrorView(_inflatedErrorBinding!!.errorRecyclerView)
    }

    /**
     * Removes the cancelled chip's code and refreshes the count; tagString is reset only once no
     * codes remain, and exceptions are printed.
     */
    override fun onCancelClicked(code: String) {
        try {
            barcodeArray.remove(code)
            tagAdapter.updateList(barcodeArray)
            viewBinding.assetScanNumber.text = barcodeArray.size.toString()
            if(barcodeArray.isEmpty())
                tagString = ""
        } catch (ex:Exception){
            print(ex.localizedMessage)
        }
    }
}
