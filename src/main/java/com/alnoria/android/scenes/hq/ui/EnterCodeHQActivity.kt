/*
 * Takes a six-digit code from the code view, checks it, and passes it to the interactor to look up
 * a base URL. A submit from either the login button or an editor action on any of the six fields
 * goes through onDoneButtonClick. Results arrive through the override callbacks: hqResponse stores
 * the URL and asks for organization login details. getOrganizationLoginDetails saves them, and
 * setLoginDetails reads them back, sets the logo, and adds LogInHQActivity. Failures show an error
 * fragment or a banner. The fragment casts its host to MainActivity throughout, so any other host
 * throws.
 */
package com.alnoria.android.scenes.hq.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentTransaction
import com.alnoria.R
import com.alnoria.android.databinding.HqPage2Binding
import com.alnoria.android.helpers.KFun
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.isStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.hq.HQInteractor
import com.alnoria.android.scenes.hq.data.HQPresenter
import com.alnoria.android.scenes.login.data.OrganizationLoginModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.ErrorListAdapter
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EnterCodeHQActivity : BaseFragment(), EnterCodeDisplayLogic,
         OnErrorClickListener ,RefreshUIInterface {

    private lateinit var errorListAdapter: ErrorListAdapter
    private lateinit var interactor: HQInteractor
    /**
     * Set in onCreateView and cleared in onDestroyView; reading viewBinding outside that window
     * throws because of the non-null assertion.
     */
    private var _viewBinding : HqPage2Binding? = null

    /**
     * Holds the code fetched on the latest submit; isValidCommentField validates this value, not
     * the live fields.
     */
    private var codeString = ""
    /**
     * Backing list shared with errorListAdapter; showErrorMsg keeps it at zero or one message.
     */
    private val errorList = arrayListOf<String>()

    internal val viewBinding: HqPage2Binding
        get() = _viewBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before setup, setupView and setupLoginBtn, which use viewBinding
        // and wire the lateinit interactor.
        _viewBinding = HqPage2Binding.inflate(inflater, container, false)
        setup()
        setupView()
        setupLoginBtn()
        // Resize mode shrinks the window when the keyboard opens instead of letting the keyboard
        // cover the code fields.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // The scroll view is looked up in the activity layout, not in this fragment's binding.
        val list = (activity as MainActivity).findViewById<NestedScrollView>(R.id.hqNSV)
        // When the keyboard opens, the list scrolls to the bottom so the fields and button stay
        // visible, then focus returns to the field the code view reports.
        KFun().detectKeyboard(scrollingView = list, onKeyboardShown = { list.fullScroll(View.FOCUS_DOWN)
            viewBinding.hqCodeView.editTextToFocus?.requestFocus()
        }, onKeyboardHide = {})
        // Dispatchers.Main posts this block, so focus and the keyboard request run after
        // onCreateView returns.
        CoroutineScope(Dispatchers.Main).launch {
            viewBinding.hqCodeView.findViewById<EditText>(com.alnoria.android.R.id.code1).requestFocus()
            UIHelper().showSoftKeyboard(viewBinding.hqCodeView.findViewById(com.alnoria.android.R.id.code1))
        }
        return viewBinding.root
    }

    private fun setup() {
        // Builds a loop of references: the interactor holds the presenter and the presenter holds
        // this fragment.
        val interactor = HQInteractor()
        val presenter = HQPresenter()
        this.interactor = interactor
        this.interactor.presenter = presenter
        presenter.fragment = this
    }

    private fun setupView() {
        errorListAdapter = ErrorListAdapter(requireContext(), errorList, this)
        viewBinding.loginErrorRecyclerView.setRV(errorListAdapter)
        // Any editor action from any of the six fields submits, whatever its action ID;
        // onDoneButtonClick returns true, so the event is consumed.
        viewBinding.hqCodeView.findViewById<EditText>(com.alnoria.android.R.id.code1).setOnEditorActionListener { textView, actionId, keyEvent ->
            onDoneButtonClick() }
        viewBinding.hqCodeView.findViewById<EditText>(com.alnoria.android.R.id.code2).setOnEditorActionListener { textView, actionId, keyEvent ->
            onDoneButtonClick() }
        viewBinding.hqCodeView.findViewById<EditText>(com.alnoria.android.R.id.code3).setOnEditorActionListener { textView, actionId, keyEvent ->
            onDoneButtonClick() }
        viewBinding.hqCodeView.findViewById<EditText>(com.alnoria.android.R.id.code4).setOnEditorActionListener { textView, actionId, keyEvent ->
            onDoneButtonClick() }
        viewBinding.hqCodeView.findViewById<EditText>(com.alnoria.android.R.id.code5).setOnEditorActionListener { textView, actionId, keyEvent ->
            onDoneButtonClick() }
        viewBinding.hqCodeView.findViewById<EditText>(com.alnoria.android.R.id.code6).setOnEditorActionListener { textView, actionId, keyEvent ->
            onDoneButtonClick() }


    }

    /**
     * Empties the code view's fields.
     */
    override fun refreshUI() {
        viewBinding.hqCodeView.clearCode()
    }

    private fun setupLoginBtn() {
        viewBinding.loginBtnTv2.setOnClickListener { onDoneButtonClick() }
    }

    /**
     * Always returns true so the editor-action listeners consume the key event.
     */
    private fun onDoneButtonClick(): Boolean {
        UIHelper().hideSoftKeyboard(viewBinding.hqCodeView.findViewById(com.alnoria.android.R.id.code1),activity as MainActivity)
        codeString = viewBinding.hqCodeView.fetchCode()
        if (isValidCommentField()) {
            // The loader stays on until the success fragment, the error fragment or the error
            // banner turns it off.
            setProgressBarLoading(true)
            val code = viewBinding.hqCodeView.fetchCode()
            interactor.responseHQBaseUrl(code)
        }
        return true
    }

    override fun hqResponse(base_url: String?, errorModel: ErrorModel?) {
        if (!base_url.isNullOrBlank()) {
            val modifiedBaseUrl = "https://api-$base_url"
            SharedPreferenceHelper("HQDBRef").save("buildTypeRef", modifiedBaseUrl)
            interactor.getOrganizationLoginDetails()
        } else if (errorModel != null) {
            openErrorFragment()
        }
    }

    override fun getOrganizationLoginDetails(
        organizationLoginModel: OrganizationLoginModel?,
        errorModel: ErrorModel?
    ) {

        organizationLoginModel?.let {
            // The save takes a callback, and setLoginDetails runs only from that callback, after
            // the model is stored.
            VaultUserManager(requireContext()).save(it) {

                setLoginDetails()
            }
        }
        // The banner appears only when no model arrived, so a model sent together with an error is
        // still saved.
        if (organizationLoginModel == null && errorModel != null) {
            setProgressBarLoading(false)
            showBanner(errorModel.Message, false)
        }
    }


    private fun setLoginDetails() {

        // The view work is posted to the UI thread. The success fragment opens only from the logo
        // callback, while the root is made visible straight away.
        VaultUserManager(requireContext()).getOrganizationsLoginModelInfo { organizationLoginModel ->

            requireActivity().runOnUiThread {
                (activity as MainActivity).setOrganizationLogo(organizationLoginModel?.logoUrl.orDefault()) {
                    openSuccessLoginFragment()
                }

                viewBinding.root.setViewVisibility(true)


            }
        }
    }

    internal fun openSuccessLoginFragment() {
        setProgressBarLoading(false)
        // The fragment is added, not replaced, so this one stays underneath. With no back-stack
        // entry, Back does not reveal the code screen. commitAllowingStateLoss lets the commit go
        // through even after state is saved.
        parentFragmentManager.beginTransaction()
            .add(
                R.id.hqContainer,
                LogInHQActivity(this)
            )
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .disallowAddToBackStack()
            .commitAllowingStateLoss()
    }


    private fun openErrorFragment(){
        setProgressBarLoading(false)
        // Unlike the success path, this transaction goes on the back stack, so Back removes the
        // error fragment and shows the code entry again.
        parentFragmentManager.beginTransaction()
            .add(
                R.id.hqContainer,
                LoginHQErrorFragment(this)
            )
            .addToBackStack("LoginErrorFragment")
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .commitAllowingStateLoss()
    }

    /**
     * Trace: "" gives the empty-code message, "12345" (length 5) gives code_not_correct, and
     * "123456" passes and clears the errors. Codes longer than six also pass.
     */
    private fun isValidCommentField(): Boolean {
        var result = true
        when {
            codeString.isStringNullAndBlank() -> {
                val errorMessage = getString(com.alnoria.android.R.string.enter_code_empty_msg)
                showErrorMsg(errorMessage)
                result = false
            }
            codeString.length < 6 -> {
                val errorMessage = getString(com.alnoria.android.R.string.code_not_correct)
                showErrorMsg(errorMessage)
                result = false
            }
            else -> {
                result = true
                showErrorMsg("")
            }
        }
        return result
    }
    private fun showErrorMsg(errorMsg: String) {
        errorList.clear()
        // A blank message leaves the list empty, so the error view is hidden. A non-blank message
        // replaces any earlier one.
        if (errorMsg.isNotBlank()) {
            errorList.add(errorMsg)
            errorListAdapter.updateList(errorList)
            viewBinding.loginErrorRecyclerView.setViewVisibility(errorList.isNotEmpty())
        } else {
            viewBinding.loginErrorRecyclerView.setViewVisibility(errorList.isNotEmpty())
        }

    }

    /**
     * Tapping an error removes the error view through UIHelper.
     */
    override fun onErrorClick() {
        UIHelper().removeErrorView(viewBinding.loginErrorRecyclerView)
    }


    /**
     * MainActivity owns the loading indicator, and this fragment only toggles it.
     */
    private fun setProgressBarLoading(isLoading : Boolean){
        (activity as MainActivity).isLoading(isLoading)
    }

    override fun onDestroyView() {
        // Dropping the binding before super releases this view hierarchy while the fragment
        // instance may outlive it.
        _viewBinding = null
        super.onDestroyView()
    }



}
