/*
 * Implements the routing interface with no routes and only keeps the fragment manager.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs

import androidx.fragment.app.FragmentManager

class DecisionCenterRouter(val fragmentManager: FragmentManager): DecisionCenterRouterLogic {

}
