/*
 * Turns JSON text from single database columns into model objects and string lists, and turns them
 * back into JSON for storage. Room uses these methods for entity fields it cannot store as plain
 * columns. Each decoder pairs with an encoder that uses the same Moshi adapter, so a value written
 * by one can be read by the other. All methods share one Moshi instance and one list adapter,
 * built once for each converter object.
 */
package com.alnoria.android.scenes.time_off.time_off_db

import androidx.room.TypeConverter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.alnoria.android.scenes.business_trip.models.EmployeeMinimumDetailModel
import com.alnoria.android.scenes.business_trip.models.UserMinimumDetailModel
import com.alnoria.android.scenes.login.data.EmployeeBasicDetailModel
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffTypeInfoItem
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffTypeSimpleModel
import java.lang.reflect.ParameterizedType

class TimeOffConverter {
    /**
     * KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection, so the model classes
     * need no generated adapters; each method looks up its adapter from this instance.
     */
    private val moshi:Moshi= Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val type: ParameterizedType =
        Types.newParameterizedType(MutableList::class.java, String::class.java)
    /**
     * Adapter for a JSON array of strings, built from the parameterized type above and reused by
     * both list converters.
     */
    private val stringConvertAdapter = moshi.adapter<List<String>?>(type)
    @TypeConverter
    fun fromStringToUserMinMoshi(value:String?): UserMinimumDetailModel? {
        // A null or empty column reads as a null object, because empty text is not valid JSON and
        // handing it to the parser would make it throw.
        if(value==null || value.isEmpty())
            return null
        return moshi.adapter(UserMinimumDetailModel::class.java).fromJson(value)?: null
    }
    @TypeConverter
    fun fromUserMinToStringMoshi(value: UserMinimumDetailModel?): String? {
        // Whatever JSON this writes is what the matching decoder reads back, so renaming a model
        // field changes the stored text and rows already cached in the old form.
        return moshi.adapter(UserMinimumDetailModel::class.java).toJson(value)
    }
    @TypeConverter
    fun fromStringToTimeOffSimpleModelMoshi(value:String?):TimeOffTypeSimpleModel?{
        if(value==null || value.isEmpty())
            return null
        return moshi.adapter(TimeOffTypeSimpleModel::class.java).fromJson(value)?: null
    }
    @TypeConverter
    fun fromTimeOffSimpleModelToStringMoshi(value: TimeOffTypeSimpleModel?):String?{
        return moshi.adapter(TimeOffTypeSimpleModel::class.java).toJson(value)
    }
    @TypeConverter
    fun fromStringToEmployeeMinimumDetailItem(value:String?): EmployeeMinimumDetailModel? {
        if(value==null || value.isEmpty())
            return null
        return moshi.adapter(EmployeeMinimumDetailModel::class.java).fromJson(value)
    }
    @TypeConverter
    fun fromEmployeeMinimumDetailItemToString(value: EmployeeMinimumDetailModel?): String? {
        return moshi.adapter(EmployeeMinimumDetailModel::class.java).toJson(value)
    }

    @TypeConverter
    fun fromStringToTimeOffTypeInfoItem(value: String): TimeOffTypeInfoItem? {
        if (value.isEmpty()) return null
        return moshi.adapter(TimeOffTypeInfoItem::class.java).fromJson(value)
    }

    @TypeConverter
    fun fromTimeOffTypeInfoItemToString(value: TimeOffTypeInfoItem?): String? {
        return moshi.adapter(TimeOffTypeInfoItem::class.java).toJson(value)
    }

    @TypeConverter
    fun fromStringToEmployeeBasicDetailModel(value: String) : EmployeeBasicDetailModel? {
        if (value.isEmpty()) return null
        return moshi.adapter(EmployeeBasicDetailModel::class.java).fromJson(value)
    }

    @TypeConverter
    fun fromEmployeeBasicDetailModelToString(value: EmployeeBasicDetailModel?) : String {
        return moshi.adapter(EmployeeBasicDetailModel::class.java).toJson(value)
    }

    @TypeConverter
    fun fromStringToList(value: String): List<String>? {
        if (value.isEmpty()) return null
        return stringConvertAdapter.fromJson(value)
    }

    @TypeConverter
    fun fromListToString(value: List<String>?): String {
        return stringConvertAdapter.toJson(value)
    }
}
