/*
 * A shared callback object whose invoke does nothing and returns Unit.
 */
package com.alnoria.android.scenes.task_board.task_details.ui

internal object SetToolbarFirstCallback :
    Function0<Unit> {

    override fun invoke() {
    }

}
