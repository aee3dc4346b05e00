/*
 * Shows an employee's profile screen: a header with name, position and photo, and a tab pager with
 * a basic-info tab plus an allocation tab when the employee has projects. setupProperties links
 * the fragment, interactor and presenter. Once organization permissions are loaded, the fragment
 * asks the interactor for profile data, and results come back through displayProfileInfo or
 * updateProfileInfo. Both callbacks refresh the header from stored user info, rebuild the info
 * rows, projects and tabs, and then install a new pager adapter. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.alnoria.android.scenes.employee_profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alnoria.android.R
import com.alnoria.android.databinding.FragmentProfileBinding
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.helpers.EAppSnackBarStatus
import com.alnoria.android.helpers.SnackBarHelper
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.helpers.tab.TabAdapter
import com.alnoria.android.helpers.tab.TabModel
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.employee_profile.EmployeeProfileInteractor
import com.alnoria.android.scenes.employee_profile.data.EmployeeBasicInfoModel
import com.alnoria.android.scenes.employee_profile.data.EmployeeProfilePresenter
import com.alnoria.android.scenes.employee_profile.data.OnCellClickListener
import com.alnoria.android.scenes.login.data.EmployeeProject
import com.alnoria.android.scenes.login.data.EmployeeTeam
import com.alnoria.android.scenes.login.data.User
import java.util.logging.Logger

class EmployeeProfileTabFragment : BaseFragment(), EmployeeProfileFragmentDisplayLogic,
    OnCellClickListener {

    //================================================================================
    // Properties
    //================================================================================

    private lateinit var interactor: EmployeeProfileInteractor

    /**
     * Holds the binding only while the view exists: it is set in onCreateView and set back to null
     * in onDestroyView.
     */
    private var _viewBinding: FragmentProfileBinding? = null

    /**
     * Throws if read while the backing binding is null, so it is only safe between onCreateView
     * and onDestroyView.
     */
    private val viewBinding get() = _viewBinding!!

    private lateinit var viewPagerAdapter: TabAdapter

    private lateinit var snackBarHelper: SnackBarHelper

    /**
     * The header fields are filled by setupHeaderData from stored user info; setData also
     * overwrites url.
     */
    var userName: String? = ""

    var emailId: String? = ""

    var position: String? = ""

    var url: String? = ""

    /**
     * The basic-info tab receives this same list instance, and setData clears and refills it.
     */
    private var employeeDataList = arrayListOf<EmployeeBasicInfoModel>()

    /**
     * The allocation tab receives this list instance, and fetchList clears and refills it.
     */
    private var projects = arrayListOf<EmployeeProject>()

    /**
     * setupTabsView clears and rebuilds this list on every setData.
     */
    private val tabs = ArrayList<TabModel>()

    //================================================================================
    // Functions
    //================================================================================

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _viewBinding = FragmentProfileBinding.inflate(inflater, container, false)

        setMainToolbar(EAppMenuItem.PROFILE.title, true)
        // This must run before the permissions callback below, because that callback reads the
        // lateinit interactor.
        setupProperties()

        // The root stays hidden until setData shows it, so the user never sees an unfilled
        // profile.
        viewBinding.root.setViewVisibility(false)

        val profileParentLayout = viewBinding.profileParentLayout

        val status = EAppSnackBarStatus.REFRESH

        // updateProfileInfo uses this helper, and onDestroyView removes it.
        snackBarHelper = SnackBarHelper(profileParentLayout, status)

        // Profile is requested once the organization permissions are available
        VaultUserManager(requireContext()).getOrganizationsSystemPermissionModelInfo {
            interactor.getProfileData()
        }

        return viewBinding.root
    }

    //================================================================================
    // MARK: - Methods
    //================================================================================

    fun setupProperties() {
        // Links the chain fragment → interactor → presenter → fragment, so the presenter can
        // deliver results back to this display logic.
        val interactor = EmployeeProfileInteractor()
        val presenter = EmployeeProfilePresenter()
        this.interactor = interactor
        interactor.presenter = presenter
        presenter.fragment = this
    }


    internal fun setupHeaderData() {
        // The fields are set on the UI thread and then pushed into the header views; a null user
        // gives empty name, position and email and a null url.
        VaultUserManager(requireContext()).getUserInfo { userData ->
            requireActivity().runOnUiThread {
                userName = userData?.fullName ?: ""
                position = userData?.position ?: ""
                emailId = userData?.email ?: ""
                url = userData?.file?.url

                setDataFromDB()
            }
        }

    }

    override fun displayProfileInfo(data: User?, error: ErrorModel?) {
        // Results that arrive while the fragment is not attached are dropped.
        if (isAdded) {
            data?.let {
                requireActivity().runOnUiThread {
                    setupHeaderData()
                    setData(it)
                    (activity as MainActivity).sideMenuFragment.setSideMenuHeader()
                }
            } ?: run {
                // With no data, the error message is shown as a failure banner; orDefault covers a
                // null error.
                val message = error.orDefault().Message
                showBanner(message, isSuccess = false)
            }
        }
    }

    /**
     * Same flow as displayProfileInfo, except that saving the user and refreshing the views happen
     * inside the block passed to setSnackBar.
     */
    override fun updateProfileInfo(data: User?, error: ErrorModel?) {
        if (isAdded) {
            requireActivity().runOnUiThread {
                data?.let {
                    snackBarHelper.setSnackBar {

                        // Saves with the application context, which does not depend on this
                        // fragment. After the save, it refreshes the views on the UI thread and
                        // then removes the snack bar.
                        VaultUserManager(VaultApplication.appContext).save(it) {
                            requireActivity().runOnUiThread {
                                setupHeaderData()
                                setData(it)
                                (activity as MainActivity).sideMenuFragment.setSideMenuHeader()

                                snackBarHelper.remove()
                            }
                        }
                    }
                } ?: run {
                    val message = error.orDefault().Message
                    showBanner(message, isSuccess = false)
                }
            }
        }
    }

    /**
     * Copies each project into a new EmployeeProject with the same id, name, allocation and month.
     * A null argument leaves the list empty.
     */
    private fun fetchList(projects: ArrayList<EmployeeProject>?) {
        this.projects.clear()
        val projectList = mutableListOf<EmployeeProject>()
        projects?.map { project ->
            projectList.add(
                element = EmployeeProject(
                    id = project.id,
                    name = project.name,
                    allocation = project.allocation,
                    month = project.month
                )
            )
        }
        this.projects.addAll(projectList)
    }

    /**
     * Example: name "Oslo" and country "Norway" give "Oslo, Norway". Name only gives "Oslo". No
     * office, or both values null, gives "".
     */
    private fun fetchOffice(data: User?): String {
        val office = data?.office

        return if (office?.name == null || office.country == null)
            "${office?.name ?: ""}${office?.country ?: ""}"
        else
            "${office.name}, ${office.country}"
    }

    /**
     * Basic info is always the first tab. With two projects the list is [basic info, allocation];
     * with none it is [basic info].
     */
    private fun setupTabsView() {
        val tabModel = TabModel(
            getString(R.string.basic_info),
            EmployeeProfileBasicInfoFragment(employeeDataList)
        )

        // Clearing first stops repeated setData calls from stacking duplicate tabs.
        tabs.clear()

        tabs.add(tabModel)

        // The allocation tab is shown only when the employee has projects
        if (projects.isNotEmpty())
            tabs.add(
                element = TabModel(
                    getString(R.string.allocation),
                    EmployeeProfileAllocationFragment(projects)
                )
            )
    }

    /**
     * Each call builds a new adapter over the current tabs and resets the pager to the first tab.
     */
    private fun setViewPager() {
        if (isAdded) {
            val tabLayout = viewBinding.layoutViewPager.customTabLayout
            val viewPager = viewBinding.layoutViewPager.customViewPager
            tabLayout.setViewVisibility(true)
            viewPager.setViewVisibility(true)
            // Turning off view state saving stops the pager from restoring an old page over the
            // freshly built adapter.
            viewPager.isSaveEnabled = false
            viewPagerAdapter = TabAdapter(childFragmentManager, tabs)
            viewPager.adapter = viewPagerAdapter
            tabLayout.setupWithViewPager(viewPager)
            viewPager.currentItem = 0
            viewPagerAdapter.notifyDataSetChanged()
        }
    }

    override fun setOnCellClickListener(model: EmployeeProject) {
    }

    //================================================================================
    // MARK: - Methods - Lifecycle
    //================================================================================

    override fun onDestroyView() {
        // Removal only happens while attached; if it throws, it is tried once more and the error
        // is logged.
        try {
            if (isAdded)
                snackBarHelper.remove()
        } catch (e: Exception) {
            if (isAdded)
                snackBarHelper.remove()
            Logger.getLogger(EmployeeProfileTabFragment::class.java.name).warning(e.localizedMessage ?: "")
        }
        // The binding is released before super so nothing holds the old views.
        _viewBinding = null
        super.onDestroyView()
    }

    internal fun setDataFromDB() {
        // Empty header values fall back through orDefault; the image only loads while a context is
        // available.
        requireActivity().runOnUiThread {
            viewBinding.profileNameTextView.text = userName.orDefault()
            viewBinding.profileDesignationTextView.text = position.orDefault()
            context?.let { context ->
                UIHelper().setGlideImage(
                    context = context,
                    url = url,
                    imgView = viewBinding.profileImgView,
                )
            }

        }


    }

    //================================================================================
    // MARK: - Methods - Display Logic
    //================================================================================

    fun setData(data: User?) {
        requireActivity().runOnUiThread {
            // Shows the root that was hidden in onCreateView, even when data is null.
            viewBinding.root.setViewVisibility(true)

            // This is cleared even for null data; in that case the list stays empty and the tabs
            // are not rebuilt.
            employeeDataList.clear()
            url  = data?.file?.url

            UIHelper().setGlideImage(
                context = requireContext(),
                url = url,
                imgView = viewBinding.profileImgView,
            )

            val list = arrayListOf<EmployeeBasicInfoModel>()

            data?.let {

                // Rows appear in a fixed order (phone, email, office, department, team), and each
                // is skipped when its value is null or empty.
                data.phoneNumber.takeIf { !it.isNullOrEmpty() }?.let {
                    resources.getString(R.string.phone_number)
                        .let { field -> list.add(EmployeeBasicInfoModel(field, it, null)) }
                }

                data.email.takeIf { !it.isNullOrEmpty() }?.let {
                    resources.getString(R.string.email)
                        .let { field -> list.add(EmployeeBasicInfoModel(field, it, null)) }
                }

                // The office row is added whenever an office object exists, even if fetchOffice
                // returns "".
                data.office?.takeIf { it != null }?.let {
                    resources.getString(R.string.office)
                        .let { field ->
                            val officeValue = fetchOffice(data)
                            list.add(
                                EmployeeBasicInfoModel(
                                    field,
                                    officeValue,
                                    null
                                )
                            )
                        }
                }

                data.department.takeIf { !it.isNullOrEmpty() }?.let {
                    resources.getString(R.string.department)
                        .let { field -> list.add(EmployeeBasicInfoModel(field, it, null)) }
                }

                // Teams are copied into a fresh list and carried in the row's list slot instead of
                // its text value.
                data.teams?.takeIf { it.isNotEmpty() }?.let {
                    resources.getString(R.string.team).let { field ->
                        val mutableList = arrayListOf<EmployeeTeam>()
                        mutableList.clear()
                        mutableList.addAll(it.orDefault())
                        list.add(EmployeeBasicInfoModel(field, null, mutableList))
                    }
                }

                fetchList(data.projects.orDefault())

                // Replaced in place so the basic-info fragment's list instance sees the new rows.
                employeeDataList.clear()
                employeeDataList.addAll(list)

                // Tabs must be rebuilt before setViewPager, because the new adapter reads the tabs
                // list.
                setupTabsView()

                setViewPager()


            }
        }
    }

}
