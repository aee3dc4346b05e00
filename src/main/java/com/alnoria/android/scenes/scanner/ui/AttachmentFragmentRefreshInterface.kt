/*
 * Single no-argument callback asking its implementer to refresh itself.
 */
package com.alnoria.android.scenes.scanner.ui

interface AttachmentFragmentRefreshInterface {
    fun onRefresh()
}
