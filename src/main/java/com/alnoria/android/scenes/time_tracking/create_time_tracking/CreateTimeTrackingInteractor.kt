/*
 * Validates and submits a time-tracking entry form for create and edit, deletes existing entries,
 * and loads the entities the user can pick. callApi first copies the caller's form rows into
 * newEntryViewList and clears errorList. It then runs every validator, and each one adds its
 * messages to errorList. If any check fails, the list goes to the presenter. Otherwise it fetches
 * the user info, builds a CreateTimeTrackingModel from the rows, and sends it to the worker: as an
 * edit when an existing entry is given, or else as a create. Delete first checks the entry's local
 * start time against the per-entity deletion window, and every worker result or error is forwarded
 * to a matching presenter method.
 */
package com.alnoria.android.scenes.time_tracking.create_time_tracking

import android.content.Context

import com.alnoria.android.R
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.ETimeTrackingEntitySettingTimeEntryOptionLevelType
import com.alnoria.android.helpers.ETimeTrackingViewComponent
import com.alnoria.android.helpers.EnumTimeTrackingEntitySource
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.isStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.roundToTwoDigits
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.CreateTimeTrackingModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.CreateTimeTrackingPresentationLogic
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.CreateTimeTrackingWorker
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.EditTimeTrackingModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.NewTimeEntryListVM
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.TimeTrackingModel
import com.alnoria.android.storage.login.DBOrganizationSystemPermissionModel
import com.alnoria.android.storage.login.DBUserInfo

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.logging.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateTimeTrackingInteractor: CreateTimeTrackingBusinessLogic{

    /**
     * Must be assigned before any public method runs, because every result, error list and
     * validation failure is reported through it; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: CreateTimeTrackingPresentationLogic
    /**
     * Sent as sourceId in both the create model and the edit model.
     */
    val sourceId = EnumTimeTrackingEntitySource.MOBILE.value
    val worker: CreateTimeTrackingWorker = CreateTimeTrackingWorker()
    /**
     * Snapshot of the form rows, rebuilt by resetListData on each callApi; the validators and
     * formatAndFetchData read this list rather than the caller's list.
     */
    private val newEntryViewList: ArrayList<NewTimeEntryListVM> = arrayListOf()
    /**
     * Recomputed on each callApi from the COMMENT row and copied into both the create and the edit
     * model.
     */
    private var isCommentRequired = false
    val context: Context = VaultApplication.appContext
    /**
     * Shared by all validators through setErrorView and cleared at the start of each callApi; it
     * is handed to the presenter when validation fails.
     */
    val errorList: ArrayList<String> = arrayListOf()
    val errorModel = ErrorModel(0, "", hashMapOf())



    //// For delete time entry.
    override fun deleteApi(dbOrganizationSystemPermissionModel: DBOrganizationSystemPermissionModel?,
                           existingTimeTrackedModel: TimeTrackingModel?,
                           companyId: String) {
        val timeTrackingEntryID = existingTimeTrackedModel?.id
        // Keeps only the text before the first "T" of the start and end timestamps; a null model
        // leaves these values null.
        val startData = existingTimeTrackedModel?.startTime?.split("T")?.first()
        val endData = existingTimeTrackedModel?.endTime?.split("T")?.first()
        val zone = existingTimeTrackedModel?.timeZone.orDefault()
        val isActive = existingTimeTrackedModel?.isActive.orDefault()

        // The worker is called only when the entry is still inside the deletion window; otherwise
        // dataValidForDelete has already sent the error to the presenter.
        if (dataValidForDelete(dbOrganizationSystemPermissionModel, existingTimeTrackedModel)){
            callForDeleteApi(timeTrackingEntryID, companyId, startData,endData, zone, isActive)
        }
    }

    private fun dataValidForDelete(dbModel: DBOrganizationSystemPermissionModel?,
                                   existingTimeTrackedModel: TimeTrackingModel?): Boolean {

        val currentCal = DateHelper().fetchCurrentCalendar()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The "T" is replaced by a space so the local start time fits the pattern; currentCal is
        // then reused to hold the entry's start rather than the current time.
        val startDateOflog = sdf.parse(existingTimeTrackedModel?.startTimeLocal?.replace("T", " "))
        currentCal.time = startDateOflog
        val current = DateHelper().fetchCurrentCalendar()
        // Picks the first time-tracking setting whose entityTypeId equals the entry's entity type;
        // its hour limit sets the deletion window.
        val entityData = dbModel?.moduleTimeTracking?.settings?.firstOrNull {
            it.entityTypeId == existingTimeTrackedModel?.entity?.type
        }
        // Moves the second calendar back by the allowed hours. For example, with a 24-hour limit
        // and the current time at 15:00, the cutoff is 15:00 on the previous day.
        current.add(Calendar.HOUR_OF_DAY, -entityData?.maxDeletingTimeInPastInHours.orDefault())
        // Deletion is allowed only when the entry started strictly after the cutoff; with the
        // 24-hour example, an entry that started at 14:00 the previous day is refused.
        val isDeletePossible = currentCal.time.compareTo(current.time) == 1
        if (!isDeletePossible){
            val errorModel = ErrorModel(0, "Time entry cannot be deleted after "
                    + entityData?.maxDeletingTimeInPastInHours.orDefault() + " hours to the past of current time", null)
            // The failure goes through the same presenter method as a delete result, with
            // deleteModel set to null.
            presenter.deleteApi(deleteModel = null, errorModel = errorModel)
        }
        return isDeletePossible
    }

    private fun callForDeleteApi(timeTrackingEntryID: String?,
                                 companyID: String,
                                 startData: String?,
                                 endData: String?,
                                 zone: Int,
                                 isActive: Boolean) {

        // In each callback, exactly one of deleteModel and errorModel is non-null, so the
        // presenter can tell success from failure.
        worker.deleteApi(timeTrackingEntryID, companyID, startData, endData, zone, isActive,
            callback = { presenter.deleteApi(deleteModel = it, errorModel = null) },
            errorResponse = { presenter.deleteApi(errorModel = it, deleteModel = null) })

    }

    //// For Get time entity List.
    override fun getTimeTrackingEntities(entityType: String?, isAll: Boolean, searchInput: String?) {
        // When no company id is set, nothing is requested and the presenter is not called.
        VaultApplication.companyId?.let {  companyId ->
            worker.getTimeTrackingEntities(companyId, entityType, isAll, searchInput,
                callback = { presenter.responseFromEntity(data = it, errorModel = null) },
                errorResponse = { presenter.responseFromEntity(data = null, errorModel = it) }
            )
        }
    }

    //// To invoke the Create/Edit api call.
    override fun callApi(dbOrganizationDetailsModel: DBOrganizationSystemPermissionModel?,
                         list: ArrayList<NewTimeEntryListVM>,
                         existingTimeTrackedModel: TimeTrackingModel?) {

        // Must run first, because the validators and formatAndFetchData read the snapshot and
        // errorList that this call rebuilds.
        resetListData(list)
        // The existing entry is passed to the validators because the editing window differs from
        // the creating window.
        if (isValidData(dbOrganizationDetailsModel, existingTimeTrackedModel)){
            checkAndCallApi(existingTimeTrackedModel)
        }
        else{
            presenter.showErrorList(errorList = errorList)
        }
    }

    private fun callApiForCreate(createItem: CreateTimeTrackingModel){
        // Shows the loading state on the main dispatcher; the worker call below starts without
        // waiting for this coroutine, and the cast requires VaultApplication.activity to be a
        // MainActivity.
        CoroutineScope(Dispatchers.Main).launch {
            val activity = VaultApplication.activity
            val mainActivity = activity as MainActivity
            mainActivity.isLoading(isLoading = true, isTimeTracking = true)
        }
        worker.createTimeTrackingEntry(createItem,
            callback = { presenter.responseFromCreate(createTimeTrackingModel = it, errorModel = null) },
            errorResponse = { presenter.responseFromCreate(errorModel = it, createTimeTrackingModel = null) })
    }

    private fun callApiForEdit(item: CreateTimeTrackingModel,
                               existingTimeTrackedModel: TimeTrackingModel?){

        CoroutineScope(Dispatchers.Main).launch {
            val activity = VaultApplication.activity
            val mainActivity = activity as MainActivity
            mainActivity.isLoading(isLoading = true, isTimeTracking = true)
        }

        // The edit model reuses every field of the built create model and adds the existing
        // entry's id; timeTrackingEntityId falls back to the existing entry's value when the form
        // rows set none.
        val editItem = EditTimeTrackingModel(id = existingTimeTrackedModel?.id,
            companyId = item.companyId,
            entityId = item.entityId,
            taskId = item.taskId,
            taskListId = item.taskListId,
            startDate = item.startDate,
            startTime = item.startTime,
            endDate = item.endDate,
            endTime = item.endTime,
            comment = item.comment,
            timeZoneId = item.timeZoneId,
            sourceId = sourceId,
            entityTypeId = item.entityTypeId,
            isCommentRequired = isCommentRequired,
            timeTrackingEntityId = item.timeTrackingEntityId ?: existingTimeTrackedModel?.timeTrackingEntityId,
            optionLevelTypeId = item.optionLevelTypeId)
        worker.editTimeTrackingEntry(editItem,
            callback = { presenter.responseFromEditTT(editTimeTracking = it, errorModel = null) },
            errorResponse = { presenter.responseFromEditTT(errorModel = it, editTimeTracking = null) })
    }

    private fun checkAndCallApi(existingTimeTrackedModel: TimeTrackingModel?){
        // User info arrives through a callback, so the model is built and sent only inside it;
        // companyId and timeZoneId come from this user info.
        VaultUserManager(context = context).getUserInfo { userInfo ->
            val createItem = formatAndFetchData(userInfo)
            // A non-null existing entry selects edit, and null selects create.
            if (existingTimeTrackedModel != null){
                callApiForEdit(createItem, existingTimeTrackedModel)
            }
            else{
                callApiForCreate(createItem)
            }
        }
    }

    private fun formatAndFetchData(userInfo: DBUserInfo?): CreateTimeTrackingModel{
        var entityId: String? = null
        var taskId: String? = null
        var taskListId: String? = null
        var startDate: String? = null
        var startTime: String? = null
        var endDate: String? = null
        var endTime: String? = null
        var comment: String? = null
        var entityTypeId: String? = null
        var timeTrackingEntityId: String? = null
        var checkedLevelType: Int? = null
        // Each row sets only the fields of its component type; when several rows share a type, the
        // later row overwrites the earlier values.
        newEntryViewList.forEach { currentItem ->
            when (currentItem.viewComponent){
                // A group row supplies the entity type and timeTrackingEntityId, but no entityId.
                ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN -> {
                    entityTypeId = currentItem.entityTypeId.toString()
                    timeTrackingEntityId = currentItem.timeTrackingEntityId
                }
                ETimeTrackingViewComponent.ENTITY_DROP_DOWN -> {
                    entityTypeId = currentItem.entityTypeId.toString()

                    // The level type always comes from the first ENTITY_DROP_DOWN row, even when
                    // more than one exists.
                    val selectedComponent = newEntryViewList.firstOrNull {
                        it.viewComponent == ETimeTrackingViewComponent.ENTITY_DROP_DOWN}
                    checkedLevelType = selectedComponent?.entitySettingsOptionLevelType

                        /// Check the selected level type is ENTITY_TYPE then just send the EntityType & not EntityId else send both
                    if (currentItem.entityId == "00000000-0000-0000-0000-000000000000" || checkedLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.ENTITY_TYPE.value){
                        // At the entity-type level, or when entityId equals the literal compared
                        // above, only the type is sent; timeTrackingEntityId then keeps any value
                        // an earlier row set.
                        entityId = null
                    }
                    else {
                        entityId = currentItem.entityId
                        timeTrackingEntityId = currentItem.timeTrackingEntityId
                    }
                }
                ETimeTrackingViewComponent.TASK_DROP_DOWN -> {
                    val selectedComponent = newEntryViewList.firstOrNull {
                        it.viewComponent == ETimeTrackingViewComponent.ENTITY_DROP_DOWN}
                    checkedLevelType = selectedComponent?.entitySettingsOptionLevelType
                    // taskListId is kept for the TASK_LIST and TASK levels, and taskId only for
                    // TASK. For example, at the TASK_LIST level the task list id is sent and
                    // taskId becomes null.
                    taskListId = if (checkedLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK_LIST.value ||
                        checkedLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value){
                                    currentItem.taskListId
                                }else null

                    taskId = if (checkedLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value){
                                    currentItem.taskId
                                }else null

                    timeTrackingEntityId = currentItem.timeTrackingEntityId
                    // After the level check, ids equal to the compared literal are also sent as
                    // null.
                    taskListId = if (taskListId == "00000000-0000-0000-0000-000000000000") null else taskListId
                    taskId = if (taskId == "00000000-0000-0000-0000-000000000000") null else taskId
                }
                ETimeTrackingViewComponent.START_DATE_TIME_PICKER -> {
                    // startDate becomes M/D/YYYY through fetchDate, while startTime is the raw
                    // time text after " - ", still in 12-hour form.
                    startDate = fetchDate(currentItem.dataName)
                    startTime = fetchTime(currentItem.dataName)
                }
                ETimeTrackingViewComponent.END_DATE_TIME_PICKER -> {
                    endDate = fetchDate(currentItem.dataName)
                    endTime = fetchTime(currentItem.dataName)
                } ETimeTrackingViewComponent.COMMENT -> {
                    comment = currentItem.dataName
                } else -> {}
            }
        }
        // A null userInfo leaves companyId and timeZoneId null; optionLevelTypeId is whatever
        // level the last entity or task row read.
        return CreateTimeTrackingModel(
            companyId = userInfo?.companyId,
            entityId = entityId,
            taskId = taskId,
            taskListId = taskListId,
            startDate = startDate,
            startTime = startTime,
            endDate = endDate, endTime = endTime,
            comment = comment,
            isCommentRequired = isCommentRequired,
            sourceId = sourceId,
            entityTypeId = entityTypeId,
            timeZoneId = userInfo?.timeZone?.id,
            timeTrackingEntityId = timeTrackingEntityId,
            optionLevelTypeId = checkedLevelType)
    }

    private fun fetchTime(dateTime: String?): String{
        // For a picker value shaped "<date> - 3:30 pm", this returns "3:30 pm" unchanged; a null
        // value gives an empty string.
        dateTime?.let { return dateTime.split(" - ")[1] } ?: return ""
    }

    private fun fetchDate(dateTime: String?): String{
        dateTime?.let {
            val dateMain = dateTime.split(" - ").first()
            // The user's stored date pattern is read from shared preferences so the picker text
            // parses the same way it was shown.
            val prefValue = SharedPreferenceHelper("settingsPrefDBRef").getString("dateFormatRef")
            val serverFormat = "dd-MM-yyyy"
            // Falls back to dd-MM-yyyy when isNotStringNullAndBlank is false for the stored
            // pattern.
            val dateFormat = if (!prefValue.isNotStringNullAndBlank()){
                serverFormat
            }else prefValue
            val format = SimpleDateFormat(dateFormat)
            val newDate = format.parse(dateMain)
            return getCal(newDate)
        } ?: return ""
    }

    /**
     * Reformats a Date as month/day/year with no zero padding, the shape sent as startDate and
     * endDate.
     */
    fun getCal(date: Date): String {
        val calendar = DateHelper().fetchCurrentCalendar()
        calendar.time = date
        val dateX = calendar[Calendar.DAY_OF_MONTH]
        val monthX = calendar[Calendar.MONTH]
        val yearX = calendar[Calendar.YEAR]
        // Calendar months start at zero, so a MONTH value of 2 with day 5 gives "3/5/" followed by
        // the year.
        return "${monthX + 1}/$dateX/$yearX"
    }

    private fun resetListData(list: ArrayList<NewTimeEntryListVM>) {
        errorList.clear()
        newEntryViewList.clear()
        // The comment counts as required only when some COMMENT row carries the required flag.
        isCommentRequired = list.any { it.viewComponent == ETimeTrackingViewComponent.COMMENT && it.isCommentReqired }
        // Each row is rebuilt as a new NewTimeEntryListVM with the same fields, so the snapshot
        // holds its own row objects.
        list.forEach { item ->
            NewTimeEntryListVM(item.viewComponent, item.title, item.dataId,
                item.dataSubId,item.entityTypeId, item.dataName, item.taskId,
                item.taskListId, item.isTaskList, item.commentOption, item.isCommentReqired,
                item.entitySettingsOptionLevelType, item.entityId, item.timeTrackingEntityId).let { vmItem ->
                newEntryViewList.add(vmItem)
            }
        }
    }

    private fun isValidData(dbModel: DBOrganizationSystemPermissionModel?,
                            existingTimeTrackedModel: TimeTrackingModel?): Boolean {
        var isValid = true

        // Each validator call comes before the && so that it always runs and adds its message,
        // even after an earlier check has failed.
        isValid = isEntityValid() && isValid
        isValid = isTaskValid() && isValid
        isValid = isCommentDataEmpty() && isValid

        // The date checks also run unconditionally, so every date error is collected alongside the
        // field errors.
        var isDateValid = checkOtherValidations(dbModel, existingTimeTrackedModel)
        isValid = if (isDateValid) isValid else false

        return isValid
    }

    /**
     * Returns true when the entity row has a dataId. It returns false when there is no entity row
     * at all.
     */
    private fun isEntityValid(): Boolean {
        // Stays false when no ENTITY_DROP_DOWN row exists; in that case no message is added.
        var isValid = false
        newEntryViewList.forEach { item ->
            if (item.viewComponent.title == ETimeTrackingViewComponent.ENTITY_DROP_DOWN.title){
                isValid = item.dataId.isStringNullAndBlank().not()
                val errorMsg = if (!isValid) context.getString(R.string.entity_empty_msg) else ""
                setErrorView(errorMsg)
            }
        }
        return isValid
    }

    private fun isTaskValid(): Boolean {
        // Each qualifying row overwrites isValid, so the result reflects the last row that has a
        // level type or is a task row; any level other than TASK or TASK_LIST counts as valid.
        var isValid = false
        newEntryViewList.forEach { item ->
            val levelType = item.entitySettingsOptionLevelType

            levelType?.let {
                if (levelType != ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value &&
                    levelType != ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK_LIST.value){
                    isValid = true
                }
                else{
                    if (item.viewComponent.title == ETimeTrackingViewComponent.TASK_DROP_DOWN.title){
                        isValid = item.dataId.isStringNullAndBlank().not()
                        // The message names a task at the TASK level and a task list at the
                        // TASK_LIST level.
                        val errorText = if (levelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value) R.string.task_empty_msg else R.string.tasklist_empty_msg
                        val errorMsg = if (!isValid) context.getString(errorText) else ""
                        setErrorView(errorMsg)
                    }
                }
            } ?: run {
                // A task row with no level type is checked without adding any message.
                if (item.viewComponent.title == ETimeTrackingViewComponent.TASK_DROP_DOWN.title){
                    isValid = item.dataId.isStringNullAndBlank().not()
                }
            }
        }
        return isValid
    }

    private fun isCommentDataEmpty(): Boolean {
        // Returns false when there is no COMMENT row.
        var isValid = false
        newEntryViewList.forEach { item ->
            if (item.viewComponent.title == ETimeTrackingViewComponent.COMMENT.title){
                isValid = fetchCommentCondition(item)
                val errorMsg = if (!isValid) context.getString(R.string.comment_empty_msg) else ""
                setErrorView(errorMsg)
            }
        }
        return isValid
    }

    /**
     * An optional comment always passes, while a required one needs non-blank text.
     */
    private fun fetchCommentCondition(item: NewTimeEntryListVM) =
        if (item.isCommentReqired) item.dataName.isNotStringNullAndBlank() else true

    private fun checkOtherValidations(dbModel: DBOrganizationSystemPermissionModel?,
                                      existingTimeTrackedModel: TimeTrackingModel?): Boolean {
        var isValidData = true
        var endDateTime = ""
        var startDateTime = ""
        // Collects the start and end picker texts, with their times converted to 24-hour form by
        // formatedTime.
        newEntryViewList.forEach { item ->
            if (item.viewComponent == ETimeTrackingViewComponent.START_DATE_TIME_PICKER){
                // For the text "<date> - 3:30 pm", this yields "<date> - 15:30:00".
                startDateTime = item.dataName?.let {
                    val startDate = it.split(" - ")
                    val startTime = startDate[1]
                    val time = formatedTime(startTime)
                    val formattedDate = "${startDate[0]} - $time"
                    formattedDate
                } ?: ""
            }
            if (item.viewComponent == ETimeTrackingViewComponent.END_DATE_TIME_PICKER){
                endDateTime = item.dataName?.let {
                    val endDate = it.split(" - ")
                    val endTime = endDate[1]
                    val time = formatedTime(endTime)
                    val formattedDate = "${endDate[0]} - $time"
                    formattedDate
                } ?: ""
            }
        }
        // If either picker has no value, the form fails without adding any message.
        if (endDateTime.isNotEmpty() && startDateTime.isNotEmpty()){
            val finalstartDateTime = fetch24HoursFormat(startDateTime, true)
            val finalendDateTime = fetch24HoursFormat(endDateTime, false)

            val sDT = convertDateTimeToDate(finalstartDateTime)
            val eDT = convertDateTimeToDate(finalendDateTime)

            // Runs three checks in turn; each adds its own message, and the && after each call
            // keeps the later checks running after an earlier failure.
            isValidData = checkStartEndTimeIsValid(sDT, eDT)
            isValidData = checkForPastValidity(sDT, eDT, dbModel, existingTimeTrackedModel) && isValidData
            isValidData = checkFutureValidity(sDT, eDT, dbModel, existingTimeTrackedModel) && isValidData
        }
        else
            isValidData = false

        return isValidData
    }

    private fun convertDateTimeToDate(date: String): Date {
        // Turns the "yyyy-MM-ddTHH:mm:ss" text built by fetchFormatedDateAndTime into a Date.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return sdf.parse(date.replace("T", " "))
    }

    private fun checkFutureValidity(sDT: Date, eDT: Date,
                                    dbModel: DBOrganizationSystemPermissionModel?,
                                    existingTimeTrackedModel: TimeTrackingModel?): Boolean {
        var isSelectedDateValidToAdd = true
        // Starts from the current time and is moved forward to the future cutoff.
        val calendar = DateHelper().fetchCurrentCalendar()
        try{
            // Adds maxLoggingTimeInFutureInMinutes for every setting whose entityTypeId matches an
            // entity row, so several matches add up; an exception outside the inner catch adds 5
            // minutes instead.
            dbModel?.let { dbModel ->
                dbModel.moduleTimeTracking?.settings?.forEach {
                    newEntryViewList.forEach { itemInLoop ->
                        try{
                            if (itemInLoop.viewComponent == ETimeTrackingViewComponent.ENTITY_DROP_DOWN &&
                                it.entityTypeId == itemInLoop.entityTypeId){
                                calendar.add(Calendar.MINUTE, it.maxLoggingTimeInFutureInMinutes.orDefault())
                            }
                        }
                        catch (e: Exception){
                            Logger.getLogger(CreateTimeTrackingInteractor::class.java.name).warning(e.localizedMessage.orDefault())
                        }
                    }
                }
            }
        }
        catch (e: Exception){
            calendar.add(Calendar.MINUTE, 5)
        }

        // Valid when neither the start nor the end is strictly after the cutoff. For example, at
        // 15:00 with a 10-minute limit, the cutoff is 15:10 and an end time of 15:20 fails.
        isSelectedDateValidToAdd = !(sDT.compareTo(calendar.time) == 1) && !(eDT.compareTo(calendar.time) == 1)

        if (!isSelectedDateValidToAdd) {
            val message = try{
                // The limit is looked up again only to build the message; when it is 0 the message
                // is empty, and setErrorView drops it.
                var time = 0
                dbModel?.let { dbModel ->
                    dbModel.moduleTimeTracking?.settings?.forEach {
                        newEntryViewList.forEach { itemInLoop ->
                            try{
                                if (itemInLoop.viewComponent == ETimeTrackingViewComponent.ENTITY_DROP_DOWN &&
                                    it.entityTypeId == itemInLoop.entityTypeId){
                                    time = it.maxLoggingTimeInFutureInMinutes.orDefault()
                                }
                            }
                            catch (e: Exception){
                                Logger.getLogger(CreateTimeTrackingInteractor::class.java.name).warning(e.localizedMessage.orDefault())
                            }
                        }
                    }
                }
                if (time != 0){
                    context.getString(R.string.more_than_part) + " ${time} " + context.getString(R.string.min_in_future)
                }
                else
                    ""
            }catch (e: Exception){
                context.getString(R.string.more_than_part) + " ${5} " + context.getString(R.string.min_in_future)
            }
            setErrorView(message)
        }
        return isSelectedDateValidToAdd
    }

    private fun checkForPastValidity(sDT: Date,
                                     eDT: Date,
                                     dbModel: DBOrganizationSystemPermissionModel?,
                                     existingTimeTrackedModel: TimeTrackingModel?): Boolean {

        var isSelectedDateValidToAdd = false
        val calendar = DateHelper().fetchCurrentCalendar()
        // The existing entry's entity type selects which editing limit applies.
        val levelId = existingTimeTrackedModel?.entity?.type

        // When editing, the window is maxEditingTimeInPastInHours of the matching setting, or 24
        // hours if the lookup throws; the calendar is moved back by that many hours.
        val message = if (existingTimeTrackedModel != null){
                var maxEditTime = 24
                try{
                    dbModel?.let { dbModel ->
                        dbModel.moduleTimeTracking?.settings?.forEach {
                            if (it.entityTypeId == levelId)
                                maxEditTime = it.maxEditingTimeInPastInHours.orDefault()
                        }
                    }
                } catch (e: Exception){
                    maxEditTime = 24
                }
                calendar.add(Calendar.HOUR_OF_DAY, -maxEditTime)
                context.getString(R.string.past_allowed_edit_hours) + " " + maxEditTime  + " " + context.getString(R.string.hours)
        } else ""

            if (existingTimeTrackedModel == null){
                // When creating, the window is maxLoggingTimeInPastInHours for the entity row's
                // type; it is 0 when nothing matches and 24 hours if the lookup throws.
                val hourInPast = try{
                    var time = 0
                    dbModel?.let { dbModel ->
                        dbModel.moduleTimeTracking?.settings?.forEach {
                            newEntryViewList.forEach { item ->
                                if (item.viewComponent == ETimeTrackingViewComponent.ENTITY_DROP_DOWN &&
                                    it.entityTypeId == item.entityTypeId){
                                    time = it.maxLoggingTimeInPastInHours.orDefault()
                                }
                            }
                        }
                    }
                    time
                } catch (e: Exception){
                    24
                }

                calendar.add(Calendar.HOUR_OF_DAY, -(hourInPast))
                // The creating check applies only to a positive limit. For example, with 24 hours
                // at 15:00, a start at 14:00 the previous day falls before the cutoff and is
                // rejected.
                if (hourInPast > 0){
                    val msg = "${context.getString(R.string.past_allowed_hours)} " + "$hourInPast " + "${context.getString(R.string.hours)}"
                    // Here the flag is true when a time lies before the cutoff, so the method
                    // returns its negation.
                    isSelectedDateValidToAdd = sDT < calendar.time || eDT < calendar.time
                    if (isSelectedDateValidToAdd) setErrorView(msg)
                }
            }

            else{
                // An edited entry fails when its start or end lies before the editing cutoff.
                isSelectedDateValidToAdd =  sDT < calendar.time || eDT < calendar.time
                if (isSelectedDateValidToAdd) setErrorView(message)
            }

            return isSelectedDateValidToAdd.not()
    }

    private fun checkStartEndTimeIsValid(sDT: Date, eDT: Date): Boolean {

        // The five-minute minimum is checked first. For example, a span from 10:00 to 10:03 is
        // 180000 ms, which is below 300000 ms, so it is rejected.
        val diffrence = (eDT.time - sDT.time) < (5*60*1000) /// Diffrence of 5 min.
        if (diffrence){
            setErrorView(context.getString(R.string.end_time_less_start_time_msg_5_min))
            return false
        }
        else if ((sDT.compareTo(eDT) > 0)){
            setErrorView(context.getString(R.string.end_time_less_start_time_msg))
            return false
        }
        else if (sDT == eDT){
            setErrorView(context.getString(R.string.start_end_time_same_error_msg))
            return false
        }
        return true
    }

    private fun fetch24HoursFormat(dateTime: String, isStartDate: Boolean): String{
        // Both branches pass the text before the first " - " as the date and the text after the
        // last " - " as the time.
        if (isStartDate){
            val returnDT = fetchFormatedDateAndTime(dateTime.split(" - ").first(),
                dateTime.split(" - ").last())
            return returnDT
        }
        else{
            val returnDT = fetchFormatedDateAndTime(dateTime.split(" - ").first(),
                dateTime.split(" - ").last())
            return returnDT
        }
    }

    private fun fetchFormatedDateAndTime(date: String, time: String): String{

        // Uses the same stored pattern as fetchDate, so the date parses the way it was displayed;
        // it falls back to dd-MM-yyyy when the pattern is null or blank.
        val prefValue = SharedPreferenceHelper("settingsPrefDBRef").getString("dateFormatRef")
        val serverFormat = "dd-MM-yyyy"
        val dateFormat = if (prefValue.isStringNullAndBlank()){
            serverFormat
        }else prefValue

        val format = SimpleDateFormat(dateFormat)
        val newDate = format.parse(date)

        val calendar = DateHelper().fetchCurrentCalendar()
        calendar.time = newDate
        val dateX = calendar[Calendar.DAY_OF_MONTH].roundToTwoDigits()
        // One is added because Calendar months start at zero.
        val monthX = (calendar[Calendar.MONTH]+1).roundToTwoDigits()
        val yearX = calendar[Calendar.YEAR].roundToTwoDigits()
        val concatedDateTime = "$yearX-$monthX-$dateX"
        // The time is split on ":" and the first part is the hour. For "15:30:00" from
        // formatedTime, the hour is 15 and the minutes "30", giving "T15:30:00".
        var tm = time.split(":")
        var hour =tm[0].toInt()
        var min =tm[1]
        // for convert IN 24 hour format
        if(min.contains("pm"))
            hour = if (hour == 12) hour else hour + 12
        else if (min.contains("am") && hour == 12) hour = 0
        // The am/pm suffix is stripped and seconds of ":00" are appended, producing the pattern
        // that convertDateTimeToDate parses.
        val returnDate = concatedDateTime+"T"+hour+":"+min.replace("am","").replace("pm","") +":00"
        return returnDate
    }

    private fun formatedTime(time: String): String{
        // Converts 12-hour text to 24-hour time with seconds: "3:30 pm" gives "15:30:00", "12:15
        // pm" gives "12:15:00", and "12:15 am" gives "0:15:00".
        val tm = time.split(":")
        val hour: Int = tm[0].toInt()
        val min = tm[1]
        val hourFinal = if (!min.contains("am")){
            if (min.contains("pm")){
                if (hour == 12){
                    hour
                }
                else{
                    hour + 12
                }
            }else{
                hour
            }
        }else{
            if (hour == 12) 0 else hour
        }
        // "am" is replaced by a space and "pm" is removed, and trim then drops the leftover
        // spaces.
        return "$hourFinal:${min.replace("am"," ").replace("pm","").trim()}:00"
    }

    private fun setErrorView(errorMsg: String?){
        // Null, empty and duplicate messages are skipped, which is why callers pass an empty
        // string when a check passes.
        if (errorMsg != null && errorMsg.isNotEmpty() && !errorList.contains(errorMsg)){
            errorList.add(errorMsg)
        }
    }

}
