/*
 * Captures photos, shows them as thumbnails in a horizontal list and uploads them through the
 * activity-scoped ScannerViewModel. In document mode the photos are first stacked into one PDF
 * before preview or upload. A captured uri enters through setImage, which appends it to imageData
 * and switches the toolbar to attachment mode. The toolbar buttons then run mergeFile, overlay and
 * convertButton on background coroutines; convertButton either stores the PDF uri in documentData
 * and runs the callback, or hands the file to openPdf for the in-page reader. toBeMerged records
 * whether documentData is out of date with imageData, and a successful upload observed in
 * uploadFile clears all collected state through resetData.
 */
package com.alnoria.android.scenes.scanner.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.alnoria.android.custom_views.DocumentReaderFragment
import com.alnoria.android.databinding.ScannerAttachmentLayoutBinding
import com.alnoria.android.R
import com.alnoria.android.helpers.AlertHelper
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.FragmentHelper
import com.alnoria.android.helpers.ImageCaptureAndCropInterface
import com.alnoria.android.helpers.ImageHelper
import com.alnoria.android.helpers.PermissionHelpers
import com.alnoria.android.helpers.ToastHelpers
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setFontAwesome
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes._base.views.compressImage
import com.alnoria.android.scenes.assets.data.AssetLogViewModel
import com.alnoria.android.scenes.assets.data.OnTagViewClickListener
import com.alnoria.android.scenes.assets.ui.CaptureImageInterface
import com.alnoria.android.scenes.assets.ui.MultiFileAdapter
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel
import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.ui.OnImageClickListener
import com.alnoria.android.scenes.scanner.adapter.AttachmentCodeAdapter
import com.alnoria.android.scenes.scanner.viewModels.ScannerViewModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.ErrorListAdapter
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * isDocument picks the PDF flow and the toolbar titles; isFromDialogPath makes view creation clear
 * earlier data and open the camera straight away.
 */
class AttachmentFragment(val isDocument: Boolean, val isFromDialogPath: Boolean) :
    BaseFragment(),
    OnBackPressInterface,
    OnErrorClickListener,
    CaptureImageInterface,
    ImageCaptureAndCropInterface,
    OnTagViewClickListener, OnImageClickListener, View.OnClickListener,
    AttachmentFragmentRefreshInterface,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

    override fun onConnectionSuspended(p0: Int) {
        // No-op
    }

    /**
     * Set in onCreateView and nulled in onDestroy; the non-null viewBinding getter throws when it
     * is read outside that span.
     */
    private var _viewBinding: ScannerAttachmentLayoutBinding? = null
    private val viewBinding
        get() = _viewBinding!!

    /**
     * Built in initView from codeArray and refilled with the string list returned by a successful
     * upload.
     */
    lateinit var tagAdapter: AttachmentCodeAdapter

    lateinit var permissionHelpers: PermissionHelpers
    lateinit var errorAdapter: ErrorListAdapter
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    private lateinit var multiFileAdapter: MultiFileAdapter
    /**
     * Captured image uris in capture order, which is also the top-to-bottom order of the images in
     * the merged PDF.
     */
    var imageData = ArrayList<Uri>()
    private lateinit var scannerViewModel: ScannerViewModel
    /**
     * Holds the generated PDF uri; convertButton and openPdf clear it before adding, so it has at
     * most one entry after either of them.
     */
    var documentData = ArrayList<Uri>()
    private var fileCode: String? = null
    var assetViewModel: AssetLogViewModel? = null
    var address = ""
    /**
     * True whenever imageData changed after the last PDF was written (set in setImage and
     * onRemove). The toolbar actions merge again only while it is true, and it is reset to false
     * once a PDF exists.
     */
    var toBeMerged = true

    val errorList = ArrayList<String>()
    /**
     * Models whose deviceImages are kept in step with captured and removed images by tagNumber.
     */
    val sampleModels = ArrayList<AssetLogViewModel>()
    private var files = ArrayList<FileSimpleModel>()
    val codeArray = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = ScannerAttachmentLayoutBinding.inflate(inflater, container, false)
        // Must be assigned before resetData below, which writes to scannerLog.
        scannerViewModel =
            ViewModelProvider(requireActivity()).get(ScannerViewModel::class.java)

        // On first creation the adapter does not exist yet, which is why resetData checks
        // isInitialized before updating it.
        if (isFromDialogPath) {
            resetData()
            startImageCapture()
        }

        // Starts in the plain toolbar mode; setImage switches to attachment mode after the first
        // capture.
        initView()
        setToolbar(false)

        setErrorView()
        setFontSize()
        return viewBinding.root
    }


    /**
     * Hides the shared progress indicator so it does not stay visible when the user leaves during
     * a merge or upload.
     */
    override fun onStop() {
        isLoading(false)
        super.onStop()
    }

    /**
     * Returns the fragment to its empty state; it needs viewBinding and scannerViewModel to be set
     * already.
     */
    private fun resetData() {
        documentData.clear()
        imageData.clear()
        sampleModels.clear()
        fileCode = null
        files.clear()
        codeArray.clear()
        with(scannerViewModel) {
            // Clearing the LiveData value stops a later observe in uploadFile from receiving the
            // previous success result again.
            scannerLog.value = null
        }
        viewBinding.pdfReader.setViewVisibility(false)
        // Loading an empty byte array replaces whatever document the hidden reader was showing.
        viewBinding.pdfReader.fromBytes(ByteArray(0)).load()
        if (::multiFileAdapter.isInitialized) {
            multiFileAdapter.updateItems(imageData.orDefault())
        }
    }


    /**
     * merge multiple images into pdf and with this it sets the pdf view i.e. pdfReader
     *
     * @param callback is to refresh the tool bar to check if pdf view is open or closed
     */
    internal fun mergeFile(
        callback: (() -> Unit)? = null,
        isApiCall: Boolean
    ) {
        // The indicator is switched on by the caller's thread, before the background work starts;
        // failure paths in convertButton switch it off again.
        isLoading(true)
        CoroutineScope(Dispatchers.Default).launch {
            val bitmapList: ArrayList<Bitmap> = arrayListOf()

            // convert the uri to bitmap and add it in list
            imageData.forEach {
                // Decoding full-size bitmaps from the content resolver blocks, which is why this
                // runs on Dispatchers.Default.
                var bitmap = MediaStore.Images.Media.getBitmap(context?.contentResolver, it)
                bitmap = compressImage(bitmap)
                bitmapList.add(bitmap)
            }

            // overlay runs on this same background coroutine.
            overlay(imageList = bitmapList, callback, isApiCall)
        }
    }

    /**
     * to overlay multiple images into one pdf
     */
    fun overlay(
        imageList: ArrayList<Bitmap>,
        callback: (() -> Unit)?,
        isApiCall: Boolean
    ) {
        // With an empty list nothing is drawn and neither convertButton nor the callback is
        // reached.
        if (imageList.isNotEmpty()) {
            // finding the max width to set it for being width of pdf
            val maxWidth: Int = imageList.maxByOrNull { it.width }?.width ?: 0
            // adding each image height as well to set a height to pdf
            var maxHeight = 0
            // Width is the widest image and height is the sum of all heights plus 30 px for each
            // gap. For images of 1000x800 and 600x400 the canvas is 1000 wide and 800 + 400 + 30 =
            // 1230 high; the narrower image is drawn flush left.
            imageList.forEach {
                maxHeight += it.height
            }
            // room for the 30px gap drawn between consecutive images
            maxHeight += 30 * (imageList.size - 1)

            // creating a bitmap object using height and width so that we loaded the each
            // bitmap in canvas one by one
            val bitmap = Bitmap.createBitmap(maxWidth, maxHeight, imageList.first().config)
            // The combined bitmap uses the config of the first image.
            val canvas = Canvas(bitmap)

            var top = 0f

            // iterating over all bitmaps and adding in canvas
            imageList.forEachIndexed { index, element ->
                if (index == 0) {
                    canvas.drawBitmap(element, 0f, 0f, null)
                } else {
                    // top accumulates each previous height plus the 30 px gap. In the example
                    // above the second image starts at 800 + 30 = 830.
                    top += imageList[index - 1].height + 30
                    canvas.drawBitmap(element, 0f, top, null)
                }
                // Each source bitmap is recycled right after it is drawn, so the list passed in
                // cannot be drawn from again.
                element.recycle()
            }
            // The combined bitmap is passed on to be written as a one-page PDF.
            convertButton(bitmap, callback, isApiCall)
        }
    }

    private fun initView() {

        viewBinding.imageScanIv.setFontAwesome(
            "far fa_scanner_image",
            "#212121",
            false
        )
        viewBinding.docUploadIv.setFontAwesome(
            "fas fa_cloud_upload_alt",
            "#212121",
            false
        )
        viewBinding.captureImageBtn.setOnClickListener(this)

        // Called again from onActivityResult and onConnected, so each call builds a new adapter
        // and replaces the one on the list.
        multiFileAdapter = MultiFileAdapter(requireContext(), this)
        viewBinding.multiFileRv.layoutManager =
            LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.multiFileRv.adapter = multiFileAdapter
        // The adapter receives the imageData list itself, and later changes are pushed with
        // updateItems.
        multiFileAdapter.setItems(imageData)

        // tagAdapter is created here over the codes list, but it is not attached to any view in
        // this method.
        tagAdapter = AttachmentCodeAdapter(requireContext(), this, codeArray.orDefault())
    }

    /**
     * to show or hide progress bar
     */
    fun isLoading(isLoading: Boolean) {
        (activity as MainActivity).isLoading(isLoading)
    }


    /**
     * set header to display it in toolbar
     *
     * @param isAttachmentAdded is to add pdf preview
     */
    internal fun setToolbar(isAttachmentAdded: Boolean) {
        // Both branches post to the UI thread because setToolbar is also called from background
        // coroutines such as openPdf.
        checkNetworkAndExecute(isShowAlert = false, connection = {
            requireActivity().runOnUiThread {
                // Attachment mode adds the preview and upload actions; the other branches only
                // offer the navigation drawer.
                if (isAttachmentAdded) {

                    // The preview icon appears only in document mode, since only documents have a
                    // PDF to preview.
                    val icon = if (isDocument)
                        R.drawable.ic_baseline_remove_red_eye_24
                    else null

                    val title = if (isDocument) {
                        "Document Upload"
                    } else {
                        "Image Scanner"
                    }

                    setMainToolbar(
                        this,
                        title,
                        null,
                        icon,
                        R.drawable.ic_checkmark,
                        null,
                        rightClickListener = {
                            if (isDocument) {
                                // The PDF is rebuilt only when the images changed after the last
                                // merge; otherwise the existing reader content is toggled
                                // directly.
                                if (toBeMerged) {
                                    mergeFile(isApiCall = false, callback = {
                                        isLoading(false)
                                        showOrHidePreview()
                                    })
                                } else
                                    showOrHidePreview()
                            }
                        },
                        rightClickListener2 = {
                            isLoading(true)
                            if (isDocument) {
                                // Uploads the merged PDF in document mode. If a rebuild is needed,
                                // the upload waits for the callback that runs after documentData
                                // holds the new uri.
                                if (toBeMerged) {
                                    mergeFile(isApiCall = true, callback = {
                                        uploadFile(documentData)
                                    })
                                } else {
                                    uploadFile(documentData)
                                }
                            } else {
                                // In image mode the raw image uris are uploaded without merging.
                                uploadFile(imageData)
                            }

                        }
                    )
                } else {
                    val title = if (isDocument) {
                        "Document Upload"
                    } else {
                        "Image Scanner"
                    }

                    setMainToolbar(
                        this,
                        title,
                        null,
                        null,
                        R.drawable.ic_bottomnav_menu,
                        null,
                        null,
                        rightClickListener2 = {
                            (activity as MainActivity).openCloseDrawer()
                        },
                    )
                }
            }
        }, noConnection = {
            requireActivity().runOnUiThread {
                val title = if (isDocument) {
                    "Document Upload"
                } else {
                    "Image Scanner"
                }
                // Without a connection the drawer opens from the left button and no upload action
                // is shown.
                setMainToolbar(
                    this,
                    title,
                    R.drawable.ic_bottomnav_menu,
                    null,
                    null,
                    leftClickListener = {
                        (activity as MainActivity).openCloseDrawer()
                    },
                    null, null
                )
            }
        })
    }


    /**
     * to show or hide pdf preview
     */
    internal fun showOrHidePreview() {
        // GONE and INVISIBLE both count as hidden, so either state makes the reader visible.
        if (viewBinding.pdfReader.visibility == View.GONE ||
            viewBinding.pdfReader.visibility == View.INVISIBLE
        ) {
            viewBinding.pdfReader.setViewVisibility(true)
        } else {
            viewBinding.pdfReader.setViewVisibility(false)
        }
    }

    /**
     * Back only restores the plain toolbar; captured images and any built PDF are kept.
     */
    override fun onBackPress() {
        setToolbar(false)
    }

    /**
     * The binding is released after super.onDestroy, so nothing below this point may use
     * viewBinding.
     */
    override fun onDestroy() {
        imageData.clear()
        fileCode = null
        files = ArrayList()
        super.onDestroy()
        _viewBinding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // For request code 1000 both RESULT_OK and RESULT_CANCELED rebuild the views, and
            // other result codes are ignored.
            1000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    initView()
                }
                if (resultCode == Activity.RESULT_CANCELED) {
                    initView()
                }
            }
        }
    }

    override fun onConnected(p0: Bundle?) {
        initView()
    }

    override fun onConnectionFailed(p0: ConnectionResult) {
    }

    // error recycler view start
    private fun setErrorView() {
        // The adapter is bound to errorList itself, so messages added later show up after
        // updateList.
        errorAdapter = ErrorListAdapter(requireContext(), errorList, this)
        viewBinding.errorRV.errorRecyclerView.setRV(errorAdapter)
    }

    private fun setErrorView(errorMsg: String?) {
        // Null or empty messages are ignored, and a message already in the list is not added
        // twice.
        if (errorMsg != null && errorMsg.isNotEmpty()) {
            if (!errorList.contains(errorMsg))
                errorList.add(errorMsg)
            errorAdapter.updateList(errorList.orDefault())
            viewBinding.errorRV.errorRecyclerView.setViewVisibility(errorList.isNotEmpty())
        }
    }

    /**
     * Shows the first message of each entry in Errors. For an Errors entry with the messages "Too
     * large" and "Bad type", only "Too large" is shown, and Message is used only when Errors is
     * null or empty.
     */
    private fun showErrorMessage(model: ErrorModel) {
        // First display ModelState error messages on UI
        model.Errors?.entries?.forEach {
            it.value?.first()?.let(::setErrorView)
        }

        // Display basic message error on UI
        if (model.Errors.isNullOrEmpty()) {
            model.Message?.let {
                setErrorView(it)
            }
        }
    }

    /**
     * Tapping an error hands the error list view to UIHelper to remove it.
     */
    override fun onErrorClick() {
        UIHelper().removeErrorView(viewBinding.errorRV.errorRecyclerView)
    }
    // error recycler view end

    override fun forCaptureImage(assets: AssetLogViewModel) {
        // Stored so setImage can also add the captured uri to this asset's deviceImages.
        this.assetViewModel = assets
        if (this.context?.packageManager
                ?.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) == true
        ) {
            (activity as MainActivity).isCameraFlow = true
            ImageHelper(activity as MainActivity, this, this).captureImage()
        } else {
            ToastHelpers().debug(
                requireContext(),
                getString(R.string.camera_not_available)
            )
        }
    }

    /**
     * Each captured uri marks the PDF as stale and turns on the attachment toolbar actions.
     */
    override fun setImage(intent: Uri) {
        if (intent != null) {
            toBeMerged = true
            imageData.add(intent)
            // The uri is also copied into any sample model whose tagNumber matches the current
            // asset.
            assetViewModel?.deviceImages?.add(intent)
            sampleModels.forEach {
                if (assetViewModel?.tagNumber == it.tagNumber) {
                    it.deviceImages = assetViewModel?.deviceImages.orDefault()
                }
            }
        } else {
            setErrorView(getString(R.string.photo_error_msg))
        }
        multiFileAdapter.updateItems(imageData.orDefault())
        setToolbar(true)
    }

    override fun onZoom(uri: Uri) {
        if (uri != null) {
            print(uri)
            val fragment = DocumentReaderFragment(
                true, this, false, null, null, uri
            )
            // Opens the image in a full-screen DocumentReaderFragment inside R.id.container under
            // the tag "doc".
            FragmentHelper(parentFragmentManager).addFragment(
                R.id.container,
                fragment,
                "doc"
            )

        }
    }

    /**
     * Removal is mirrored in every sample model, and an empty image list returns the toolbar to
     * plain mode; exceptions are only printed.
     */
    override fun onRemove(uri: Uri) {
        try {
            viewBinding.captureImageBtn.setViewVisibility(imageData.size <= 2)
            sampleModels.forEach { assetLogs ->
                assetLogs.deviceImages.remove(uri)
            }
            imageData.remove(uri)
            // The image set changed, so any previously built PDF is out of date.
            toBeMerged = true
            multiFileAdapter.updateItems(imageData.orDefault())
            if (imageData.size <= 0) {
                setToolbar(false)
            }
        } catch (e: Exception) {
            print(e.localizedMessage)

        }
    }

    override fun onClick(p0: View?) {
        if (p0?.id == viewBinding.captureImageBtn.id) {
            startImageCapture()
        }
    }

    /**
     * to initialise the process of capture image with help of image helper class
     */
    fun startImageCapture() {
        // The camera is started only on devices reporting any camera; otherwise a toast shows the
        // camera_not_available string.
        if (this.context?.packageManager
                ?.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) == true
        ) {
            (activity as MainActivity).isCameraFlow = true
            // isCameraFlow is set on the activity before the capture starts.
            ImageHelper(activity as MainActivity, this, this).captureImage()
        } else {
            ToastHelpers().debug(
                requireContext(),
                getString(R.string.camera_not_available)
            )
        }
    }

    /**
     * to upload file
     *
     * @param imageData is the data to upload
     */
    fun uploadFile(
        imageData: ArrayList<Uri>
    ) {
        // The imageData parameter is the list being uploaded (documentData or the image list); the
        // field of the same name is read below as this.imageData.
        scannerViewModel.setData(imageData.orDefault())

        // Old observers are removed first so repeated uploads do not stack several handlers on the
        // same LiveData.
        scannerViewModel.scannerLog.removeObservers(viewLifecycleOwner)
        scannerViewModel.scannerLogErrorModel.removeObservers(viewLifecycleOwner)
        // A success shows the alert, fills the code list and clears state. The null written by
        // resetData triggers this observer again, and the null check ignores it.
        scannerViewModel.scannerLog.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                AlertHelper().setSuccessAlertDialog(
                    requireContext(),
                    it.orDefault()
                )
                this.tagAdapter.updateList(it as ArrayList<String>)
                multiFileAdapter.updateItems(this.imageData.orDefault())
                onRefresh()
                resetData()
            }
        })
        scannerViewModel.scannerLogErrorModel.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // The error is taken once, so observing again for the next upload doesn't show it again.
                scannerViewModel.scannerLogErrorModel.value = null
                isLoading(false)
                showErrorMessage(it)
            }
        })
    }


    private fun setFontSize() {
        viewBinding.documentTitleTV.setHeaderFontSize()
    }

    /**
     * Hides the indicator, clears files and codes, shows the capture button again and restores the
     * plain toolbar.
     */
    override fun onRefresh() {
        isLoading(false)
        files.clear()
        codeArray.clear()
        viewBinding.captureImageBtn.setViewVisibility(true)
        setToolbar(false)
    }

    /**
     * Removes the cancelled code and refreshes the tag list; exceptions are only printed.
     */
    override fun onCancelClicked(code: String) {
        try {
            codeArray.remove(code)
            tagAdapter.updateList(codeArray)
        } catch (e: Exception) {
            print(e.localizedMessage)
        }
    }


    /**
     * create pdf to display it in preview
     *
     * @param bitmap is the merged image of pdf
     * @param callback is to open pdf
     **/
    private fun convertButton(bitmap: Bitmap, callback: (() -> Unit)? = null, isApiCall: Boolean) {
        // Writing the PDF runs on a background coroutine, and the follow-up work moves to the main
        // thread.
        CoroutineScope(Dispatchers.Default).launch {
            val path = context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path
            val pdfDocument = PdfDocument()

            // single page sized to the merged bitmap
            val pageInfo =
                PdfDocument.PageInfo.Builder(bitmap.width.orDefault(), bitmap.height.orDefault(), 1)
                    .create()
            // One page, numbered 1, with the exact size of the merged bitmap, drawn at the origin.
            val page = pdfDocument.startPage(pageInfo)
            page.canvas.drawBitmap(bitmap, 0f, 0f, null)
            pdfDocument.finishPage(page)
            val datetime = DateHelper().fetchCurrentCalendar()
            val year = datetime.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, hence the +1.
            val month =
                datetime.get(Calendar.MONTH) + 1
            val date = datetime.get(Calendar.DATE)
            val timestamp =
                datetime.timeInMillis


            // Year, month, day and epoch milliseconds are joined with no separators, so files
            // written in different milliseconds get different names in the external downloads
            // folder.
            val fileName = "myPdf_$year$month$date$timestamp.pdf"
            val fileWithPath = "$path/$fileName"

            val myFile = File(fileWithPath)

            // On a write failure the loading indicator is hidden and the coroutine ends without
            // calling the callback.
            var written = true
            try {
                // use closes the stream even if writing fails. Failures are printed, and the
                // steps after this stop once the document is closed.
                FileOutputStream(myFile).use { pdfDocument.writeTo(it) }
            } catch (e: IOException) {
                written = false
                e.printStackTrace()
            } catch (e: Exception) {
                written = false
                e.printStackTrace()
            }

            // The document is closed whether or not the write succeeded.
            pdfDocument.close()
            if (!written) {
                withContext(Dispatchers.Main) {
                    if (isAdded) isLoading(false)
                }
                return@launch
            }

            // to move on main thread
            withContext(Dispatchers.Main) {
                // If the fragment was detached or its view destroyed while writing, the result is
                // dropped.
                if (!isAdded || view == null) return@withContext

                toBeMerged = false
                if (isApiCall) {
                    // to get the pdf uri
                    documentData.clear()
                    // Rebuilds the same file from the directory and the file name, so that
                    // FileProvider can give a content uri with the packageName plus ".provider"
                    // authority.
                    val file =
                        File(path, fileWithPath.split("/").last())

                    val uri: Uri =
                        FileProvider.getUriForFile(
                            requireContext(),
                            requireContext().packageName + ".provider",
                            file
                        )
                    // Only after documentData holds the new uri does the callback run, which lets
                    // the upload callback read it.
                    documentData.add(uri)
                    callback?.invoke()
                } else {
                    // to open pdf
                    openPdf(fileWithPath, callback)
                }
            }
        }
    }

    /**
     * open the pdf in pdfview
     * @param fileWithPath is the path of file
     * @param callback is open or close pdf i.e. check if pdf is open or close from scanner fragment
     */
    internal fun openPdf(fileWithPath: String, callback: (() -> Unit)?) {
        // The uri and the toolbar are prepared off the main thread; setToolbar posts its own UI
        // work.
        CoroutineScope(Dispatchers.Default).launch {
            documentData.clear()
            val path = context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path
            val file =
                File(path, fileWithPath.split("/").last())

            val uri: Uri =
                FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".provider",
                    file
                )

            documentData.add(uri)
            // The reader now matches imageData, so later preview or upload taps skip merging.
            toBeMerged = false
            setToolbar(isDocument && documentData.isNotEmpty())
            // to move on main thread
            withContext(Dispatchers.Main) {
                // Skipped when the view is gone, because the reader lives in the binding.
                if (view == null) return@withContext
                // setup the pdf view
                viewBinding.pdfReader
                    .fromUri(uri)
                    .enableSwipe(true)
                    .enableDoubletap(true)
                    .spacing(5)
                    .onRender { _, _, _ ->
                        viewBinding.pdfReader.fitToWidth()
                    }
                    .onPageChange { _, _ ->
                        viewBinding.pdfReader.resetZoom()
                    }
                    .load()
                // After loading, the reader fits each rendered page to its width, resets zoom on
                // page change, and then animates to 0.75 zoom.
                val zoomedDefaultValue = 0.75f
                // apply the default zoom
                viewBinding.pdfReader
                    .zoomWithAnimation(zoomedDefaultValue)
                // For a preview tap the callback toggles the reader's visibility; the progress
                // indicator is hidden afterwards.
                callback?.invoke()
                // hide the progress bar
                (activity as MainActivity).isLoading(false)
            }
        }
    }

}
