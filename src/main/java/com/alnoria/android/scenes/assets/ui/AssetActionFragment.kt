/*
 * Records a location log, with optional photos, for one or more assets. The place comes either
 * from the device's current fix or from a Places autocomplete pick. Start-up runs the permission
 * check in onStart, then askForLocation and fetchDeviceLocation, which reverse-geocode the fix
 * into an address, and then initView, which wires the photo strip and back handling. Denied
 * permission, a missing address and the settings-dialog result also end in initView. latitude,
 * longitude and address hold the place that will be saved, while the original* fields keep the
 * last device fix so the crosshair toggle can restore it. Saving either creates the log at once,
 * or uploads imageData model by model through the interactor, with counter and uploadedFiles
 * tracking progress until responseFromFileUpload starts the final createLog.
 */
package com.alnoria.android.scenes.assets.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.PlaceTypes
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.alnoria.android.R
import com.alnoria.android.constants.KInt
import com.alnoria.android.custom_views.DocumentReaderFragment
import com.alnoria.android.custom_views.DropDownHeaderDetail
import com.alnoria.android.custom_views.EditableHeaderDetails2
import com.alnoria.android.helpers.EPermission
import com.alnoria.android.helpers.FragmentHelper
import com.alnoria.android.helpers.ImageCaptureAndCropInterface
import com.alnoria.android.helpers.ImageHelper
import com.alnoria.android.helpers.PermissionHelpers
import com.alnoria.android.helpers.ToastHelpers
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.setFontAwesome
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.assets.AssetInteractor
import com.alnoria.android.scenes.assets.data.AssetLocation
import com.alnoria.android.scenes.assets.data.AssetLogViewModel
import com.alnoria.android.scenes.assets.data.AssetModel
import com.alnoria.android.scenes.assets.data.AssetPresetner
import com.alnoria.android.scenes.assets.data.OnAssetsCellClickListener
import com.alnoria.android.scenes.assets.ui.adapter.LocationAutoCompleteAdapter
import com.alnoria.android.scenes.business_trip.business_trip_tab.ui.ActionAfterPermissionInterface
import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.ui.OnImageClickListener
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.ErrorListAdapter
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface

import java.io.IOException
import java.util.Locale

import org.jetbrains.anko.rightPadding

/**
 * Takes the assets to log (null gives no sample models), an AssetsLogFragment that is told
 * onBackPress after a successful save or a system back press, a second back interface and a header
 * title; the interfaces it implements are answered by the location, permission, image, error and
 * Places selection methods below.
 */
class AssetActionFragment(
    val assetModels: ArrayList<AssetModel>?,
    val backPressed: AssetsLogFragment,
    val backPress: OnBackPressInterface,
    var headerTitle : String,
): BaseFragment(), OnAssetsBackPressInterface, OnBackPressInterface,
    OnErrorClickListener,AssetDisplayLogic, CaptureImageInterface,
    ActionAfterPermissionInterface,
    ImageCaptureAndCropInterface,
    OnImageClickListener, OnAssetsCellClickListener, LocationListener, View.OnClickListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, LocationSelectInterface {

  /**
   * True while the location follows the device fix; the crosshair click flips it, and
   * setLocationIcon draws the slash background only when it is false.
   */
  private var isLocationOn = true
  /**
   * Handed to PermissionHelpers in onStart; onRequestPermissionsResult judges the outcome from the
   * first grant result only.
   */
  private val permissionForLocation: ArrayList<String> = arrayListOf(
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION
  )

  /**
   * Set by forCaptureImage to the asset the next photo belongs to; setImage adds the photo to its
   * deviceImages and copies them into the sample model with the same tagNumber. It stays null when
   * capture starts from the capture button, and then only imageData receives the photo.
   */
  private var assetViewModel: AssetLogViewModel? = null
  private lateinit var interactor: AssetInteractor
  lateinit var errorAdapter: ErrorListAdapter
  lateinit var rootView: View
  lateinit var permissionHelpers: PermissionHelpers
  /**
   * Created in initView, so setImage and onRemove need initView to have run at least once before
   * they touch it.
   */
  private lateinit var multiFileAdapter: MultiFileAdapter
  /**
   * Photos for this log, newest first because setImage inserts at index 0; saveAsset sends this
   * whole list for every sample model.
   */
  private var imageData: ArrayList<Uri> = arrayListOf()
  var mLocationManager: LocationManager? = null
  val errorList = ArrayList<String>()
  /**
   * The place that will be saved; starts at 0.0/0.0 and is replaced by the device fix or by the
   * coordinates of a picked autocomplete place.
   */
  var latitude = 0.0
  var longitude = 0.0
  /**
   * Last device fix, kept apart so the crosshair toggle can restore it and fetchDeviceLocation can
   * tell whether the saved place still matches it.
   */
  var originalLatitude = 0.0
  var originalLongitude = 0.0
  var address: String = ""
  var originalAddress: String = ""
  /**
   * One AssetLogViewModel per asset model, in the same order; saving iterates it, so its size
   * decides how many uploads and log entries are made.
   */
  val sampleModels = ArrayList<AssetLogViewModel>()
  private lateinit var placesClient: PlacesClient
  private lateinit var locationAdapter: LocationAutoCompleteAdapter
  /**
   * Index of the sample model whose upload is running, which is also the number of uploads already
   * finished.
   */
  private var counter = 0
  /**
   * One response list per finished upload, in model order, read by index in
   * saveAssetWithAttachment.
   */
  private val uploadedFiles = ArrayList<List<String>>()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    rootView = inflater.inflate(R.layout.asset_actions_layout, container, false)

    // Initialize the SDK
    Places.initializeWithNewPlacesApiEnabled(requireContext(), requireContext().getString(R.string.google_maps_api_key))

    // Create a new Places client instance
    placesClient = Places.createClient(requireContext())

    // The adapter starts empty and is refilled by searchForLocation; this fragment, which
    // implements LocationSelectInterface, is passed to it.
    locationAdapter =
        LocationAutoCompleteAdapter(
            requireContext(), arrayListOf(), this
        )
    rootView.findViewById<AppCompatAutoCompleteTextView>(R.id.asset_location_autoCompleteTV)
        .setAdapter(locationAdapter)

    isLoading(false)

    rootView.findViewById<EditableHeaderDetails2>(R.id.asset_location)
        .findViewById<ConstraintLayout>(R.id.subtitleConstraintLayout)
        .rightPadding = resources.getDimension(R.dimen.small_icon_large).toInt()

    // Hide Header LinearLayout
    rootView.findViewById<LinearLayout>(R.id.cell_header_title_layout).setViewVisibility(false)

    // setupProperties must set the interactor before any save; updateAssetViewModel then builds
    // the sample models while the coordinates are still 0.0 and the address is empty, since no
    // device fix exists yet.
    setupProperties()
    updateAssetViewModel()
    // Creates errorAdapter, which setErrorView(String) needs later.
    setErrorView()
    setLocationIcon()

    // Turning the toggle on copies the last device fix and its address back into the saved fields
    // and shows them read-only. Turning it off only clears and opens the search field, so the old
    // coordinates stay until a prediction is picked.
    rootView.findViewById<ImageView>(R.id.locationIcon).setOnClickListener {
      isLocationOn = !isLocationOn
      setLocationIcon()
      if (isLocationOn) {
        latitude = originalLatitude
        longitude = originalLongitude
        address = originalAddress
        rootView.findViewById<AppCompatAutoCompleteTextView>(R.id.asset_location_autoCompleteTV)
            .setText(
                Editable.Factory.getInstance().newEditable(
                    address
                )
            )
        rootView.findViewById<EditableHeaderDetails2>(R.id.asset_location)
            .subtitle = address
        setLocationEditable(false)
      } else {
        rootView.findViewById<AppCompatAutoCompleteTextView>(R.id.asset_location_autoCompleteTV)
            .setText(null)
        setLocationEditable(true)
      }
    }

    // Wires the search field; its first searchForLocation call runs with an empty query and
    // coordinates still at 0.0.
    setLocationForEdit()

    return rootView
  }

  /**
   * Both states draw the same crosshair glyph; only the slash background marks the off state.
   */
  private fun setLocationIcon() {
    if (isLocationOn) {
      rootView.findViewById<ImageView>(R.id.locationIcon).setFontAwesome("far fa_crosshairs", "#212121")
      rootView.findViewById<ImageView>(R.id.locationIcon).background = null
    } else {
      rootView.findViewById<ImageView>(R.id.locationIcon).setFontAwesome("far fa_crosshairs", "#212121")
      rootView.findViewById<ImageView>(R.id.locationIcon).background = ContextCompat.getDrawable(
          requireContext(),
          R.drawable.slash_icon
      )
    }
  }

  /**
   * Connects the read-only header and the search field: tapping the header opens the field
   * prefilled with the current subtitle, each text change runs a new Places search, the editor
   * action commits the text, and the clear icon empties the field.
   */
  private fun setLocationForEdit() {
    searchForLocation()

    // Taps on the inner EditText are forwarded to the header, so they open the search field just
    // like taps on the header itself.
    rootView.findViewById<EditableHeaderDetails2>(R.id.asset_location)
        .findViewById<EditText>(R.id.editable_text_subtitle)
        .setOnClickListener {
          rootView.findViewById<EditableHeaderDetails2>(R.id.asset_location)
              .performClick()
        }

    rootView.findViewById<EditableHeaderDetails2>(R.id.asset_location)
        .apply {
          setOnClickListener {
            // setText here also fires onTextChanged below, so opening the field immediately
            // searches for the current subtitle.
            rootView.findViewById<AppCompatAutoCompleteTextView>(R.id.asset_location_autoCompleteTV)
                .setText(
                    Editable.Factory.getInstance().newEditable(
                        rootView.findViewById<EditableHeaderDetails2>(R.id.asset_location).subtitle
                    )
                )
            setLocationEditable(true)
          }
        }

    rootView.findViewById<AppCompatAutoCompleteTextView>(R.id.asset_location_autoCompleteTV)
        .apply {

          // When the action id is 6, the typed text becomes the header subtitle without resolving
          // coordinates, so latitude and longitude keep their previous values. Returning true
          // consumes every editor action.
          setOnEditorActionListener { textView, i, keyEvent ->
            if (i == 6) {
              setLocationEditable(false)
              rootView.findViewById<EditableHeaderDetails2>(R.id.asset_location)
                  .subtitle = (
                      rootView.findViewById<AppCompatAutoCompleteTextView>(R.id.asset_location_autoCompleteTV).text.toString()
                  )
            }
            return@setOnEditorActionListener true
          }

          // Any drag over the field hides the keyboard and is consumed.
          setOnDragListener { _, _ ->
            UIHelper().hideSoftKeyboard(this, activity as MainActivity)
            true
          }


          addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
              // The clear icon shows only while the field is visible and non-empty, the same rule
              // setLocationEditable applies.
              rootView.findViewById<ImageView>(R.id.clearTextIcon)
                  .setViewVisibility(
                      (rootView.findViewById<AppCompatAutoCompleteTextView>(R.id.asset_location_autoCompleteTV)
                          .visibility == View.VISIBLE && rootView.findViewById<AppCompatAutoCompleteTextView>(
                          R.id.asset_location_autoCompleteTV
                      ).text.toString().isNotEmpty())
                  )

              // Each keystroke sends a new prediction request; answers are applied in whatever
              // order they arrive, each replacing the adapter list.
              searchForLocation()
            }

            override fun afterTextChanged(p0: Editable?) {

            }

          })
        }

    // Clearing the text also fires onTextChanged, which hides this icon and searches with an empty
    // query.
    rootView.findViewById<ImageView>(R.id.clearTextIcon)
        .setOnClickListener {
          rootView.findViewById<AppCompatAutoCompleteTextView>(R.id.asset_location_autoCompleteTV)
              .setText(null)
        }
  }

  /**
   * Requests establishment predictions for the field's text, biased toward and measured from the
   * current saved coordinates, and replaces the adapter's list with the result; failures are
   * ignored and leave the old list in place.
   */
  private fun searchForLocation() {

    // Create a new token for the autocomplete session.
    val token = AutocompleteSessionToken.newInstance()

    // Both corners are the same point, so the bias box has no area; before any fix it sits at
    // 0.0/0.0.
    val bounds = RectangularBounds.newInstance(
        LatLng(latitude, longitude),
        LatLng(latitude, longitude)
    )
    // Use the builder to create a FindAutocompletePredictionsRequest.
    val request =
        FindAutocompletePredictionsRequest.builder()
            .setLocationBias(bounds)
            .setOrigin(LatLng(latitude, longitude))
            .setTypesFilter(listOf(PlaceTypes.ESTABLISHMENT))
            .setSessionToken(token)
            .setQuery(rootView.findViewById<AppCompatAutoCompleteTextView>(R.id.asset_location_autoCompleteTV).text.toString())
            .build()


    var predictionList = ArrayList<AutocompletePrediction>()

    // The success listener runs later, so predictionList is rebuilt inside it rather than filled
    // here.
    placesClient.findAutocompletePredictions(request)
        .addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
          predictionList = arrayListOf()
          for (prediction in response.autocompletePredictions) {
            Log.i("Places", prediction.placeId)
            Log.i("Places", prediction.getPrimaryText(null).toString())
            predictionList.add(prediction)
          }
          locationAdapter.updateList(predictionList)
        }.addOnFailureListener { }

  }

  /**
   * Puts the chosen prediction's full text into the field, commits it to the header at once and
   * fetches the place's coordinates in the background. latitude and longitude change only when
   * that fetch succeeds, and stay as they were if it fails.
   */
  override fun onLocationSelected(prediction: AutocompletePrediction) {
    rootView.findViewById<AppCompatAutoCompleteTextView>(R.id.asset_location_autoCompleteTV)
        .setText(
            Editable.Factory.getInstance().newEditable(
                prediction.getFullText(null).toString()
            )
        )
    // Define a Place ID.
    val placeId = prediction.placeId

    // Specify the fields to return.
    val placeFields = listOf(Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.LOCATION)

    // Construct a request object, passing the place ID and fields array.
    val request = FetchPlaceRequest.newInstance(placeId, placeFields)

    // Runs after the header has already been updated below; a place without a location sets both
    // coordinates to 0.0. Once they differ from originalLatitude and originalLongitude, a later
    // fetchDeviceLocation keeps them.
    placesClient.fetchPlace(request).addOnSuccessListener { response: FetchPlaceResponse ->
      val place = response.place
      Log.i("", "Place found: ${place.displayName}")
      latitude = place.location?.latitude ?: 0.0
      longitude = place.location?.longitude ?: 0.0
    }.addOnFailureListener { }

    // The subtitle copies the field text set above, which is the prediction's full text.
    setLocationEditable(false)
    rootView.findViewById<EditableHeaderDetails2>(R.id.asset_location)
        .subtitle = rootView.findViewById<AppCompatAutoCompleteTextView>(R.id.asset_location_autoCompleteTV).text.toString()
  }

  /**
   * Switches between the read-only header (isEdit false) and the search field with its attribution
   * image (isEdit true); the clear icon follows the field's new visibility and text.
   */
  private fun setLocationEditable(isEdit: Boolean) {
    rootView.findViewById<EditableHeaderDetails2>(R.id.asset_location).setViewVisibility(!isEdit)
    rootView.findViewById<ImageView>(R.id.powered_by_google_iv).setViewVisibility(isEdit)
    rootView.findViewById<AppCompatAutoCompleteTextView>(R.id.asset_location_autoCompleteTV)
        .setViewVisibility(isEdit)
    rootView.findViewById<ImageView>(R.id.clearTextIcon)
        .setViewVisibility(
            rootView.findViewById<AppCompatAutoCompleteTextView>(R.id.asset_location_autoCompleteTV)
                .visibility == View.VISIBLE && rootView.findViewById<AppCompatAutoCompleteTextView>(R.id.asset_location_autoCompleteTV)
                .text.toString().isNotEmpty()
        )
  }

  /**
   * The permission check runs on every start, so the location flow can begin again each time the
   * fragment returns to the foreground.
   */
  override fun onStart() {
    super.onStart()
    setPermissionHelpersForLocation()
  }

  /**
   * Finishes the screen once a location attempt ends: hides the loader, wires the capture button,
   * builds a fresh MultiFileAdapter showing imageData, and registers a back callback that pops
   * this fragment and tells backPressed. Several paths call it, and each call repeats all of this
   * setup.
   */
  private fun initView() {
    isLoading(false)
    rootView.findViewById<ImageButton>(R.id.captureImageBtn).setOnClickListener(this)
    multiFileAdapter = MultiFileAdapter(requireContext(),
        listener = this
    )
    rootView.findViewById<RecyclerView>(R.id.multi_file_rv)
        .layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    rootView.findViewById<RecyclerView>(R.id.multi_file_rv).adapter = multiFileAdapter
    multiFileAdapter.setItems(imageData)

    rootView.findViewById<DropDownHeaderDetail>(R.id.asset_assigner)
        .subtitle = "Express Delivery Service"


    activity?.apply {
      onBackPressedDispatcher.addCallback(
          viewLifecycleOwner,
          object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

              parentFragmentManager.popBackStack()
              backPressed.onBackPress()
            }
          })
    }
  }

  /**
   * Links interactor to presenter and gives the presenter this fragment; saveAsset and
   * saveAssetWithAttachment use the interactor stored here.
   */
  private fun setupProperties() {
    val interactor = AssetInteractor()
    val presenter = AssetPresetner()

    this.interactor = interactor
    interactor.presenter = presenter
    presenter.assetActionFragment = this
  }


  /**
   * Rebuilds sampleModels from assetModels, with the current coordinates and address as strings
   * and an empty image list; a null assetModels leaves it empty. Later coordinate changes are not
   * copied in; saving reads latitude and longitude directly instead.
   */
  private fun updateAssetViewModel() {

    sampleModels.clear()
    assetModels?.map {
      val model = AssetLogViewModel(
          it.tagNumber,
          it.serialNumber,
          it.modelDisplayName,
          it.displayName,
          latitude.orDefault().toString(),
          longitude.orDefault().toString(),
          address,
          it.assetItemId,
          arrayListOf()
      )
      sampleModels.add(model)
    }

  }

  /**
   * The check runs only on API 23 and above; below that, this method does not start the location
   * flow.
   */
  private fun setPermissionHelpersForLocation() {
    permissionHelpers = PermissionHelpers(
        activity as MainActivity,
        permissionForLocation,
        EPermission.LOCATION_PERMISSION,
        this
    )
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      permissionHelpers.checkPermissionsForLoginActivity()
    }
  }

  override fun onRequestPermissionsResult(
      requestCode: Int,
      permissions: Array<String>, grantResults: IntArray
  ) {

    // Other request codes are ignored here.
    if (requestCode == KInt.LOCATION_PERMISSION_CODE) {
      permissionAction(grantResults)
    }
  }

  /**
   * Only the first grant result is checked, and an empty array counts as refused.
   */
  private fun permissionAction(grantResults: IntArray) {

    if (grantResults.isNotEmpty() &&
        grantResults[0] == PackageManager.PERMISSION_GRANTED
    ) {
      permissionHelpers.onPermissionGranted()
    } else {
      permissionHelpers.onPermissionRevoked()
    }
  }

  /**
   * Uses GPS if it is enabled, otherwise the network provider, subscribes for updates, and tries a
   * cached passive fix first. A cached fix goes straight to fetchDeviceLocation; otherwise it asks
   * the system to turn on high-accuracy location. Missing permission, or any exception, falls back
   * to initView without a location.
   */
  @SuppressLint("MissingPermission")
  private fun askForLocation() {
    try {
      // A null context makes this cast throw, and the catch turns that into initView.
      mLocationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
      val gps = mLocationManager?.isProviderEnabled((LocationManager.GPS_PROVIDER))
      val provider =
          if (gps == true) {
            LocationManager.GPS_PROVIDER
          } else {
            LocationManager.NETWORK_PROVIDER
          }
      if (ActivityCompat.checkSelfPermission(
              requireContext(),
              Manifest.permission.ACCESS_FINE_LOCATION
          ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
              requireContext(),
              Manifest.permission.ACCESS_COARSE_LOCATION
          ) != PackageManager.PERMISSION_GRANTED
      ) {
        initView()
      } else {
        // Updates are requested every 10 ms and 1 m; fetchDeviceLocation removes them after the
        // first fix, so only one fix is used.
        mLocationManager?.requestLocationUpdates(
            provider,
            10,
            1f,
            this
        )
        // The passive provider only returns a fix that some other request has already cached, so
        // it may be old or absent.
        val location = mLocationManager?.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
        if (location != null) {
          fetchDeviceLocation(location)
        } else {
          // Both branches call enableGPSAutomatically; only the log line differs.
          if (gps == false) {
            enableGPSAutomatically()
          } else {
            enableGPSAutomatically()
            System.out.print("gps on but location empty")
          }
        }
      }
    } catch (e: Exception) {
      initView()

    }
  }

  /**
   * Only the location permission code starts askForLocation.
   */
  override fun performOperationAfterPermission(code: Int) {
    if (code == EPermission.LOCATION_PERMISSION.value) {
      askForLocation()
    }
  }

  /**
   * A denied permission skips the location lookup and shows the screen with the zero coordinates.
   */
  override fun performOperationAfterPermissionDenied() {
    initView()
  }

  fun popFragment() {
    parentFragmentManager.popBackStack()
  }

  override fun onResume() {
    super.onResume()
    setToolbar()
  }

  private fun setToolbar() {
    checkNetworkAndExecute(
        false,
        SetMainToolbarAction(this),
        CheckOutToolbarAction(this))
  }

  /**
   * Only the title is required; isTitleValid also sets or clears the error text on the title
   * header as a side effect.
   */
  fun checkForEmptyFields() : Boolean{
    return isTitleValid()
  }

  private fun isTitleValid(): Boolean {
    return if (rootView.findViewById<EditableHeaderDetails2>(R.id.asset_title).subtitle.isNotEmpty()) {
      rootView.findViewById<EditableHeaderDetails2>(R.id.asset_title).errorString = ""
      true
    } else {
      rootView.findViewById<EditableHeaderDetails2>(R.id.asset_title)
          .errorString = getString(R.string.note_msg)
      false
    }
  }

  /**
   * Each update takes the same path as the cached fix, and the first one also unsubscribes.
   */
  override fun onLocationChanged(location: Location) {
    fetchDeviceLocation(location)
  }

  /**
   * Reverse-geocodes the fix into one address on the UI thread. It updates the saved coordinates
   * only if they still equal the last device fix, always records the new fix as the original,
   * stops updates and then calls initView. When no address is found, it calls initView without
   * changing address.
   */
  private fun fetchDeviceLocation(deviceLocation: Location?) {
    requireActivity().runOnUiThread {
      val geocoder = Geocoder(VaultApplication.appContext, Locale.getDefault())
      // A null location is looked up as 0.0/0.0; an IOException or a null answer becomes an empty
      // list.
      val addresses: List<Address> = try {
          geocoder.getFromLocation(deviceLocation?.latitude ?: 0.0, deviceLocation?.longitude ?: 0.0, 1).orEmpty()
      } catch (e: IOException) {
          emptyList()
      }

      // A place that the user picked (coordinates other than the last fix) stays when a later
      // start brings another fix.
      val isDevicePlace = latitude == originalLatitude && longitude == originalLongitude
      if (isDevicePlace) {
        latitude = deviceLocation?.latitude.orDefault()
        longitude = deviceLocation?.longitude.orDefault()
      }

      // These are recorded after the comparison above, so the comparison sees the previous fix.
      originalLatitude = deviceLocation?.latitude.orDefault()
      originalLongitude = deviceLocation?.longitude.orDefault()

      mLocationManager?.removeUpdates(this)
      if (addresses.isEmpty()) {
          initView()
          return@runOnUiThread
      }
      // Example: premises null, subThoroughfare "12", thoroughfare "Main Road", subLocality " ",
      // locality "Riverton", adminArea null, countryName "Norland" gives "12, Main Road, Riverton,
      // Norland".
      val addressTemp =
          arrayOf(
              addresses[0].premises,
              addresses[0].subThoroughfare,
              addresses[0].thoroughfare,
              addresses[0].subLocality,
              addresses[0].locality,
              addresses[0].adminArea,
              addresses[0].countryName
          )
      address = addressTemp
          .filter { it.isNotStringNullAndBlank() }
          .joinToString(", ")
      // originalAddress is overwritten even when a picked place is kept, so the crosshair toggle
      // restores this device address.
      originalAddress = address
      // The header keeps showing a picked place; only the device-following case shows the new
      // address.
      if (isDevicePlace) rootView.findViewById<EditableHeaderDetails2>(R.id.asset_location).subtitle = address
      initView()
    }
  }

  override fun onStatusChanged(
      provider: String?,
      status: Int,
      extras: Bundle?
  ) {
    // Any provider status change shows the screen.
    initView()
  }

  override fun onProviderEnabled(provider: String) {
    // Re-enabling a provider restarts the whole lookup.
    askForLocation()
  }

  override fun onProviderDisabled(provider: String) {
    /*do nothing*/
  }

  override fun onAssetClicked() {

  }

  override fun onAssetHeaderClicked() {
    // Do nothing
  }

  override fun onDestroy() {
    // Stops location updates and resets save progress and photo lists, so nothing from a
    // half-finished save lingers.
    mLocationManager?.removeUpdates(this)
    sampleModels.clear()
    imageData.clear()
    counter = 0
    uploadedFiles.clear()
    super.onDestroy()
  }

  override fun onActivityResult(
      requestCode: Int,
      resultCode: Int,
      data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // 1000 is the request code given to startResolutionForResult in enableGPSAutomatically; a
    // result of RESULT_OK or 0 shows the screen, and other results do nothing here.
    if (requestCode == 1000) {
      if (resultCode == Activity.RESULT_OK) {
        initView()
      }
      if (resultCode == 0) {
        initView()
      }
    }
  }

  /**
   * Location services connection succeeded.
   */
  override fun onConnected(p0: Bundle?) {
    // This call comes from the GoogleApiClient built in enableGPSAutomatically, so initView can
    // run here and again from the settings result.
    initView()
  }

  /**
   * Location services connection suspended.
   */
  override fun onConnectionSuspended(p0: Int) {
    //do nothing
  }

  /**
   * Location services connection failed.
   */
  override fun onConnectionFailed(p0: ConnectionResult) {

  }

  /**
   * Remembers which asset the photo is for before capture; the image comes back through setImage.
   */
  override fun forCaptureImage(assets: AssetLogViewModel) {
    assetViewModel = assets
    if (context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) == true) {
      (activity as MainActivity).isCameraFlow = true
      ImageHelper(activity as MainActivity, this, this).captureImage()
    } else {
      ToastHelpers().debug(requireContext(), getString(R.string.camera_not_available))
    }
  }

  /**
   * Adds the newest photo at the front of imageData and of the remembered asset's images, copies
   * those images into the matching sample model, updates the strip and shows its header once any
   * photo exists.
   */
  override fun setImage(intent: Uri) {
    if (intent != null) {
      imageData.add(0, intent)
      assetViewModel?.deviceImages?.add(0, intent)
      sampleModels.map {
        if (assetViewModel?.tagNumber == it.tagNumber) {
          it.deviceImages = assetViewModel?.deviceImages.orDefault()
        }
      }
      // The two bounds hold together only at exactly two photos, and at that size the argument is
      // false, so the capture button is hidden after the second photo.
      if (imageData.size <= 2 && imageData.size >= 2) {
        rootView.findViewById<ImageButton>(R.id.captureImageBtn)
            .setViewVisibility(imageData.size < 2)
      }
    } else {
      setErrorView("Something went wrong in capturing photo.Please try again")
    }
    multiFileAdapter.updateItems(imageData.orDefault())
    rootView.findViewById<LinearLayout>(R.id.cell_header_title_layout)
        .setViewVisibility(imageData.size > 0)
  }

  /**
   * Opens the photo in a DocumentReaderFragment added over R.id.container with the tag "doc".
   */
  override fun onZoom(uri: Uri) {
    if (uri != null) {
      DocumentReaderFragment(
          true,
          this,
          false,
          null,
          null,
          uri
      ).let {
        FragmentHelper(parentFragmentManager).addFragment(
            R.id.container,
            it,
            "doc"
        )
      }
    }
  }

  override fun onRemove(uri: Uri) {
    try {
      // Visibility uses the count before removal: with 3 photos the button stays hidden (3 > 2),
      // while with 2 it is shown again and 1 photo remains.
      rootView.findViewById<ImageButton>(R.id.captureImageBtn)
          .setViewVisibility(imageData.size <= 2)

      // The uri is removed from every sample model, not only the one it was added for.
      sampleModels.map {
        it.deviceImages.remove(uri)
      }

      imageData.remove(uri)

      multiFileAdapter.updateItems(imageData.orDefault())
      rootView.findViewById<LinearLayout>(R.id.cell_header_title_layout)
          .setViewVisibility(imageData.size > 0)
    } catch (e: Exception) {
      System.out.print(e.localizedMessage)
    }
  }

  /**
   * Only the capture button is handled; it starts capture without setting assetViewModel.
   */
  override fun onClick(v: View?) {
    when (v?.id) {
      rootView.findViewById<ImageButton>(R.id.captureImageBtn).id -> {
        if (context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) == true) {
          (activity as MainActivity).isCameraFlow = true
          ImageHelper(activity as MainActivity, this, this).captureImage()
        } else {
          ToastHelpers().debug(requireContext(), getString(R.string.camera_not_available))
        }
      }
    }
  }

  /**
   * Both back paths only refresh the toolbar.
   */
  override fun onAssetBackPress(isFromActionFragment: Boolean) {
    setToolbar()
  }

  override fun onBackPress() {
    setToolbar()
  }

  fun saveAsset() {
    // Each sample model gets its own setAttachmentData call carrying the whole imageData list, one
    // after another: responseFromFileUpload keeps each answer for the model at counter and starts
    // the next model's upload.
    if (imageData.isNotEmpty()) {
      // getOrNull makes a counter past the end a no-op; assetItemId must be non-null or the !!
      // throws.
      sampleModels.getOrNull(counter)?.let {
        interactor.setAttachmentData(
            imageData,
            it.assetItemId!!
        )
      }
    } else {
      // Without photos, a single createLog carries one entry per model, each using the title
      // header text for both its first and last field and the current coordinates.
      val assets = ArrayList<AssetLocation>()
      sampleModels.mapIndexed { index, _ ->
        assets.add(
            AssetLocation(
                rootView.findViewById<EditableHeaderDetails2>(R.id.asset_title).subtitle,
                sampleModels[index].assetItemId.orEmpty(),
                arrayListOf(),
                latitude.toString(),
                longitude.toString(),
                rootView.findViewById<EditableHeaderDetails2>(R.id.asset_title).subtitle
            )
        )
      }
      interactor.createLog(assets)
    }
  }

  /**
   * Pairs model i with uploadedFiles[i], which relies on one upload per model finishing in model
   * order, as the sequential chain in responseFromFileUpload provides. The cast expects each
   * stored response to be an ArrayList at runtime.
   */
  private fun saveAssetWithAttachment() {
    val assets = ArrayList<AssetLocation>()
    sampleModels.mapIndexed { index, _ ->
      assets.add(
          AssetLocation(
              rootView.findViewById<EditableHeaderDetails2>(R.id.asset_title).subtitle,
              sampleModels[index].assetItemId.orEmpty(),
              uploadedFiles[index] as ArrayList<String>,
              latitude.toString(),
              longitude.toString(),
              rootView.findViewById<EditableHeaderDetails2>(R.id.asset_title).subtitle
          )
      )
    }
    interactor.createLog(assets)
  }

  fun hideKeyboard() {
    UIHelper().hideSoftKeyboard(rootView.findViewById<EditableHeaderDetails2>(R.id.asset_title)
        .findViewById<EditText>(R.id.editable_text_subtitle), activity as MainActivity)
  }

  override fun responseFromCreateLog(
      response: List<AssetLocation>?,
      errorModel: ErrorModel?
  ) {
    // Answers are ignored once the fragment is detached; success closes this screen and tells
    // backPressed, while failure keeps the screen and shows the errors.
    if (isAdded) {
      requireActivity().runOnUiThread(Runnable {
        if (response != null) {
          isLoading(false)
          showBanner(getString(R.string.saved_success), true)
          parentFragmentManager.popBackStack()
          backPressed.onBackPress()
        } else {
          // A failed log starts the next save over, uploads included.
          counter = 0
          uploadedFiles.clear()
          isLoading(false)
          // A null errorModel is replaced by whatever orDefault supplies before display.
          errorModel.orDefault().let { showErrorMessage(it) }
        }
      })
    }
  }

  private fun setErrorView() {
    errorAdapter = ErrorListAdapter(requireContext(), errorList, this)
    rootView.findViewById<RecyclerView>(R.id.errorRecyclerView).setRV(errorAdapter)
  }

  /**
   * Null or empty messages are ignored, and each message is added only once; the error list
   * becomes visible once it holds any message.
   */
  private fun setErrorView(s: String?) {

    if (s != null && s.isNotEmpty()) {
      if (!errorList.contains(s)) errorList.add(s)
      errorAdapter.updateList(errorList.orDefault())
      rootView.findViewById<RecyclerView>(R.id.errorRecyclerView)
          .setViewVisibility(errorList.isNotEmpty())
    }
  }

  override fun responseFromFileUpload(
      response: List<String>?,
      errorModel: ErrorModel?
  ) {
    if (isAdded) {
      requireActivity()
          .runOnUiThread(Runnable {
            if (response != null) {
              // Counts successful upload responses, each kept for its model. The log is created
              // only when the count equals the number of sample models; before that the next
              // model's upload starts. The count is reset when the log fails and in onDestroy.
              uploadedFiles.add(response)
              // Example with three models: the first response makes counter 1 and starts model 1,
              // the second makes 2 and starts model 2, and the third makes 3, equal to the size,
              // so the log is created if that last list is not empty.
              counter += 1
              if (counter < sampleModels.size) saveAsset()
              if (counter == sampleModels.size && response.isNotEmpty()) {
                saveAssetWithAttachment()
              }
            } else if (errorModel != null) {
              isLoading(false)
              showErrorMessage(errorModel)
            }
          })
    }
  }

  private fun showErrorMessage(model: ErrorModel) {
    // Each field's first message is shown; the general Message is shown only when there are no
    // field errors.
    model.Errors?.map {
      setErrorView(it.value?.first())
    }
    if (model.Errors.isNullOrEmpty()) {
      setErrorView(model.Message)
    }
  }

  fun isLoading(isLoading: Boolean) {
    (activity as MainActivity).isLoading(isLoading)
  }


  override fun onErrorClick() {
    UIHelper().removeErrorView(rootView.findViewById<RecyclerView>(R.id.errorRecyclerView).findViewById(R.id.errorRecyclerView))
  }

  /**
   * Asks the settings API whether high-accuracy location (10 s interval, 5 s fastest) is on, with
   * the dialog forced to show. Success shows the screen, RESOLUTION_REQUIRED opens the system
   * dialog whose answer returns to onActivityResult with code 1000, and other status codes do
   * nothing here.
   */
  private fun enableGPSAutomatically() {
    val googleApiClient: GoogleApiClient = GoogleApiClient.Builder(VaultApplication.appContext)
        .addApi(LocationServices.API)
        .addConnectionCallbacks(this)
        .addOnConnectionFailedListener(this).build()
    // connect returns at once; onConnected later calls initView as well.
    googleApiClient.connect()

    val locationRequest: LocationRequest = LocationRequest.create()
    locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    locationRequest.interval = 10000
    locationRequest.fastestInterval = 5000

    val builder: LocationSettingsRequest.Builder =
        LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
    builder.setAlwaysShow(true)

    val result: PendingResult<LocationSettingsResult> =
        LocationServices.SettingsApi.checkLocationSettings(
            googleApiClient,
            builder.build()
        )
    // The client is disconnected as soon as the answer arrives.
    result.setResultCallback { result1 ->
      googleApiClient.disconnect()
      val status: Status = result1.status
      when (status.statusCode) {
        LocationSettingsStatusCodes.SUCCESS -> initView()
        LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
          try {
            // If sending the resolution fails, the exception is caught and nothing more happens on
            // this path.
            status.startResolutionForResult((activity as MainActivity), 1000)
          } catch (e: IntentSender.SendIntentException) {
          }
      }
    }
  }
}
