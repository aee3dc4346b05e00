/*
 * Declares a repository class that has no members, state or behavior.
 */
package com.alnoria.android.scenes.time_off.time_off_details_mvvm.repository

class TimeOffDetailsRepository
