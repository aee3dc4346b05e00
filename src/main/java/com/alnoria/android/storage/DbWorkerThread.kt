package com.alnoria.android.storage

import android.os.Handler
import android.os.HandlerThread

class DbWorkerThread(threadName: String): HandlerThread(threadName) {

    @Volatile private var mWorkerHandler: Handler? = null

    override fun onLooperPrepared() {
        super.onLooperPrepared()
        // Bound to this thread's looper, so posted tasks run here one at a time in order.
        mWorkerHandler = Handler(looper)
    }

    // Keeps retrying until the looper is prepared; stops once the task is handed over or the thread is not running
    fun postTask(task: Runnable) {
        // Busy-waits without sleeping: the handler stays null until onLooperPrepared runs on the
        // started thread.
        do {
            if (mWorkerHandler?.post(task) != null || !isAlive) {
                break
            }
        } while (true)
    }


}
