/*
 * Runs the login screen: it hides the content, asks the interactor for the organization's login
 * settings and, once location permission is settled, wires the username/password, Google and
 * Microsoft sign-in controls. Results come back through the response overrides. Every path ends in
 * performLogin, which builds a LoginRequestNew only after a new FCM token arrives, and a
 * successful answer stores tokens and the user, fetches user info and hands control to the refresh
 * listener. latitude, longitude, cityName and countryName are filled by the location callbacks and
 * read when the request is built, so a login sent before any fix carries "0.0" and an empty place.
 * setProgressBarLoading, showError and the UI-thread posts let callbacks from background threads
 * update the view.
 */
package com.alnoria.android.scenes.login.ui

import android.Manifest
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
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.orhanobut.logger.Logger
import com.alnoria.android.R
import com.alnoria.android.constants.KInt
import com.alnoria.android.helpers.EAppErrorEnum
import com.alnoria.android.helpers.ELoginDeviceType
import com.alnoria.android.helpers.ELoginProviderType
import com.alnoria.android.helpers.EPermission
import com.alnoria.android.helpers.KFun
import com.alnoria.android.helpers.PermissionHelpers
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.main_activity.ui.MainActivityRefreshInterface
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.business_trip.business_trip_tab.ui.ActionAfterPermissionInterface
import com.alnoria.android.scenes.login.LoginInteractor
import com.alnoria.android.scenes.login.data.AccessToken
import com.alnoria.android.scenes.login.data.LoginPresenter
import com.alnoria.android.scenes.login.data.LoginRequestNew
import com.alnoria.android.scenes.login.data.LoginResponse
import com.alnoria.android.scenes.login.data.OrganizationDetailModel
import com.alnoria.android.scenes.login.data.OrganizationLoginModel
import com.alnoria.android.scenes.login.data.Utils
import com.alnoria.android.services.GoogleSignInService
import com.alnoria.android.services.MicrosoftLoginServices
import com.alnoria.android.storage.DbWorkerThread
import com.alnoria.android.storage.VaultRoomDatabase

import java.io.IOException
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * refreshListener is used only after a successful login, through navigateToMainActivity. Several
 * interface methods below have empty bodies.
 */
class LoginFragment(private val refreshListener: MainActivityRefreshInterface) : BaseFragment(),
    LoginDisplayLogic, ActionAfterPermissionInterface, LocationListener, ILoginErrorPage,
    MSLoginInterface, AdapterView.OnItemSelectedListener,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {


    /**
     * True while the password is shown as plain text. The password icon's click handler reads it
     * before flipping it.
     */
    private var isPasswordVisible = false
    /**
     * Each flag is true when its field's trimmed text is non-empty. The text watchers set them,
     * and the login button is enabled only while both are true.
     */
    private var isPasswordValid = false
    private var isUsernameValid = false
    /**
     * Set when a sign-in path starts. For username and password it is also the provider passed to
     * performLogin.
     */
    internal var loginProvider = ELoginProviderType.NotSet
    /**
     * Passed to PermissionHelpers in setPermissionHelpers.
     */
    private val permissoinList = arrayListOf(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )
    /**
     * A value of 0.0 for both means no fix yet. onLocationChanged accepts a location only in that
     * state, and onDestroyView resets both to 0.0 while the fragment is still added.
     */
    internal var latitude = 0.0
    internal var longitude = 0.0
    /**
     * Both come from the first geocoder address and are joined by fetchLocation. They stay empty
     * when geocoding fails or finds nothing.
     */
    internal var cityName = ""
    internal var countryName = ""
    /**
     * Assigned only in performLogin's successful token callback, just before the request is built.
     * Reading it earlier throws.
     */
    private lateinit var fcmToken: String
    lateinit var permissionHelpers: PermissionHelpers

    /**
     * Name given to every DbWorkerThread that setupDatabase creates.
     */
    private val dbThreadName = "loginDbWorkerThread"
    private lateinit var interactor: LoginInteractor
    /**
     * Request code for the Google sign-in intent. onActivityResult compares against it.
     */
    private var RC_GET_TOKEN = 0
    lateinit var rootView: View
    /**
     * Replaced on each setupDatabase call. When it is non-null, onDestroyView also destroys the
     * database instance.
     */
    private var mDbWorkerThread: DbWorkerThread? = null
    private var mDB: VaultRoomDatabase? = null

    /**
     * Set in setPermissionHelpers and again in performOperationAfterPermission. It is needed to
     * remove this fragment as a location listener.
     */
    private var mLocationManager: LocationManager? = null

    /**
     * Each creation deletes the current FCM token, so performLogin later fetches a new one. Stored
     * login values and user data are cleared on an IO coroutine while the view is being built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener { }
            // The catch only covers exceptions thrown while starting this work. An exception
            // inside the coroutine is not caught by it.
            CoroutineScope(Dispatchers.IO).launch {
                resetLoginValues()
                VaultUserManager(VaultApplication.appContext).clear()
                VaultUserManager(VaultApplication.appContext).clear()
            }
        } catch (exception: Exception) {
            Logger.e(exception.localizedMessage.orEmpty())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // rootView is read by almost every method, so nothing that touches views may run before
        // this assignment.
        rootView = inflater.inflate(R.layout.fragment_login, container, false)

        val contentView = rootView.findViewById<NestedScrollView>(R.id.loginScrollView)
        // The scroll content stays hidden while the organization login settings are being fetched.
        contentView.setViewVisibility(false)

        // Must run before callForLoginProvider, because interactor is lateinit and is first
        // assigned there.
        setupProperties()
        callForLoginProvider()
        setVersionAndEnvironment()
        setFontSize()
        // resize the layout while the keyboard is open
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        return rootView
    }

    /**
     * The text comes from getVersionEnv.
     */
    private fun setVersionAndEnvironment() {
        val versionAndEnv = rootView.findViewById<TextView>(R.id.app_version_text)
        versionAndEnv.text = getVersionEnv()
    }

    /**
     * Shows the loader and hides every provider section. The interactor's answer arrives in
     * responseFromOrganizationLogin.
     */
    private fun callForLoginProvider() {
        setProgressBarLoading(true)
        resetLoginProvider()
        interactor.fetchOrganizationLogin()
    }

    internal fun checkForPermission() {
        // A login page replaced before its organization settings arrive (several calls logged out at once) has no context left.
        if (!isAdded) return
        // The callback object receives the stored organization login model together with this
        // fragment.
        VaultUserManager(requireContext()).getOrganizationsLoginModelInfo(CheckForPermissionCallback(this))
    }

    /**
     * This can run more than once, because performOperationAfterPermission, onLocationChanged and
     * onProviderEnabled all lead here. Each call sets the click listeners again, adds another pair
     * of text watchers and replaces the DbWorkerThread with a new one.
     */
    internal fun initialize() {
        setupMicrosoftLogin()
        setupGoogleAuth()
        setTextWatcher()
        setupDatabase()
        setupNormalLoginBtn()
    }

    /**
     * A new interactor and presenter pair is made on every onCreateView. The presenter holds this
     * fragment so it can call the response methods.
     */
    private fun setupProperties() {
        interactor = LoginInteractor()
        val presenter = LoginPresenter()
        interactor.presenter = presenter
        presenter.loginFragment = this
    }

    /**
     * May be called off the main thread, so the runnable is posted to the UI thread. The call is
     * skipped once the fragment is detached, because requireActivity would throw.
     */
    override fun responseFromOrganizationLogin(
        organizationLoginModel: OrganizationLoginModel?, errorModel: ErrorModel
    ) {
        if (isAdded) {
            this.requireActivity().runOnUiThread(OrganizationLoginRunnable(this, organizationLoginModel))
        }
    }


    /**
     * Hides the scroll content and all three provider sections, so only what the organization
     * settings enable is shown later.
     */
    private fun resetLoginProvider() {
        rootView.findViewById<NestedScrollView>(R.id.loginScrollView).setViewVisibility(false)
        rootView.findViewById<LinearLayout>(R.id.usernamePasswordLayout).setViewVisibility(false)
        rootView.findViewById<LinearLayout>(R.id.google_btn).setViewVisibility(false)
        rootView.findViewById<LinearLayout>(R.id.ms_login_layout).setViewVisibility(false)
    }

    /**
     * A click marks the provider as GOOGLE and shows the loader. The sign-in result returns
     * through onActivityResult with RC_GET_TOKEN.
     */
    private fun setupGoogleAuth() {
        GoogleSignInService.setupGoogleAuth()
        val signInButton = rootView.findViewById<LinearLayout>(R.id.google_btn)
        signInButton?.setOnClickListener {
            loginProvider = ELoginProviderType.GOOGLE
            setProgressBarLoading(true)
            getIdToken()
        }
    }

    /**
     * Started from the fragment, so the result reaches this fragment's onActivityResult.
     */
    private fun getIdToken() {
        startActivityForResult(
            GoogleSignInService.getSignInIntent(),
            RC_GET_TOKEN
        )
    }

    /**
     * The button starts disabled. The text watchers enable it once both fields hold text.
     */
    private fun setupNormalLoginBtn() {

        setLoginBtnStyle(false)

        // The keyboard action logs in only if the username matches the e-mail pattern. Otherwise
        // it returns false, so the action is not consumed and the default handling runs.
        rootView.findViewById<EditText>(R.id.password_et).setOnEditorActionListener { _, _, _ ->
            if (Patterns.EMAIL_ADDRESS.matcher(
                    rootView.findViewById<EditText>(R.id.username_et)?.text.toString()
                ).matches()
            ) {
                onLoginButtonClicked()
            } else {
                false
            }
        }

        val loginButton = rootView.findViewById<ConstraintLayout>(R.id.login_btn_layout)
        loginButton?.setOnClickListener {
            onLoginButtonClicked()
        }

        // The selection is saved before the transformation method is swapped and restored after,
        // so the cursor keeps its place.
        val passwordIcon = rootView.findViewById<ImageView>(R.id.password_icon)
        passwordIcon?.setOnClickListener {

            if(rootView.findViewById<EditText>(R.id.password_et) != null) {
                val startSelection = rootView.findViewById<EditText>(R.id.password_et).selectionStart
                val endSelection = rootView.findViewById<EditText>(R.id.password_et).selectionEnd
                // The choice uses the old flag. If the text was visible it is masked again, and if
                // it was hidden a null transformation shows plain text. The flag is then flipped,
                // and the icon follows the new value.
                rootView.findViewById<EditText>(R.id.password_et).transformationMethod =
                    if (isPasswordVisible) PasswordTransformationMethod() else null
                rootView.findViewById<EditText>(R.id.password_et).setSelection(
                    startSelection,
                    endSelection
                )
                isPasswordVisible = !isPasswordVisible
                val icon = if (!isPasswordVisible) R.drawable.ic_visibility_off_black_24dp
                else R.drawable.ic_icon_visibility_filled
                rootView.findViewById<ImageView>(R.id.password_icon)
                    .setImageDrawable(ContextCompat.getDrawable(requireContext(),icon))
                // A toggle also hides both validation messages.
                rootView.findViewById<TextView>(R.id.password_error_tv).setViewVisibility(false)
                rootView.findViewById<TextView>(R.id.username_error_tv).setViewVisibility(false)
            }
        }
    }

    /**
     * Thanks to && short-circuiting, an empty username stops the check before isPasswordEmpty
     * runs. With both fields empty, only the username message appears. The method always returns
     * true, so an editor action that reaches it counts as consumed. Exceptions, such as a failed
     * MainActivity cast in hideKeyboard, are logged.
     */
    private fun onLoginButtonClicked(): Boolean {
        try {
            hideKeyboard()
            loginProvider = ELoginProviderType.USER_NAME_AND_PASSWORD
            if (!isUsernameEmpty() && !isPasswordEmpty()) {
                performLogin(loginProvider, null)
            }else{
                // When validation fails no request is sent and only the keyboard is hidden.
                UIHelper().hideSoftKeyboard(
                    rootView.findViewById<EditText>(R.id.password_et),
                    VaultApplication.activity as MainActivity
                )
            }
        } catch (exception: Exception) {
            Logger.e(exception.localizedMessage.orDefault())
        }
        return true
    }

    /**
     * Device model, ANDROID_ID and IP are read before the asynchronous token fetch. The field
     * values are read later, inside the callback.
     */
    private fun performLogin(loginProviderType: ELoginProviderType, accessToken: String?) {
        val deviceName = Build.MODEL
        val deviceId = getDeviceId()
        val ip = Utils.getIPAddress(true)

        // The request is built only after a new FCM token arrives. If fetching the token fails,
        // nothing is sent and the error view is shown.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                fcmToken = task.result
                // The provider value is saved under loginProviderTypeRef before the request is
                // sent, whatever the request's outcome.
                val sharedPreferenceHelper = SharedPreferenceHelper("loginDB")
                sharedPreferenceHelper.save(
                    "loginProviderTypeRef",
                    loginProviderType.value
                )
                // Username and password are read from the fields for every provider. For Google
                // and Microsoft, Token carries the provider token. Latitude and longitude
                // are sent as "0.0" when no fix was obtained.
                val lrn = LoginRequestNew(

                    username = rootView.findViewById<EditText>(R.id.username_et)?.text?.toString(),
                    password = rootView.findViewById<EditText>(R.id.password_et)?.text?.toString(),
                    ProviderType = loginProviderType.value,
                    Token = accessToken,
                    Os = ELoginDeviceType.ANDROID.title,
                    DeviceTypeId = ELoginDeviceType.ANDROID.value,
                    IpAddress = ip,
                    Latitude = "$latitude",
                    Longitude = "$longitude",
                    Location = fetchLocation(),
                    DeviceToken = deviceId.orDefault(),
                    DeviceName = deviceName,
                    FcmToken = fcmToken
                )

                // The loader is shown again, because the MS and Google paths reach this point
                // through callbacks.
                setProgressBarLoading(true)
                interactor.performLogin(lrn)
            } else {
                Log.e("Installations", "Unable to get Instance token")
                showError(null)
            }
        }
    }

    /**
     * Trimming makes whitespace-only input count as empty. For example, "   " shows the
     * enter_username message and returns true.
     */
    private fun isUsernameEmpty(): Boolean {
        val validationStatus = if (rootView.findViewById<EditText>(R.id.username_et)?.text?.trim().isNullOrEmpty()) {
            val errorMsg = getString(R.string.enter_username)
            setUsernameErrorMsg(errorMsg)
            true
        } else {
            false
        }
        return validationStatus
    }

    /**
     * Same rule as isUsernameEmpty, using the enter_password message.
     */
    private fun isPasswordEmpty(): Boolean {
        val validationStatus = if (rootView.findViewById<EditText>(R.id.password_et)?.text?.trim().isNullOrEmpty()) {
            val errorMsg = getString(R.string.enter_password)
            setPasswordErrorMsg(errorMsg)
            true
        } else {
            false
        }
        return validationStatus
    }

    /**
     * A null or empty message hides the error view and clears its text. Any other message shows
     * it.
     */
    private fun setPasswordErrorMsg(msg: String?) {
        rootView.findViewById<TextView>(R.id.password_error_tv)?.setViewVisibility(
            !msg.isNullOrEmpty()
        )
        rootView.findViewById<TextView>(R.id.password_error_tv)?.text = msg
    }

    /**
     * Same visibility rule as setPasswordErrorMsg, for the username error view.
     */
    private fun setUsernameErrorMsg(msg: String?) {
        rootView.findViewById<TextView>(R.id.username_error_tv)?.setViewVisibility(
            !msg.isNullOrEmpty()
        )
        rootView.findViewById<TextView>(R.id.username_error_tv)?.text = msg
    }

    /**
     * Hides the keyboard for each field. The cast requires the host activity to be MainActivity.
     */
    private fun hideKeyboard() {
        UIHelper().hideSoftKeyboard(rootView.findViewById(R.id.username_et), (activity as MainActivity))
        UIHelper().hideSoftKeyboard(rootView.findViewById(R.id.password_et), (activity as MainActivity))
    }

    /**
     * Every call adds a new watcher to each field, and older watchers stay attached.
     */
    private fun setTextWatcher() {

        // For username validation
        rootView.findViewById<EditText>(R.id.username_et)?.addTextChangedListener(object :
            TextWatcher {
            // Recomputes the username flag after each edit and restyles the login button from both
            // flags.
            override fun afterTextChanged(p0: Editable?) {
                isUsernameValid = !rootView.findViewById<EditText>(R.id.username_et)?.text?.trim()
                    .isNullOrEmpty()
                setLoginBtnStyle((isUsernameValid && isPasswordValid))
            }

            override fun beforeTextChanged(
                p0: CharSequence?, p1: Int, p2: Int, p3: Int
            ) { // empty
            }

            // Runs before afterTextChanged. An empty field turns off the floating label, puts the
            // hint inside the field and pads top and bottom by smaller_margin. Non-empty text
            // moves the hint to the layout's label and drops the bottom padding to 0.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val margin = resources.getDimension(R.dimen.smaller_margin).toInt()
                if (p0.isNullOrEmpty()) {
                    rootView.findViewById<TextInputLayout>(R.id.usernameInputLayout)?.isHintEnabled =
                        false
                    rootView.findViewById<EditText>(R.id.username_et)?.hint =
                        getString(R.string.username)
                    rootView.findViewById<EditText>(R.id.username_et)?.setPadding(
                        0, margin, 0, margin
                    )
                } else {
                    rootView.findViewById<TextInputLayout>(R.id.usernameInputLayout)?.isHintEnabled =
                        true
                    rootView.findViewById<TextInputLayout>(R.id.usernameInputLayout)?.hint =
                        getString(R.string.username)
                    rootView.findViewById<EditText>(R.id.username_et)?.hint = null
                    rootView.findViewById<EditText>(R.id.username_et)?.setPadding(
                        0, margin, 0, 0
                    )
                }
            }
        })


        //For Password Validation
        rootView.findViewById<EditText>(R.id.password_et)?.addTextChangedListener(object :
            TextWatcher {

            override fun afterTextChanged(p0: Editable?) {
                // The login button is enabled only when this flag and isUsernameValid are both true.
                isPasswordValid = !rootView.findViewById<EditText>(R.id.password_et)?.text?.trim()
                    .isNullOrEmpty()
                setLoginBtnStyle((isUsernameValid && isPasswordValid))
            }

            override fun beforeTextChanged(
                p0: CharSequence?, p1: Int, p2: Int, p3: Int
            ) { // empty
            }

            // Any edit clears the password error first. The layout rule matches the username
            // watcher, except that the right padding of smaller_margin is kept in both states.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                setPasswordErrorMsg(null)
                val margin = resources.getDimension(R.dimen.smaller_margin).toInt()

                if (p0.isNullOrEmpty()) {
                    rootView.findViewById<TextInputLayout>(R.id.password_inputLayout)?.isHintEnabled =
                        false
                    rootView.findViewById<EditText>(R.id.password_et)?.hint =
                        getString(R.string.password)
                    rootView.findViewById<EditText>(R.id.password_et)?.setPadding(
                        0, margin, margin, margin
                    )
                } else {
                    rootView.findViewById<TextInputLayout>(R.id.password_inputLayout)?.isHintEnabled =
                        true
                    rootView.findViewById<TextInputLayout>(R.id.password_inputLayout)?.hint =
                        getString(R.string.password)
                    rootView.findViewById<EditText>(R.id.password_et)?.hint =
                        null
                    rootView.findViewById<EditText>(R.id.password_et)?.setPadding(
                        0, margin, margin, 0
                    )
                }
            }
        })
    }

    /**
     * A click sets the activity's isMSLoginFlow flag and registers this fragment as the static
     * msListener before loading the account. onMSLoginSuccess and onMSLoginFailed both clear the
     * flag.
     */
    private fun setupMicrosoftLogin() {
        rootView.findViewById<LinearLayout>(R.id.ms_login_layout)
            .setOnClickListener {
                loginProvider = ELoginProviderType.MICROSOFT
                setProgressBarLoading(true)
                (activity as MainActivity).isMSLoginFlow = true
                MicrosoftLoginServices.msListener = this@LoginFragment
                MicrosoftLoginServices.loadMSAccount(requireContext(), activity as MainActivity)
            }
    }

    /**
     * Clears the toolbar title, then lets the listener load the logged-in content.
     */
    private fun navigateToMainActivity() {
        val toolbar = (activity as MainActivity).findViewById<TextView>(R.id.toolbar_title_txtView)
        toolbar.text = ""
        refreshListener.loadAfterSuccessfulLogin()
    }

    /**
     * Requires an attached MainActivity. Below API 23 no permission check is started here, so the
     * location flow is not triggered from this method.
     */
    internal fun setPermissionHelpers() {
        mLocationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        permissionHelpers = PermissionHelpers(
            activity = activity as MainActivity,
            permissions = permissoinList,
            ePermission = EPermission.LOCATION_PERMISSION,
            listener = this
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionHelpers.checkPermissionsForLoginActivity()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        when (requestCode) {
            // Only the location request code (103) is handled; results for other codes are
            // ignored.
            KInt.LOCATION_PERMISSION_CODE -> {
                permissionAction(grantResults)
            }
        }
    }

    /**
     * Only the first result decides. An empty array, which Android delivers when the request is
     * cancelled, is treated as revoked.
     */
    private fun permissionAction(grantResults: IntArray) {
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionHelpers.onPermissionGranted()
        } else {
            permissionHelpers.onPermissionRevoked()
        }
    }

    /**
     * Returns Settings.Secure.ANDROID_ID, which can be null. performLogin applies orDefault to it.
     */
    private fun getDeviceId(): String? {
        return Settings.Secure.getString(
            VaultApplication.appContext.contentResolver, Settings.Secure.ANDROID_ID
        )
    }

    /**
     * The previous worker thread is quit before it is replaced, so repeated initialize calls keep
     * only the newest thread.
     */
    private fun setupDatabase() {
        mDbWorkerThread?.quit()
        mDbWorkerThread = DbWorkerThread(dbThreadName)
        mDbWorkerThread?.start()
        mDB = VaultRoomDatabase.getInstance(VaultApplication.appContext)
    }

    /**
     * Joins cityName and countryName with KFun().addComma and is sent as the request's Location.
     */
    private fun fetchLocation() = KFun().addComma(cityName, countryName)


    /**
     * Enables the button and tints it green when enabled, or light gray when disabled, together.
     */
    fun setLoginBtnStyle(isEnabled: Boolean) {
        val color = if (isEnabled) R.color.colorGreen else R.color.colorLightGray
        rootView.findViewById<ConstraintLayout>(R.id.login_btn_layout)?.isEnabled = isEnabled
        rootView.findViewById<ConstraintLayout>(R.id.login_btn_layout)?.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(VaultApplication.appContext, color))
    }

    /**
     * A non-null detail model leads to the logged-in content. Otherwise the error view is shown.
     * Nothing happens once the fragment is detached.
     */
    override fun responseFromOrganisationDetails(
        organizationDetailModel: OrganizationDetailModel?, errorModel: ErrorModel?
    ) {
        if (isAdded) {
            requireActivity().runOnUiThread {
                if (organizationDetailModel != null) {
                    navigateToMainActivity()
                } else {
                    showError(errorModel.orDefault())
                }
            }
        }
    }

    /**
     * Passes straight through to performLogin, with the token becoming the request's Token.
     */
    private fun requestApiToken(accessToken: String?, loginProviderType: ELoginProviderType) {
        performLogin(loginProviderType, accessToken)
    }

    /**
     * The Microsoft token is sent as the request's Token with provider MICROSOFT.
     */
    override fun onMSLoginSuccess(token: String) {
            (activity as MainActivity).isMSLoginFlow = false
            loginProvider = ELoginProviderType.MICROSOFT
            requestApiToken(token, loginProviderType = ELoginProviderType.MICROSOFT)
    }

    /**
     * Only the loader is hidden. msg is not displayed.
     */
    override fun onMSLoginFailed(msg: String) {
        (activity as MainActivity).isMSLoginFlow = false
        setProgressBarLoading(false)
    }

    /**
     * For Google, the access and refresh tokens are stored encrypted under keys read from string
     * resources. The access token is then sent to performLogin. A null token only hides the
     * loader.
     */
    override fun responseFromGetAccessToken(accessToken: AccessToken?, errorModel: ErrorModel?) {
        if (accessToken != null) {
            SharedPreferenceHelper("loginDB").saveEncryptedValue(
                getString(R.string.assTok), accessToken.access_token
            )
            SharedPreferenceHelper("loginDB").saveEncryptedValue(
                getString(R.string.refTok), accessToken.refresh_token
            )
            requestApiToken(accessToken.access_token, loginProviderType = ELoginProviderType.GOOGLE )
        } else {
            setProgressBarLoading(false)
        }
    }

    /**
     * The backend's tokens overwrite any Google tokens under the same keys. fetchUserInfo runs
     * inside the save callback, so the user is stored before info is requested, with the header
     * "Bearer <accessToken>". Its answer arrives in responseFromUserInfo.
     */
    override fun responseFromRequestApiToken(
        loginResponse: LoginResponse?,
        errorModel: ErrorModel?
    ) {
        if(loginResponse != null) {
            SharedPreferenceHelper("loginDB").saveEncryptedValue(
                getString(R.string.assTok), loginResponse.accessToken
            )
            SharedPreferenceHelper("loginDB").saveEncryptedValue(
                getString(R.string.refTok), loginResponse.refreshToken
            )
            VaultUserManager(VaultApplication.appContext).save(loginResponse)
            {
                interactor.fetchUserInfo(fetchAccessToken(loginResponse.accessToken), null)
            }
        } else {
            setProgressBarLoading(false)
            showError(errorModel.orDefault())
        }
    }

    /**
     * The network check comes first. Without a network, any result, whatever its request code,
     * hides the loader and shows the not-connected banner.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if ((activity as MainActivity).isNetworkAvailability) {
            if (requestCode == RC_GET_TOKEN) {
                val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(task)
            }
        } else {
            setProgressBarLoading(false)
            showBanner(getString(R.string.not_connected_to_network), false)
        }
    }

    /**
     * On success the auth code goes to interactor.getAccessToken, whose answer comes to
     * responseFromGetAccessToken. On failure the exception is cast to ApiException, and its status
     * code picks the banner text.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        GoogleSignInService.handleSignInResult(
            completedTask,
            { authCode ->
                loginProvider = ELoginProviderType.GOOGLE
                this.interactor.getAccessToken(authCode) },
            { ex ->run {
                val statusCode = (ex as ApiException).statusCode
                setProgressBarLoading(false)
                showBanner(fetchErrorMessage(statusCode), false)
            }
            }
        )
    }

    /**
     * The code is compared with the EAppErrorEnum codes in order, and the first match's message is
     * returned. A code matching none of them gets the generic errorMsg string.
     */
    private fun fetchErrorMessage(code: Int): String {
        val message = if (code == EAppErrorEnum.TIMEOUT.code) {
            EAppErrorEnum.TIMEOUT.message
        } else if (code == EAppErrorEnum.SIGN_IN_REQUIRED.code) {
            EAppErrorEnum.SIGN_IN_REQUIRED.message
        } else if (code == EAppErrorEnum.RESOLUTION_REQUIRED.code) {
            EAppErrorEnum.RESOLUTION_REQUIRED.message
        } else if (code == EAppErrorEnum.NETWORK_EApp_ERROR.code) {
            EAppErrorEnum.NETWORK_EApp_ERROR.message
        } else if (code == EAppErrorEnum.INVALID_ACCOUNT.code) {
            EAppErrorEnum.INVALID_ACCOUNT.message
        } else if (code == EAppErrorEnum.INTERRUPTED.code) {
            EAppErrorEnum.INTERRUPTED.message
        } else if (code == EAppErrorEnum.INTERNAL_EApp_ERROR.code) {
            EAppErrorEnum.INTERNAL_EApp_ERROR.message
        } else if (code == EAppErrorEnum.EAppERROR.code) {
            EAppErrorEnum.EAppERROR.message
        } else if (code == EAppErrorEnum.DEVELOPER_EApp_ERROR.code) {
            EAppErrorEnum.DEVELOPER_EApp_ERROR.message
        } else if (code == EAppErrorEnum.CANCELED.code) {
            EAppErrorEnum.CANCELED.message
        } else if (code == EAppErrorEnum.API_NOT_CONNECTED.code) {
            EAppErrorEnum.API_NOT_CONNECTED.message
        } else if (code == EAppErrorEnum.SIGN_IN_CANCELLED.code) {
            EAppErrorEnum.SIGN_IN_CANCELLED.message
        } else if (code == EAppErrorEnum.SIGN_IN_CURRENTLY_IN_PROGRESS.code) {
            EAppErrorEnum.SIGN_IN_CURRENTLY_IN_PROGRESS.message
        } else if (code == EAppErrorEnum.SIGN_IN_FAILED.code) {
            EAppErrorEnum.SIGN_IN_FAILED.message
        } else {
            getString(R.string.errorMsg)
        }

        return message
    }

    /**
     * code is not used. Updates come from GPS if it is enabled, otherwise from the network
     * provider, but the last known fix is always read from GPS. A fix leads to storing it and
     * initialize. No fix with GPS off opens the settings check and leaves initialize to
     * onLocationChanged or onProviderEnabled. No fix with GPS on calls initialize now. With
     * neither permission granted, nothing runs. Exceptions, such as a null context failing the
     * cast, are only printed.
     */
    override fun performOperationAfterPermission(code: Int) {
        try {
            mLocationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsEnabled = mLocationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val mTag = if (gpsEnabled == true) LocationManager.GPS_PROVIDER
            else LocationManager.NETWORK_PROVIDER
            var loc: Location? = null

            if (ActivityCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Asks for updates at least 100 ms and 100 m apart, delivered to
                // onLocationChanged.
                mLocationManager?.requestLocationUpdates(mTag, 100, 100F, this)
                loc = mLocationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                if (loc != null) {
                    fetchDeviceLocation(loc)
                    initialize()
                } else if (gpsEnabled == false) {
                    enableGPSAutoMatically()
                } else {
                    initialize()
                }
            }
        } catch (e: Exception) {
            print(e)
        }
    }

    /**
     * The geocoder lookup runs on the calling thread. An IOException leaves the names empty, and a
     * null location stores 0.0. Updates are removed after the first stored fix, so no further
     * onLocationChanged calls follow.
     */
    private fun fetchDeviceLocation(location: Location?) {
        val gcd = Geocoder(VaultApplication.appContext, Locale.getDefault())
        val addresses = try {
            gcd.getFromLocation(
                location?.latitude ?: 0.0,
                location?.longitude ?: 0.0,
                1
            )
        } catch (e: IOException) {
            null
        }
        latitude = location?.latitude.orDefault()
        longitude = location?.longitude.orDefault()
        cityName = addresses?.firstOrNull()?.locality.orEmpty()
        countryName = addresses?.firstOrNull()?.countryName.orEmpty()
        mLocationManager?.removeUpdates(this)
    }

    /**
     * Without permission the form is still wired. Coordinates stay 0.0 and the place stays empty
     * in the request.
     */
    override fun performOperationAfterPermissionDenied() {
        initialize()
    }

    /**
     * Only the first fix counts. For example, with both values at 0.0, a fix at 52.5,13.4 is
     * stored, geocoded and followed by initialize. Later calls are ignored while those values are
     * set.
     */
    override fun onLocationChanged(location: Location) {
        if (latitude == 0.0 && longitude == 0.0) {
            latitude = location.latitude.orDefault()
            longitude = location.longitude.orDefault()
            fetchDeviceLocation(location)
            initialize()
        }
    }

    /**
     * Enabling a provider, for example after the GPS dialog, reruns the whole location flow.
     */
    override fun onProviderEnabled(provider: String) {
        performOperationAfterPermission(EPermission.LOCATION_PERMISSION.value)
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    override fun onProviderDisabled(provider: String) {}

    /**
     * errorModel is not used. The loader is hidden and the error view runnable is posted.
     */
    private fun showError(errorModel: ErrorModel?) {
        setProgressBarLoading(false)
        setErrorView()
    }

    override fun removeErrorPage() {}
    override fun onNothingSelected(p0: AdapterView<*>?) {}
    override fun onItemSelected(
        parent: AdapterView<*>?, view: View?, position: Int, id: Long
    ) {
    }
    override fun onConnected(p0: Bundle?) {}
    override fun onConnectionSuspended(p0: Int) {}
    override fun onConnectionFailed(p0: ConnectionResult) {}
    /**
     * The database instance is destroyed only if initialize had created a worker thread.
     * Coordinates are reset only while the fragment is still added, so a recreated view looks for
     * a fresh fix. Location updates are removed in every case.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mDbWorkerThread != null) {
            VaultRoomDatabase.destroyInstance()
            mDbWorkerThread?.quit()
            mLocationManager?.removeUpdates(this)
        }
        if(isAdded) {
            latitude = 0.0
            longitude = 0.0
        }
        mLocationManager?.removeUpdates(this)
    }

     /**
      * Runs on the main dispatcher, so callers on background threads can use it. While loading,
      * both the activity's parent layout and this fragment's root are hidden, and the activity's
      * loader follows canLoad.
      */
     internal fun setProgressBarLoading(canLoad: Boolean) {
             CoroutineScope(Dispatchers.Main).launch {
                 try{
                     (VaultApplication.activity as MainActivity).findViewById<ConstraintLayout>(
                         R.id.mainActivityParentLayout).setViewVisibility(!canLoad)
                     rootView.setViewVisibility(!canLoad)
                     (VaultApplication.activity as MainActivity).isLoading(canLoad)
                 }catch (exception: Exception){
                     Logger.e(exception.localizedMessage.orEmpty())
                 }
             }
    }

    /**
     * For example, "abc" becomes "Bearer abc".
     */
    private fun fetchAccessToken(accessToken: String?) = "Bearer ${accessToken.orDefault()}"

    /**
     * Builds a Play services client and asks it to check the location settings for a high-accuracy
     * request with a 30 s interval and 5 s fastest interval. The request is used only to describe
     * the check, not to receive updates. setAlwaysShow makes the dialog be offered.
     */
    private fun enableGPSAutoMatically() {
        val googleApiClient = GoogleApiClient.Builder(VaultApplication.appContext)
            .addApi(LocationServices.API).addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this).build()
        googleApiClient.connect()

        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = (30 * 1000).toLong()
        locationRequest.fastestInterval = (5 * 1000).toLong()
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)

        val result =
            LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build())
        result.setResultCallback(object : ResultCallback<LocationSettingsResult> {
            override fun onResult(result: LocationSettingsResult) {
                val status: Status = result.status
                result.locationSettingsStates
                when (status.statusCode) {
                    LocationSettingsStatusCodes.SUCCESS -> {
                    }

                    // The resolution dialog is started on the activity with request code 1000, so
                    // its result goes to the activity rather than to this fragment.
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->                                 // Location settings are not satisfied.
                        // But could be fixed by showing the user a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult((activity as MainActivity), 1000)
                        } catch (e: IntentSender.SendIntentException) {
                            // Ignore the error.
                        }
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    }
                }
                // Runs after every settings result. SUCCESS and SETTINGS_CHANGE_UNAVAILABLE take
                // no action here.
                googleApiClient.disconnect()
            }
        })
    }

    /**
     * Clearing both fields fires the text watchers, which mark both fields invalid and disable the
     * login button before the error view is shown.
     */
    override fun responseFromManualLogin(errorModel: ErrorModel) {
        // Replacing values to UI Thread to update the state after getting response from API.
        requireActivity().runOnUiThread {
            rootView.findViewById<EditText>(R.id.username_et).setText(null)
            rootView.findViewById<EditText>(R.id.password_et)?.setText(null)
            showError(errorModel)
        }
    }

    /**
     * A non-null request leads to the logged-in content. A null request shows the error only when
     * errorModel is non-null, and when both are null nothing changes and the loader stays visible.
     */
    override fun responseFromUserInfo(
        loginRequest: LoginRequestNew?,
        errorModel: ErrorModel?
    ) {
        requireActivity().runOnUiThread {
            loginRequest?.let {
                navigateToMainActivity()
            } ?: run {
                errorModel?.let { showError(it)  }
            }
        }
    }

    /**
     * The runnable receives this fragment and is posted to the UI thread.
     */
    private fun setErrorView() {
        requireActivity().runOnUiThread(SetErrorViewRunnable(this))
    }
}
