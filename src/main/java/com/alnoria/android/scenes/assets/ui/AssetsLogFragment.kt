/*
 * Shows the scanned assets as a list with a bottom sheet of action choices, and tries to attach a
 * readable address from the device location. onCreateView turns the constructor's assetModels into
 * AssetLogViewModel rows, binds the list, bottom sheet and error list, then starts a location
 * permission check through PermissionHelpers. When performOperationAfterPermission receives the
 * location code it calls askForLocation, which either reverse-geocodes a fix or asks Play services
 * to turn location on. Location work fills the shared latitude, longitude and address fields and
 * then re-runs initView, which pushes the rows and address to the adapter. Because initView runs
 * again from many callbacks, it rebinds views, listeners and button text each time.
 */
package com.alnoria.android.scenes.assets.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.alnoria.android.R
import com.alnoria.android.constants.KInt
import com.alnoria.android.helpers.EAppMenuPickerOption
import com.alnoria.android.helpers.EAssetActionType
import com.alnoria.android.helpers.EPermission
import com.alnoria.android.helpers.FragmentHelper
import com.alnoria.android.helpers.PermissionHelpers
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.*
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.assets.asset_log.ui.AssetsLogAdapter
import com.alnoria.android.scenes.assets.data.AssetLogViewModel
import com.alnoria.android.scenes.assets.data.AssetModel
import com.alnoria.android.scenes.assets.data.OnAssetsCellClickListener
import com.alnoria.android.scenes.business_trip.business_trip_tab.ui.ActionAfterPermissionInterface
import com.alnoria.android.scenes.settings_module.data.MenuItem
import com.alnoria.android.scenes.settings_module.data.MenuPickerClickListener
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.ErrorListAdapter
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface

import java.io.IOException
import java.util.Locale
import java.util.logging.Logger

import kotlin.math.roundToInt

/**
 * The list is built from assetModels, and a null list gives no rows. backPress is told about each
 * exit from this screen: system back, the toolbar arrow and the scan-again button.
 */
class AssetsLogFragment(val assetModels: ArrayList<AssetModel>?, val backPressed: BarcodeScannerFragment, val backPress: OnBackPressInterface): BaseFragment(), OnAssetsBackPressInterface,
    OnErrorClickListener,ActionAfterPermissionInterface,OnAssetsCellClickListener,
    LocationListener, MenuPickerClickListener, OnBackPressInterface,GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    lateinit var rootView: View
    lateinit var errorAdapter: ErrorListAdapter
    private var isCollapsibleLayout = false
    /**
     * Set true only when a Log_Sighting option is picked and cleared by resetBottomSheet.
     */
    var isRadioButtonChecked = false
    /**
     * Set true just before the scan button pops this screen, and set back to false on every
     * initView pass.
     */
    var isScanAgainAndAdd = false


    private lateinit var bottomSheetLayout: LinearLayout
    private lateinit var bottomSheetTitle: TextView
    private lateinit var assetRadioGroup: RadioGroup
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    var assetViewModel: AssetLogViewModel? = null
    var assetLogAdapter: AssetsLogAdapter? = null
    var assetLogDetailsAdapter: AssetLogDetailsAdapter? = null
    lateinit var permissionHelpers: PermissionHelpers
    private lateinit var actionButton: Button
    var mLocationManager: LocationManager? = null
    val errorList = ArrayList<String>()
    /**
     * Rows shown by assetLogAdapter, rebuilt from assetModels by updateAssetViewModel.
     */
    val sampleMdels = ArrayList<AssetLogViewModel>()
    var assetOptions = arrayListOf<MenuItem>()
    /**
     * Last reverse-geocoded address, shared by the fetch methods and passed to the adapter on
     * every initView; it stays empty until a geocode succeeds.
     */
    var address = ""
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Both fine and coarse location are requested; askForLocation goes ahead if either one is
     * granted.
     */
    private val permissionForLocation = arrayListOf (Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The order matters: the adapter and rows must exist before initView binds them, and the
        // permission check comes last because its callbacks call initView, which needs the views
        // and adapter already set up.
        rootView = inflater.inflate(R.layout.asset_list_layout, container, false)
        setToolbar()
        (activity as MainActivity).isLoading(false)
        assetLogAdapter = AssetsLogAdapter(requireContext(),arrayListOf(),this)
        updateAssetViewModel()
        initView()
        setFontSize()
        setErrorView()
        setPermissionHelpersForLocation()
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. It pops this
        // fragment first and then notifies backPress.
        this.activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object: OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    this@AssetsLogFragment.parentFragmentManager.popBackStack()
                    backPress.onBackPress()
                }
            } )
        return rootView
    }

    override fun onStart() {
        super.onStart()
        setToolbar()
    }

    /**
     * Safe to re-run: each pass finds the views again, re-expands the sheet, resets the button
     * text to log_sighting and replaces the earlier listeners rather than adding more.
     */
    private fun initView(){
        (activity as MainActivity).isLoading(false)
        isScanAgainAndAdd = false
        rootView.findViewById<RecyclerView>(R.id.assetLogRV1).layoutManager = LinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.assetLogRV1).adapter = assetLogAdapter
        // The current address goes to the adapter together with the rows, so rows only show a
        // location after a fetch method has set address and called initView again.
        assetLogAdapter?.updateData(sampleMdels.orDefault(),address)
        bottomSheetTitle = rootView.findViewById(R.id.header_name)

        assetRadioGroup = rootView.findViewById(R.id.asset_radio_group)
        bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet_layout)
        actionButton = rootView.findViewById(R.id.asset_action_btn)
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
        // The collapsed peek height comes from a dimension resource, rounded to whole pixels.
        bottomSheetBehavior.peekHeight = resources.getDimension(R.dimen.login_btn_size2).roundToInt()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        actionButton.text = getString(R.string.log_sighting)

        // setRatingForAsset runs outside the try block, so a tag that is not an enum name throws
        // here. When clearCheck fires this listener with id -1, the view lookup returns null, and
        // the cast throws into the catch, which only logs it.
        assetRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            setRatingForAsset(group)
            try {

                val selectedRadioButton: RadioButton = rootView.findViewById<View>(checkedId) as RadioButton

                selectedRadioButton.jumpDrawablesToCurrentState()
                selectedRadioButton.setBackground(null)

                // Reset every option to the neutral tint before highlighting the selected one
                for (i in 0 until group.childCount) {
                    val radioButton: View = group.getChildAt(i)
                    if (radioButton is RadioButton) {
                        radioButton.jumpDrawablesToCurrentState()
                        radioButton.background = null
                        radioButton.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorSlateGrey2))
                    }
                }
                // The loop above greyed every button, including the selected one, so the green
                // tint has to be applied after it.
                selectedRadioButton.jumpDrawablesToCurrentState()
                selectedRadioButton.setBackground(null)
                selectedRadioButton.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorGreen))
                selectedRadioButton.invalidate()
                selectedRadioButton.requestLayout()

            } catch (e: Exception) {
                Logger.getLogger(AssetsLogFragment::class.java.name).warning(e.message ?: "")
            }
        }

        actionButton.setOnClickListener {
            // checkedRadioButtonId is -1 when nothing is selected, so the lookup returns null and
            // the else branch adds an error instead of opening the action screen.
            if (assetRadioGroup.findViewById<RadioButton>(assetRadioGroup.checkedRadioButtonId)!=null) {
                try {
                    // The action screen gets the same asset list, this fragment as both of its
                    // callbacks, and the current button label as the chosen action.
                    FragmentHelper(parentFragmentManager).addFragment(
                        container = R.id.container,
                        fragment = AssetActionFragment(
                            assetModels,
                            this,
                            this,
                            actionButton.text.toString()
                        ),
                        key = "navAssetsAction"
                    )
                } catch (e: java.lang.Exception) {
                    Logger.getLogger(AssetsLogFragment::class.java.name).warning(e.localizedMessage.orDefault())
                }
            }else{
                setErrorView("Please select action.")
            }
        }

        rootView.findViewById<Button>(R.id.asset_scan_btn).setOnClickListener {
            // The flag is set before popping so it is already true while this screen is going
            // away.
            isScanAgainAndAdd = true
            popFragment()
            backPress.onBackPress()
        }

    }

    /**
     * Only a Log_Sighting selection copies the radio label onto the action button and sets
     * isRadioButtonChecked. Other choices leave both unchanged, and with nothing checked nothing
     * happens.
     */
    private fun setRatingForAsset(group: RadioGroup) {
        val selectedBtn = group.findViewById<RadioButton>(group.checkedRadioButtonId)
        selectedBtn?.let {
            val value = getRatingResult(it)
            if (value == EAssetActionType.Log_Sighting.value){
                isRadioButtonChecked=true
                actionButton.text = it.text
            }
        }
    }

    /**
     * The button's tag must be the exact name of an EAssetActionType constant; valueOf throws
     * IllegalArgumentException otherwise, and a null tag becomes the string "null".
     */
    private fun getRatingResult(radioBtn: RadioButton): Int {
        return  EAssetActionType.valueOf(
            radioBtn.tag.toString()
        ).value
    }

    private fun resetBottomSheet() {
        // clearCheck also fires the checked-change listener with id -1.
        assetRadioGroup.clearCheck()
        isRadioButtonChecked = false
        bottomSheetTitle.text = getString(R.string.select_action)
    }



    private fun updateAssetViewModel() {
        // Clearing first keeps repeated calls from duplicating rows.
        sampleMdels.clear()
        assetModels?.forEach {
            // Null coordinates go through orDefault before toString, so each row stores its
            // coordinates as strings.
            sampleMdels.add(AssetLogViewModel(it.displayName,it.tagNumber,it.serialNumber,it.modelDisplayName,it.latitude.orDefault().toString(),it.longitude.orDefault().toString(),it.location,it.assetItemId,arrayListOf()))
        }
        sampleMdels.forEach {
            // Each address is wrapped in a one-item list, so this only turns a null or empty
            // address into "". For example, null becomes "" and "A" stays "A".
            it.address = arrayListOf(it.address)
                .filter { !it.isNullOrEmpty() }
                .joinToString(separator = "\n")
        }
    }
    private fun setPermissionHelpersForLocation() {
        permissionHelpers = PermissionHelpers(activity as MainActivity, permissionForLocation,
            EPermission.LOCATION_PERMISSION, this )

        // Runtime permissions exist only from Marshmallow on. Below that the check is skipped, and
        // nothing here starts askForLocation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionHelpers.checkPermissionsForLoginActivity()
        }
    }

    /**
     * Only the location request code (103) is handled; any other code is ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when(requestCode){
            KInt.LOCATION_PERMISSION_CODE ->{
                permissionAction(grantResults)
            }
        }
    }

    private fun permissionAction(grantResults:  IntArray) {
        // Only the first result is checked. An empty array, which is what a cancelled request
        // gives, counts as revoked.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionHelpers.onPermissionGranted()
        } else {
            permissionHelpers.onPermissionRevoked()
        }
    }

    private fun askForLocation(){
        try {
            mLocationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isGpsEnabled = mLocationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // GPS is used when enabled; otherwise, including when isGpsEnabled is null, the
            // network provider is used.
            val provider = if (isGpsEnabled == true) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED) {
                // Without either permission the list is rebuilt with no address.
                initView()

            }else {
                // Updates arrive at most every 100 ms and after at least 5 m of movement.
                // fetchDeviceLocation unregisters after the first fix.
                mLocationManager?.requestLocationUpdates(
                    provider,
                    100,
                    5f,
                    this
                );
                // The passive provider returns a cached fix from any provider without turning on
                // hardware, so an address can appear before the first update.
                val location = mLocationManager?.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
                if (location != null) {
                    fetchDeviceLocation(location)
                } else {
                    if (isGpsEnabled == false) {
                        enableGPSAutoMatically()
                    } else {
                        enableGPSAutoMatically()
                        print("gps on but location empty")
                    }
                }
            }
        } catch (ex: Exception) {
           // If anything fails, the list is still shown, without an address.
           initView()
            print(ex)
        }
    }

    /**
     * A failed geocode (IOException becomes null) or an empty result leaves address as it was, but
     * the coordinates are still stored. In both cases initView runs.
     */
    private fun fetchDeviceLocation(location: Location?) {
        val geocoder = Geocoder(VaultApplication.appContext, Locale.getDefault())
        val addresses = try {
            geocoder.getFromLocation(location?.latitude ?: 0.0, location?.longitude ?: 0.0, 1)
        } catch (e: IOException) {
            null
        }
        latitude = (location?.latitude).orDefault()
        longitude = (location?.longitude).orDefault()
        // Removing updates after the first fix makes the listener one-shot until askForLocation
        // runs again.
        mLocationManager?.removeUpdates(this)
        if (!addresses.isNullOrEmpty()) {
            val address = addresses[0]
            val addressLines = ArrayList<String?>()

            // Blank parts are skipped and the rest are joined in order from premises to country.
            // For example, with only thoroughfare T, locality L and countryName C set, the result
            // is "T, L, C".
            for (it in arrayOf(address.premises,address.subThoroughfare,address.thoroughfare,address.subLocality,address.locality,address.adminArea,address.countryName)) {
                if (it.isNotStringNullAndBlank()) addressLines.add(it)
            }
            this.address = addressLines.joinToString(separator = ", ")
        }
        initView()
    }

    @Throws(IOException::class)
    private fun fetchDeviceLocationFromLatLang(latitude: Double?, longitude: Double?){
        val geocoder = Geocoder(VaultApplication.appContext, Locale.getDefault())
        val addresses = geocoder.getFromLocation(latitude ?: 0.0, longitude ?: 0.0, 1)
        this.latitude = latitude ?: 0.0
        this.longitude = longitude ?: 0.0
        mLocationManager?.removeUpdates(this)
        val address = addresses[0]
        val addressLines = ArrayList<String?>()
        for (it in arrayOf(address.premises,address.subThoroughfare,address.thoroughfare,address.subLocality,address.locality,address.adminArea,address.countryName)) {
            if (it.isNotStringNullAndBlank()) addressLines.add(it)
        }
        this.address = addressLines.joinToString(separator = ", ")
        initView()
    }
    @Throws(IOException::class)
    private fun fetchAssetDeviceLocation(assetItem: AssetLogViewModel?): String{
        val geocoder = Geocoder(VaultApplication.appContext, Locale.getDefault())
        val addresses = geocoder.getFromLocation(assetItem?.latitude?.toDouble() ?: 0.0, assetItem?.longitude?.toDouble() ?: 0.0, 1)
        latitude = (assetItem?.latitude?.toDouble()).orDefault()
        longitude = (assetItem?.longitude?.toDouble()).orDefault()
        mLocationManager?.removeUpdates(this)
        if (addresses.size > 0) {
            val address = addresses[0]
            val postalCode = address.getPostalCode()
            val addressLines = ArrayList<String?>()
            for (it in arrayOf(address.premises,address.subThoroughfare,address.thoroughfare,address.subLocality,address.locality,address.adminArea,address.countryName)) {
                if (it.isNotStringNullAndBlank()) addressLines.add(it)
            }
            this.address = addressLines.joinToString(separator = ", ")
        }else{
            this.address = ""
        }
        return this.address
    }

    override fun performOperationAfterPermission(code: Int) {
        // Only the location permission code leads to askForLocation; any other code is ignored.
        if (code == EPermission.LOCATION_PERMISSION.value){
            askForLocation()
        }
    }

    override fun performOperationAfterPermissionDenied() {
        // On denial the list is still shown, without an address.
        initView()
    }

    private fun popFragment() {
        parentFragmentManager.popBackStack()
    }

    override fun onResume() {
        super.onResume()
        // initView is not called on resume, so the action label is reset here after returning from
        // another screen.
        actionButton.text = getString(R.string.log_sighting)
        setToolbar()
    }

    private fun setToolbar() {
        // The left arrow does the same as system back: it pops this fragment and notifies
        // backPress. The right icon toggles the main drawer.
        setMainToolbar(
            fragment = this,
            title = "Scanned Assets",
            rightIcon = R.drawable.ic_bottomnav_menu,
            rightClickListener = { (activity as MainActivity).openCloseDrawer() },
            leftIcon = R.drawable.ic_arrow_left,
            leftClickListener = {
                this.parentFragmentManager.popBackStack()
                backPress.onBackPress()
            }
        )
    }

    override fun onAssetHeaderClicked() {

    }

    override fun onAssetClicked() {

    }

    /**
     * Always restores the toolbar, but only forwards to backPress when the return is not from the
     * action screen, so this list stays open after that screen closes.
     */
    override fun onAssetBackPress(isFromActionFragment: Boolean) {
        setToolbar()
        if (!isFromActionFragment){
            backPress.onBackPress()
        }
    }

    override fun onLocationChanged(location: Location) {
        // Every fix goes through fetchDeviceLocation, which also stops further updates.
        fetchDeviceLocation(location)
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        initView()
    }

    override fun onProviderEnabled(provider: String) {
        // Turning a provider back on restarts the whole request, including the permission check
        // inside askForLocation.
        askForLocation()
    }

    override fun onProviderDisabled(provider: String) {
    }

    override fun onDestroy() {
        // Unregisters first so the manager cannot call back into a destroyed fragment.
        mLocationManager?.removeUpdates(this)
        resetBottomSheet()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 1000 is the request code that enableGPSAutoMatically passes to
            // startResolutionForResult. Whether the user accepts or cancels, the list is rebuilt;
            // other codes are ignored.
            1000-> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        data!!.getStringExtra("result")
                        initView()
                    }
                    Activity.RESULT_CANCELED -> {
                        initView()
                    }
                }
            }
        }
    }

    override fun onConnected(p0: Bundle?) {
        // Rebuilds the list once the Play services client connects.
        initView()
    }

    override fun onConnectionSuspended(p0: Int) {

    }

    override fun onConnectionFailed(p0: ConnectionResult) {
    }
    private fun setErrorView() {
        // The adapter holds the shared errorList, so messages added later appear after updateList.
        errorAdapter = ErrorListAdapter(requireContext(), errorList,this)
        rootView.findViewById<RecyclerView>(R.id.errorRecyclerView).setRV(errorAdapter)
    }

    private fun setErrorView(errorMsg: String?) {
        errorMsg?.let {
            if (it.isNotEmpty()) {
                // Null, empty and repeated messages are dropped; the list is shown only while it
                // has entries.
                if (!errorList.contains(errorMsg)) errorList.add(errorMsg)
                errorAdapter.updateList(errorList.orDefault())
                rootView.findViewById<RecyclerView>(R.id.errorRecyclerView)
                    .setViewVisibility(errorList.isNotEmpty())
            }
        }
    }
    private fun showErrorMessage(model: ErrorModel) {
        // Only the first message of each key is shown. For example, a key holding ["Required",
        // "Too long"] adds just "Required".
        model.Errors?.let {
            for ((_, value) in it) {
                setErrorView(value?.first())
            }
        }
        // The top-level Message is used only when there are no per-field errors.
        if (model.Errors.isNullOrEmpty()) {
            setErrorView(model.Message)
        }
    }
    override fun onErrorClick() {
        // Only the view is hidden; errorList keeps its entries, so the next setErrorView call
        // shows the old messages again.
        UIHelper().removeErrorView(rootView.findViewById(R.id.errorRecyclerView))
    }
    /**
     * Asks Play services whether the device settings allow a high-accuracy request. If they do
     * not, it shows the system dialog to turn location on.
     */
    private fun enableGPSAutoMatically() {

        var googleApiClient: GoogleApiClient? = null
        googleApiClient = GoogleApiClient.Builder(VaultApplication.appContext)
            .addApi(LocationServices.API)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this).build()
        // connect is asynchronous; onConnected reports back to this fragment through the callbacks
        // registered above.
        googleApiClient.connect()

        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // A 30000 ms interval and a 5000 ms fastest interval; the request is only used for the
        // settings check, not to get fixes.
        locationRequest.interval = 30 * 1000.toLong()
        locationRequest.fastestInterval = 5 * 1000.toLong()

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        // Marks location as required to continue, so the settings dialog is always offered.
        builder.setAlwaysShow(true)
        val result: PendingResult<LocationSettingsResult> = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build())
        // The client is disconnected as soon as the answer arrives. A status code other than
        // SUCCESS or RESOLUTION_REQUIRED does nothing, and a failed resolution intent is silently
        // dropped.
        result.setResultCallback{ result ->
            googleApiClient?.disconnect()
            val status: Status = result.status
            val state: LocationSettingsStates? = result.locationSettingsStates
            when (status.statusCode) {
                LocationSettingsStatusCodes.SUCCESS -> {
                    initView()
                }
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                    // Show the dialog by calling startResolutionForResult(), and check the result
                    // in onActivityResult().
                    status.startResolutionForResult(activity as MainActivity, 1000)
                } catch (e: IntentSender.SendIntentException) {
                }
            }
        }
    }
    override fun onMenuPick(position: Int, item: MenuItem, option: EAppMenuPickerOption) {
        // The picked menu item's text becomes the action label that is passed on to
        // AssetActionFragment.
        actionButton.text = item.item
    }

    override fun onBackPress() {
        // Only restores this screen's toolbar when a child screen reports a back press.
        setToolbar()
    }

    private fun setFontSize(){
        // Applies the shared size helpers: header font on radio_excellent, details font and
        // confirmation height on both buttons, and subtitle font on the sheet title.
        val view = rootView.findViewById<RadioButton>(R.id.radio_excellent)
        view.setHeaderFontSize()
        val view1 = rootView.findViewById<Button>(R.id.asset_action_btn)
        view1.setDetailsFontSize()
        val view2 = rootView.findViewById<Button>(R.id.asset_action_btn)
        view2.setConfirmationButtonHeight()
        val view3 = rootView.findViewById<Button>(R.id.asset_scan_btn)
        view3.setDetailsFontSize()
        val view4 = rootView.findViewById<Button>(R.id.asset_scan_btn)
        view4.setConfirmationButtonHeight()
        val view5 = rootView.findViewById<TextView>(R.id.header_name)
        view5.setSubtitleFontSize()

    }

}
