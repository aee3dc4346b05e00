/*
 * Describes a fixed set of entity types by their display titles, icon and colour strings, an id in
 * parentId, permission and role flags, and file-upload settings. Each constant passes all sixteen
 * constructor values by position, so every argument list must follow the parameter order exactly.
 */
package com.alnoria.android.helpers

/**
 * size is 0 exactly when FileTypesCsv is empty and HasFileTypeConfiguration is false. Every other
 * entry pairs a comma-separated extension list without dots, such as "pdf,jpg,jpeg,png", with
 * 5242880 and true. Alias and detailsJSON are empty, and IsRelative and IsIncomingItem are false,
 * in all ten entries.
 */
enum class EUserAccessEnumEntityType(
    val title: String,
    val parentId: Int,
    val icon: String,
    val color: String,
    val fontColor: String,
    val namePlural: String,
    val MaxPermissionAccessFlag: Int,
    val canAssignRole: Boolean,
    val Alias: String,
    val IsRelative: Boolean,
    val IsIncomingItem: Boolean,
    val FileTypesCsv: String,
    val size: Int,
    val locationId:Int,
    val detailsJSON:String,
    val HasFileTypeConfiguration:Boolean

) {




    TIME_OFF("TimeOff", 4, "fa-calendar-times fa-fw", "#ffeb3b", "#000000", "TimeOffs", 131070, true, "", false, false, "", 0,1,"",false),
    COMPANY_BANK_ACCOUNT("Company Bank Account", 490, "", "", "", "Company Bank Accounts", 131070, false, "", false, false, "pdf", 5242880,2,"",true),
    BUSINESS_TRIP("Business Trip", 700, "fa-plane fa-fw", "#2196f3", "#FFFFFF", "Business Trips", 131070, true, "", false, false, "pdf,jpg,jpeg,png", 5242880,2,"",true),
    BUSINESS_TRIP_TRANSACTION("Business Trip Transaction", 710, "", "", "", "Business Trip Transactions", 131070, false, "", false, false, "pdf,jpg,jpeg,png", 5242880,2,"",true),
    BUSINESS_TRIP_DOCUMENT("Business Trip Document", 720, "", "", "", "Business Trip Documents", 131070, false, "", false, false, "pdf,jpg,jpeg,png", 5242880,2,"",true),
    TEAM("Team", 930, "fa-people-carry fa-fw","#cddc39", "#000000", "Teams", 131070, true, "", false, false, "jpg,jpeg,png", 5242880,1,"",true),
    POLL("Poll", 950, "fa-comments fa-fw", "", "", "Polls", 131070, true, "", false, false, "", 0,1,"",false),
    DECISION_CENTER("Decision Center", 1030, "fa-check-double fa-fw", "", "", "Decision Centers", 131070, true, "", false, false, "", 0,1,"",false),
    EVALUATION("Evaluation", 1130, "", "", "", "Evaluations", 131070, true, "", false, false, "jpg,jpeg,png,ico", 5242880,1,"",true),
    TIMETRACKINGENTITY("TimeTrackingEntity", 4720, "", "", "", "", 131070, true, "", false, false, "", 0,1,"",false),
}
