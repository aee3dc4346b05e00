/*
 * Room type converters that store Task, Client, Entity, TaskList and UserMinimumDetailModel values
 * as JSON text columns and read them back, using one Moshi instance with reflection-based Kotlin
 * support. Each type has a pair: the writer serializes with that type's adapter, and the reader
 * returns null for an empty column before parsing.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_DB

import androidx.room.TypeConverter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import com.alnoria.android.scenes.business_trip.models.UserMinimumDetailModel
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.Client
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.Entity
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.Task
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.TaskList

class TTTypeConvertor {

    /**
     * KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin classes by reflection,
     * honouring constructor defaults and nullability.
     */
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @TypeConverter
    fun fromStringToUserMin(value: String?): UserMinimumDetailModel? {
        // Null or empty text means nothing was stored, so null is returned without calling Moshi;
        // text that is not valid JSON for the type makes fromJson throw instead.
        if (value.isNullOrEmpty()) {
            return null
        }
        return moshi.adapter(UserMinimumDetailModel::class.java).fromJson(value)
    }

    @TypeConverter
    fun fromUserMinToString(value: UserMinimumDetailModel?): String {
        return moshi.adapter(UserMinimumDetailModel::class.java).toJson(value)
    }

    @TypeConverter
    fun fromStringToTask(value: String?): Task? {
        if (value.isNullOrEmpty()) {
            return null
        }
        return moshi.adapter(Task::class.java).fromJson(value)
    }

    @TypeConverter
    fun fromTaskToString(value: Task?): String {
        return moshi.adapter(Task::class.java).toJson(value)
    }

    @TypeConverter
    fun fromStringToClient(value: String?): Client? {
        if (value.isNullOrEmpty()) {
            return null
        }
        return moshi.adapter(Client::class.java).fromJson(value)
    }

    @TypeConverter
    fun fromClientToString(value: Client?): String {
        return moshi.adapter(Client::class.java).toJson(value)
    }

    @TypeConverter
    fun fromStringToEntity(value: String): Entity? {
        if (value.isEmpty()) {
            return null
        }
        return moshi.adapter(Entity::class.java).fromJson(value)
    }

    @TypeConverter
    fun fromEntityToString(value: Entity?): String {
        return moshi.adapter(Entity::class.java).toJson(value)
    }

    @TypeConverter
    fun fromStringToTaskList(value: String?): TaskList? {
        if (value.isNullOrEmpty()) {
            return null
        }
        return moshi.adapter(TaskList::class.java).fromJson(value)
    }

    @TypeConverter
    fun fromTaskListToString(value: TaskList?): String {
        return moshi.adapter(TaskList::class.java).toJson(value)
    }
}
