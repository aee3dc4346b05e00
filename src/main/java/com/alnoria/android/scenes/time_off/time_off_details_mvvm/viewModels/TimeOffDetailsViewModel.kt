/*
 * Declares an Android ViewModel subclass that adds no state or methods.
 */
package com.alnoria.android.scenes.time_off.time_off_details_mvvm.viewModels

import androidx.lifecycle.ViewModel

class TimeOffDetailsViewModel : ViewModel()
