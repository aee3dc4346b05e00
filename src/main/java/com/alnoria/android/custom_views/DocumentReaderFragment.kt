/*
 * Shows one document, either a PDF or an image, in two modes: an embedded preview with its own
 * title header, or a full-screen reader with the app toolbar, back handling and a share button. A
 * document passed as a content URI is shown at once. Otherwise the file is looked up by name in
 * the app's external Downloads folder and, after the storage permission step, is either opened
 * from there or fetched with DownloadManager. A download-complete receiver matched to the enqueued
 * ID opens the file, and onDestroy unregisters every receiver added. After the permission step the
 * corner icon pushes a full-screen copy of this fragment.
 */
package com.alnoria.android.custom_views

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.barteksc.pdfviewer.PDFView
import com.alnoria.android.R
import com.alnoria.android.helpers.EPermission
import com.alnoria.android.helpers.PermissionHelpers
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.business_trip.business_trip_tab.ui.ActionAfterPermissionInterface
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import java.io.File

/**
 * isToolbarVisible selects full-screen mode, and isShowLoader selects the activity loader over the
 * local shimmer. A non-null fileUri skips the lookup and download, while fileDocument supplies the
 * download URL and stored file name.
 */
@Suppress("DEPRECATION")
class DocumentReaderFragment(private var isToolbarVisible: Boolean, private var backPressInterface: OnBackPressInterface?, private var isShowLoader: Boolean, private var fileDocument: FileSimpleModel? = null, private var fileName: String? = null, private var fileUri: Uri? = null, private var toolbarTitle:String = "Document") : BaseFragment(), ActionAfterPermissionInterface {

    /**
     * Assigned in downloadFile each time a download is started.
     */
    private lateinit var downloadManager: DownloadManager
    private lateinit var permissionHelpers: PermissionHelpers
   lateinit var rootView:View
    /**
     * Stays Uri.EMPTY until setAndViewPdfFile or setAndViewImageFile records the shown document;
     * shareFile reads it, and the null path of EMPTY leads to the image share branch.
     */
    private var shareURI: Uri = Uri.EMPTY

    /**
     * Holds every receiver registered in downloadFile so onDestroy can unregister each one.
     */
    private val downloadReceivers = mutableListOf<BroadcastReceiver>()

/**
 * Passed to PermissionHelpers, which is only asked to check them on API 23 to 29.
 */
private val permissoinList: ArrayList<String> = arrayListOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
           // Stored in the field before setToolbar runs, because the helper methods all find their
           // views through rootView.
           rootView = inflater.inflate(R.layout.fragment_document_reader, container, false)
        setToolbar()
        val rootView = rootView
        rootView.setFocusable(true)
        rootView.setClickable(true)
        val fileNameTV:TextView = rootView.findViewById(R.id.fileNameTV)
        // The in-layout title is shown only in embedded mode; in full-screen mode the app toolbar
        // carries the title.
        if(!isToolbarVisible){
            fileNameTV.setViewVisibility(true)
        }else{
            fileNameTV.setViewVisibility(false)
        }

        if(isToolbarVisible){
            rootView.findViewById<ConstraintLayout>(R.id.docHeaderLayout).setViewVisibility(false)
        }
        // The icon starts as a non-clickable download-done mark; openDoc later swaps in the zoom
        // icon and enables it.
        rootView.findViewById<ImageView>(R.id.expandIcon).setImageDrawable(ContextCompat.getDrawable(requireContext(),android.R.drawable.stat_sys_download_done))
        rootView.findViewById<ImageView>(R.id.expandIcon).setOnClickListener(null)
        rootView.findViewById<ImageView>(R.id.expandIcon).setOnClickListener(null)
        rootView.findViewById<ImageView>(R.id.expandIcon).setClickable(false)
        rootView.findViewById<ImageView>(R.id.expandIcon).setFocusable(false)
        rootView.findViewById<ImageView>(R.id.expandIcon).setViewVisibility(true)

        if (!isToolbarVisible) {
           fileNameTV.text = toolbarTitle
        }else{
            fileNameTV.text = null
            fileNameTV.setViewVisibility(false)
            rootView.findViewById<ImageView>(R.id.expandIcon).setOnClickListener(null)
        }
        // A given URI bypasses permission and download. The content resolver's MIME type decides
        // the viewer: "application/pdf" goes to the PDF view, and anything else, null included,
        // goes to the image view, so image/png is shown by the ImageView.
        if (fileUri != null) {
            hideShimmer()
            try {
                val returnMime = requireContext().contentResolver.getType(fileUri!!)
                if (returnMime == "application/pdf") {
                    setAndViewPdfFile(fileUri!!)
                } else {
                    rootView.findViewById<ImageView>(R.id.pdfWebView).setViewVisibility(true)
                    rootView.findViewById<PDFView>(R.id.pdfReader).setViewVisibility(false)
                    rootView.findViewById<ImageView>(R.id.pdfWebView).setImageURI(fileUri)
                }
            } catch (e: Exception) {
                // A failure is only printed, leaving the views as they are.
                System.out.print(e.localizedMessage.orDefault())
            }
        } else {
            beginDownloadingProcess()
        }




        // Only full-screen mode intercepts back; the callback is tied to viewLifecycleOwner, so it
        // is removed with the view.
        if (isToolbarVisible) {
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    popFrag()
                }
            })
        }
        return rootView
    }

    /**
     * Runs after the permission step, or directly outside API 23 to 29; the code argument is not
     * used. An existing local copy is opened, and a missing one is downloaded first.
     */
    override fun performOperationAfterPermission(code:Int) {
        val path =context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path
        val file = File(path, getFileName())
        if (file.exists()) {
            if (isAdded) {
                openDoc()
            }
        } else {
            rootView.findViewById<ImageView>(R.id.expandIcon).setImageDrawable(ContextCompat.getDrawable(requireContext(),android.R.drawable.stat_sys_download_done))
            rootView.findViewById<ImageView>(R.id.expandIcon).setOnClickListener(null)
            rootView.findViewById<ImageView>(R.id.expandIcon).setClickable(false)
            rootView.findViewById<ImageView>(R.id.expandIcon).setFocusable(false)
            rootView.findViewById<ImageView>(R.id.expandIcon).setViewVisibility(true)
            downloadAndOpenFile()
        }

        rootView.findViewById<ImageView>(R.id.expandIcon).setOnClickListener {
            // The copy has the toolbar, no activity loader and a null fileUri, so it repeats the
            // name lookup in Downloads. Its title comes from fileName rather than toolbarTitle.
            val fullScreenReader = DocumentReaderFragment(true,backPressInterface,false, fileDocument = this.fileDocument, fileName = this.fileName, fileUri = null, toolbarTitle = fileName.orDefault())
            // "docBackPath" is the back stack name that popFrag pops inclusively.
            requireActivity().supportFragmentManager.beginTransaction().add(R.id.container,fullScreenReader,"docBackPath").addToBackStack("docBackPath").commit()
        }
    }

    private fun performActionForPermission() {
        // Rebuilt on every call around the app-wide activity cast to MainActivity, with this
        // fragment as the after-permission listener.
        permissionHelpers =
            PermissionHelpers(VaultApplication.activity as MainActivity, permissoinList,EPermission.STORAGE_PERMISSION,this)
        // Storage permissions are only requested at runtime on API 23..29
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            permissionHelpers.checkPermissions()

        }
        else{
            performOperationAfterPermission(code = EPermission.STORAGE_PERMISSION.value)
        }

    }


    /**
     * In embedded mode with no local copy, nothing happens until the title is tapped; that tap
     * starts the permission step and removes its own listener, so it fires once. Full-screen mode
     * and an existing copy proceed at once.
     */
    private fun beginDownloadingProcess() {
        val path = context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path
        val file = File(path, getFileName())
        if (!isToolbarVisible) {
            if (!file.exists()) {
                rootView.findViewById<TextView>(R.id.fileNameTV).setOnClickListener {
                performActionForPermission()
                    rootView.findViewById<TextView>(R.id.fileNameTV).setOnClickListener(null)
            }

            } else {
                performActionForPermission()


            }
        } else {
            performActionForPermission()
        }
    }




    /**
     * Once the matching download finishes, the icon is re-enabled, and the file is opened only if
     * the fragment is still attached.
     */
    private fun downloadAndOpenFile() {
        downloadFile {
            rootView.findViewById<ImageView>(R.id.expandIcon).setClickable(true)
            rootView.findViewById<ImageView>(R.id.expandIcon).setFocusable(true)
            if (isAdded) {
                openDoc()

            }
        }
    }

    /**
     * Only full-screen mode sets the app toolbar: the left arrow pops this reader and the right
     * icon shares the current document.
     */
    private fun setToolbar() {
        if (isToolbarVisible) {


            setMainToolbar(
                fragment = this,
                title = toolbarTitle,
                leftIcon =R.drawable.ic_arrow_left,
                rightIcon = R.drawable.ic_share_black_24dp , leftClickListener = {
                    popFrag()
                }, rightClickListener = {
                    shareFile()
                })
        }
    }

    /**
     * The back interface is notified first. Then, for each DocumentReaderFragment in the parent
     * manager, the entries named "doc" and "docBackPath" are popped inclusively.
     */
    private fun popFrag() {
            backPressInterface?.onBackPress()
            parentFragmentManager.fragments.map {
                if (it is DocumentReaderFragment) {
                    parentFragmentManager.popBackStack("doc", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    parentFragmentManager.popBackStack("docBackPath",FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }

    }

    /**
     * Any "pdf" in the path counts, not only the extension: ".../report.pdf" goes to sharePdf,
     * while Uri.EMPTY has no path and goes to shareImage.
     */
    private fun shareFile() {
        if (shareURI.path?.contains("pdf") == true) {
            sharePdf()
        } else {
            shareImage()
        }
    }

    private fun shareImage() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        // The type is always image/jpeg, whatever the image's real format.
        shareIntent.type = "image/jpeg"
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareURI)

        (activity as MainActivity).startActivity(Intent.createChooser(shareIntent, "Share image using"))
    }


    /**
     * The read-URI flag on the chooser intent lets the receiving app open the FileProvider URI.
     */
    private fun sharePdf() {
        val shareIntent = ShareCompat.IntentBuilder.from(activity as MainActivity)
            .setType("application/pdf")
            .setStream(shareURI)
            .setChooserTitle("Choose bar")
            .createChooserIntent()
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        (activity as MainActivity).startActivity(shareIntent)
    }

    /**
     * Both viewers are made visible and a loading indicator starts before the request is queued.
     */
    private fun downloadFile(callbacks: () -> Unit) {
        rootView.findViewById<PDFView>(R.id.pdfReader).setViewVisibility(true)
        rootView.findViewById<ImageView>(R.id.pdfWebView).setViewVisibility(true)
        startShimmer()
        downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(fileDocument?.url))
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setAllowedOverRoaming(false)
        // Saved under fileDocument's name in the app-specific Downloads folder, the same place
        // getFileName's lookups check.
        request.setDestinationInExternalFilesDir(
            context,
            Environment.DIRECTORY_DOWNLOADS,
            fileDocument?.name
        )

        val downloadID = downloadManager.enqueue(request)

        // Runs the callback once this particular download has finished
        val onComplete: BroadcastReceiver = object : BroadcastReceiver() {

            // The broadcast fires for every finished download, so only the ID from this enqueue
            // call runs the callback. The isAdded check keeps a detached fragment from touching
            // its views.
            override fun onReceive(context: Context, intent: Intent) {
                if (isAdded) {
                    val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                    if (id == downloadID) {
                        callbacks()
                    }
                }
            }
        }
        // Registered only while attached, so the list matches exactly what onDestroy unregisters.
        if (isAdded) {
            downloadReceivers.add(onComplete)
            // The download service is another app: from Android 14 on its broadcast needs an exported receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) activity?.registerReceiver(onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED)
            else activity?.registerReceiver(onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        }
    }


    /**
     * The header is hidden in full-screen mode, the corner icon becomes an enabled zoom button,
     * and the loaders are cleared before the file is shown.
     */
    private fun openDoc() {
        if (isToolbarVisible) {
            rootView.findViewById<ConstraintLayout>(R.id.docHeaderLayout).setViewVisibility(false)
        }
        rootView.findViewById<ImageView>(R.id.expandIcon).setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_zoom_out_map_black_24dp))
        rootView.findViewById<ImageView>(R.id.expandIcon).setViewVisibility(true)
        rootView.findViewById<ImageView>(R.id.expandIcon).setClickable(true)
        rootView.findViewById<ImageView>(R.id.expandIcon).setFocusable(true)
        hideShimmer()

        if (isAdded) {
            val path =context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path
            val file = File(path, getFileName())
            // The authority is the package name plus ".provider", so a FileProvider with that
            // authority must be declared for this call to succeed.
            val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", file)
            openFile(uri)
        }

    }

    /**
     * A null URI shows nothing. A path ending in ".pdf" goes to the PDF viewer, and every other
     * path goes to the image view.
     */
    private fun openFile(uri: Uri?) {
        if(uri !=null) {
            if (uri.path?.endsWith(".pdf") == true) {
                setAndViewPdfFile(uri)
            } else {
                setAndViewImageFile(uri)
            }
        }
            }

    /**
     * Each render fits the page to width and each page change resets zoom. The 0.75 animated zoom
     * is requested right after load is called.
     */
    private fun setAndViewPdfFile(uri:Uri) {
        if (isAdded) {
            shareURI = uri
            rootView.findViewById<PDFView>(R.id.pdfReader)
                .setVisibility(View.VISIBLE)
            rootView.findViewById<ImageView>(R.id.pdfWebView).visibility = View.GONE
            rootView.findViewById<PDFView>(R.id.pdfReader)
                .fromUri(uri).enableSwipe(true)
                .enableDoubletap(true)
                .spacing(5)
                .onRender { nbPages, pageWidth, pageHeight ->
                    rootView.findViewById<PDFView>(R.id.pdfReader).fitToWidth()
                }.onPageChange { page, pageCount ->
                    rootView.findViewById<PDFView>(R.id.pdfReader).resetZoom()
                }.load()

            rootView.findViewById<PDFView>(R.id.pdfReader).zoomWithAnimation(0.75f)

        }
    }

    /**
     * Records the URI for sharing and swaps the PDF view for the image view.
     */
    private fun setAndViewImageFile(uri:Uri) {
        if (isAdded) {
            shareURI = uri
            rootView.findViewById<PDFView>(R.id.pdfReader)
                .setViewVisibility(false)
            rootView.findViewById<ImageView>(R.id.pdfWebView).setViewVisibility(isVisible = true)
            rootView.findViewById<ImageView>(R.id.pdfWebView).setImageURI(uri)
        }

    }

    /**
     * With isShowLoader the activity-wide loader is used and the local shimmer is kept off;
     * otherwise the shimmer runs in place.
     */
    private fun startShimmer() {
        if (isShowLoader) {
            hideShimmer()
            (activity as MainActivity).isLoading(true)
        } else {
           rootView.findViewById<ShimmerFrameLayout>(R.id.document_shimmer_layout).showShimmer(true)
            rootView.findViewById<ShimmerFrameLayout>(R.id.document_shimmer_layout).startShimmer()
        }
    }

    /**
     * Clears both indicators, whichever one was started.
     */
    private fun hideShimmer() {
        (activity as MainActivity).isLoading(false)

        rootView.findViewById<ShimmerFrameLayout>(R.id.document_shimmer_layout).stopShimmer()
        rootView.findViewById<ShimmerFrameLayout>(R.id.document_shimmer_layout).showShimmer(false)
        rootView.findViewById<ShimmerFrameLayout>(R.id.document_shimmer_layout).hideShimmer()

    }

    /**
     * Prefers fileDocument's name, which is also the download destination name, and falls back to
     * fileName only when that is null.
     */
    private fun getFileName() = if (fileDocument?.name != null) fileDocument?.name.orDefault() else fileName.orDefault()

    /**
     * A denial starts no download and leaves the screen as it is.
     */
    override fun performOperationAfterPermissionDenied() {
    }

    companion object{


        /**
         * The arguments bundle is empty, so every input reaches the fragment only through the
         * constructor.
         */
        fun newInstance(isToolbarVisible:Boolean, backPressInterface: OnBackPressInterface?, isShowLoader:Boolean, fileDocument: FileSimpleModel? = null,fileName:String? = null,fileUri:Uri? = null, toolbarTitle:String  = "Document") =

            DocumentReaderFragment(isToolbarVisible,backPressInterface,isShowLoader,fileDocument,fileName,fileUri,toolbarTitle).apply {

                arguments = Bundle().apply {
                }
            }
    }

    /**
     * Unregisters all download receivers and drops the click listeners that capture this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        downloadReceivers.forEach { activity?.unregisterReceiver(it) }
        downloadReceivers.clear()
        rootView.findViewById<TextView>(R.id.fileNameTV).setOnClickListener(null)
        rootView.findViewById<ImageView>(R.id.expandIcon).setOnClickListener(null)

    }
}
