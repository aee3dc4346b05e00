/*
 * Lists the unrated entries of one month's evaluation plan and lets the user pick one employee,
 * choose a rating and write a comment in a bottom sheet, then post either a rating or a note only.
 * Data comes from an activity-scoped EvalEmployeesViewModel: callApi asks it to load, and its
 * LiveData observers feed displayEvaluationMonth, which rebuilds the employees list and rewires
 * the bottom sheet. Selection, chosen rating and comment live on shared EvaluationEmployee objects
 * held in both employees and multiSelectEmployeeList, and validation messages collect in errorList
 * for the error banner. After a successful save, isRatingGiven makes the back and toolbar exits
 * call refreshListener before popping the fragment.
 */
package com.alnoria.android.scenes.evaluations.evaluations_employees.view

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.content.res.ColorStateList

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.alnoria.android.R
import com.alnoria.android.custom_views.EditableHeaderDetails2
import com.alnoria.android.databinding.FragmentEmployeesBinding
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.EAppMonthInfo
import com.alnoria.android.helpers.ERatingResultType
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.disableRefresh
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setFontAwesome
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewHeight
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.evaluations.evaluations_employees.model.EmployeeEvaluation
import com.alnoria.android.scenes.evaluations.evaluations_employees.model.EvaluationEmployee
import com.alnoria.android.scenes.evaluations.evaluations_employees.model.OnEmployeeClickListener
import com.alnoria.android.scenes.evaluations.evaluations_employees.model.SaveNote
import com.alnoria.android.scenes.evaluations.evaluations_employees.viewModels.EvalEmployeesViewModel
import com.alnoria.android.scenes.evaluations.evaluations_month.model.Evaluation
import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationModel
import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationStats
import com.alnoria.android.scenes.evaluations.evaluations_month.view.MonthRefreshInterface
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.ErrorListAdapter
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import java.util.logging.Logger
import kotlin.math.roundToInt

/**
 * The month supplies ratingType and monthId for loading, refreshListener is told about saved
 * ratings on exit, and backPressInterface is called after the back stack is popped.
 */
class EmployeesFragment(
    val month: EvaluationStats,
    private val refreshListener: MonthRefreshInterface,
    private val backPressInterface: OnBackPressInterface
) : BaseFragment(), OnEmployeeClickListener, OnErrorClickListener {


    /**
     * Set in onCreateView and cleared in onDestroyView; viewBinding throws a NullPointerException
     * if it is read outside that window.
     */
    private var _viewBinding: FragmentEmployeesBinding? = null
    private val viewBinding get() = _viewBinding!!

    /**
     * Holds every plan entry, rated or not, sorted by ratee name; the toolbar's month and year and
     * the bottom sheet's hidden state are read from it.
     */
    val evaluations = arrayListOf<Evaluation>()
    /**
     * Holds only the entries still without a rating; giveRatingAndRemove shrinks it, and when it
     * is empty the fragment closes itself.
     */
    private val employees = arrayListOf<EvaluationEmployee>()

    /**
     * Becomes true after a rating or note is saved; only then do the exit paths call
     * refreshListener.
     */
    private var isRatingGiven: Boolean = false

    /**
     * The same list instance is given to errorAdapter, so every add or clear here changes what the
     * banner shows once updateList runs.
     */
    private val errorList = ArrayList<String>()

    private lateinit var employeeListView: RecyclerView
    private lateinit var employeeAdapter: EmployeesAdapter

    private lateinit var evalRadioGroup: RadioGroup
    private lateinit var iconsRV: RecyclerView
    private lateinit var bottomSheetTitle: TextView
    private lateinit var evalCommentEditText: EditableHeaderDetails2
    private lateinit var noteSaveIcon: ImageView
    private lateinit var saveBtn: Button
    private lateinit var iconsAdapter: IconsAdapter
    private lateinit var errorAdapter: ErrorListAdapter
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    private lateinit var bottomSheetLayout: LinearLayout

    /**
     * addOrRemoveFromMultiSelect clears it before each add, so it holds at most one employee; the
     * objects are the same instances found in employees, which removeAll and contains rely on.
     */
    private val multiSelectEmployeeList: ArrayList<EvaluationEmployee> = ArrayList()
    /**
     * Set when a rating other than NOT_SET is checked; while true, isRatingValid drops the
     * missing-rating message. resetBottomSheet clears it.
     */
    var isRadioButtonChecked = false
    private lateinit var evalEmployeeVM: EvalEmployeesViewModel
    private val evalEmployees = arrayListOf<Evaluation>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = FragmentEmployeesBinding.inflate(inflater, container, false)
        evalEmployeeVM = ViewModelProvider(requireActivity()).get(EvalEmployeesViewModel::class.java)
        // The ViewModel outlives this fragment, so its previous model is emptied in place; when
        // the observer attaches and LiveData replays the old value, displayEvaluationMonth finds
        // no entries and changes nothing until setupData delivers fresh data.
        evalEmployeeVM.evalEmployeeModel.value?.employeeRatingPlan?.clear()
        val list = arrayListOf<EvaluationEmployee>()
        // The icons strip starts empty; updateIconsRV fills it once an employee is selected.
        iconsAdapter = IconsAdapter(requireContext(), list)
        // Both adapters must exist before initializeUI, because setRecyclerView binds
        // employeeAdapter there.
        employeeAdapter = EmployeesAdapter(requireContext(), this, employees, this)
        initializeUI()
        // Loading can start before the observers are registered because LiveData keeps the latest
        // value and hands it to an observer when it attaches.
        callApi()

        val observer = Observer<EvaluationModel> {
            displayEvaluationMonth(it)
        }
        // Server errors are added to the banner list, and a missing message falls back to the
        // generic unexpected-error text.
        val observer1 = Observer<ErrorModel> {
            if (it != null) {
                val errorMessage = it.Message ?: getString(R.string.unexpected_error)
                setErrorView(errorMessage)
            }
        }
        evalEmployeeVM.evalEmployeeModel.observe(viewLifecycleOwner, observer)
        evalEmployeeVM.evalError.observe(viewLifecycleOwner, observer1)
        // The callback is tied to the view lifecycle, so it is removed with the view. It passes
        // the month only when no unrated employees remain, and null otherwise, then pops.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                hideKeyboard()
                if (isRatingGiven) {
                    val month = if (employees.isNullOrEmpty()) month else null
                    refreshListener.onRefresh(month, isRatingGiven)
                }
                popFragment()
            }
        })
        adjustViewForKeyboard(viewBinding.evaluationBottomSheet.layoutEvalBottomSheetSV)
        return viewBinding.root
    }


    /**
     * Entries are sorted by ratee full name; sortedBy places null names first. An empty result
     * returns early, so the list, bottom sheet and listeners stay as they were.
     */
    private fun displayEvaluationMonth(resultModel: EvaluationModel?, error: ErrorModel? = null) {
        val data = arrayListOf<Evaluation>()
        data.addAll(resultModel?.employeeRatingPlan.orDefault())
        val sortedEmp = data.sortedBy { it.rateeEmployee.fullName }
        evaluations.clear()
        evaluations.addAll(sortedEmp)
        if (evaluations.isNotEmpty()) {
            // The peek height is taken from a dimension resource and rounded to whole pixels.
            bottomSheetBehavior.peekHeight = resources.getDimension(R.dimen.side_menu_header_height).roundToInt()
            setData()
            setViews()
            // The employees field is passed here, never null, so displayEmployees always takes its
            // update branch from this path.
            displayEmployees(employees, error)
        }

    }

    /**
     * Rebuilds employees from evaluations, keeping only entries whose ratingResultTypeId is null.
     * For example, three entries of which one is rated produce two employees.
     */
    private fun setData() {
        evalEmployees.clear()
        employees.clear()
        evalEmployees.addAll(evaluations)
        for (item in evaluations) {
            if (item.ratingResultTypeId == null) {
                // A null note is replaced by an empty string on the shared Evaluation object
                // itself, so later code always reads a non-null comment.
                if (item.notes == null) {
                    item.notes = ""
                }
                // -1 marks "no rating chosen yet"; isRatingValid and resetData use the same value.
                employees.add(
                    EvaluationEmployee(
                        item.id,
                        item.rateeEmployee,
                        isSelected = false,
                        ratingResultTypeId = -1,
                        ratingComment = item.notes,
                        isVisibleToRate = item.isVisibleToRatee
                    )
                )
            }
        }

    }

    /**
     * Runs on every data delivery, and each setter replaces the earlier listener rather than
     * adding another.
     */
    private fun setViews() {
        // clearCheck elsewhere also fires this listener with checkedId -1; findViewById then
        // returns null, so both the rating update and the null-safe styling do nothing.
        evalRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            setRatingForEmployee(group)
            try { // Get the selected Radio Button
                val radioButton: RadioButton? = viewBinding.root.findViewById<RadioButton>(checkedId)
                radioButton?.jumpDrawablesToCurrentState()
                radioButton?.background = null

                // Every radio button is first tinted grey, then only the checked one is tinted
                // green.
                for (i in 0 until group.childCount) {
                    val childView = group.getChildAt(i)
                    if (childView is RadioButton) {
                        childView.jumpDrawablesToCurrentState()
                        childView.background = null
                        childView.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorSlateGrey2))
                    }
                }
                radioButton?.jumpDrawablesToCurrentState()
                radioButton?.background = null
                radioButton?.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorGreen))
                radioButton?.invalidate()
                radioButton?.requestLayout()

            } catch (e: Exception) {
                val errorMessage = e.message ?: ""
                Logger.getLogger(EmployeesFragment::class.java.name).warning(errorMessage)
            }
        }
        setIconsRV()
        setFontSize()

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // The comment is copied onto the selected employee first, because formatDataAndSave builds
        // the request from the employee's fields, not from the text field.
        saveBtn.setOnClickListener {
            addCommentForEmployees()
            formatDataAndSave()
        }
        // Saves only the comment of the selected employee, without a rating, through
        // saveFunctionality.
        noteSaveIcon.setOnClickListener {
            addCommentForEmployees()
            if (multiSelectEmployeeList.size > 0) {
                saveFunctionality(multiSelectEmployeeList[0]);
            }
        }

    }

    private fun initializeUI() {
        employeeListView = viewBinding.customListView.customRv
        bottomSheetTitle = viewBinding.evaluationBottomSheet.employeeEvalName
        evalRadioGroup = viewBinding.evaluationBottomSheet.evaulationRadioGroup
        evalCommentEditText = viewBinding.evaluationBottomSheet.evaluationCommentView
        noteSaveIcon = viewBinding.evaluationBottomSheet.noteSaveIcon
        // The save icon is shown and then styled as a green Font Awesome glyph.
        noteSaveIcon.setViewVisibility(true)
        noteSaveIcon.setFontAwesome("fas fa-save", "#14cb43", false)
        bottomSheetLayout = viewBinding.evaluationBottomSheet.bottomSheetLayout
        saveBtn = viewBinding.evaluationBottomSheet.saveBtn
        iconsRV = viewBinding.evaluationBottomSheet.iconsRv
        // The behavior is taken from the bottom sheet layout; displayEvaluationMonth later sets
        // its peek height and state.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
        viewBinding.customListView.parentSwipableLayout.disableRefresh(true)
        setRecyclerView(employeeAdapter)

        // The adapter is bound to the errorList instance itself, so later changes to that list
        // reach it through updateList.
        errorAdapter = ErrorListAdapter(requireContext(), errorList, this)
        val errorRV = viewBinding.errorRV.errorRecyclerView
        errorRV.setRV(errorAdapter)
        errorAdapter.updateList(errorList)
    }

    /**
     * Returns true when the comment has text; the local isEmptyComment actually means "text
     * present". It sets or clears only the field's inline error, not the banner.
     */
    private fun isCommentNotEmpty(): Boolean {
        val isEmptyComment = viewBinding.evaluationBottomSheet.evaluationCommentView.subtitle.isNotEmpty()
        val empty = if (isEmptyComment) "" else getString(R.string.message_empty_msg2)
        viewBinding.evaluationBottomSheet.evaluationCommentView.errorString = empty
        return isEmptyComment
    }

    /**
     * Same check as isCommentNotEmpty, but a missing comment also adds the message to the error
     * banner.
     */
    private fun isCommentValid(): Boolean {
        val isEmptyComment = viewBinding.evaluationBottomSheet.evaluationCommentView.subtitle.isNotEmpty()
        val empty = if (isEmptyComment) "" else getString(R.string.message_empty_msg2)
        if (!isEmptyComment)
            setErrorView(empty)
        viewBinding.evaluationBottomSheet.evaluationCommentView.errorString = empty
        return isEmptyComment
    }

    /**
     * With a selection, one request item is built per selected employee and sent through
     * validation. Without one, the banner gets the select-employee message, an empty list makes
     * isRatingValid add the missing-rating message unless a rating is checked, and the comment
     * field is marked if it is empty.
     */
    private fun formatDataAndSave() {
        val finalList = arrayListOf<EmployeeEvaluation>()
        if (multiSelectEmployeeList.size > 0) {
            multiSelectEmployeeList.forEach {
                finalList.add(fetchEvlEmp(it))
            }
            validateAndPostRating(finalList)
        } else {
            errorList.clear()
            val empty =getString(R.string.select_employee_for_evaluation)
            setErrorView(empty)
            isRatingValid(finalList.orDefault())
            isCommentNotEmpty()
        }
    }

    /**
     * Called after a rating is posted. removeAll must run before resetData, because resetData
     * clears the selection list that removeAll uses. When the last employee goes, the listener
     * gets a null month and the fragment closes.
     */
    private fun giveRatingAndRemove() {
        evalRadioGroup.clearCheck()
        employees.removeAll(multiSelectEmployeeList)
        employeeAdapter.updateData(employees)
        resetData()
        isRatingGiven = true
        if (employees.isNullOrEmpty()) {
            hideKeyboard()
            refreshListener.onRefresh(null, isRatingGiven)
            popFragment()
        }
    }

    /**
     * Same reset as resetData but keeps every employee, since a note is not a rating; the pass
     * over employees restores -1 as each one's rating.
     */
    private fun giveNote() {
        evalRadioGroup.clearCheck()
        multiSelectEmployeeList.clear()
        employees.forEach {
            it.isSelected = false
            it.ratingComment = it.ratingComment
            it.ratingResultTypeId = -1
        }
        employeeAdapter.updateData(employees)
        employeeAdapter.updateExtendedPosition(-1)
        resetBottomSheet()
        setToolbar()
        iconsAdapter.updateIcons(arrayListOf())
        // The sheet hides only when evaluations is empty, and evaluations also holds rated
        // entries, so after a save it normally stays expanded.
        bottomSheetBehavior.state = if (evaluations.isNullOrEmpty()) BottomSheetBehavior.STATE_HIDDEN else BottomSheetBehavior.STATE_EXPANDED
        isRatingGiven = true
        if (employees.isNullOrEmpty()) {
            hideKeyboard()
            refreshListener.onRefresh(null, isRatingGiven)
            popFragment()
        }
    }

    /**
     * Pull-to-refresh stops its spinner at once and reloads; the new data then arrives through the
     * LiveData observers.
     */
    private fun setRecyclerView(adapter: EmployeesAdapter) {
        employeeListView.setRV(adapter)
        val swipableLayout = viewBinding.customListView.parentSwipableLayout
        swipableLayout.setOnRefreshListener {
            swipableLayout.isRefreshing = false
            callApi()
        }
    }

    /**
     * Results come back through evalEmployeeModel or evalError, not through a return value.
     */
    private fun callApi() {
        evalEmployeeVM.setupData(month.ratingType, month.monthId)
    }

    /**
     * An empty list shows the empty view instead of the RecyclerView, which is what the screen
     * shows once every entry is rated.
     */
    private fun displayEmployees(list: ArrayList<EvaluationEmployee>?, errorModel: ErrorModel?) {
        viewBinding.customListView.customRv.setViewVisibility(!list.isNullOrEmpty())
        viewBinding.customListView.customEmptyView.setViewVisibility(list.isNullOrEmpty())
        if (list != null) {
            employeeAdapter.updateData(list)
            resetData()
            bottomSheetTitle.text = getString(R.string.eval_select_employee_message)
        } else {
            showBanner(errorModel?.Message, false)
        }
    }

    /**
     * clearCheck first unchecks the rating radio button; its listener then finds no checked button
     * and leaves the stored rating alone. Next the selection is toggled and every isSelected flag
     * is synced with it.
     */
    override fun onEmployeeClicked(employee: EvaluationEmployee) {
        evalRadioGroup.clearCheck()
        addOrRemoveFromMultiSelect(employee)
        employees.forEach {
            it.isSelected = multiSelectEmployeeList.contains(it)
        }
        employeeAdapter.updateData(employees)
        setEmployeeDetails()
        updateIconsRV()
        // The comment field is filled only when exactly one employee is selected and that employee
        // has a non-blank comment; otherwise it is cleared.
        if (multiSelectEmployeeList.size == 1 && multiSelectEmployeeList[0].ratingComment.isNotStringNullAndBlank()) {
            val comment = multiSelectEmployeeList[0].ratingComment.toString()
            viewBinding.evaluationBottomSheet.evaluationCommentView.subtitle = comment
        } else {
            viewBinding.evaluationBottomSheet.evaluationCommentView.subtitle = ""
        }


        // Keep focus and cursor at the end of the comment
        viewBinding.evaluationBottomSheet.evaluationCommentView.findViewById<EditText>(R.id.editable_text_subtitle)
            .setText(Editable.Factory.getInstance().newEditable(viewBinding.evaluationBottomSheet.evaluationCommentView.subtitle))
        (viewBinding.evaluationBottomSheet.evaluationCommentView.findViewById<EditText>(R.id.editable_text_subtitle)).setSelection(viewBinding.evaluationBottomSheet.evaluationCommentView.findViewById<EditText>(R.id.editable_text_subtitle).text.length)
    }

    /**
     * Matches on id rather than object equality and updates both employees and the selection, so
     * the flag sent by fetchEvlEmp follows the switch.
     */
    override fun isEmployeeVisible(employee: EvaluationEmployee, isEmployeeVisible: Boolean) {

        employees.forEach {
            if (it.id == employee.id) {
                it.isVisibleToRate = isEmployeeVisible
            }

        }
        employeeAdapter.updateData(employees)

        if (multiSelectEmployeeList.contains(employee)) {
            multiSelectEmployeeList.forEach {
                if (it.id == employee.id) {
                    it.isVisibleToRate = isEmployeeVisible
                }
            }
        }
    }

    override fun onEmployeeLongClick(employee: EvaluationEmployee) {


    }

    /**
     * Clears the selection, marks every employee unselected with rating -1, and returns the bottom
     * sheet, toolbar and icons strip to their empty state; saved comments stay.
     */
    private fun resetData() {
        multiSelectEmployeeList.clear()
        employees.forEach {
            it.isSelected = false
            it.ratingComment = it.ratingComment
            it.ratingResultTypeId = -1
        }
        employeeAdapter.updateData(employees)
        resetBottomSheet()
        setToolbar()
        iconsAdapter.updateIcons(arrayListOf())
        bottomSheetBehavior.state = if (evaluations.isNullOrEmpty()) BottomSheetBehavior.STATE_HIDDEN else BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The title joins the first word of each selected full name with ", "; a null name is skipped.
     * An empty selection restores the prompt and clears the icons.
     */
    private fun setEmployeeDetails() {
        if (multiSelectEmployeeList.size > 0) {
            var employeeName = arrayListOf<String>()
            multiSelectEmployeeList.forEach {
                val emp = it.employee.fullName?.split(" ")?.get(0)
                if (emp != null) {
                    employeeName.add(emp)
                }
            }
            var text = employeeName!!.joinToString()
            bottomSheetTitle.text = text
        } else {
            bottomSheetTitle.text = getString(R.string.eval_select_employee_message)
            iconsAdapter.updateIcons(arrayListOf())
        }

    }

    /**
     * The icons strip scrolls horizontally.
     */
    private fun setIconsRV() {
        iconsRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        iconsRV.adapter = iconsAdapter
    }

    /**
     * Shows all remaining employees, not only the selected one, when anything is selected, and
     * nothing otherwise.
     */
    private fun updateIconsRV() {
        val list = if (multiSelectEmployeeList.isNullOrEmpty()) arrayListOf() else employees
        iconsAdapter.updateIcons(list)
    }


    /**
     * Tapping the selected employee deselects it, and tapping another replaces it. The size guard
     * stops any add when employees is empty, since 0 < 0 is false.
     */
    private fun addOrRemoveFromMultiSelect(employee: EvaluationEmployee) {
        if (multiSelectEmployeeList.contains(employee)) {
            multiSelectEmployeeList.remove(employee)
        } else {
            if (multiSelectEmployeeList.size < employees.size) {
                multiSelectEmployeeList.clear()
                multiSelectEmployeeList.add(employee)
            }
        }
    }

    /**
     * clearCheck fires the radio listener with no checked button, so stored ratings stay as they
     * are.
     */
    private fun resetBottomSheet() {
        evalRadioGroup.clearCheck()
        isRadioButtonChecked = false
        evalCommentEditText.subtitle = ""
        bottomSheetTitle.text = getString(R.string.eval_select_employee_message)
    }

    /**
     * Empty text leaves the employee's earlier comment untouched rather than erasing it.
     */
    private fun addCommentForEmployees() {
        if (multiSelectEmployeeList.isNotEmpty()) {
            if (evalCommentEditText.subtitle.isNotEmpty()) {
                employees.forEach {
                    if (multiSelectEmployeeList.contains(it)) {
                        it.ratingComment = evalCommentEditText.subtitle
                    }
                }
            }
        }
    }

    /**
     * Each selected employee gets the rating read from the checked button's tag. With nothing
     * checked, the cast yields null and nothing changes.
     */
    private fun setRatingForEmployee(group: RadioGroup) {
        val radioButton = group.findViewById(group.checkedRadioButtonId) as RadioButton?
        radioButton?.let {
            if (multiSelectEmployeeList.isNotEmpty()) {
                multiSelectEmployeeList.forEach {
                    it.ratingResultTypeId = getRatingResult(radioButton)
                }
            }
            if (getRatingResult(radioButton) != ERatingResultType.NOT_SET.value) {
                isRadioButtonChecked = true
            }
        }
    }

    /**
     * A null comment is sent as an empty string.
     */
    private fun fetchEvlEmp(it: EvaluationEmployee): EmployeeEvaluation {
        return EmployeeEvaluation(it.id, it.ratingResultTypeId, it.ratingComment ?: "", it.isVisibleToRate)
    }

    /**
     * A null comment becomes an empty string, but saveFunctionality only calls this with a
     * non-blank comment.
     */
    private fun fetchEvlNote(it: EvaluationEmployee): SaveNote {
        return SaveNote(it.id, it.ratingComment ?: "")
    }

    /**
     * The rating check runs into a local first and isCommentNotEmpty is the first operand, so both
     * checks always run and both can mark their fields.
     */
    private fun checkValidation(empList: ArrayList<EmployeeEvaluation>): Boolean {
        errorList.clear()
        val isRatingSelected = isRatingValid(empList)
        return isCommentNotEmpty() && isRatingSelected
    }

    /**
     * Each pass overwrites isSelected, so the result is decided by the last entry only, and an
     * empty list gives false. With a single selected employee, a rating of -1 gives false.
     */
    private fun isRatingValid(empList: ArrayList<EmployeeEvaluation>): Boolean {
        var isSelected = false
        empList.forEach {
            isSelected = it.ratingResultTypeId != -1
        }

        val empty = getString(R.string.rating_empty_msg)
        if (!isSelected) {
            setErrorView(empty)
        } else {
            if (errorList.contains(empty)) {
                errorList.remove(empty)
            }
        }
        // A checked rating button drops the missing-rating message even when the entry's stored
        // rating says otherwise.
        if (isRadioButtonChecked && errorList.contains(empty)) {
            errorList.remove(empty)
        }
        // The header border turns to the error border when no rating is found.
        val background = if (isSelected) R.drawable.view_border else R.drawable.error_view_border
        viewBinding.evaluationBottomSheet.bottomSheetHeader.background = ContextCompat.getDrawable(requireContext(), background)
        return isSelected
    }


    /**
     * Appends without checking for duplicates and shows the banner whenever the list is not empty.
     */
    private fun setErrorView(errorMsg: String) {
        errorList.add(errorMsg)
        errorAdapter.updateList(errorList)
        val errorRV = viewBinding.errorRV.errorRecyclerView
        errorRV.setViewVisibility(errorList.isNotEmpty())
    }

    /**
     * The banner is cleared and hidden before validation, so only this attempt's messages show.
     * The success callback acts only on a non-null result.
     */
    private fun validateAndPostRating(empList: ArrayList<EmployeeEvaluation>) {
        errorList.clear()
        val errorRV = viewBinding.errorRV.errorRecyclerView
        errorRV.setViewVisibility(errorList.isNotEmpty())
        if (checkValidation(empList)) {
            evalEmployeeVM.postEvaluation(empList,
                {
                    it?.let {
                        giveRatingAndRemove()
                        showBanner( getString(R.string.saved_success), true)
                    }
                },
                {
                    showBanner( it?.Message, false)
                })
        }
    }


    /**
     * Takes the first four characters of the first entry's month string as the year; slice throws
     * if that string is shorter than four characters.
     */
    private fun fetchYear(): String {
        var year = ""
        if (evaluations.isNotEmpty()) {
            year = evaluations.firstOrNull()?.month?.slice(0..3) ?: ""
        }
        return year
    }

    /**
     * The radio button's tag must equal the name of an ERatingResultType constant; otherwise
     * valueOf throws IllegalArgumentException.
     */
    private fun getRatingResult(radioBtn: RadioButton): Int {
        return ERatingResultType.valueOf(radioBtn.tag.toString()).value
    }

    /**
     * The characters after the first four are parsed as a month number and made zero-based, so
     * "03" gives index 2 for DateHelper.
     */
    private fun fetchMonth(): String {
        return if (evaluations.isNotEmpty()) {
            DateHelper().getMonthInfo(evaluations.first().month!!.drop(4).toInt() - 1, EAppMonthInfo.CODE)
        } else ""
    }

    /**
     * Tapping the banner only hides it; errorList keeps its messages until the next clear.
     */
    override fun onErrorClick() {
        UIHelper().removeErrorView(viewBinding.errorRV.errorRecyclerView)
    }

    private fun setFontSize() {
        viewBinding.evaluationBottomSheet.employeeEvalName.setHeaderFontSize()
        viewBinding.evaluationBottomSheet.radioExcellent.setHeaderFontSize()
        viewBinding.evaluationBottomSheet.radioVGood.setHeaderFontSize()
        viewBinding.evaluationBottomSheet.radioSatisfactory.setHeaderFontSize()
        viewBinding.evaluationBottomSheet.radioUnsatisfactory.setHeaderFontSize()
        viewBinding.evaluationBottomSheet.radioCannotRateEarly.setHeaderFontSize()
        viewBinding.evaluationBottomSheet.radioCannotRateNoInfo.setHeaderFontSize()
        viewBinding.evaluationBottomSheet.radioUnknown.setHeaderFontSize()
        viewBinding.evaluationBottomSheet.saveBtn.setHeaderFontSize()
        viewBinding.evaluationBottomSheet.saveBtn.setViewHeight()
    }

    /**
     * The soft input mode is reset and the bottom tab grid shown before the binding is dropped,
     * because nothing here may read viewBinding afterwards.
     */
    override fun onDestroyView() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
        (activity as MainActivity).findViewById<GridView>(R.id.bottomTabGridView).setViewVisibility(true)
        _viewBinding = null
        super.onDestroyView()
    }

    /**
     * The title is the plan label followed by the month code and year. The back action repeats the
     * system back logic, and the menu action hides the keyboard before toggling the drawer.
     */
    private fun setToolbar() {
        val title = getString(R.string.eval_plan) + " " + fetchMonth() + " " + fetchYear()
        setMainToolbar(this, title, R.drawable.ic_arrow_left, R.drawable.ic_bottomnav_menu, null, {
            hideKeyboard()
            if (isRatingGiven) {
                val month = if (employees.isNullOrEmpty()) month else null
                refreshListener.onRefresh(month, isRatingGiven)
            }
            popFragment()
        }, {
            UIHelper().hideSoftKeyboard(viewBinding.evaluationBottomSheet.evaluationCommentView.findViewById<View>(com.alnoria.R.id.editable_text_subtitle), VaultApplication.activity as MainActivity)
            (activity as MainActivity).openCloseDrawer()
        })
    }

    /**
     * Uses the application's stored activity, cast to MainActivity, and the comment field's inner
     * EditText as the focus target.
     */
    private fun hideKeyboard() {
        UIHelper().hideSoftKeyboard(viewBinding.evaluationBottomSheet.evaluationCommentView.findViewById<View>(com.alnoria.R.id.editable_text_subtitle), VaultApplication.activity as MainActivity)
    }

    /**
     * The back stack is popped and then the host is notified; any exception is logged rather than
     * thrown.
     */
    private fun popFragment() {
        try {
            parentFragmentManager.popBackStack()
            backPressInterface.onBackPress()
        } catch (e: Exception) {
            com.orhanobut.logger.Logger.e(e.message ?: e.localizedMessage)
        }
    }


   /**
    * A note is posted only when the employee's comment is non-blank. A blank comment clears the
    * banner and shows the empty-comment message instead.
    */
   fun saveFunctionality(employee: EvaluationEmployee) {
        if (employee.ratingComment.isNotStringNullAndBlank()) {
            val evaluationNote = fetchEvlNote(employee)
            errorList.clear()
            val errorRV = viewBinding.errorRV.errorRecyclerView
            errorRV.setViewVisibility(errorList.isNotEmpty())
            evalEmployeeVM.postNote(
                evaluationNote,
                {
                    // The success callback receives a Boolean; false leaves the screen unchanged
                    // and shows no banner.
                    if (it) {
                        hideKeyboard()
                        giveNote()
                        showBanner( getString(R.string.saved_success), true)
                    }
                },
                {
                    showBanner( it?.Message, false)
                })
        } else {
            errorList.clear()
            isCommentValid()
        }
    }
}
