/*
 * Discards the DecisionCenter list it receives and always reports one fixed ErrorModel to
 * errorResponse, with StatusCode 0, a constant message and null Errors.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs.data

import com.alnoria.android.scenes.ErrorModel

internal class PendingListErrorMapper(
    private val errorResponse: (errorCodeAndMsg: ErrorModel) -> Unit
) : (List<DecisionCenter>) -> Unit {
    override fun invoke(list: List<DecisionCenter>) {
        errorResponse(
            (ErrorModel(
                StatusCode = 0,
                Message = "Something went Working",
                Errors = null
            ))
        )
    }

}
