/*
 * Lets Room keep business-trip model objects, and lists of them, in single text columns by writing
 * them as JSON with Moshi. Each type has a pair of @TypeConverter methods. One turns the stored
 * string into the object when Room reads, and the other turns the object into a string when Room
 * writes. Both methods of a pair must ask Moshi for the same type, or the stored text will not
 * parse back. All methods share one Moshi instance, built when the converter is created.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao

import androidx.room.TypeConverter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.alnoria.android.scenes.business_trip.models.ClientDetailsModel
import com.alnoria.android.scenes.business_trip.models.CurrencyModel
import com.alnoria.android.scenes.business_trip.models.DocumentRecordModel
import com.alnoria.android.scenes.business_trip.models.EmployeeMinimumDetailModel
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel
import com.alnoria.android.scenes.business_trip.models.NewBusinessTripTransactionModel
import com.alnoria.android.scenes.business_trip.models.UserMinimumDetailModel

class BusinessTripTypeConvertor {

    /**
     * KotlinJsonAdapterFactory lets Moshi read and write Kotlin classes through kotlin-reflect,
     * using their constructor parameters and default values, so the model classes need no
     * generated adapters.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @TypeConverter
    fun fromStringToClientDetails(value: String?): ClientDetailsModel? {

        // A null or empty column is read as null without calling Moshi, because an empty string is
        // not valid JSON and fromJson would throw on it.
        return if (value.isNullOrEmpty()) {
            null
        } else {
            val jsonAdapter: JsonAdapter<ClientDetailsModel> =
                moshi.adapter(ClientDetailsModel::class.java)
            // Malformed JSON, or JSON that does not match the class, makes fromJson throw rather
            // than return null, so a corrupt column surfaces as an exception during the Room read.
            jsonAdapter.fromJson(value)
        }
    }

    /**
     * This is the write side of the ClientDetailsModel pair, and fromStringToClientDetails must be
     * able to parse whatever text this produces.
     */
    @TypeConverter
    fun fromClientDetailsToString(value: ClientDetailsModel?): String? {
        val jsonAdapter: JsonAdapter<ClientDetailsModel> =
            moshi.adapter(ClientDetailsModel::class.java)
        return jsonAdapter.toJson(value)
    }

    @TypeConverter
    fun fromStringToUserMinimumDetailItem(value: String?): UserMinimumDetailModel? {

        return if (value.isNullOrEmpty()) {
            null
        } else {
            val jsonAdapter: JsonAdapter<UserMinimumDetailModel> =
                moshi.adapter(UserMinimumDetailModel::class.java)
            jsonAdapter.fromJson(value)
        }
    }

    @TypeConverter
    fun fromUserMinimumDetailItemToString(value: UserMinimumDetailModel?): String? {
        val jsonAdapter: JsonAdapter<UserMinimumDetailModel> =
            moshi.adapter(UserMinimumDetailModel::class.java)
        return jsonAdapter.toJson(value)
    }

    @TypeConverter
    fun fromStringToCurrencyItem(value: String?): CurrencyModel? {

        return if (value.isNullOrEmpty()) {
            null
        } else {
            val jsonAdapter: JsonAdapter<CurrencyModel> =
                moshi.adapter(CurrencyModel::class.java)
            jsonAdapter.fromJson(value)
        }
    }

    @TypeConverter
    fun fromCurrencyItemToString(value: CurrencyModel?): String? {
        val jsonAdapter: JsonAdapter<CurrencyModel> =
            moshi.adapter(CurrencyModel::class.java)
        return jsonAdapter.toJson(value)
    }

    /**
     * The transaction model is encoded whole as one JSON object, so any nested fields it holds end
     * up in the text of this same column.
     */
    @TypeConverter
    fun fromStringToNewBusinessTripTransactionItem(value: String?): NewBusinessTripTransactionModel? {

        return if (value.isNullOrEmpty()) {
            null
        } else {
            val jsonAdapter: JsonAdapter<NewBusinessTripTransactionModel> =
                moshi.adapter(NewBusinessTripTransactionModel::class.java)
            jsonAdapter.fromJson(value)
        }
    }

    @TypeConverter
    fun fromNewBusinessTripTransactionItemToString(value: NewBusinessTripTransactionModel?): String? {
        val jsonAdapter: JsonAdapter<NewBusinessTripTransactionModel> =
            moshi.adapter(NewBusinessTripTransactionModel::class.java)
        return jsonAdapter.toJson(value)
    }

    @TypeConverter
    fun fromStringToEmployeeMinimumDetailItem(value: String?): EmployeeMinimumDetailModel? {

        return if (value.isNullOrEmpty()) {
            null
        } else {
            val jsonAdapter: JsonAdapter<EmployeeMinimumDetailModel> =
                moshi.adapter(EmployeeMinimumDetailModel::class.java)
            jsonAdapter.fromJson(value)
        }
    }

    @TypeConverter
    fun fromEmployeeMinimumDetailItemToString(value: EmployeeMinimumDetailModel?): String {
        val jsonAdapter: JsonAdapter<EmployeeMinimumDetailModel> =
            moshi.adapter(EmployeeMinimumDetailModel::class.java)
        return jsonAdapter.toJson(value)
    }

    @TypeConverter
    fun fromStringToDocumentRecord(value: String?): DocumentRecordModel? {

        return if (value.isNullOrEmpty()) {
            null
        } else {
            val jsonAdapter: JsonAdapter<DocumentRecordModel> =
                moshi.adapter(DocumentRecordModel::class.java)
            jsonAdapter.fromJson(value)
        }
    }

    @TypeConverter
    fun fromDocumentRecordToString(value: DocumentRecordModel?): String? {
        val jsonAdapter: JsonAdapter<DocumentRecordModel> =
            moshi.adapter(DocumentRecordModel::class.java)
        return jsonAdapter.toJson(value)
    }

    @TypeConverter
    fun fromStringToEmployeeMinimumDetailListItem(value: String?): List<EmployeeMinimumDetailModel>? {

        // For example, "" returns null here, while "[]" passes the guard and parses to an empty
        // list, so null and empty lists stay distinct on read.
        return if (value.isNullOrEmpty()) {
            null
        } else {
            // The List<EmployeeMinimumDetailModel> type is built at run time because List::class
            // erases the element type. MutableList::class.java is java.util.List, so Moshi returns
            // its collection adapter for this element type.
            val listType = Types.newParameterizedType(
                MutableList::class.java,
                EmployeeMinimumDetailModel::class.java
            )
            val jsonAdapter: JsonAdapter<List<EmployeeMinimumDetailModel>> =
                moshi.adapter(listType)
            jsonAdapter.fromJson(value)
        }
    }

    @TypeConverter
    fun fromEmployeeMinimumDetailListItemToString(value: List<EmployeeMinimumDetailModel>?): String? {
        // This must build the same parameterized type as the reader above, so that a written array
        // parses back element by element.
        val listType = Types.newParameterizedType(
            MutableList::class.java,
            EmployeeMinimumDetailModel::class.java
        )
        val jsonAdapter: JsonAdapter<List<EmployeeMinimumDetailModel>> =
            moshi.adapter(listType)
        return jsonAdapter.toJson(value)
    }

    @TypeConverter
    fun fromStringToFileSimpleItemList(value: String): List<FileSimpleModel>? {

        // The parameter is a non-null String, so only emptiness is checked: "" gives null and "[]"
        // gives an empty list.
        return if (value.isEmpty()) {
            null
        } else {
            val listType = Types.newParameterizedType(
                MutableList::class.java,
                FileSimpleModel::class.java
            )
            val jsonAdapter: JsonAdapter<List<FileSimpleModel>> =
                moshi.adapter(listType)
            jsonAdapter.fromJson(value)
        }
    }

    @TypeConverter
    fun fromFileSimpleItemListToString(value: List<FileSimpleModel>?): String? {
        // This pairs with fromStringToFileSimpleItemList, which parses the array text produced
        // here back into FileSimpleModel elements.
        val listType = Types.newParameterizedType(
            MutableList::class.java,
            FileSimpleModel::class.java
        )
        val jsonAdapter: JsonAdapter<List<FileSimpleModel>> =
            moshi.adapter(listType)
        return jsonAdapter.toJson(value)
    }
}
