package com.alnoria.android.calendar_horizontal.model

import java.util.Date

data class WeekViewModel(var date: Date, var isSelected: Boolean)
