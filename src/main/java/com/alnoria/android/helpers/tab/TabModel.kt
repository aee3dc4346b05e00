package com.alnoria.android.helpers.tab

import androidx.fragment.app.Fragment

data class TabModel(val title: String, val fragment: Fragment)
