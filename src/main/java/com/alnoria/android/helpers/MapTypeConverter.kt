/*
 * Converts fields of Room entities to and from JSON strings so that lists and nested model objects
 * can be kept in a single text column. Every converter pair writes and reads with the one Moshi
 * instance held by the class, so stored text only round-trips while the model classes keep the
 * same JSON shape. Lists go through a parameterized type built on each call, and single objects go
 * through a plain class adapter. Null handling differs between pairs: some map null or empty input
 * to null, some map only null, and the module and organization pairs accept non-null values only.
 */
package com.alnoria.android.helpers

import androidx.room.TypeConverter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.alnoria.android.main_activity.data.EntityAccessModel
import com.alnoria.android.scenes.business_trip.models.CurrencyModel
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel
import com.alnoria.android.scenes.login.data.DateTimeSettingsPermission
import com.alnoria.android.scenes.login.data.EmployeeProject
import com.alnoria.android.scenes.login.data.EmployeeTeam
import com.alnoria.android.scenes.login.data.ModuleBusinessTrips
import com.alnoria.android.scenes.login.data.ModuleEvaluations
import com.alnoria.android.scenes.login.data.ModuleEvaluationsAccess
import com.alnoria.android.scenes.login.data.ModuleEvaluationsSettings
import com.alnoria.android.scenes.login.data.ModuleTimeOff
import com.alnoria.android.scenes.login.data.ModuleTimeOffInfo
import com.alnoria.android.scenes.login.data.ModuleTimeOffSettings
import com.alnoria.android.scenes.login.data.ModuleTimeTracking
import com.alnoria.android.scenes.login.data.ModuleTimeTrackingAccess
import com.alnoria.android.scenes.login.data.ModuleTimeTrackingSettings
import com.alnoria.android.scenes.login.data.Office
import com.alnoria.android.scenes.login.data.Organization
import com.alnoria.android.scenes.login.data.OrganizationPermissionModel
import com.alnoria.android.scenes.login.data.TimeZoneModel
import com.alnoria.android.scenes.login.data.UserPermissionModel
import com.alnoria.android.scenes.settings_module.data.DateTimeSettings
import com.alnoria.android.scenes.side_menu.models.UserEntityAccess
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NotificationEntitySubscriberVisibilityModel
import java.io.IOException

class MapTypeConverter {
    /**
     * Built once per converter instance and shared by every method. KotlinJsonAdapterFactory lets
     * Moshi read and write Kotlin classes by reflection through their constructors, so non-null
     * properties and default parameter values are respected.
     */
    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @TypeConverter
    fun fromStringToListInt(value: String): List<Int>? {
        // The parameterized type is needed because List<Int> is erased to List at run time. The
        // element must be the boxed java.lang.Integer from javaObjectType, because a type argument
        // cannot be the primitive int that Int::class.java gives.
        val type = Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
        // There is no null or empty guard here, so the text goes straight to Moshi. The nullable
        // return only mirrors fromJson.
        return moshi.adapter<List<Int>>(type).fromJson(value)
    }

    @TypeConverter
    fun fromListIntToString(value: List<Int>): String {
        val type = Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
        return moshi.adapter<List<Int>>(type).toJson(value)
    }

    @TypeConverter
    fun fromStringToListOrganizationPermission(
        value: String?,
    ): List<OrganizationPermissionModel>? {
        // Both null and an empty string give null, so an empty column is never handed to the
        // parser. For example, "" returns null instead of being parsed.
        if (value.isNullOrEmpty()) return null

        val type = Types.newParameterizedType(
            List::class.java,
            OrganizationPermissionModel::class.java
        )
        return moshi.adapter<List<OrganizationPermissionModel>>(type).fromJson(value)
    }

    @TypeConverter
    fun fromListOrganizationPermissionToString(value: List<OrganizationPermissionModel>): String {
        val type = Types.newParameterizedType(
            List::class.java,
            OrganizationPermissionModel::class.java
        )
        return moshi.adapter<List<OrganizationPermissionModel>>(type).toJson(value)
    }

    @TypeConverter
    fun fromPermissionString(value: String?): List<EntityAccessModel>? {
        if (value.isNullOrEmpty()) return null

        val type = Types.newParameterizedType(List::class.java, EntityAccessModel::class.java)
        return moshi.adapter<List<EntityAccessModel>>(type).fromJson(value)
    }

    @TypeConverter
    fun fromPermissionStringList(value: List<EntityAccessModel>?): String? {
        // An empty list is stored as null rather than as [], so fromPermissionString returns null,
        // not an empty list, for a list that was saved empty. Code that reads this column gets
        // null for both cases.
        if (value.isNullOrEmpty()) return null

        val type = Types.newParameterizedType(List::class.java, EntityAccessModel::class.java)
        return moshi.adapter<List<EntityAccessModel>>(type).toJson(value)
    }

    @TypeConverter
    fun fromCurrency(value: String?): CurrencyModel? {
        // Null and empty text both give null, which matches fromCurrencyModel writing null for a
        // null model.
        if (value.isNullOrEmpty()) return null
        return moshi.adapter(CurrencyModel::class.java).fromJson(value)
    }

    @TypeConverter
    fun fromCurrencyModel(value: CurrencyModel?): String? {
        value ?: return null
        // Moshi leaves null properties out of the JSON by default. On reading, a missing key gives
        // null, or the constructor default if the property has one, so a property that was null
        // but has a non-null default comes back as that default.
        return moshi.adapter(CurrencyModel::class.java).toJson(value)
    }

    @TypeConverter
    fun fromStringToFileSimpleItem(value: String?): FileSimpleModel? {
        // Only null is checked here. Unlike the currency and permission readers, an empty string
        // is passed on to Moshi, and the same holds for every reader down to
        // fromStringToUserEntityAccessList.
        value ?: return null
        return moshi.adapter(FileSimpleModel::class.java).fromJson(value)
    }

    @TypeConverter
    fun fromFileSimpleItemToString(value: FileSimpleModel?): String? {
        // A null model is stored as a null column, and fromStringToFileSimpleItem reads that back
        // as null.
        value ?: return null
        return moshi.adapter(FileSimpleModel::class.java).toJson(value)
    }

    @TypeConverter
    fun fromStringToDateSettings(value: String?): DateTimeSettings? {
        value ?: return null
        return moshi.adapter(DateTimeSettings::class.java).fromJson(value)
    }

    @TypeConverter
    fun fromDateSettingsToString(value: DateTimeSettings?): String? {
        value ?: return null
        return moshi.adapter(DateTimeSettings::class.java).toJson(value)
    }

    /**
     * Parses the string into the model.
     */
    @TypeConverter
    fun fromStringToNotificationEntity(
        value: String?,
    ): NotificationEntitySubscriberVisibilityModel? {
        value ?: return null
        // Moshi can itself return null, for example when the stored text is the JSON literal null.
        return moshi.adapter(NotificationEntitySubscriberVisibilityModel::class.java).fromJson(
            value
        )
    }

    /**
     * Writes the model as JSON; the converter above reads it back.
     */
    @TypeConverter
    fun fromNotificationEntityToString(value: NotificationEntitySubscriberVisibilityModel?): String? {
        value ?: return null
        return moshi.adapter(NotificationEntitySubscriberVisibilityModel::class.java).toJson(
            value
        )
    }

    @TypeConverter
    fun fromStringToOffice(value: String?): Office? {
        value ?: return null
        return moshi.adapter(Office::class.java).fromJson(value)
    }

    @TypeConverter
    fun fromOfficeToString(value: Office?): String? {
        value ?: return null
        return moshi.adapter(Office::class.java).toJson(value)
    }

    @TypeConverter
    fun fromStringToTimeZone(value: String?): TimeZoneModel? {
        value ?: return null
        return moshi.adapter(TimeZoneModel::class.java).fromJson(value)
    }

    @TypeConverter
    fun fromTimeZoneToString(value: TimeZoneModel?): String? {
        value ?: return null
        return moshi.adapter(TimeZoneModel::class.java).toJson(value)
    }

    @TypeConverter
    fun fromStringToProjects(value: String?): List<EmployeeProject>? {
        value ?: return null
        val type = Types.newParameterizedType(
            List::class.java,
            EmployeeProject::class.java
        )
        return moshi.adapter<List<EmployeeProject>>(type).fromJson(value)
    }

    @TypeConverter
    fun fromProjectToString(value: List<EmployeeProject>?): String? {
        // A null list is stored as null, while an empty list is written as [] and reads back
        // empty. This differs from fromPermissionStringList, which stores an empty list as null.
        value ?: return null
        val type = Types.newParameterizedType(
            List::class.java,
            EmployeeProject::class.java
        )
        return moshi.adapter<List<EmployeeProject>>(type).toJson(value)
    }

    @TypeConverter
    fun fromStringToTeams(value: String?): List<EmployeeTeam>? {
        value ?: return null
        val type = Types.newParameterizedType(
            List::class.java,
            EmployeeTeam::class.java
        )
        return moshi.adapter<List<EmployeeTeam>>(type).fromJson(value)
    }

    @TypeConverter
    fun fromTeamsToString(value: List<EmployeeTeam>?): String? {
        value ?: return null
        val type = Types.newParameterizedType(
            List::class.java,
            EmployeeTeam::class.java
        )
        return moshi.adapter<List<EmployeeTeam>>(type).toJson(value)
    }

    @TypeConverter
    fun fromStringToUserEntityAccessList(value: String?): List<UserEntityAccess>? {
        value ?: return null
        val type = Types.newParameterizedType(List::class.java, UserEntityAccess::class.java)
        return moshi.adapter<List<UserEntityAccess>>(type).fromJson(value)
    }

    @TypeConverter
    fun fromUserEntityAccessListToString(value: List<UserEntityAccess>?): String? {
        value ?: return null
        val type = Types.newParameterizedType(List::class.java, UserEntityAccess::class.java)
        return moshi.adapter<List<UserEntityAccess>>(type).toJson(value)
    }

    @TypeConverter
    fun fromStringToModuleTimeTracking(value: String): ModuleTimeTracking? {
        // The module, organization and permission pairs from here on take non-null values, so they
        // have no null guard. A null passed from Java fails Kotlin's parameter check before Moshi
        // is reached. Malformed or mismatched JSON makes fromJson throw rather than return null,
        // so a bad column value raises an exception when the row is read.
        return moshi.adapter(ModuleTimeTracking::class.java).fromJson(value)
    }

    @TypeConverter
    fun fromModuleTimeTrackingToString(value: ModuleTimeTracking): String? {
        return moshi.adapter(ModuleTimeTracking::class.java).toJson(value)
    }


    @TypeConverter
    fun fromStringToModuleTimeOff(value: String): ModuleTimeOff? {
        return moshi.adapter(ModuleTimeOff::class.java).fromJson(value)
    }

    @TypeConverter
    fun fromModuleTimeOffToString(value: ModuleTimeOff): String {
        return moshi.adapter(ModuleTimeOff::class.java).toJson(value)
    }

    @TypeConverter
    fun fromStringToModuleBusinessTrips(value: String): ModuleBusinessTrips? {
        return moshi.adapter(ModuleBusinessTrips::class.java).fromJson(value)
    }

    @TypeConverter
    fun fromModuleBusinessTripsToString(value: ModuleBusinessTrips): String {
        return moshi.adapter(ModuleBusinessTrips::class.java).toJson(value)
    }

    @TypeConverter
    fun fromStringToModuleEvaluations(value: String): ModuleEvaluations? {
        return moshi.adapter(ModuleEvaluations::class.java).fromJson(value)
    }

    @TypeConverter
    fun fromModuleEvaluationsToString(value: ModuleEvaluations): String {
        return moshi.adapter(ModuleEvaluations::class.java).toJson(value)
    }

    @TypeConverter
    fun fromStringToOrganization(value: String): Organization? {
        // This reads back the JSON written by fromOrganizationToString. Renaming a property of
        // Organization changes its key, so in rows already stored that key goes missing: the value
        // becomes null or its default, or parsing fails if the property is required.
        return moshi.adapter(Organization::class.java).fromJson(value)
    }

    @TypeConverter
    fun fromOrganizationToString(value: Organization): String {
        return moshi.adapter(Organization::class.java).toJson(value)
    }


    @TypeConverter
    fun fromStringToUserPermissionModel(value: String): UserPermissionModel? {
        return moshi.adapter(UserPermissionModel::class.java).fromJson(value)
    }

    @TypeConverter
    fun fromUserPermissionModelToString(value: UserPermissionModel): String {
        return moshi.adapter(UserPermissionModel::class.java).toJson(value)
    }


    @TypeConverter
    @Throws(IOException::class)
    fun fromStringToModuleEvaluationsAccess(value: String): ModuleEvaluationsAccess? {
        return moshi.adapter(ModuleEvaluationsAccess::class.java).fromJson(value)
    }

    @TypeConverter
    fun fromModuleEvaluationsAccessToString(value: ModuleEvaluationsAccess): String {
        return moshi.adapter(ModuleEvaluationsAccess::class.java).toJson(value)
    }

    @TypeConverter
    @Throws(IOException::class)
    fun fromStringToModuleEvaluationsSettings(value: String): ModuleEvaluationsSettings? {
        return moshi.adapter(ModuleEvaluationsSettings::class.java).fromJson(value)
    }

    @TypeConverter
    fun fromModuleEvaluationsSettingsToString(value: ModuleEvaluationsSettings): String {
        return moshi.adapter(ModuleEvaluationsSettings::class.java).toJson(value)
    }


    @TypeConverter
    @Throws(IOException::class)
    fun fromStringToModuleTimeTrackingAccess(value: String): ModuleTimeTrackingAccess? {
        return moshi.adapter(ModuleTimeTrackingAccess::class.java).fromJson(value)
    }

    @TypeConverter
    fun fromModuleTimeTrackingAccessToString(value: ModuleTimeTrackingAccess): String {
        return moshi.adapter(ModuleTimeTrackingAccess::class.java).toJson(value)
    }

    @TypeConverter
    @Throws(IOException::class)
    fun fromStringToModuleTimeTrackingSettings(value: String): ModuleTimeTrackingSettings? {
        return moshi.adapter(ModuleTimeTrackingSettings::class.java).fromJson(value)
    }

    @TypeConverter
    fun fromModuleTimeTrackingSettingsToString(value: ModuleTimeTrackingSettings): String {
        return moshi.adapter(ModuleTimeTrackingSettings::class.java).toJson(value)
    }


    @TypeConverter
    @Throws(IOException::class)
    fun fromStringToDateTimeSettingsPermission(value: String): DateTimeSettingsPermission? {
        return moshi.adapter(DateTimeSettingsPermission::class.java).fromJson(value)
    }

    @TypeConverter
    fun fromDateTimeSettingsPermissionToString(value: DateTimeSettingsPermission): String {
        return moshi.adapter(DateTimeSettingsPermission::class.java).toJson(value)
    }

    @TypeConverter
    @Throws(IOException::class)
    fun fromStringToModuleTimeOffSettings(value: String): ModuleTimeOffSettings? {
        return moshi.adapter(ModuleTimeOffSettings::class.java).fromJson(value)
    }

    @TypeConverter
    fun fromModuleTimeOffSettingsToString(value: ModuleTimeOffSettings): String {
        return moshi.adapter(ModuleTimeOffSettings::class.java).toJson(value)
    }


    @TypeConverter
    @Throws(IOException::class)
    fun fromStringToModuleTimeOffInfo(value: String): ModuleTimeOffInfo? {
        // Like the other readers in this group, it adds no fallback, so any exception from
        // fromJson reaches the caller.
        return moshi.adapter(ModuleTimeOffInfo::class.java).fromJson(value)
    }

    @TypeConverter
    fun fromModuleTimeOffInfoToString(value: ModuleTimeOffInfo): String {
        return moshi.adapter(ModuleTimeOffInfo::class.java).toJson(value)
    }

}
