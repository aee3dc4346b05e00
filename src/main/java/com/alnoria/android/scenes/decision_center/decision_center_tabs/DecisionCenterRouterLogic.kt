/*
 * Routing contract that declares no navigation methods.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs

interface DecisionCenterRouterLogic {
}
