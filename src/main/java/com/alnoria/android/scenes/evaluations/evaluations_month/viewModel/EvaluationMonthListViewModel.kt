/*
 * Fetches evaluation month stats through the repository singleton and publishes them to LiveData,
 * showing the main activity's loader while the request runs. setData shows the loader. The success
 * callback then posts the sorted list to evalMonthList, and the error callback posts to
 * evalErrorModel. isFromDashboard decides whether a non-empty result hides the loader, so it must
 * be set before the callback fires.
 */
package com.alnoria.android.scenes.evaluations.evaluations_month.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationStats
import com.alnoria.android.scenes.evaluations.evaluations_month.repository.EvaluationMonthListRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EvaluationMonthListViewModel : ViewModel() {

    private var evalRepo: EvaluationMonthListRepository? = null

    val evalMonthList: MutableLiveData<ArrayList<EvaluationStats>> by lazy { MutableLiveData<ArrayList<EvaluationStats>>() }
    val evalErrorModel: MutableLiveData<ErrorModel> by lazy { MutableLiveData<ErrorModel>() }
    /**
     * When true, a non-empty result leaves the loader showing; only an empty or null list or an
     * error hides it.
     */
    var isFromDashboard = false

    /**
     * Shows the loader, then fetches the months. Each result is sorted by its month id, year first.
     * A null monthId sorts first, and a non-numeric id throws.
     */
    fun setData() {
        loading(true)
        evalRepo = EvaluationMonthListRepository.getInstance()

        evalRepo?.fetchEvaluationMonthsFromApi(callback = {
            if(it.isNullOrEmpty()){
                loading(false)
            }
            if(!isFromDashboard){
                if(it?.size.orDefault() >= 1) {
                    loading(false)
                }
            }
            it?.let {
                // Sorted by the month id, year first
                evalMonthList.value = it.sortedBy { it1 -> it1.monthId?.toInt() }.orDefault()
            }
        },
            errorResponse = {
                loading(false)
                it?.let {
                    // A null error still hides the loader but leaves evalErrorModel unchanged.
                    evalErrorModel.value = it
                }
            })


    }
    private fun loading(isLoading: Boolean) {
        // Calls the activity on the main dispatcher; VaultApplication.activity must be a
        // MainActivity here or the cast throws.
        CoroutineScope(Dispatchers.Main).launch { (VaultApplication.activity as MainActivity).isLoading(isLoading)}
    }

}
