/*
 * Keeps the signed-in session: token, user, organization and permission rows in VaultRoomDatabase,
 * encrypted tokens in shared preferences, and sign-out from Google, Microsoft and Firebase
 * messaging. Every database read, delete and insert is wrapped in a Runnable and posted to the one
 * DbWorkerThread started in init, so result callbacks run on that thread unless moved with
 * setOnUiThread. Every save except the token one deletes its row, posts the insert, then reads the
 * row back and calls its callback only if a key field is non-null. checkToken decides whether the
 * stored token is usable and otherwise refreshes it through LoginServices with delayed retries.
 * logout clears local data before it notifies the server.
 */
package com.alnoria.android.helpers

import android.content.Context
import android.database.sqlite.SQLiteClosable
import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.alnoria.android.R
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.main_activity.data.LogoutRequestModel
import com.alnoria.android.main_activity.data.PermissionModel
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.BusinessTripDBManager
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.DashboardDBManager
import com.alnoria.android.scenes.evaluations.evaluations_month.db.EvaluationsDBManager
import com.alnoria.android.scenes.login.data.LoginResponse
import com.alnoria.android.scenes.login.data.OrganizationDetailModel
import com.alnoria.android.scenes.login.data.OrganizationLoginModel
import com.alnoria.android.scenes.login.data.OrganizationSystemPermissionModel
import com.alnoria.android.scenes.login.data.RefreshTokenModel
import com.alnoria.android.scenes.login.data.User
import com.alnoria.android.scenes.time_off.time_off_db.TimeOffDBManager
import com.alnoria.android.scenes.time_tracking.time_tracking_DB.TimeTrackingDBManager
import com.alnoria.android.services.DashboardServices
import com.alnoria.android.services.LoginServices
import com.alnoria.android.services.MicrosoftLoginServices
import com.alnoria.android.services.ServiceFactory
import com.alnoria.android.storage.DbWorkerThread
import com.alnoria.android.storage.MenuItems.data.MenuItemRoomManager
import com.alnoria.android.storage.VaultRoomDatabase
import com.alnoria.android.storage.login.DBOrganizationDetailsModel
import com.alnoria.android.storage.login.DBOrganizationLoginModel
import com.alnoria.android.storage.login.DBOrganizationSystemPermissionModel
import com.alnoria.android.storage.login.DBPermissionModel
import com.alnoria.android.storage.login.DBTokenInfo
import com.alnoria.android.storage.login.DBUserInfo
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.anko.runOnUiThread

/**
 * Extends SQLiteClosable for its reference counting: when close() or releaseReference() brings the
 * count to zero, onAllReferencesReleased tears down the database instance and the worker thread.
 */
class VaultUserManager(val context: Context): SQLiteClosable() {

    /**
     * When null, every DAO call below is skipped and every read hands its callback null.
     */
    private var mDB: VaultRoomDatabase? = null
    /**
     * When null, postTask is skipped, so neither the task nor its callback ever runs.
     */
    internal var mDbWorkerThread: DbWorkerThread? = null
    private val dbThreadName = "vaultUserManagerDbWorkerThread"
    private var mGoogleSignInClient : GoogleSignInClient? = null

    /**
     * setupDatabase must finish before any get, save or delete is called, because they all post to
     * mDbWorkerThread and read mDB.
     */
    init {
        setupGoogleAuth()
        setupDatabase()
    }

    private fun setupGoogleAuth(){
        // The same server client id is used for both the ID token and the server auth code
        // requests.
        val serverClientId = context.getString(R.string.server_client_id)
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(serverClientId)
            .requestServerAuthCode(serverClientId)
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(context, options)
    }

    private fun setupDatabase() {
        mDbWorkerThread = DbWorkerThread(dbThreadName)
        // Started before any task is posted; posts made before start would have no running thread
        // to execute them.
        mDbWorkerThread!!.start()
        mDB = VaultRoomDatabase.getInstance(context)
    }

    override
    fun onAllReferencesReleased() {
        // After this the worker thread is quit, so later get, save or delete calls on this manager
        // have no thread to run on.
        VaultRoomDatabase.destroyInstance()
        mDbWorkerThread?.quit()
    }

    /**
     * Only the start of checkToken happens on the UI thread; onResult is called from the worker
     * thread, or from the thread that finishes a token refresh.
     */
    fun isLoggedIn(onResult : (Boolean) -> Unit) {
        context.runOnUiThread {
            checkToken(onResult)
        }

    }

    /**
     * Cases: no token row or an unparseable expiry gives false; a user row with an unexpired token
     * gives true; a missing user row or an expired token triggers a refresh, giving true on
     * success and false on failure.
     */
    private fun checkToken(onResult : (Boolean) -> Unit){
        getTokenInfo { tokenData ->
            if(tokenData == null) {
                onResult(false)
                return@getTokenInfo
            }
            // A null result from utcToLocal is treated like a missing token, not like an expired
            // one.
            val tokenExpires = DateHelper().utcToLocal(tokenData.expires)

            if (tokenExpires == null) {
                onResult(false)
                return@getTokenInfo
            }
            getUserInfo { userInfo ->
                if (userInfo != null) {
                    // Example: with expires converting to 10:00 local and the clock at 10:05, this
                    // check fails and a refresh is tried.
                    if (tokenExpires > Date() ){
                        onResult(true)
                    }else{
                        // refreshTokenAndRetry only ever passes true, so the null and false checks
                        // never suppress a result here.
                        refreshTokenAndRetry({ isTokenSaved ->
                            if (isTokenSaved != null && isTokenSaved) {
                                onResult(true)
                            }
                        }, {
                            onResult(false)
                        })
                    }
                }else{
                    // A missing user row forces a refresh even when the stored token has not
                    // expired yet.
                    refreshTokenAndRetry({ isTokenSaved ->
                        if (isTokenSaved != null && isTokenSaved) {
                            onResult(true)
                        }
                    }, {
                        onResult(false)
                    })
                }
            }
        }
    }

    /**
     * Neither callback fires when there is no token row; a null refresh response goes to
     * errorCallback. callback is only ever given true.
     */
    internal fun refreshTokenAndRetry(callback: (Boolean?) -> Unit, errorCallback: (ErrorModel?) -> Unit){
        // This shadows the class's context, so the resource strings and preferences below use the
        // application context.
        val context = VaultApplication.appContext
        // Reads and saves here go through this manager's own worker thread.
        getTokenInfo { dbTokenInfo ->
            if (dbTokenInfo != null) {
                // Only the stored refresh token is sent; the access token in the same row is not
                // used.
                val refreshTokenModel = RefreshTokenModel(token=dbTokenInfo.refreshToken)
                refreshToken(refreshTokenModel,{loginResponse ->
                    if (loginResponse != null) {
                        // The encrypted tokens are written only after the new token row has been
                        // read back, so isLogin turns true after the database row exists.
                        save(loginResponse,{

                            // These are the keys isLogin reads, so a successful refresh also makes
                            // isLogin return true.
                            SharedPreferenceHelper("loginDB").saveEncryptedValue(context.getString(R.string.assTok),loginResponse.accessToken)
                            SharedPreferenceHelper("loginDB").saveEncryptedValue(context.getString(R.string.refTok),loginResponse.refreshToken)
                            callback(true)
                        })
                    } else {
                        errorCallback(null)
                    }
                }, { error ->
                    errorCallback(error)
                })
            }
        }
    }

    /**
     * attempts counts retries still allowed after this call: with the default of 2, a failed call
     * retries with 1, then 0, then reports an error, giving at most three requests about one
     * second apart.
     */
    private fun refreshToken(refreshTokenModel: RefreshTokenModel, callback: (LoginResponse?) -> Unit, errorResponse: (ErrorModel?) -> Unit, attempts : Int = 2) {

        val service =
            ServiceFactory.makeRetrofitService<LoginServices>(LoginServices::class.java)

        // The third lambda passed to safeExecuteAsync starts a retry; the fourth does nothing.
        safeExecuteAsync({ service.refreshTokenAsync(refreshTokenModel) }, { loginResponse ->
            callback(loginResponse)
        }, {
            // The ErrorModel from the failed call is not passed on, so after the last attempt
            // errorResponse always gets null.
            repeatRefreshToken(refreshTokenModel,callback,errorResponse,attempts)
        }, {

        })
    }

    // Retries the refresh after one second until no attempts are left, then reports the failure
    private fun repeatRefreshToken(refreshTokenModel: RefreshTokenModel, callback: (LoginResponse?) -> Unit, errorResponse: (ErrorModel?) -> Unit, attempts: Int) {
        // Reached only after the final failed attempt; the error is delivered on the main thread.
        if (attempts == 0)
            setOnUiThread {
                errorResponse(null)
            }
        else {
            // A new Timer is created for each retry, and its task cancels it first so the Timer's
            // thread ends once refreshToken has been called again.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    timer.cancel()
                    // The retry runs on the Timer's thread, so the next safeExecuteAsync call
                    // starts from there.
                    refreshToken(refreshTokenModel,callback,errorResponse,attempts.minus(1))
                }
            }, 1000)
        }

    }

    /**
     * Local state is cleared first, regardless of the server call; only the isLoggedIn result
     * decides whether the server is told about the logout through updateTokenAsync before
     * onLogoutComplete runs.
     */
    fun logout(token: String, logoutRequestModel: LogoutRequestModel, onLogoutComplete: () -> Unit, onLogoutFailed: (ErrorModel?) -> Unit){
        mGoogleSignInClient?.signOut()
        // Read before removeSharedPrefData clears the loginDB preferences, because afterwards the
        // provider type is no longer stored.
        val logInProviderTypeRef = SharedPreferenceHelper("loginDB").getInt("loginProviderTypeRef")
        if (logInProviderTypeRef == ELoginProviderType.MICROSOFT.value){
            // Fire and forget: the coroutine runs on the IO dispatcher and logout does not wait
            // for it.
            CoroutineScope(Dispatchers.IO).launch {
                MicrosoftLoginServices.signOut()
            }
        }

        removeSharedPrefData()

        // Each line builds a new manager from the application context and removes one cached table
        // or group of rows.
        DashboardDBManager(VaultApplication.appContext).deleteTTStats()
        DashboardDBManager(VaultApplication.appContext).deleteBankAccount()
        DashboardDBManager(VaultApplication.appContext).deleteAbsences()
        DashboardDBManager(VaultApplication.appContext).deleteHoliday()
        DashboardDBManager(VaultApplication.appContext).deletePolls()
        TimeOffDBManager(VaultApplication.appContext).deleteTimeOffType()
        TimeOffDBManager(VaultApplication.appContext).deleteTimeOffPendingRequest()
        TimeOffDBManager(VaultApplication.appContext).deleteTimeOffList()
        TimeOffDBManager(VaultApplication.appContext).deleteTimeOffUserRef()
        TimeOffDBManager(VaultApplication.appContext).deleteTimeOffDayPart()
        TimeTrackingDBManager(VaultApplication.appContext).deleteTimeTracking()
        TimeTrackingDBManager(VaultApplication.appContext).deleteRecentEntities()
        BusinessTripDBManager(VaultApplication.appContext).deleteBusinessTrip()
        EvaluationsDBManager(VaultApplication.appContext).deleteEvaluationStats()
        MenuItemRoomManager(VaultApplication.appContext).deleteMenuItems()
        // Posted to this manager's worker thread with an empty callback; nothing waits for it to
        // finish.
        deleteOrganizationLoginModelInfo { }

        // The callback runs off the UI thread. Preferences are cleared a second time inside it
        // because a refresh during the check writes new encrypted tokens before it reports true.
        isLoggedIn { isLoggedIn ->
            removeSharedPrefData()
            // The token is deleted only once the session has been checked.
            deleteTokenInfo {
                // The user row is removed in a task posted from inside the token delete, so it
                // runs after that delete.
                deleteUserInfo {
                }
            }
            if (isLoggedIn==true) {
                // HQDBRef is not one of the files removeSharedPrefData clears, so the build type
                // survives both clears above.
                val buildTypeRef = SharedPreferenceHelper("HQDBRef").getString("buildTypeRef")
                val service =
                    ServiceFactory.makeRetrofitService<DashboardServices>(DashboardServices::class.java, buildTypeRef)
                // The token argument is sent to the server here even though the local token rows
                // and preferences have been cleared.
                safeExecuteAsync({ service.updateTokenAsync(token, logoutRequestModel) }, {
                    // The server call's result arrives off the main thread, so the messaging token
                    // delete and onLogoutComplete are moved to it.
                    setOnUiThread {
                        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener(OnCompleteListener { task ->
                            if (task.isSuccessful) {
                                Log.e("Installations", "Delete token")
                            } else {
                                Log.e("Installations", "Unable to delete token")
                            }
                        })
                        onLogoutComplete()
                    }
                }, {
                    setOnUiThread {
                        // orDefault() turns a null error into a default value, so onLogoutFailed
                        // always gets an ErrorModel.
                        onLogoutFailed(it.orDefault())
                        print(it)
                    }
                }, {
                    // This fourth lambda passed to safeExecuteAsync only deletes the messaging
                    // token and calls neither onLogoutComplete nor onLogoutFailed.
                    FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener(OnCompleteListener { task ->
                        if (task.isSuccessful) {
                            Log.e("Installations", "Delete token")
                        } else {
                            Log.e("Installations", "Unable to delete token")
                        }
                    })
                })
            }else {
                // With no valid session the server is not contacted; only the messaging token is
                // deleted before completion is reported.
                FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener(OnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Log.e("Installations", "Delete token")
                    } else {
                        Log.e("Installations", "Unable to delete token")
                    }
                })
                setOnUiThread {
                    onLogoutComplete()
                }
            }
        }
    }

    /**
     * Checks only the encrypted access token in preferences, not the database rows, so it answers
     * at once and does not check expiry.
     */
    fun isLogin(): Boolean = !SharedPreferenceHelper("loginDB").getEncryptedValue(context.getString(R.string.assTok)).isNullOrBlank()

    /**
     * Removes only the token and user rows; organization and permission rows and all preferences
     * are kept.
     */
    fun clear() {
        deleteTokenInfo {
            deleteUserInfo {
            }
        }
    }

    /**
     * Clears both preference files with apply(), which writes to disk in the background, then
     * removes the encrypted preferences of SharedPreferenceHelper.
     */
    private fun removeSharedPrefData(){
        val enviromentSharedPref = context.getSharedPreferences("enviroment_data", Context.MODE_PRIVATE)
        val loginSharedPref = context.getSharedPreferences("loginDB", Context.MODE_PRIVATE)
        enviromentSharedPref?.edit()?.clear()?.apply()
        loginSharedPref?.edit()?.clear()?.apply()
        SharedPreferenceHelper("loginDB").deleteEncryptedSharedPref()
    }

    /**
     * onResult gets null when no row exists or mDB is null, and always runs on the worker thread.
     */
    fun getUserInfo(onResult: (DBUserInfo?) -> Unit){
        val task = Runnable {
            val result = mDB?.userInfoDao()?.getUserInfo()
            onResult(result)
        }
        mDbWorkerThread?.postTask(task)
    }

    fun getTokenInfo(onResult: (DBTokenInfo?) -> Unit){
        val task = Runnable {
            val result = mDB?.tokenInfoDao()?.getTokenInfo()
            onResult(result)
        }
        mDbWorkerThread?.postTask(task)
    }

    /**
     * Like the other getters, this reads a single stored row and calls onResult with it, or with
     * null, on the worker thread.
     */
    internal fun getOrganizationsDetailModelInfo(onResult: (DBOrganizationDetailsModel?) -> Unit){
        val task = Runnable {
            val result = mDB?.organizationDetailsModelDao()?.getOrganizationDetailsModelInfo()
            onResult(result)
        }
        mDbWorkerThread?.postTask(task)
    }

    fun getOrganizationsSystemPermissionModelInfo(onResult: (DBOrganizationSystemPermissionModel?) -> Unit){
        val task = Runnable {
            val result = mDB?.organizationSystemPermissionModelDao()?.getOrganizationSystemPermissionModelInfo()
            onResult(result)
        }
        mDbWorkerThread?.postTask(task)
    }

    fun getOrganizationsLoginModelInfo(onResult: (DBOrganizationLoginModel?) -> Unit){
        val task = Runnable {
            val result = mDB?.organizationLoginModelDao()?.getOrganizationLoginModelInfo()
            onResult(result)
        }
        mDbWorkerThread?.postTask(task)
    }

    internal fun getPermissionModelInfo(onResult: (DBPermissionModel?) -> Unit){
        val task = Runnable {
            val result = mDB?.permissionModelDao()?.getPermissionModelInfo()
            onResult(result)
        }
        mDbWorkerThread?.postTask(task)
    }

    /**
     * The delete, insert and read-back rely on the worker thread running tasks in the order they
     * are posted.
     */
    fun save(userInfo: User, callback:() -> Unit){

        // Without an employeeId nothing is deleted or stored and callback is never called.
        if(userInfo.employeeId == null) return

        // The teams and projects lists are stored in the team and project fields.
        val user = DBUserInfo(
            id = userInfo.id,
            organizationId = userInfo.organizationId,
            email = userInfo.email,
            fullName = userInfo.fullName,
            shortName = userInfo.shortName,
            phoneNumber = userInfo.phoneNumber,
            companyId = userInfo.companyId,
            employeeId = userInfo.employeeId,
            currency = userInfo.currency,
            office = userInfo.office,
            department = userInfo.department,
            position = userInfo.position,
            dateHiredYear = userInfo.dateHiredYear,
            dateTerminatedYear = userInfo.dateTerminatedYear,
            timeZone = userInfo.timeZone,
            file = userInfo.file,
            team = userInfo.teams,
            project = userInfo.projects,
            dateTimeSettings = userInfo.dateTimeSettings
        )

        val task = Runnable {
            mDB?.userInfoDao()?.insert(user)
        }

        // The insert and the read are posted from inside the delete task, so both are queued only
        // after the old row has been removed.
        deleteUserInfo {
            mDbWorkerThread?.postTask(task)

            // callback runs on the worker thread, and only when the row read back has an id.
            getUserInfo { loginInfo ->
                if (loginInfo?.id != null) {
                   callback()
                } else {
                    print("user info null")
                }
            }
        }
    }

    fun save(loginResponse: LoginResponse, callback:() -> Unit){

        // The fixed id 1 keeps the token table to one row.
        val tokenDto = DBTokenInfo(
            id = 1,
            accessToken = loginResponse.accessToken,
            refreshToken = loginResponse.refreshToken,
            refreshTokenExpires = loginResponse.refreshTokenExpires,
            expires = loginResponse.expires
        )

        val task = Runnable {
            mDB?.tokenInfoDao()?.insert(tokenDto)
        }

        // The insert replaces the row with id 1 in one step, with no delete before it, so a save on
        // another manager's worker thread never leaves the table empty. The read is posted behind
        // the insert and sees the new row.
        mDbWorkerThread?.postTask(task)
        getTokenInfo { loginInfo ->
            if (loginInfo?.accessToken != null) {
                // callback runs on the worker thread, and only when the stored row has an access
                // token.
                callback()
            } else {
                print("token null")
            }
        }
    }

    fun save(organizationDetailsModel: OrganizationDetailModel, callback:() -> Unit){

        // The mapped row is built before any task is posted, so the DAO tasks only use this local
        // value.
        val dbOrganizationDetailModel = fetchOrganizationDetailsData(organizationDetailsModel)
        val task = Runnable {
            mDB?.organizationDetailsModelDao()?.insert(dbOrganizationDetailModel)
        }
        deleteOrganizationDetailModelInfo {
            mDbWorkerThread?.postTask(task)
            getOrganizationsDetailModelInfo {
                // A saved organization with a null currencyId still gets stored, but callback is
                // not called.
                if (it?.currencyId != null) {
                  callback()
                }
                else{
                    print("token null")
                }
            }
        }
    }

    fun save(organizationSystemPermissionModel: OrganizationSystemPermissionModel, callback:() -> Unit){

        val dbOrganizationSystemPermissionModel = fetchOrganizationSystemPermissionData(organizationSystemPermissionModel)
        val task = Runnable {
            mDB?.organizationSystemPermissionModelDao()?.insert(dbOrganizationSystemPermissionModel)
        }
        deleteOrganizationSystemPermissionModelInfo {
            mDbWorkerThread?.postTask(task)
            getOrganizationsSystemPermissionModelInfo {
                // callback is called only when the organization field read back is non-null.
                if (it?.organization != null) {
                   callback()
                }
                else{
                    print("token null")
                }
            }
        }
    }

    fun save(permissionModel: PermissionModel, callback:() -> Unit){

        // The row always uses id 1, so the read-back check below passes whenever a row was stored.
        val dbPermissionModel = fetchDBPermissionModel(permissionModel)
        val task = Runnable {
            mDB?.permissionModelDao()?.insert(dbPermissionModel)
        }

        deletePermissionInfo {
            mDbWorkerThread?.postTask(task)
            getPermissionModelInfo { loginInfo ->
                if (loginInfo?.id != null) {
                    callback()
                } else {
                    print("token null")
                }
            }
        }
    }

    fun save(organizationLoginModel: OrganizationLoginModel, callback:() -> Unit){

        val dbOrganizationLoginModel = fetchOrganizationLoginData(organizationLoginModel)
        val task = Runnable {
            mDB?.organizationLoginModelDao()?.insert(dbOrganizationLoginModel)
        }
        deleteOrganizationLoginModelInfo {
            mDbWorkerThread?.postTask(task)
            getOrganizationsLoginModelInfo {
                // An organization login model with a null applicationTitle is stored, but callback
                // is not called.
                if (it?.applicationTitle != null) {
                    callback()
                }
                else{
                    print("token null")
                }
            }
        }
    }

    /**
     * Each fetch helper maps a network model to its table row with the fixed id 1, so each of
     * these tables holds at most one row.
     */
    private fun fetchDBPermissionModel(permissionModel: PermissionModel): DBPermissionModel {
        return DBPermissionModel(
            id = 1,
            hasAccessToVault = permissionModel.hasAccessToVault,
            isUserAnEmployee = permissionModel.isUserAnEmployee,
            entityAccessList = permissionModel.entityAccess
        )
    }

    private fun fetchOrganizationDetailsData(od: OrganizationDetailModel) : DBOrganizationDetailsModel{
        return DBOrganizationDetailsModel(
            id = 1,
            organizationId = od.organizationId,
            organizationModule = od.organizationModule,
            maxTimeEntryDurationInMinutes = od.maxTimeEntryDurationInMinutes,
            maxLoggingTimeInPastInHours = od.maxLoggingTimeInPastInHours,
            maxLoggingTimeInFutureInMinutes = od.maxLoggingTimeInFutureInMinutes,
            maxDeletingTimeInPastInHours = od.maxDeletingTimeInPastInHours,
            maxEditingTimeInPastInHours = od.maxEditingTimeInPastInHours,
            currencyId = od.currencyId,
            notificationEntitySubscriberVisibility = od.notificationEntitySubscriberVisibility
        )
    }

    private fun fetchOrganizationSystemPermissionData(od: OrganizationSystemPermissionModel) : DBOrganizationSystemPermissionModel{
        return DBOrganizationSystemPermissionModel(
            id = 1,
            organization = od.organization,
            user = od.user,
            moduleTimeTracking = od.moduleTimeTracking,
            moduleTimeOff = od.moduleTimeOff,
            moduleEvaluations = od.moduleEvaluations,
            moduleAssets = od.moduleAssets,
            moduleBankAccounts = od.moduleBankAccounts,
            moduleAnalytics = od.moduleAnalytics,
            moduleTaskBoards = od.moduleTaskBoards,
            modulePolls = od.modulePolls,
            moduleBusinessTrips = od.moduleBusinessTrips,
            moduleDecisionCenter = od.moduleDecisionCenter
        )
    }

    private fun fetchOrganizationLoginData(od: OrganizationLoginModel) : DBOrganizationLoginModel{
        return DBOrganizationLoginModel(
            id = 1,
            applicationTitle = od.applicationTitle,
            logoUrl = od.logoUrl,
            geolocationStatus = od.geolocationStatus,
            loginProviders = od.loginProviders
        )
    }

    /**
     * Each delete removes the table's rows on the worker thread and then calls onResult on that
     * same thread, so work chained in onResult runs after the removal.
     */
    private fun deleteUserInfo(onResult: () -> Unit) {
        val task = Runnable {
            mDB?.userInfoDao()?.remove()
            onResult()
        }
        mDbWorkerThread?.postTask(task)
    }

    private fun deleteTokenInfo(onResult: () -> Unit) {
        val task = Runnable {
            mDB?.tokenInfoDao()?.remove()
            onResult()
        }
        mDbWorkerThread?.postTask(task)
    }

    private fun deleteOrganizationDetailModelInfo(onResult: () -> Unit) {
        val task = Runnable {
            mDB?.organizationDetailsModelDao()?.remove()
            onResult()
        }
        mDbWorkerThread?.postTask(task)
    }

    private fun deleteOrganizationSystemPermissionModelInfo(onResult: () -> Unit) {
        val task = Runnable {
            mDB?.organizationSystemPermissionModelDao()?.remove()
            onResult()
        }
        mDbWorkerThread?.postTask(task)
    }

    private fun deleteOrganizationLoginModelInfo(onResult: () -> Unit) {
        val task = Runnable {
            mDB?.organizationLoginModelDao()?.remove()
            onResult()
        }
        mDbWorkerThread?.postTask(task)
    }

    private fun deletePermissionInfo(onResult: () -> Unit) {
        val task = Runnable {
            mDB?.permissionModelDao()?.remove()
            onResult()
        }
        mDbWorkerThread?.postTask(task)
    }

    /**
     * Each call builds a new scope on Dispatchers.Main that nothing cancels; callBack runs on the
     * main thread after the current main-thread work finishes.
     */
    internal fun setOnUiThread(callBack : () -> Unit){
        CoroutineScope(Dispatchers.Main).launch {
            callBack()
        }
    }
}
