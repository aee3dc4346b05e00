/*
 * Extensions that turn a nullable list into a new, non-null ArrayList copy or a copy of at most
 * its first element, plus an in-place natural-order sort.
 */
package com.alnoria.android.helpers.extensions

// -------------------------------------------------------------
inline fun <reified T> ArrayList<T>?.orDefault(): ArrayList<T> {
    // The copy means that changes to the result never reach the receiver, and a null receiver
    // gives a fresh empty list.
    return if (this != null) ArrayList(this) else arrayListOf()
}
// -------------------------------------------------------------
inline fun <reified T> ArrayList<T>?.firstOrDefault(): ArrayList<T> {
    // Keeps only the first element; null or an empty list gives an empty list.
    return this?.take(1).orDefault()
}

// -------------------------------------------------------------

inline fun <reified T> List<T>?.orDefault(): ArrayList<T> {
    return if (this != null) ArrayList(this) else arrayListOf()
}
// -------------------------------------------------------------
inline fun <reified T> List<T>?.firstOrDefault(): ArrayList<T> {
    return this?.take(1).orDefault()
}
// -------------------------------------------------------------
fun <T> ArrayList<T>.sort(){
    // A null comparator means natural ordering, so elements that are not Comparable throw
    // ClassCastException.
    java.util.Collections.sort(this, null)
}
