/*
 * Currencies, each with a string id, display name, three-letter code, symbol and a pipe-separated
 * format string.
 */
package com.alnoria.android.helpers

enum class EnumCurrency(val value:String,val Name:String,val code:String,val symbol:String,val format:String){
    /**
     * NOT_SET keeps only its value "0"; its name, code, symbol and format are all empty strings.
     */
    NOT_SET("0","","","",""),
    EURO("1","Euro","EUR","€","3|3|2|L"),
    US_DOLLAR("2","US Dollar","USD","$","3|3|2|L"),
    POUND_STERLING("3","PoundSterling","GBP","£","3|3|2|L"),
    INDIAN_RUPEE("4","IndianRupee", "INR","₹","2|3|2|L"),
    SERBIAN_DINAR("5","SerbianDinar","RSD","дин","3|3|2|R"),
    EGYPTIAN_POUND("6","EgyptianPound", "EGP","E£","3|3|2|R"),
    CZECH_CROWN("7","Czechcrown","CZK","Kc","3|3|2|R"),
    HUNGARIAN_FORINT("8","HungarianForint", "HUF","Ft","3|3|2|R");
}
