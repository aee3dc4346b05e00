/*
 * Dashboard grades in which intValue rises as the grade worsens, from Excellent (1) to Alarming
 * (5). NOT_SET is 0, and textValue holds the label.
 */
package com.alnoria.android.helpers

enum class EDashboardPerformanceGrade(val intValue: Int, val textValue: String) {
    NOT_SET(intValue=0,textValue = "Not Set"),
    Excellent(intValue = 1, textValue = "Excellent"),
    VeryGood(intValue = 2, textValue = "Very Good"),
    Acceptable(intValue = 3, textValue = "Acceptable"),
    Poor(intValue = 4, textValue = "Poor"),
    Alarming(intValue = 5, textValue = "Alarming");
}
