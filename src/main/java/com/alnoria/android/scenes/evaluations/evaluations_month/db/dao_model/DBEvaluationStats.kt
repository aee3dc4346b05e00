package com.alnoria.android.scenes.evaluations.evaluations_month.db.dao_model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by the caller-supplied id, not a generated one. The column names are fixed by
 * ColumnInfo, so renaming a property leaves its column unchanged. Every column but id may be null.
 */
@Entity(tableName = "evaluations_month")
data class DBEvaluationStats(
    @PrimaryKey
    val id: Int,
    @ColumnInfo(name = "MonthId")
    val monthId: String?,
    @ColumnInfo(name = "MonthName")
    val monthName: String?,
    @ColumnInfo(name = "DialogLink")
    val dialogLink: String?,
    @ColumnInfo(name = "RatingType")
    val ratingType: Int?,
    @ColumnInfo(name = "RatingTypeName")
    val ratingTypeName: String?,
    @ColumnInfo(name = "CountDone")
    val countDone: Int?,
    @ColumnInfo(name = "CountAll")
    val countAll: Int?,
    @ColumnInfo(name = "Percent")
    val completionPercentage: Float?
)
