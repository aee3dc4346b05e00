/*
 * Holds token link, upload id and singular and plural names, visibility flags and two "from"
 * values kept as unparsed strings; every field is nullable and needs a null check.
 */
package com.alnoria.android.scenes.login.data

data class ModuleEvaluationsSettings(
    val tokenUrl: String?,
    val tokenUploadId: String?,
    val tokenNameSingular: String?,
    val tokenNamePlural: String?,
    val canRaterSetVisibility: Boolean?,
    val evaluationDefaultVisibility: Boolean?,
    val isNegativeEvaluationVisible: Boolean?,
    val evaluationsVisibleFrom: String?,
    val evaluationsEditableFrom: String?,
)
