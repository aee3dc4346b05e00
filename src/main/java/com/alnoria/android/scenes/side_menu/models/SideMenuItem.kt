/*
 * A side menu entry. The adapter draws its icon resource ID and title and sets its mutable checked
 * flag on click; the other fields cover tab placement, fragment and edit mode.
 */
package com.alnoria.android.scenes.side_menu.models

import com.alnoria.android.scenes._base.views.BaseFragment
import java.io.Serializable

data class SideMenuItem(var isChecked: Boolean,
                        val icon: Int,
                        val title: String,
                        val count: Int,
                        var isBottomTab: Boolean,
                        var fragment: BaseFragment?,
                        var priorityId: Int,
                        val isVisible: Boolean = true, var isEditMode: Boolean = false): Serializable
