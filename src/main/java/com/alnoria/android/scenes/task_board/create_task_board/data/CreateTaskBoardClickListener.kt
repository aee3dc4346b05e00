/*
 * Extends OnImageClickListener with a click callback that carries an item position and a Uri.
 */
package com.alnoria.android.scenes.task_board.create_task_board.data

import android.net.Uri
import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.ui.OnImageClickListener

interface CreateTaskBoardClickListener : OnImageClickListener {
    fun onClick(
        position: Int,
        formatImageLink: Uri,
    )
}
