/*
 * Fixed catalogue of organization modules, each pairing a display title, a numeric value and an
 * icon class string. Entries hold data only, with no methods. Values do not follow declaration
 * order, so apart from NOT_SET an entry's ordinal cannot stand in for its value.
 */
package com.alnoria.android.helpers

/**
 * Enum mapping from entity type id to entity name, like user, project, etc.
 */

enum class EOrganizationModuleEnumEntityType(val title: String, val value:Int, val icon: String) {
    /**
     * Placeholder entry with value 0 and an empty icon string, so anything that renders the icon
     * has to cope with an empty class list here.
     */
    NOT_SET("Not Set",                      0,      ""),
    /**
     * From here on each value is a six-digit code. No two entries share a code, but the codes
     * follow no order: TIME_OFF 749754 comes before BUSINESS_TRIPS 574096.
     */
    TIME_OFF("Time Off",                   749754,  "fal fa-calendar-times"),
    BUSINESS_TRIPS("Business Trips",       574096,  "fal fa-plane"),
    TEAMS("Teams",                         919992,  "fal fa-people-carry"),
    POLLS("Polls",                         988162,  "fal fa-comments"),
    DECISION_CENTER("Decision Center",     853839,  "fal fa-check-double"),
    EVALUATIONS("Evaluations",             256643,  "fal fa-tachometer"),
    /**
     * Icons are not unique: DOCUMENTS, CONTACTS, ANALYTICS, NOTE and several others all share "fal
     * fa-bookmark", so the icon cannot identify an entry.
     */
    DOCUMENTS("Documents",                 291156,  "fal fa-bookmark"),
    OFFICES("Offices",                     331351 , "fal fa-building"),
    FACILITIES("Facilities",               334118 , "fal fa-hotel"),
    SKILLS("Skills",                       336541 , "fal fa-star"),
    CHECKLISTS("Checklists",               338761 , "fal fa-ballot-check"),
    CONTRACTS("Contracts",                 387395,  "fal fa-file-contract"),
    CONTACTS("Contacts",                   405336 , "fal fa-bookmark"),
    JOB_MANAGEMENT("Job Management",       495786 , "fal fa-bookmark"),
    PURCHASE_ORDERS("Purchase Orders",     497328 , "fal fa-ballot-check"),
    ALLOCATIONS("Allocations",             503341 , "fal fa-bookmark"),
    VEHICLES("Vehicles",                   536082 , "fal fa-car"),
    SCHEDULE("Schedule",                   538147 , "fal fa-bookmark"),
    SHARED_SPACES("Shared Spaces",         540752 , "fal fa-share-square"),
    ADMISSIONS("Admissions",               556375 , "fal fa-id-card"),
    INTEGRATIONS("Integrations",           558393 , "fal fa-external-link-alt"),
    BANK_ACCOUNTS("Bank Accounts",         698810 , "fal fa-university"),
    MONTHS("Months",                       700705 , "fal fa-calendar-alt"),
    ANALYTICS("Analytics",                 706185 , "fal fa-bookmark"),
    AGREEMENTS("Agreements",               760058 , "fal fa-bookmark"),
    EMAIL_TEMPLATES("Email Templates",     765696 , "fal fa-bookmark"),
    CLIENTS("Clients",                     770393,  "fal fa-handshake"),
    USERS("Users",                         772032,  "fal fa-users-cog"),
    IDEAS("Ideas",                         784677,  "fal fa-lightbulb"),
    TIME_REPORTS("Time Reports",           802521,  "fal fa-clock"),
    COMPANIES("Companies",                 805526,  "fal fa-coins"),
    OPPORTUNITIES("Opportunities",         818118,  "fal fa-hand-holding-seedling"),
    TRANSACTIONS("Transactions",           832092,  "fal fa-bookmark"),
    NOTE("Note",                           834750 , "fal fa-bookmark"),
    KEY_DATE("Key Date",                   857233 , "fal fa-bookmark"),
    /**
     * This icon uses the "fas" prefix rather than "fal", and MOBILE below uses "fa", so the full
     * class string, prefix included, is stored in each entry.
     */
    TASK_BOARDS("Task Boards",             859524 , "fas fa-columns"),
    PROJECT_STATUS("Project Status",       878159 , "fal fa-bookmark"),
    REMINDER("Reminder",                   905454 , "fal fa-bookmark"),
    GL_ACCOUNT("GL account",               964086,  "fal fa-wallet"),
    INCOMING_CENTER("Incoming Center",     971072 , "fal fa-satellite-dish"),
    CANDIDATES("Candidates",               971781,  "fal fa-user-plus"),
    MOBILE("Mobile",                      988167,   "fa fa-mobile"),
    /**
     * Values below drop into the lower hundred-thousands, so the list is not sorted by value;
     * finding an entry by value means checking all entries.
     */
    CONSENTS("Consents",                  238202   ,"fal fa-sticky-note"),
    PROJECTS("Projects",                  234442    ,"fal fa-cubes"),
    PERSONNEL("Personnel",                234324       , "fal fa-user-friends"),
    PERFORMANCE("Performance",            227584       , "fal fa-bookmark"),
    VENDORS("Vendors",                    220910     , "fal fa-person-dolly"),
    TIME_TRACKING("Time Tracking",        211134     , "fal fa-stopwatch"),
    INVOICES("Invoices",                  149444     , "fal fa-file-invoice"),
    DEPARTMENTS("Departments",            245788      ,"fal fa-layer-group"),
    EORGANIZATION("Organization",         257091     , "fal fa-sitemap"),
    ASSETS("Assets",                      275698     , "fal fa-hdd"),
    /**
     * Last entry; it needs no trailing semicolon because the enum declares nothing after its
     * constants.
     */
    KEY_STORE("Key Store",                108317     , "fal fa-bookmark")
}
