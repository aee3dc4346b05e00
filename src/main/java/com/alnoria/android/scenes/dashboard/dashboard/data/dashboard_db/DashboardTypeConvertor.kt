/*
 * Turns the JSON text stored in Room columns back into model objects, and turns those objects into
 * JSON text again. Each reader turns a missing or empty column into null before Moshi sees it, and
 * each writer serializes with the same adapter type as its reader. List types are described at
 * runtime with Types.newParameterizedType because the element type is erased. Room picks the right
 * method by matching parameter and return types, so no two readers or two writers here may share
 * the same type pair.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Types
import com.alnoria.android.scenes.absences.tabs_fragment.data.SpecialDayModel
import com.alnoria.android.scenes.dashboard.dashboard.data.AbsenteeStatusModel
import com.alnoria.android.scenes.dashboard.dashboard.data.BankAccountFile
import com.alnoria.android.scenes.dashboard.dashboard.data.CompanyBankAccountDetailItem
import com.alnoria.android.scenes.dashboard.dashboard.data.CompanyBankAccountItem
import com.alnoria.android.scenes.dashboard.dashboard.data.CompanyBankModel
import com.alnoria.android.scenes.dashboard.dashboard.data.PollItem
import com.alnoria.android.scenes.dashboard.dashboard.data.PollOptionItem
import com.alnoria.android.scenes.login.data.EmployeeBasicDetailModel
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffTypeSimpleModel

/**
 * Room converters between JSON strings and model types. Each reader and writer pair must stay
 * symmetric so a stored value reads back as it was written. Moshi uses its Kotlin adapter.
 */
class DashboardTypeConvertor {
    /**
     * Built once for each converter instance and shared by every method. The reflective Kotlin
     * factory lets Moshi map Kotlin classes, including their nullability and default values,
     * without generated adapters.
     */
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    //for converting non-paramterized class

    @TypeConverter
    fun fromStringToCompanyBankModel(value: String?): CompanyBankModel? {
        // Both a null column and an empty string give null without calling the parser, so empty
        // text never reaches Moshi.
        return if (value.isNullOrEmpty()) {
            null
        } else {
            val adapter = moshi.adapter(CompanyBankModel::class.java)
            // Returns null when the text is the JSON literal null. Malformed JSON throws, and the
            // exception reaches whoever issued the Room query.
            adapter.fromJson(value)
        }
    }

    @TypeConverter
    fun fromCompanyItemToString(value: CompanyBankModel): String {
        val adapter = moshi.adapter(CompanyBankModel::class.java)
        return adapter.toJson(value)
    }

    /**
     * Reads a JSON string into a BankAccountFile.
     */
    @TypeConverter
    fun fromStringToBankAccountFile(value: String?): BankAccountFile? {
        return if (value.isNullOrEmpty()) {
            null
        } else {
            val adapter = moshi.adapter(BankAccountFile::class.java)
            adapter.fromJson(value)
        }
    }

    @TypeConverter
    fun fromBankAccountFileToString(value: BankAccountFile?): String? {
        val adapter = moshi.adapter(BankAccountFile::class.java)
        // Moshi's class adapters are null-safe, so a null value is written as the text null, and
        // the reader parses that back to null.
        return adapter.toJson(value)
    }

    /**
     * Takes a non-null String, so only empty text maps to null. It reads into a
     * CompanyBankAccountDetailItem.
     */
    @TypeConverter
    fun fromStringToBankAccountDetail(value: String): CompanyBankAccountDetailItem? {
        return if (value.isEmpty()) {
            null
        } else {
            val adapter = moshi.adapter(CompanyBankAccountDetailItem::class.java)
            adapter.fromJson(value)
        }
    }

    @TypeConverter
    fun fromBankAccountDetailToString(value: CompanyBankAccountDetailItem?): String? {
        val adapter = moshi.adapter(CompanyBankAccountDetailItem::class.java)
        return adapter.toJson(value)
    }


    @TypeConverter
    fun fromStringToEmployeeBasicDetailModel(value: String?): EmployeeBasicDetailModel? {
        return if (value.isNullOrEmpty()) {
            null
        } else {
            val adapter = moshi.adapter(EmployeeBasicDetailModel::class.java)
            adapter.fromJson(value)
        }
    }

    @TypeConverter
    fun fromEmployeeBasicDetailModelToString(value: EmployeeBasicDetailModel?): String? {
        val adapter = moshi.adapter(EmployeeBasicDetailModel::class.java)
        return adapter.toJson(value)
    }

    /**
     * Reads a JSON string into a TimeOffTypeSimpleModel.
     */
    @TypeConverter
    fun fromStringToTimeOffTypeSimpleModel(value: String?): TimeOffTypeSimpleModel? {
        return if (value.isNullOrEmpty()) {
            null
        } else {
            val adapter = moshi.adapter(TimeOffTypeSimpleModel::class.java)
            adapter.fromJson(value)
        }
    }

    /**
     * Writes a TimeOffTypeSimpleModel out as JSON.
     */
    @TypeConverter
    fun fromTimeOffTypeSimpleModelToString(value: TimeOffTypeSimpleModel?): String? {
        val adapter = moshi.adapter(TimeOffTypeSimpleModel::class.java)
        return adapter.toJson(value)
    }

    @TypeConverter
    fun fromStringToSpecialDay(value: String?): SpecialDayModel? {
        return if (value.isNullOrEmpty()) {
            null
        } else {
            val adapter = moshi.adapter(SpecialDayModel::class.java)
            adapter.fromJson(value)
        }
    }

    @TypeConverter
    fun fromSpecialDayToString(value: SpecialDayModel?): String? {
        // A SpecialDayModel object becomes a JSON object string. A null value becomes the literal
        // null, which fromStringToSpecialDay reads back as null.
        val adapter = moshi.adapter(SpecialDayModel::class.java)
        return adapter.toJson(value)
    }

    @TypeConverter
    fun fromStringToPollItem(value: String?): PollItem? {
        return if (value.isNullOrEmpty()) {
            null
        } else {
            val adapter = moshi.adapter(PollItem::class.java)
            adapter.fromJson(value)
        }
    }

    @TypeConverter
    fun fromPollItemToString(value: PollItem?): String? {
        val adapter = moshi.adapter(PollItem::class.java)
        return adapter.toJson(value)
    }

    //for converting parameterized class
    @TypeConverter
    fun fromStringToListCompanyBankAccountItem(value: String?): List<CompanyBankAccountItem>? {
        return if (value.isNullOrEmpty()) {
            null
        } else {
            // MutableList::class.java is java.util.List at runtime, so this type means List of
            // CompanyBankAccountItem, and Moshi returns a list of parsed items.
            val listType = Types.newParameterizedType(
                MutableList::class.java,
                CompanyBankAccountItem::class.java
            )
            // Moshi caches adapters by type, so asking again on each call does not rebuild the
            // adapter.
            val adapter = moshi.adapter<List<CompanyBankAccountItem>>(listType)
            adapter.fromJson(value)
        }
    }

    @TypeConverter
    fun fromListCompanyBankAccountItemToString(value: List<CompanyBankAccountItem>): String? {
        val listType =
            Types.newParameterizedType(MutableList::class.java, CompanyBankAccountItem::class.java)
        val adapter = moshi.adapter<List<CompanyBankAccountItem>>(listType)
        return adapter.toJson(value)
    }

    /**
     * Reads a JSON array into a list of AbsenteeStatusModel.
     */
    @TypeConverter
    fun fromStringToAbsences(value: String?): List<AbsenteeStatusModel>? {
        return if (value.isNullOrEmpty()) {
            // For example, a null or empty column gives null, [] gives an empty list, and an array
            // of two objects gives two AbsenteeStatusModel items.
            null
        } else {
            val listType =
                Types.newParameterizedType(MutableList::class.java, AbsenteeStatusModel::class.java)
            val adapter = moshi.adapter<List<AbsenteeStatusModel>>(listType)
            adapter.fromJson(value)
        }
    }

    /**
     * Writes the absence list out as a JSON array.
     */
    @TypeConverter
    fun fromAbsencesToString(value: List<AbsenteeStatusModel>?): String? {
        val listType =
            Types.newParameterizedType(MutableList::class.java, AbsenteeStatusModel::class.java)
        // Uses the same parameterized type as fromStringToAbsences, so the array written here
        // parses back element for element.
        val adapter = moshi.adapter<List<AbsenteeStatusModel>>(listType)
        return adapter.toJson(value)
    }

    @TypeConverter
    fun fromStringToPollOptions(value: String): List<PollOptionItem>? {
        return if (value.isEmpty()) {
            null
        } else {
            val listType =
                Types.newParameterizedType(MutableList::class.java, PollOptionItem::class.java)
            val adapter = moshi.adapter<List<PollOptionItem>>(listType)
            adapter.fromJson(value)
        }
    }

    /**
     * Writes the poll options out as a JSON array.
     */
    @TypeConverter
    fun fromPollOptionsToString(value: List<PollOptionItem>?): String? {
        val listType =
            Types.newParameterizedType(MutableList::class.java, PollOptionItem::class.java)
        val adapter = moshi.adapter<List<PollOptionItem>>(listType)
        // A null list is written as the text null, which the reader parses back to null.
        return adapter.toJson(value)
    }


}
