/*
 * Replaces whatever ErrorModel it receives with a fresh fixed one (StatusCode 0, a constant
 * message, null Errors) and passes only that to errorResponse.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs.data

import com.alnoria.android.scenes.ErrorModel

internal class ResponseListErrorMapper(
    private val errorResponse: (errorCodeAndMsg: ErrorModel) -> Unit
) : (ErrorModel) -> Unit {
    override fun invoke(model: ErrorModel) {
        errorResponse(
            (ErrorModel(
                StatusCode = 0,
                Message = "Something went Working",
                Errors = null
            ))
        )
    }

}
