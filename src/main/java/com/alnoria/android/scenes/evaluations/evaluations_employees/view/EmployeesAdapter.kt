/*
 * Renders a list of evaluation employees in shared cell rows and forwards row taps and visibility
 * toggles to an OnEmployeeClickListener. Each bind resizes text and icons according to a stored
 * font-size preference. It then fills in the name, position, department and office. Finally it
 * shows either a selection marker or the employee photo, plus an eye icon that reflects
 * isVisibleToRate. Replacing the list through updateData redraws every row.
 */
package com.alnoria.android.scenes.evaluations.evaluations_employees.view

import android.content.Context
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alnoria.android.R
import com.alnoria.android.databinding.CommonCellBinding
import com.alnoria.android.helpers.ESettingsFontSize
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.setFontAwesome
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.evaluations.evaluations_employees.model.EvaluationEmployee
import com.alnoria.android.scenes.evaluations.evaluations_employees.model.OnEmployeeClickListener

import java.util.ArrayList

import org.jetbrains.anko.setTextSizeDimen

class EmployeesAdapter(
    val context: Context,
    private val listener: OnEmployeeClickListener,
    var employees: ArrayList<EvaluationEmployee>,
    val fragment: EmployeesFragment
) : RecyclerView.Adapter<EmployeesAdapter.ViewHolder>() {
    /**
     * -1 is the starting value; updateExtendedPosition overwrites it and redraws every row.
     */
    var mExpandedPosition = -1
    /**
     * Built once when the adapter is constructed, from a fixed green colour string.
     */
    val colorFilter = getColorFilter("#14cb43")

    class ViewHolder(binding: CommonCellBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: CommonCellBinding = CommonCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The ViewHolder does not hold its binding, so it is rebuilt from the item view each time.
        val view = CommonCellBinding.bind(holder.itemView)
        val employee = employees[position]
        // Holders are recycled, so all six views are forced visible on every bind rather than
        // relying on an earlier state.
        view.headerIcon.setViewVisibility(true)
        view.cellHeader1.setViewVisibility(true)
        view.cellHeader2.setViewVisibility(true)
        view.cellDetails1.setViewVisibility(true)
        view.cellDetails2.setViewVisibility(true)
        view.employeeIcon.setViewVisibility(true)

        view.apply {
            // Sizes are applied before the text is set, so each recycled row is resized to the
            // current preference.
            setFontSize(this)
            cellHeader1.text = employee.employee.fullName
            cellDetails1.text = employee.employee.positionName
            cellHeader2.text = employee.employee.department
            cellDetails2.text = employee.employee.office.orDefault()
            // The separator is hidden only on the last row; with 3 employees, position 2 has none.
            cellSeparator.setViewVisibility(position != employees.size - 1)

            // Both branches replace the header image, so a recycled row never keeps another
            // employee's picture or marker.
            if(employee.isSelected){
                headerIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.multiselect_bg))
            }else {
                UIHelper().setGlideImage(context, employee.employee.fileUrl, headerIcon)
            }

            if (!employee.isVisibleToRate){
                employeeIcon.setFontAwesome("fas fa-eye-slash","#858b91", false)
            }else {
                employeeIcon.setFontAwesome("fas fa-eye","#14cb43", false)
            }

            // The model flag is flipped in place before the listener is told the new value. The
            // icon itself is only redrawn on the next bind of this row.
            employeeIcon.setOnClickListener {
                employee.isVisibleToRate = !employee.isVisibleToRate
                listener.isEmployeeVisible( employee,employee.isVisibleToRate)
            }

            root.setOnClickListener {
                listener.onEmployeeClicked(employee)
            }

        }
    }

    override fun getItemCount() = employees.size

    /**
     * Stores the given list reference as is and redraws all rows instead of calculating changes.
     */
    fun updateData(list:ArrayList<EvaluationEmployee>){
        employees = list
        notifyDataSetChanged()
    }

    fun updateExtendedPosition(position: Int){
        mExpandedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Reads the preference on every bind and picks one of three dimension sets. A stored value
     * that matches none of SMALL, Medium or LARGE changes nothing, so the row keeps the layout
     * defaults or the sizes from its previous bind.
     */
    private fun setFontSize(view: CommonCellBinding) {
        val pref = SharedPreferenceHelper("settingsPrefDBRef")
        val fontSizeSP = pref.getInt("fontSizeRef")

        if (fontSizeSP == ESettingsFontSize.SMALL.value) {
            view.apply {
                cellHeader1.setTextSizeDimen(R.dimen.cell_header_size_small)
                cellHeader2.setTextSizeDimen(R.dimen.cell_header_size_small)
                cellDetails1.setTextSizeDimen(R.dimen.cell_details_size_small)
                cellDetails2.setTextSizeDimen(R.dimen.cell_details_size_small)
                // getDimension returns pixels as a float, which are truncated to an int for
                // minHeight.
                val sizeInDp = context.resources.getDimension(R.dimen.login_btn_size_small)
                cellParentLayout.minHeight = sizeInDp.toInt()
                val imgSize = context.resources.getDimension(R.dimen.medium_icon_size3_small).toInt()
                // The layout params are changed in place without a separate layout request. They
                // take effect when the row is next laid out.
                headerIcon.layoutParams.width = imgSize
                headerIcon.layoutParams.height = imgSize
            }
        } else if (fontSizeSP == ESettingsFontSize.Medium.value) {
            view.apply {
                cellHeader1.setTextSizeDimen(R.dimen.cell_header_size)
                cellHeader2.setTextSizeDimen(R.dimen.cell_header_size)
                cellDetails1.setTextSizeDimen(R.dimen.cell_details_size)
                cellDetails2.setTextSizeDimen(R.dimen.cell_details_size)
                val sizeInDp = context.resources.getDimension(R.dimen.login_btn_size)
                cellParentLayout.minHeight = sizeInDp.toInt()
                val imgSize = context.resources.getDimension(R.dimen.medium_icon_size3).toInt()
                headerIcon.layoutParams.width = imgSize
                headerIcon.layoutParams.height = imgSize
            }
        } else if (fontSizeSP == ESettingsFontSize.LARGE.value) {
            view.apply {
                cellHeader1.setTextSizeDimen(R.dimen.cell_header_size_large)
                cellHeader2.setTextSizeDimen(R.dimen.cell_header_size_large)
                cellDetails1.setTextSizeDimen(R.dimen.cell_details_size_large)
                cellDetails2.setTextSizeDimen(R.dimen.cell_details_size_large)
                val sizeInDp = context.resources.getDimension(R.dimen.login_btn_size_large)
                cellParentLayout.minHeight = sizeInDp.toInt()
                val imgSize = context.resources.getDimension(R.dimen.medium_icon_size3_large).toInt()
                headerIcon.layoutParams.width = imgSize
                headerIcon.layoutParams.height = imgSize
            }
        }
    }

    /**
     * Parses the colour string and wraps it in an SRC_ATOP PorterDuff filter. It then returns the
     * filter as read back from a local Paint. Color.parseColor throws IllegalArgumentException for
     * a string it cannot parse.
     */
    private fun getColorFilter(colorStr: String): ColorFilter {

        val color: Int = Color.parseColor(colorStr)
        val filter: ColorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        val paint = Paint()
        paint.colorFilter = filter
//put a value between 0-255
        paint.alpha = 190
        return paint.colorFilter
    }
}
