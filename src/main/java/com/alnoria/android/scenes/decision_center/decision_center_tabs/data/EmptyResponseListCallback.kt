/*
 * Callback for DecisionCenter lists that ignores the list and does nothing.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs.data

internal object EmptyResponseListCallback : (List<DecisionCenter>) -> Unit {
    override fun invoke(list: List<DecisionCenter>) {
    }

}
