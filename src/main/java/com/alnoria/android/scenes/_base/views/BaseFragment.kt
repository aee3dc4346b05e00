/*
 * Holds shared fragment behaviour for the app. Most of it configures a toolbar: the public
 * setMainToolbar overloads choose icons and click actions and route to the private setToolbar.
 * setToolbar uses either the activity's toolbar or one inside the fragment's layout, fills in the
 * title and icons, wires the click handlers and sets search-view visibility. The fragment also
 * reads and writes app-wide state on VaultApplication, namely its current activity and companyId.
 * The remaining members delegate to helpers for network checks, banners, keyboard handling and the
 * build version label, and a top-level function recompresses bitmaps.
 */
package com.alnoria.android.scenes._base.views

import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.WindowManager
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alnoria.android.BuildConfig
import com.alnoria.android.R
import com.alnoria.android.custom_views.CustomSearchView
import com.alnoria.android.helpers.AlertHelper
import com.alnoria.android.helpers.KFun
import com.alnoria.android.helpers.NetworkHelper
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import java.io.ByteArrayOutputStream
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Re-encodes the bitmap as JPEG at quality 10 on the 0–100 scale, then decodes the bytes into a
 * new Bitmap. The result keeps its dimensions but is heavily degraded, and any transparency is
 * lost because JPEG has no alpha channel.
 */
fun compressImage(bitmap: Bitmap): Bitmap {
    val baos = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos)

    val b = baos.toByteArray()
    return BitmapFactory.decodeByteArray(b, 0, b.size)
}

open class BaseFragment : Fragment() {

    /**
     * On every resume, user info is fetched again and its companyId is copied into the app-wide
     * VaultApplication.companyId.
     */
    override fun onResume() {
        super.onResume()
        // A null user in the callback sets companyId to null; it does not keep the previous value.
        VaultUserManager(VaultApplication.appContext).getUserInfo { ui ->
            VaultApplication.companyId = ui?.companyId
        }
    }

    /**
     * Without toolbarSelect, this uses the activity's R.id.toolbar. With one, it hides the
     * activity toolbar and uses the given toolbar. If no toolbar is found, for example when
     * VaultApplication.activity is null, nothing is changed.
     */
    private fun setToolbar(
        fragment: Fragment,
        title: String,
        toolbarSelect: Toolbar? = null,
        leftIcon: Int? = null,
        leftClickListener: (() -> Unit)? = null,
        rightIcon: Int? = null,
        rightIcon2: Int? = null,
        rightClickListener: (() -> Unit)? = null,
        rightIcon2ClickListener: (() -> Unit)? = null,
        isSearchVisibile: Boolean = false
    ) {

        val toolbarView: Toolbar? = if (toolbarSelect == null) {
            VaultApplication.activity?.findViewById(R.id.toolbar)
        } else {
            // The activity toolbar is hidden so that only the fragment's own toolbar shows.
            VaultApplication.activity?.findViewById<Toolbar>(R.id.toolbar)?.visibility =
                View.GONE
            toolbarSelect
        }
        // The toolbar layout must contain the title, left layout, both right icons and
        // customSearchView ids, because each lookup result is used directly.
        toolbarView?.let {
            val toolbarTitle = toolbarView.findViewById<TextView>(R.id.toolbar_title_txtView)
            toolbarTitle.text = title

            val leftIconToolbar = toolbarView.findViewById<ImageView>(R.id.toolbar_left_icon)
            // A null icon hides its ImageView, so icons set earlier by another fragment on the
            // shared toolbar are cleared rather than left over.
            checkAndSetIcon(leftIcon, leftIconToolbar)

            val rightIcon2Toolbar = toolbarView.findViewById<ImageView>(R.id.toolbar_right_icon2)
            checkAndSetIcon(rightIcon2, rightIcon2Toolbar)

            val rightIconToolbar = toolbarView.findViewById<ImageView>(R.id.toolbar_right_icon)
            checkAndSetIcon(rightIcon, rightIconToolbar)

            // The left area is disabled while the listener runs and re-enabled 500 ms later. A
            // second tap within that window is ignored, so, for example, popBackStack is not
            // called twice.
            toolbarView.findViewById<LinearLayout>(R.id.left_icon_layout).setOnClickListener {
                CoroutineScope(Dispatchers.Main).launch {
                    toolbarView.findViewById<LinearLayout>(R.id.left_icon_layout).isEnabled = false
                    leftClickListener?.invoke()
                    delay(500)
                    toolbarView.findViewById<LinearLayout>(R.id.left_icon_layout).isEnabled = true
                }
            }
            // setOnClickListener replaces the previous handler, so each call rebinds both right
            // icons. A null listener leaves the icon tappable but doing nothing, and neither right
            // icon has the 500 ms guard.
            toolbarView.findViewById<ImageView>(R.id.toolbar_right_icon).setOnClickListener {
                rightClickListener?.invoke()
            }
            toolbarView.findViewById<ImageView>(R.id.toolbar_right_icon2).setOnClickListener {
                rightIcon2ClickListener?.invoke()
            }
            // With the default isSearchVisibile = false, the search view is hidden on every
            // toolbar setup.
            setSearchViewVisibility(rightIcon, isSearchVisibile, toolbarView)
        }

    }

    /**
     * Sets up the activity toolbar. A parent screen gets only a right menu icon that toggles the
     * drawer. Other screens get a left icon that pops the back stack: an arrow for details
     * screens, otherwise a cancel mark. For example, isDetailsFrag = false, isBusinessDetailsFrag
     * = false and rightIcon = X give a cancel mark on the left and X on the right, which calls
     * rightClickListener.
     */
    fun setMainToolbar(
        title: String,
        isParent: Boolean = false,
        isDetailsFrag: Boolean = false,
        isBusinessDetailsFrag: Boolean = false,
        rightIcon: Int? = null,
        rightClickListener: (() -> Unit)? = null,
    ) {
        if (isParent) {
            // The cast assumes VaultApplication.activity is a MainActivity when the icon is
            // tapped; a null activity or any other type would throw.
            setToolbar(this, title, rightIcon = R.drawable.ic_bottomnav_menu, rightClickListener = {
                (VaultApplication.activity as MainActivity).openCloseDrawer()
            })
        } else {
            var leftIcon = R.drawable.ic_arrow_left
            if (isBusinessDetailsFrag) {
                // A business details screen keeps the right menu icon whatever isDetailsFrag is;
                // only the left icon changes.
                leftIcon = if (isDetailsFrag.not()) R.drawable.ic_cancel_mark else leftIcon
                setToolbar(this, title, leftIcon = leftIcon, leftClickListener = {
                    parentFragmentManager.popBackStack()
                }, rightIcon = R.drawable.ic_bottomnav_menu, rightClickListener = {
                    (activity as MainActivity).openCloseDrawer()
                })
            } else {
                // Here isDetailsFrag also picks the right side: when false, the caller's rightIcon
                // and listener are used; when true, the drawer menu is used.
                leftIcon = if (isDetailsFrag.not()) R.drawable.ic_cancel_mark else leftIcon
                setToolbar(this, title, leftIcon = leftIcon, leftClickListener = {
                    parentFragmentManager.popBackStack()
                }, rightIcon = if (isDetailsFrag.not()) rightIcon else R.drawable.ic_bottomnav_menu,
                    rightClickListener = {
                        if (isDetailsFrag.not()) {
                            // This calls the rightClickListener parameter of this setMainToolbar,
                            // captured by the lambda.
                            rightClickListener?.invoke()
                        } else {
                            (activity as MainActivity).openCloseDrawer()
                        }
                    })
            }
        }

    }


    /**
     * Uses the toolbar inside this fragment's own layout, so the activity toolbar is hidden. Called
     * before the view exists (from onCreateView), it runs once the view is created.
     */
    fun setMainToolbar(
        fragment: Fragment,
        title: String,
        leftIcon: Int? = null,
        rightIcon: Int? = null,
        rightIcon2: Int? = null,
        leftClickListener: (() -> Unit)? = null,
        rightClickListener: (() -> Unit)? = null,
        rightClickListener2: (() -> Unit)? = null,
    ) {
        // If the view is not created yet, an observer waits for the first non-null view lifecycle
        // owner. It ignores null owners and removes itself before calling again, so the retry
        // happens once. By then view is set, and the second call reaches setToolbar directly.
        val root = view ?: return viewLifecycleOwnerLiveData.observeForever(object : Observer<LifecycleOwner?> {
            override fun onChanged(owner: LifecycleOwner?) {
                if (owner == null) return
                viewLifecycleOwnerLiveData.removeObserver(this)
                setMainToolbar(fragment, title, leftIcon, rightIcon, rightIcon2, leftClickListener, rightClickListener, rightClickListener2)
            }
        })
        // If the fragment layout has no R.id.toolbar, the lookup yields null and setToolbar falls
        // back to the activity toolbar instead of hiding it.
        setToolbar(
            fragment,
            title,
            root.findViewById(R.id.toolbar),
            leftIcon,
            leftClickListener,
            rightIcon,
            rightIcon2,
            rightClickListener,
            rightClickListener2
        )
    }


    private fun setSearchViewVisibility(
        rightIcon: Int?,
        isSearchVisibile: Boolean,
        toolbarView: Toolbar
    ) {

        // The toolbar must contain customSearchView; only isSearchVisibile decides its visibility.
        val searchView = toolbarView.findViewById<CustomSearchView>(R.id.customSearchView)
        searchView.setViewVisibility(isSearchVisibile)
    }

    private fun checkAndSetIcon(icon: Int?, toolbarIcon: ImageView) {
        if (icon != null) {
            toolbarIcon.visibility = View.VISIBLE
            toolbarIcon.setImageResource(icon)
        } else {
            toolbarIcon.visibility = View.GONE
        }

    }

    fun removeBanner(activity: MainActivity) {
        val uiHelper = UIHelper()
        uiHelper.removeBanner(activity)
    }


    /**
     * Builds a label from the capitalised build type and the package versionName. For example,
     * build type release with version v gives "Release - v", or "Release \n v" for the side menu.
     * With no activity, pInfo is null and the version part reads "null".
     */
    fun getVersionEnv(isSideMenu: Boolean = false): String {

        val pInfo: PackageInfo? =
            activity?.packageManager?.getPackageInfo(activity?.packageName ?: "", 0)
        val version = pInfo?.versionName
        val envName = BuildConfig.BUILD_TYPE
        return if (isSideMenu) {
            "${envName.capitalize(Locale.ROOT)} \n $version"
        } else {
            "${envName.capitalize(Locale.ROOT)} - $version"
        }
    }

    /**
     * When the check passes, only connection runs. Otherwise the alert, if requested, is shown
     * first and noConnection runs after it. requireContext throws when the fragment is not
     * attached.
     */
    fun checkNetworkAndExecute(
        isShowAlert: Boolean,
        connection: (() -> Unit)? = null,
        noConnection: (() -> Unit)? = null
    ) {
        val networkCheck = NetworkHelper()

        if (networkCheck.networkCheck().orDefault()) {
            connection?.invoke()
        } else {
            if (isShowAlert) {
                AlertHelper().setNetworkAlertHelper(
                    requireContext(), getString(R.string.network_msg_try_again)
                )
            }
            noConnection?.invoke()
        }
    }

    fun adjustViewForKeyboard(
        scrollView: NestedScrollView,

        onKeyboardShown: (() -> Unit)? = null,

        onKeyboardHide: (() -> Unit)? = null,

        ) {
        // This sets adjust-resize on the whole activity window, and nothing here restores the
        // previous soft input mode.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The bottom tab grid is hidden while the keyboard is shown and shown again after it
        // hides, so it does not sit above the keyboard.
        KFun(requireContext()).detectKeyboard(
            scrollView,
            onKeyboardShown = {
                val gridView = (activity as MainActivity).findViewById<GridView>(R.id.bottomTabGridView)
                gridView.setViewVisibility(false)
                onKeyboardShown?.invoke()
            },
            onKeyboardHide = {
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // The grid reappears 50 ms after the hide is reported. The try block logs
                        // a failure, such as a detached fragment, at WARNING instead of letting it
                        // propagate from the coroutine.
                        delay(50)
                        (activity as MainActivity).findViewById<GridView>(R.id.bottomTabGridView)
                            .setViewVisibility(true)
                        onKeyboardHide?.invoke()
                    } catch (ex: Exception) {
                        Logger.getLogger(BaseFragment::class.java.name)
                            .log(Level.WARNING, ex.localizedMessage ?: "", ex)
                    }
                }
            }
        )
    }

    /**
     * Posting to the UI thread lets this be called from background work; requireActivity throws if
     * the fragment is detached.
     */
    fun showBanner(msg: String?, isSuccess: Boolean, isShortTime: Boolean = false) {
        requireActivity().runOnUiThread {
            UIHelper().showBanner(msg, isSuccess, isShortTime)
        }
    }
}
