/*
 * Click callbacks for asset list cells and headers; both take no arguments.
 */
package com.alnoria.android.scenes.assets.data

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener

interface OnAssetsCellClickListener : BaseRecyclerListener {
    fun onAssetClicked()
    fun onAssetHeaderClicked()
}
