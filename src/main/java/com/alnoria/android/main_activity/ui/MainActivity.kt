/*
 * The main screen of the app hosts the consent and welcome screen, the login screen and the
 * logged-in main view in one layout, switching between them by view visibility and fragment
 * replacement. setupProperties wires this activity to an interactor, presenter and router, and the
 * presenter is given this activity so it can call back into the display-logic overrides such as
 * loadLoginFragment, loadMainActivity and loadConsentFragment. After login, location permission
 * and a first fix lead to fetchOrganizationPermission; its answer opens the main view, which loads
 * tokens, builds the menus and sets up the side menu and bottom tabs. The menus share menuItems
 * and previousSelectedSideMenu, and the location steps share latitude and longitude, where 0.0 for
 * both means no fix yet.
 */
package com.alnoria.android.main_activity.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout

import com.canhub.cropper.CropImage
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.alnoria.android.BuildConfig
import com.alnoria.android.BottomTabGridAdapter
import com.alnoria.android.MenuItemManager
import com.alnoria.android.R
import com.alnoria.android.constants.KInt
import com.alnoria.android.helpers.ActivityHelper
import com.alnoria.android.helpers.AlertHelper
import com.alnoria.android.helpers.ENotificationType
import com.alnoria.android.helpers.EPermission
import com.alnoria.android.helpers.ESettingsFontSize
import com.alnoria.android.helpers.ImageHelper
import com.alnoria.android.helpers.PermissionHelpers
import com.alnoria.android.helpers.ProgressBarHelper
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.isStringNullAndBlank
import com.alnoria.android.helpers.extensions.lowerCase
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.MainActivityInteractor
import com.alnoria.android.main_activity.MainActivityRouter
import com.alnoria.android.main_activity.data.MainActivityPresenter
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.business_trip.business_trip_tab.ui.ActionAfterPermissionInterface
import com.alnoria.android.scenes.hq.ui.WelcomeHQActivity
import com.alnoria.android.scenes.login.data.LoginSignOutRequest
import com.alnoria.android.scenes.login.data.OrganizationPermissionRequest
import com.alnoria.android.scenes.login.data.OrganizationSystemPermissionModel
import com.alnoria.android.scenes.login.ui.LoginFragment
import com.alnoria.android.scenes.side_menu.models.SideMenuItem
import com.alnoria.android.scenes.side_menu.views.SideMenuFragment
import com.alnoria.android.services.ServiceFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import kotlin.properties.Delegates

import org.jetbrains.anko.support.v4.drawerListener

/**
 * Many of the methods below wrap their view work in runOnUiThread, so views are touched on the
 * main thread whichever thread calls them.
 */
class MainActivity : AppCompatActivity(), MainActivityDisplayLogic, MainActivityRefreshInterface, ActionAfterPermissionInterface, LocationListener, GoogleApiClient.ConnectionCallbacks, OnMenuItemClickListener, GoogleApiClient.OnConnectionFailedListener {
    internal val progressBarHelper = ProgressBarHelper()
    internal lateinit var router: MainActivityRouter
    internal lateinit var interactor: MainActivityInteractor
    private lateinit var bottomTabGridLayout: GridView
    lateinit var bottomTabGridAdapter: BottomTabGridAdapter

    lateinit var menuItemManager: MenuItemManager
    /**
     * loadView compares this item's title to skip reopening the screen already shown; logout
     * clears it so the first tab opens again after the next login.
     */
    internal var previousSelectedSideMenu: SideMenuItem? = null
    var isMSLoginFlow = false

    private var network: Disposable? = null
    /**
     * Written by the connectivity subscription in onResume and true only while the reported state
     * name is CONNECTED.
     */
    var isNetworkAvailability: Boolean = false
    var isCameraFlow = false
    var imageHelper: ImageHelper? = null
    /**
     * Set in onStop and cleared in onStart; while true, loadView reopens an item even when its
     * title matches the current one.
     */
    var isOnStopCalled = false
    var permissionHelper: PermissionHelpers? = null

    /**
     * Set once the login screen has been shown; it raises the fragment count onBackPressedLogic
     * needs before a back press goes to the system, from more than 3 to more than 4.
     */
    var isPathFromLogin = false

    /**
     * One list backs both menus: the side menu gets its visible items and the bottom tabs its
     * isBottomTab items, and setBottomTabColor changes isChecked on these same objects.
     */
    val menuItems = arrayListOf<SideMenuItem>()

    private var toggle: ActionBarDrawerToggle? = null
    lateinit var sideMenuFragment: SideMenuFragment
    /**
     * These are looked up on every read rather than cached, so they follow the current content
     * view.
     */
    val headingFragment: View get() = findViewById(R.id.toolbar)
    val headingFragmentTV: TextView get() = findViewById(R.id.toolbar_title_txtView)

    override fun onCreate(savedInstanceState: Bundle?) {
        // No saved state is handed on: the screens below are rebuilt by checkLoginAndLoadView, and the
        // fragment manager can't make again the fragments that take their data in their constructors.
        super.onCreate(null)
        // Any exception during setup, including one thrown from checkLoginAndLoadView, falls back
        // to the consent screen.
        try {
            VaultApplication.activity = this
            setContentView(R.layout.activity_main)
            isLoading(true)
            // A stored value of -1 counts as no font size set, so Medium is saved as the default;
            // any other stored value is kept.
            val isSupportRight = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef") != -1
            if (!isSupportRight) SharedPreferenceHelper("settingsPrefDBRef").save("fontSizeRef", ESettingsFontSize.Medium.value)
            // Must run before checkLoginAndLoadView because it assigns the lateinit interactor and
            // router used there.
            setupProperties()
            interactor.checkLoginAndLoadView()
        } catch (e: Exception) {
            runOnUiThread {
                loadConsentFragment()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        runOnUiThread {
            // The condition reads as isCameraFlow or isOnStopCalled: the tabs are redrawn only
            // when coming back from the camera or from a stop, and only once the adapter exists.
            if (!(!isCameraFlow && !isOnStopCalled) && ::bottomTabGridAdapter.isInitialized) {
                bottomTabGridAdapter.notifyDataSetChanged()
            }
            isOnStopCalled = false
        }
    }

    override fun onStop() {
        super.onStop()
        isOnStopCalled = true
        closeDrawer()
    }

    /**
     * Hides the tabs, consent, HQ and app bar views and locks the drawer closed (lock mode 1 is
     * DrawerLayout.LOCK_MODE_LOCKED_CLOSED), so the side menu can't be pulled open over the login
     * screen.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    override fun loadLoginFragment() {
        runOnUiThread {
            isPathFromLogin = true
            bottomTabGridLayout = findViewById(R.id.bottomTabGridView)
            bottomTabGridLayout.setViewVisibility(false)
            findViewById<LinearLayout>(R.id.activity_consent_layout).setViewVisibility(false)
            findViewById<NestedScrollView>(R.id.hqNSV).setViewVisibility(false)
            findViewById<AppBarLayout>(R.id.appBarLayout).setViewVisibility(false)
            ActivityHelper().setStatusBarColor(this, R.color.statusBarColor, false, R.color.colorBlack)
            findViewById<DrawerLayout>(R.id.drawer_layout).isEnabled = false
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
            findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(1)
            router.replaceFragment(supportFragmentManager, LoginFragment(this), R.id.container, false)
        }

    }

    override fun loadMainActivity() {
        // Sets up the views, then fetches the organization's permissions (GetModules), whose answer shows the main view.
        runOnUiThread(LoadMainActivityRunnable(this))
    }

    /**
     * Assigned by setPermissionHelpersForLocation; it must be set before any permission result
     * reaches permissionAction, which reads it.
     */
    lateinit var permissionHelpers: PermissionHelpers
    private var mLocationManager: LocationManager? = null
    /**
     * Both at 0.0 means no fix yet; onLocationChanged relies on this to act only on the first fix.
     */
    internal var latitude: Double = 0.0
    internal var longitude: Double = 0.0
    private val permissionForLocation = arrayListOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
    /**
     * A loginProvider of -1, meaning none stored, logs out instead of asking. Otherwise the
     * messaging token is deleted first and the request is sent once that task completes, whether
     * or not the deletion succeeded.
     */
    internal fun fetchOrganizationPermission() {
        val loginProvider = SharedPreferenceHelper("loginDB").getInt("loginProviderTypeRef")
        val requestLatitude = latitude.orDefault()
        val requestLongitude = longitude.orDefault()
        if (loginProvider == -1) {
            logoutClicked(false)
        } else FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener {
            interactor.fetchOrganizationPermission(OrganizationPermissionRequest(requestLatitude, requestLongitude), this)
        }
        // The coordinates are cleared at once, before the token deletion completes, which is why
        // the request uses the values captured above. Clearing them and removing the listener
        // keeps onLocationChanged from starting a second fetch.
        latitude = 0.0
        longitude = 0.0
        mLocationManager?.let {
            mLocationManager?.removeUpdates(this)
        }
    }

    /**
     * Switches the shared layout to the logged-in state, then creates the menu manager and status
     * bar style (setupViews) before loading tokens, environment and menus (setUpData).
     */
    private fun setViewForMainActivity() {
        bottomTabGridLayout = findViewById(R.id.bottomTabGridView)
        bottomTabGridLayout.setViewVisibility(true)

        findViewById<NestedScrollView>(R.id.hqNSV).setViewVisibility(false)
        findViewById<LinearLayout>(R.id.activity_consent_layout).setViewVisibility(false)
        findViewById<ConstraintLayout>(R.id.mainActivityParentLayout).setViewVisibility(true)
        findViewById<AppBarLayout>(R.id.appBarLayout).setViewVisibility(true)
        setupViews()
        setUpData()
    }

    /**
     * Shows the consent and HQ screen with the build type and version label. When no build type is
     * stored under HQDBRef, the welcome fragment is shown in hqContainer; otherwise the login
     * check runs again.
     */
    @SuppressLint("SetTextI18n")
    override fun loadConsentFragment() {
        runOnUiThread(Runnable {
            findViewById<TextView>(R.id.hq_app_version_text).text = getVersionEnv()
            bottomTabGridLayout = findViewById(R.id.bottomTabGridView)
            bottomTabGridLayout.setViewVisibility(false)
            findViewById<LinearLayout>(R.id.activity_consent_layout).setViewVisibility(true)
            findViewById<NestedScrollView>(R.id.hqNSV).setViewVisibility(true)
            setVaultLogo()
            ActivityHelper().setStatusBarColor(this, R.color.statusBarColor, false, R.color.colorBlack)
            setTheme(R.style.AppTheme_NoActionBar)
            if (SharedPreferenceHelper("HQDBRef").getString("buildTypeRef").isStringNullAndBlank()) {
                proceedToNextPage()
            } else interactor.checkLoginAndLoadView()
            setupHyperlink()
        })
    }

    /**
     * A model means success. Without one, the error is shown as a banner and the main view still
     * opens, so the user is not left on an empty screen. When both are null, nothing happens.
     */
    override fun responseFromOrganisationSystemPermission(organizationSystemPermissionModel: OrganizationSystemPermissionModel?, errorModel: ErrorModel?) {
        if (organizationSystemPermissionModel != null) {
            runOnUiThread { setViewForMainActivity() }
        } else
            errorModel?.let {
                showError(errorModel.orDefault())
                setViewForMainActivity()
            }
    }

    override fun loadActivityAfterLogout() {
        loadConsentFragment()
    }

    override fun loadAfterSuccessfulLogin() {
        interactor.checkLoginAndLoadView()
    }

    private fun setUpData() {
        // Both tokens are stored encrypted under keys taken from string resources; a null token
        // info hands null to both saves.
        VaultUserManager(this).getTokenInfo {
            SharedPreferenceHelper("loginDB").saveEncryptedValue(getString(R.string.assTok), it?.accessToken)
            SharedPreferenceHelper("loginDB").saveEncryptedValue(getString(R.string.refTok), it?.refreshToken)
        }
        saveEnvironment()
        Logger.addLogAdapter(AndroidLogAdapter())
        setNotificationData()
        ActivityHelper().geApplicationInfo(this) == getString(R.string.required_latest_version)
    }

    private fun setNotificationData() {
        // The launching intent's extras carry the notification's EntityId and type for
        // setMenuManager. intent is then set to null so a later main-view load does not reuse the
        // same notification. Without extras the menu is built with no notification.
        val notificationBundle = intent?.extras
        notificationBundle?.let {
            setMenuManager(it.getString("EntityId"), it.getString("Notification Type"))
            intent = null
        } ?: let {
            setMenuManager()
            intent = null
        }
        notificationBundle?.getString("Notification Type")?.let {
            if (it.contains(ENotificationType.Permission_Change.name.lowerCase().replace(" ", ""))) {
                intent = null
            }
        }
    }

    /**
     * The menu is built only for a logged-in user. MenuManagerRunnable.run is called directly
     * inside the posted runnable, so it runs on the UI thread.
     */
    fun setMenuManager(notificationId: String? = null, notificationType: String? = null) {
        runOnUiThread(
                Runnable {
                    if (VaultUserManager(this).isLogin()) {
                        MenuManagerRunnable(this, notificationId, notificationType).run()
                    }
                }
        )
    }

    /**
     * The chain is circular: activity to interactor to presenter and back to this activity, with
     * the router held beside it.
     */
    private fun setupProperties() {
        val bindingActivity = this
        val interactor = MainActivityInteractor()
        val presenter = MainActivityPresenter()
        val router = MainActivityRouter()
        bindingActivity.interactor = interactor
        interactor.presenter = presenter
        presenter.activity = bindingActivity
        this.router = router
    }

    /**
     * Creates the MenuItemManager that onMenuListRefresh reads, so it must run before any menu
     * refresh.
     */
    internal fun setupViews() {
        menuItemManager = MenuItemManager(this)
        ActivityHelper().setStatusBarColor(this, R.color.colorDarkSlateBlue, true)
        setTheme(R.style.AppTheme_NoActionBar)
        ActivityHelper().setStatusBarColor(this, R.color.colorDarkSlateBlue, true)
        // ADJUST_NOTHING keeps the window, and with it the bottom tabs, from resizing when the
        // keyboard opens.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
    }

    /**
     * With no tabs, the adapter is still created, so the isInitialized checks elsewhere pass, but
     * it is not attached to the grid.
     */
    private fun setBottomTabView(bottomTabs: ArrayList<SideMenuItem>) {
        runOnUiThread {
            bottomTabGridAdapter = BottomTabGridAdapter(this, bottomTabs, this)
            if (bottomTabs.size > 0) {
                bottomTabGridLayout = findViewById(R.id.bottomTabGridView) as GridView
                bottomTabGridLayout.numColumns = bottomTabs.size
                val gridWidth: Int = bottomTabGridLayout.width
                // One column per tab, each as wide as the grid width divided by the tab count. For
                // example, a 1080 px grid with 4 tabs gives 270 px columns, and with 7 tabs 154
                // px, dropping the remainder. The width is read at this moment, so it is 0 if the
                // grid has not been laid out yet.
                val cellWidth = gridWidth / bottomTabs.size //Calculated Cell Width
                bottomTabGridLayout.columnWidth = cellWidth //Set Cell Width
                bottomTabGridLayout.adapter = bottomTabGridAdapter
                bottomTabGridAdapter.notifyDataSetChanged()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // A new connectivity subscription is made on each resume and disposed in onPause, so only
        // one is alive while the screen is in front.
        network = ReactiveNetwork.observeNetworkConnectivity(this).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe({ connectivity: Connectivity
            ->
            Log.d("ReactiveNetwork", "connectivity status" + connectivity.state())
            // Each emission shows a retry alert when offline and shows the networkTV banner for as
            // long as the connection is down.
            isNetworkAvailability = connectivity.state().name == "CONNECTED"
            if (!isNetworkAvailability) AlertHelper().setNetworkAlertHelper(this, getString(R.string.network_msg_try_again))
            findViewById<TextView>(R.id.networkTV).setViewVisibility(!isNetworkAvailability)
        })

    }


    private fun saveEnvironment() {
        // Stores the current BASE_URL under "environment" in the "enviroment_data" preferences.
        getSharedPreferences("enviroment_data", Activity.MODE_PRIVATE).edit().putString("environment", ServiceFactory.BASE_URL).apply()
    }

    override fun onPause() {
        network?.dispose()
        network = null
        closeDrawer()
        super.onPause()
    }


    /**
     * A back press first closes an open drawer; otherwise onBackPressedLogic decides, and any
     * exception it throws is only logged.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START))
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        else {
            try {
                onBackPressedLogic()
            } catch (e: Exception) {
                Log.i("MainActivityTag", e.message.orEmpty())
            }
        }
    }


    /**
     * The count covers every fragment supportFragmentManager holds, not only the container's. For
     * example, on the login path 5 fragments let the back press through, while 4 show the exit
     * dialog; otherwise more than 3 are needed.
     */
    private fun onBackPressedLogic() {
        val count = 0 + supportFragmentManager.fragments.size
        if (isPathFromLogin && count > 4) {
            super.onBackPressed()
        } else if (isPathFromLogin.not() && count > 3) {
            super.onBackPressed()
        } else {
            val message = getString(R.string.app_exit_msg)
            AlertHelper().setAppExitAlertDialog(this, this, message)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            // Only crop results that carry data are handled. A successful crop hands its content
            // URI to imageHelper, which drops it when imageHelper is null, and a crop error is
            // printed.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                val result = CropImage.getActivityResult(it)
                if (resultCode == Activity.RESULT_OK) {
                    result?.uriContent?.let { imageHelper?.returnImageBitmap(it) }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    val error = result?.error
                    System.out.print(error)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The storage, camera and location request codes (101 to 103) share one handler; any
        // other code is ignored.
        when (requestCode) {
            KInt.STORAGE_PERMISSION_CODE -> permissionAction(grantResults)
            KInt.CAMERA_PERMISSION_CODE -> permissionAction(grantResults)
            KInt.LOCATION_PERMISSION_CODE -> permissionAction(grantResults)
        }
    }

    override fun onMenuItemClick(data: SideMenuItem, pathFromSideMenu: Boolean) {
        runOnUiThread(MenuItemClickRunnable(this, data, pathFromSideMenu))
    }


    fun openFileScanner(data: SideMenuItem) = MenuAttachmentLoadingAction(this, data).invoke()
    fun openMobileScanner(data: SideMenuItem) = MenuAttachmentAction(this, data).invoke()
    fun openBarCodeScanner(data: SideMenuItem) = MenuBarcodeScannerAction(this, data).invoke()

    /**
     * Skips the item already selected, matched by title, unless the activity was stopped. Items
     * with a null fragment are ignored. From a bottom tab (pathFromSideMenu false), the selection
     * only goes to sideMenuFragment.onSideMenuItemSelected, and previousSelectedSideMenu stays as
     * it is. Only the side-menu path records the item and replaces the container. Exceptions, such
     * as an uninitialized sideMenuFragment, are logged.
     */
    internal fun loadView(data: SideMenuItem, pathFromSideMenu: Boolean) {
        try {
            if (data.title != previousSelectedSideMenu?.title || isOnStopCalled)
                data.fragment?.let {
                    setBottomTabColor(data)
                    if (pathFromSideMenu.not())
                        sideMenuFragment.onSideMenuItemSelected(data)
                    else {
                        previousSelectedSideMenu = data
                        // The screen left behind may still hold the loader, which hides the container.
                        isLoading(false)
                        router.replaceFragment(supportFragmentManager, it, R.id.container, false)
                    }
                }
        } catch (e: Exception) {
            Logger.e(e.localizedMessage.orEmpty())
        }
    }


    override fun onMenuListRefresh(menuItems: ArrayList<SideMenuItem>) {
        setBottomTabView(menuItemManager.setBottomTabData())
    }

    private fun showError(errorModel: ErrorModel) {
        isLoading(false)
        UIHelper().showBanner(errorModel.Message, false)
    }

    /**
     * Only the first result decides. For example, fine location granted and coarse denied counts
     * as granted, and an empty array, as from a cancelled request, counts as revoked.
     */
    private fun permissionAction(grantResults: IntArray) {
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            permissionHelpers.onPermissionGranted()
        else
            permissionHelpers.onPermissionRevoked()
    }

    internal fun setupSideMenu(notificationId: String?, notificationType: String?) {
        // The side menu gets only visible items. first throws NoSuchElementException when no item
        // is a bottom tab, and the drawer is then never set up.
        sideMenuFragment = SideMenuFragment(this, menuItems.filter { it.isVisible }.orDefault(), notificationId, notificationType)
        router.replaceFragment(supportFragmentManager, sideMenuFragment, R.id.side_menu_framelayout, true, "sideMenuTag")
        menuItems.first {
            it.isBottomTab
        }.let {
            // The first bottom tab is opened through the side menu fragment created just above, unless a time-off notification opens its screen there.
            if (notificationType?.contains("TIMEOFF") != true) onMenuItemClick(it, false)
            findViewById<DrawerLayout>(R.id.drawer_layout).setViewVisibility(true)
            toggle = ActionBarDrawerToggle(
                    this,
                    findViewById(R.id.drawer_layout),
                    R.string.navigation_drawer_open,
                    R.string.navigation_drawer_close
            )
            // The toggle is added as a drawer listener and synced with the drawer state. The extra
            // listener refreshes the side menu each time the drawer opens.
            toggle?.let {
                findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(it)
                unlockNavDrawer()
                it.syncState()
                findViewById<DrawerLayout>(R.id.drawer_layout).drawerListener {
                    onDrawerOpened { updateSideMenu() }
                }
            }
        }
    }

    fun updateSideMenu() {
        if (::sideMenuFragment.isInitialized) sideMenuFragment.updateSideMenu()
    }


    fun lockNavDrawer() {
        findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    fun unlockNavDrawer() {
        findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    /**
     * Locks the drawer and hides the main layout first. The logout request is sent when the token
     * task completes and carries null when fetching the token failed.
     */
    fun logoutClicked(isResetPin: Boolean) {
        previousSelectedSideMenu = null
        lockNavDrawer()
        findViewById<ConstraintLayout>(R.id.mainActivityParentLayout).setViewVisibility(false)
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            interactor.logout(LoginSignOutRequest(if (it.isSuccessful) it.result else null))
        }
    }

    /**
     * Checks every item whose title equals data's title, all of them if titles repeat, and
     * unchecks the rest. Each view is refreshed only if it has been created.
     */
    internal fun setBottomTabColor(data: SideMenuItem) {
        menuItems.forEach { it.isChecked = data.title == it.title }
        if (::bottomTabGridAdapter.isInitialized) bottomTabGridAdapter.updateList(menuItems.filter { it.isBottomTab })
        if (::sideMenuFragment.isInitialized) sideMenuFragment.updateSideMenu()
    }

    fun openCloseDrawer() {
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).isEnabled = false
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else {
            findViewById<DrawerLayout>(R.id.drawer_layout).isEnabled = true
            findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
        }
    }

    /**
     * Called from onStop and onPause. Closing also locks the drawer closed, so it stays shut until
     * unlockNavDrawer runs.
     */
    internal fun closeDrawer() {
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START, true)
            lockNavDrawer()
            findViewById<DrawerLayout>(R.id.drawer_layout).isEnabled = false
        }
    }

    /**
     * Every assignment goes through LoadingObservableProperty, given this activity, starting from
     * false.
     */
    var isLoading: Boolean by LoadingObservableProperty(false, this)

    /**
     * The container is hidden while loading and shown otherwise, unless isTimeTracking leaves it
     * as it is. Either branch leaves the property equal to the argument.
     */
    fun isLoading(isLoading: Boolean, isTimeTracking: Boolean = false) {
        if (!isTimeTracking) findViewById<View>(R.id.container).setViewVisibility(!isLoading)
        if (this.isLoading.not() && isLoading) this.isLoading = true
        else this.isLoading = isLoading
    }

    /**
     * disallowAddToBackStack keeps this replacement off the back stack, so back does not return to
     * what hqContainer showed before.
     */
    private fun proceedToNextPage() {
        findViewById<FrameLayout>(R.id.hqContainer).setViewVisibility(true)
        supportFragmentManager.beginTransaction()
                .replace(R.id.hqContainer, WelcomeHQActivity()).disallowAddToBackStack().commit()
    }

    private fun setVaultLogo() {
        findViewById<ImageView>(R.id.organization_logo).setViewVisibility(false)
        findViewById<LinearLayout>(R.id.vault_logo_layout).setViewVisibility(true)
    }

    /**
     * LinkMovementMethod makes links in the privacy_policy text respond to taps.
     */
    private fun setupHyperlink() {
        val link = findViewById<TextView>(R.id.privacy_policy)
        link.movementMethod = LinkMovementMethod.getInstance()
        link.setLinkTextColor(ContextCompat.getColor(this, R.color.colorGreen))
    }


    /**
     * Both callbacks passed to setGlideImageForLogin stop the loader and run onImageLoadComplete,
     * so the caller goes on whichever one is called.
     */
    @SuppressLint("CheckResult")
    fun setOrganizationLogo(imageUrl: String, onImageLoadComplete: () -> Unit) {
        findViewById<ImageView>(R.id.organization_logo).setViewVisibility(true)
        findViewById<LinearLayout>(R.id.vault_logo_layout).setViewVisibility(false)
        UIHelper().setGlideImageForLogin(VaultApplication.appContext, imageUrl, findViewById(R.id.organization_logo), false, {
            isLoading(false)
            onImageLoadComplete()
        }, {
            isLoading(false)
            onImageLoadComplete()
        })
    }

    /**
     * For example, build type "release" with versionName v gives "Release - v", or "Release \n v"
     * for the side menu. A missing PackageInfo makes the text end in "null".
     */
    private fun getVersionEnv(isSideMenu: Boolean = false): String {
        val info: PackageInfo? = packageManager?.getPackageInfo(packageName ?: "", 0)
        val version = info?.versionName
        val environment = BuildConfig.BUILD_TYPE
        return if (isSideMenu) environment.capitalize(Locale.ROOT) + " \n " + version else environment.capitalize(Locale.ROOT) + " - " + version
    }

    /**
     * From API 23 on, the runtime check goes through permissionHelpers. This activity is passed as
     * the ActionAfterPermissionInterface, whose performOperationAfterPermission starts the
     * location request. Below API 23, permissions are granted at install, so location is asked for
     * at once.
     */
    internal fun setPermissionHelpersForLocation() {
        permissionHelpers = PermissionHelpers(this, permissionForLocation, EPermission.LOCATION_PERMISSION, this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) permissionHelpers.checkPermissionsForLoginActivity()
        else askForLocation()
    }


    override fun performOperationAfterPermission(code: Int) {
        if (code == EPermission.LOCATION_PERMISSION.value) askForLocation()
    }

    override fun performOperationAfterPermissionDenied() = Unit

    /**
     * Uses GPS when it is enabled, otherwise the network provider, with updates at least 100 ms
     * and 10 m apart. Without either location permission nothing is requested, and any exception
     * is swallowed.
     */
    @SuppressLint("MissingPermission")
    private fun askForLocation() {
        try {
            mLocationManager = getSystemService(LOCATION_SERVICE) as LocationManager
            val isGPSEnabled = mLocationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val provider = if (isGPSEnabled?.not().orDefault()) LocationManager.NETWORK_PROVIDER else LocationManager.GPS_PROVIDER
            if ((ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                mLocationManager?.requestLocationUpdates(provider, 100, 10f, this)
                // A cached passive fix is used at once, and fetchOrganizationPermission then
                // removes the updates just requested. Without one, the settings check runs while
                // the listener waits for a first fix.
                val mLocation = mLocationManager?.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
                if (mLocation is Location) {
                    latitude = mLocation.latitude.orDefault()
                    longitude = mLocation.longitude.orDefault()
                    fetchOrganizationPermission()
                } else {
                    if (isGPSEnabled == false) {
                        enableGPSAutomatically()

                    } else enableGPSAutomatically()

                }
            }
        } catch (ignored: java.lang.Exception) {
            //nothing to do here
        }

    }

    /**
     * Builds a one-off Play services client and checks whether the device settings meet a
     * high-accuracy request, with a 30 * 1000 = 30000 ms interval and 5000 ms fastest interval.
     * RESOLUTION_REQUIRED opens the system dialog with request code 1000. onActivityResult acts
     * only on the crop code, so a location switched on through the dialog reaches this class
     * through onProviderEnabled or onLocationChanged. SUCCESS shows an informational banner.
     */
    private fun enableGPSAutomatically() {

        val googleApiClient = GoogleApiClient.Builder(VaultApplication.appContext)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build()
        googleApiClient.connect()

        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 30 * 1000.toLong()
        locationRequest.fastestInterval = 5 * 1000.toLong()
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build())
        result.setResultCallback { result1 ->
            googleApiClient.disconnect()
            val status = result1.status
            when (status.statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    try {
                        status.startResolutionForResult(this, 1000)

                    } catch (ignored: IntentSender.SendIntentException) {
                    }

                }
                LocationSettingsStatusCodes.SUCCESS -> {
                    UIHelper().showBanner(getString(R.string.location_msg), true)

                }
            }
        }
    }

    /**
     * Acts only on the first fix, since fetchOrganizationPermission clears the coordinates and
     * removes this listener afterwards.
     */
    override fun onLocationChanged(location: Location) {
        if (latitude == 0.0 && longitude == 0.0) {
            latitude = location.latitude.orDefault()
            longitude = location.longitude.orDefault()
            fetchOrganizationPermission()
        }
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    /**
     * Starts askForLocation again when a provider is switched on, for example after the settings
     * dialog.
     */
    override fun onProviderEnabled(provider: String) {
        askForLocation()
    }

    override fun onProviderDisabled(provider: String) {
    }

    override fun onConnected(p0: Bundle?) {
    }

    override fun onConnectionSuspended(p0: Int) {
    }

    override fun onConnectionFailed(p0: ConnectionResult) {
    }
}
