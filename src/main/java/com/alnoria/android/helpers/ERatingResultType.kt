/*
 * Rating outcomes, each with a numeric code, title, description, hex colour, icon class and a
 * finality flag.
 */
package com.alnoria.android.helpers

enum class ERatingResultType(val value: Int, val title: String,  val description: String, val color:String, val icon:String, val IsFinal:Boolean){
    NOT_SET(0, "Not Set", "Not Set", "", "",  true),
    EXCELLENT(1, "Excellent", "possessing outstanding quality or superior merit; remarkably good", "#EFF35C", "fas fa-star", true),
    VERY_GOOD(2, "Very Good", "...", "#DAF7A6", "fas fa-thumbs-up", true),
    SATISFACTORY(3, "SATISFACTORY", "...", "#FFC300", "fas fa-meh", true),
    UNSATISFACTORY(4, "UNSATISFACTORY", "...", "#FF5733", "fas fa-thumbs-down", true),
    /**
     * Codes jump from 4 to 7; these last three entries have IsFinal false, while NOT_SET and the
     * four graded results are final.
     */
    CANNOT_RATE_TOO_EARLY(7, "CANNOT RATE (TOO EARLY)", "...", "#CFD1EE", "fas fa-circle", false),
    CANNOT_RATE_NO_INFORMATION(8, "CANNOT RATE (NO INFORMATION)", "...", "#CFD1EE", "fas fa-circle", false),
    UNKNOWN(9, "UNKNOWN", "...", "#E0E0DA", "fas fa-question-circle", false);
}
