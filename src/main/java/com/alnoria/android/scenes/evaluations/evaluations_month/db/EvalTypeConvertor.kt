/*
 * Room type converter that stores a List<EvaluationStats> as one JSON string through Moshi and
 * reads it back. One adapter for the parameterized list type is built per converter instance and
 * serves both directions.
 */
package com.alnoria.android.scenes.evaluations.evaluations_month.db

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Types
import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationStats
import java.io.IOException
import java.lang.reflect.ParameterizedType

class EvalTypeConvertor {

    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val type: ParameterizedType = Types.newParameterizedType(
        List::class.java, EvaluationStats::class.java
    )
    private val adapter: JsonAdapter<List<EvaluationStats>> = moshi.adapter<List<EvaluationStats>>(
        type
    )

    // using for convert back from String to List<EvaluationStats>
    @Throws(IOException::class)
    @TypeConverter
    fun fromStringToListEvalStatsItem(value: String): List<EvaluationStats>? {
        // An empty column value gives null without calling the adapter; other text is parsed as a
        // JSON array and may throw IOException.
        return if (value.isEmpty())
            null
        else adapter.fromJson(value)
    }


    //using for convert from List<EvaluationStats> to String
    @TypeConverter
    fun fromListEvalStatsItemToString(value: List<EvaluationStats>?): String {
        // A null list is written as the JSON text null, which the reader parses back to null
        // through the adapter, not the empty-string branch.
        return adapter.toJson(value)
    }
}
