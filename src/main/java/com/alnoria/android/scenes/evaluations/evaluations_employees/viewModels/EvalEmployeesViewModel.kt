/*
 * Loads the employee evaluations for a month and rating type into LiveData, and forwards rating
 * and note submissions to a shared repository. setupData must run first, because it fetches the
 * repository instance that the post methods reach through a nullable field. While that field is
 * null, the ?. calls skip the request and neither callback fires. Loading state is pushed to the
 * host activity around the fetch.
 */
package com.alnoria.android.scenes.evaluations.evaluations_employees.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.evaluations.evaluations_employees.model.EmployeeEvaluation
import com.alnoria.android.scenes.evaluations.evaluations_employees.model.SaveNote
import com.alnoria.android.scenes.evaluations.evaluations_employees.repository.EvaluationEmployeeRepository
import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationModel

class EvalEmployeesViewModel: ViewModel() {

    val evalEmployeeModel by lazy {  MutableLiveData<EvaluationModel>()  }
    val evalError by lazy {  MutableLiveData<ErrorModel>()  }
    private var evalEmployeeRepo : EvaluationEmployeeRepository? = null


    fun setupData(ratingType: Int?, month: String?) {
        // Loading is turned off in both the success and the error callback, so either outcome of
        // the fetch ends it.
        loading(true)
        evalEmployeeRepo = EvaluationEmployeeRepository.getOrCreateInstance()
        evalEmployeeRepo?.getEvaluations(
            VaultApplication.companyId,
            ratingType,
            month,
            callback = {
                evalEmployeeModel.value = it
                loading(false)
            }, {
                evalError.value = it.orDefault()
                loading(false)
            }
        )
    }

    fun postEvaluation(
        data: ArrayList<EmployeeEvaluation>,
        callback: (List<String>) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {
        evalEmployeeRepo?.postRatingApi(data, {
            callback(it)
        }, { errorResponse(it) })
    }

    fun postNote(
        data: SaveNote,
        callback: (Boolean) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {
        evalEmployeeRepo?.postNoteApi(data, {
            callback(it)
        }, { errorResponse(it) })
    }

    /**
     * Casts the current activity to MainActivity; any other activity type makes the cast throw.
     */
    private fun loading(isLoad: Boolean) {
        (VaultApplication.activity as MainActivity).isLoading(isLoad)
    }

}
