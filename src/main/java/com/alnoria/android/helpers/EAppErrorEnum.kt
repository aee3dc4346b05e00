/*
 * Pairs each error kind with an integer code and a readable message. The codes are not declared in
 * numeric order, so an entry should be found by its code and not by its ordinal. The general codes
 * run from 4 to 17, with gaps.
 */
package com.alnoria.android.helpers

enum class EAppErrorEnum(val code : Int, val message:String) {
    TIMEOUT(15,"Timed out while awaiting the result."),
    SIGN_IN_REQUIRED(4,"The user is not signed in."),
    RESOLUTION_REQUIRED(6,"Completing the operation requires some form of resolution."),
    NETWORK_EApp_ERROR(7,"A network error occurred."),
    INVALID_ACCOUNT(5,"The client attempted to connect to the service with an invalid account name specified."),
    INTERRUPTED(14,"A blocking call was interrupted while waiting and did not run to completion."),
    INTERNAL_EApp_ERROR(8,"An internal error occurred."),
    EAppERROR(13,"The operation failed with no more detailed information."),
    DEVELOPER_EApp_ERROR(10,"The application is mis-configured."),
    CANCELED(16,"The result was canceled."),
    API_NOT_CONNECTED(17,"Failed to connect."),

    /**
     * Sign-in failures use a separate range from 12500 to 12502. SIGN_IN_FAILED (12500) is
     * declared after 12501 and 12502.
     */
    SIGN_IN_CANCELLED(12501,"The sign in was cancelled by the user."),
    SIGN_IN_CURRENTLY_IN_PROGRESS(12502,"A sign in process is currently in progress and the current one cannot continue."),
    SIGN_IN_FAILED(12500,"The sign in attempt didn't succeed with the current account."),

}
