/*
 * Empty marker interface that recycler adapter and view holder listener type parameters must
 * extend.
 */
package com.alnoria.android.scenes._base.base_recycler_view_files

interface BaseRecyclerListener
