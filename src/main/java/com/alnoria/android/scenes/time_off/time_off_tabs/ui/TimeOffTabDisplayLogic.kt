/*
 * Display contract that adds a nullable year list to the four list-update callbacks it inherits.
 */
package com.alnoria.android.scenes.time_off.time_off_tabs.ui

interface  TimeOffTabDisplayLogic : TimeOffTabUpdateApis{
    fun displayTimeOffYears(data: List<String>?)
}
