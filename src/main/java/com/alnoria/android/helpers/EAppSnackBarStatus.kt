package com.alnoria.android.helpers

enum class EAppSnackBarStatus(val title: String) {
    REFRESH(title = "Data could not be loaded.")
}
