/*
 * Upload categories, each with an integer value, a title, a location id, allowed extensions as
 * comma-separated text, and a size limit held as text.
 */
package com.alnoria.android.helpers

enum class EAppFileType(val value: Int, val title: String, val fileLocationId: Int, val fileTypesCsv: String,val size: String)
{
    /**
     * Size is stored as a string such as "5242880", so it must be parsed before it can be compared
     * with a number.
     */
    BUSINESS_TRIP(60, "Business Trip", 2,"pdf,jpg,jpeg,png","5242880"),
    BUSINESS_TRIP_TRANSACTION(700, "Business Trip Transaction", 2,"pdf,jpg,jpeg,png","5242880"),
    ASSETS(2130, "Assets", 2,"pdf,jpg,jpeg,png","5242880"),
    INVENTORY_App_FILE_UPLOAD(17100, "Inventory", 2,"pdf,jpg,jpeg,png","5242880")
}
