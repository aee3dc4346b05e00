package com.alnoria.android.helpers

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters

class VaultWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    // Define the code block that will be executed
    override fun doWork(): Result {
        // The job only logs, so every run reports success and WorkManager never retries it.
        Log.d(TAG, "Performing long running task in scheduled job");

        // Indicate success or failure with your return value:
        return Result.success()
    }

    companion object {
        private const val TAG = "MyWorker"
    }

}
