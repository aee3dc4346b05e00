/*
 * Keeps one compile-time string constant in a companion object.
 */
package com.alnoria.android.scenes.evaluations.evaluations_month.db

class EvaluationsDBConst  {
    companion object{
        const val EvalMonthTable = "Evaluation_Month_table"
    }
}
