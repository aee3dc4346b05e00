/*
 * Declares the Room database file evaluation_droid.db holding DBEvaluationStats rows and hands out
 * one shared instance per process. Callers reach the DAO through evaluationDao after getInstance;
 * destroyInstance only clears the cached reference, so the next getInstance builds a new one.
 */
package com.alnoria.android.scenes.evaluations.evaluations_month.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.alnoria.android.scenes.evaluations.evaluations_month.db.dao.DBEvaluationDAO
import com.alnoria.android.scenes.evaluations.evaluations_month.db.dao_model.DBEvaluationStats

@Database(
    entities = [DBEvaluationStats::class ],
    exportSchema = false,
    version = 1
)
@TypeConverters(EvalTypeConvertor::class)
abstract class EvaluationRoomDatabase: RoomDatabase() {

    abstract fun evaluationDao(): DBEvaluationDAO

    companion object {
        /**
         * Volatile makes a write from one thread visible to the unlocked null check in other
         * threads.
         */
        @Volatile
        private var INSTANCE: EvaluationRoomDatabase? = null

        fun getInstance(context: Context): EvaluationRoomDatabase? {
            if (INSTANCE == null) {
                synchronized(EvaluationRoomDatabase::class) {
                    // The second check inside the lock stops two threads that both saw null from
                    // building two databases; destructive migration drops and recreates tables
                    // when the version changes without a migration.
                    INSTANCE = INSTANCE ?: Room.databaseBuilder(
                        context.applicationContext,
                        EvaluationRoomDatabase::class.java,
                        "evaluation_droid.db"
                    ).fallbackToDestructiveMigration()
                        .build()
                }
            }
            return INSTANCE
        }

        fun destroyInstance() {
            INSTANCE = null
        }
    }
}
