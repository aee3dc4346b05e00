/*
 * Loads the signed-in employee's profile from the local user store and from the LoginServices API,
 * then reconciles the two. fetchEmployee starts both reads, and the stored copy goes to callback
 * first. Once the store read has finished, whether it succeeded or failed, and an API user has
 * arrived, the API copy is saved. It is then reported through updateResponse if nothing was stored
 * or if the two copies differ. Store results and API successes switch to the main dispatcher
 * before they touch the shared local state.
 */
package com.alnoria.android.scenes.employee_profile.data

import com.alnoria.android.R
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.scenes.login.data.User
import com.alnoria.android.services.LoginServices
import com.alnoria.android.storage.login.DBUserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EmployeeProfileWorker : BaseWorker<LoginServices>(LoginServices::class.java) {

    fun fetchEmployee(
        callback: (user: User) -> Unit,
        errorResponse: (ErrorModel) -> Unit,
        updateResponse: (user: User) -> Unit
    ) {
        var employeeFromDBUser: User? = null
        var employeeFromApi: User? = null
        var dbLoaded = false
        // Runs after each of the two reads and acts only when the API user is set and the store
        // read is over, so whichever read finishes last triggers it. For example, if the API
        // answers first, it returns at the dbLoaded check, and the store callback calls it again.
        fun deliverIfChanged() {
            val api = employeeFromApi ?: return
            if (!dbLoaded) return
            if (employeeFromDBUser == null) {
                // With no stored copy, the API user is saved as new and reported without any
                // comparison.
                VaultUserManager(VaultApplication.appContext).save(api) { updateResponse(api) }
            } else {
                isDataChanged(employeeFromDBUser, api) { updateResponse(api) }
            }
        }
        fetchFromDB({
            employeeFromDBUser = it
            dbLoaded = true
            callback(it)
            deliverIfChanged()
        }, {
            // A failed store read still counts as loaded, so a later API result can still be
            // saved.
            dbLoaded = true
            errorResponse(it)
            deliverIfChanged()
        })
        getEmployee({ employee ->
            employee?.let {
                CoroutineScope(Dispatchers.Main).launch {
                    employeeFromApi = it
                    deliverIfChanged()
                }
            } ?: run { errorResponse(getErrorObj()) }
        }, errorResponse)
    }

    internal fun isDataChanged(
        employeeFromDBUser: User?,
        employeeFromApi: User?,
        isChange: () -> Unit
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            employeeFromApi?.let {
                employeeFromDBUser?.let {
                    // If either user is null or the two are equal, nothing is saved and isChange
                    // is not called.
                    if (employeeFromApi != employeeFromDBUser) {
                        VaultUserManager(VaultApplication.appContext).save(employeeFromApi) {
                            isChange()
                        }
                    }
                }
            }
        }
    }

    private fun getEmployee(callback: (User?) -> Unit, errorResponse: (ErrorModel) -> Unit) {
        callApi({ service.getEmployeeInfoAsync(fetchToken()) }, callback, errorResponse, false)
    }

    private fun fetchFromDB(callback: (User) -> Unit, errorResponse: (ErrorModel) -> Unit) {

        // The try covers only the getUserInfo call itself; code inside its callback's coroutine
        // runs later and is not caught here.
        try {
            VaultUserManager(VaultApplication.appContext).getUserInfo { user ->
                CoroutineScope(Dispatchers.Main).launch {
                    user?.let { callback(getUser(user)) }
                        ?: errorResponse(getErrorObj())
                }
            }
        } catch (e: Exception) {
            errorResponse(getErrorObj(e.localizedMessage))
        }
    }

    /**
     * Copies field by field; the stored team and project become teams and projects.
     */
    internal fun getUser(user: DBUserInfo): User {
        return User(
            id = user.id,
            organizationId = user.organizationId,
            email = user.email,
            fullName = user.fullName,
            shortName = user.shortName,
            phoneNumber = user.phoneNumber,
            companyId = user.companyId,
            employeeId = user.employeeId,
            currency = user.currency,
            office = user.office,
            department = user.department,
            position = user.position,
            dateHiredYear = user.dateHiredYear,
            dateTerminatedYear = user.dateTerminatedYear,
            timeZone = user.timeZone,
            file = user.file,
            teams = user.team,
            projects = user.project,
            dateTimeSettings = user.dateTimeSettings
        )
    }

    /**
     * Builds an error with code 0 and a null third field; the message defaults to the
     * unexpected_error string.
     */
    private fun getErrorObj(
        msg: String? = VaultApplication.appContext.getString(R.string.unexpected_error)
    ) = ErrorModel(0, msg, null)
}
