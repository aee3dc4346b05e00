/*
 * Asset actions, each with an integer value, a label, a description and a colour string. NOT_SET
 * (0) has an empty colour, while every other entry uses a #RRGGBB value.
 */
package com.alnoria.android.helpers

enum class EAssetActionType(val value: Int, val title:String, val description:String, val color:String)
{
    NOT_SET(value=0,"Not Set","Not Set",""),
    Log_Sighting(value=1,"Log Sighting","...","#EFF35C"),
    Check_In(value=2, "Check In","...","#DAF7A6"),
    Check_Out(value=3, " Check Out","...","#FFC300"),
    Dispose(value=4, "Dispose","...","#FF5733"),
    Report_Damages(value=5, "Report Damages","...","#CFD1EE");
}
