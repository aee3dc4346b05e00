/*
 * Shows a business trip's documents grouped by action date, with one section per date, and opens a
 * chosen document in a reader. The map of groups is rebuilt from the constructor's document list
 * in onCreateView and again in onResume. After each rebuild a new grouped adapter is attached, and
 * either the list or the empty view is shown. Later results arrive through
 * displayBusinessTripDocumentList and resultDocumentDownloadInfo, which act only while the
 * fragment is added. Document taps and pull-to-refresh are passed on to refreshListener.
 */
package com.alnoria.android.scenes.business_trip.business_trip_document.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.alnoria.android.R
import com.alnoria.android.custom_views.DocumentReaderFragment
import com.alnoria.android.databinding.FragmentDocumentListBinding
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.business_trip.business_trip_document.data.BusinessTripDocumentListModel
import com.alnoria.android.scenes.business_trip.business_trip_document.data.OnCellClickListener
import com.alnoria.android.scenes.business_trip.business_trip_document.ui.adapter.BusinessTripDocumentGroupedAdapter
import com.alnoria.android.scenes.business_trip.business_trip_tab.ui.BTTabDataRefresh
import com.alnoria.android.scenes.business_trip.models.BusinessTripListModel
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel

class BusinessTripDocumentListFragment(
    val model: BusinessTripListModel,
    private val btDocs: ArrayList<BusinessTripDocumentListModel>,
    private val refreshListener: BTTabDataRefresh
) : BaseFragment(),
    BusinessTripDocumentListDisplayLogic,
    OnCellClickListener {

    private var _viewBinding: FragmentDocumentListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _viewBinding is null then.
     */
    private val viewBinding: FragmentDocumentListBinding get() = _viewBinding!!

    private lateinit var businessTripDocumentGroupedAdapter: BusinessTripDocumentGroupedAdapter
    /**
     * Keys are action dates and values are the documents sharing that date, in first-seen order;
     * for documents dated A, B, A the map holds A with two documents, then B with one.
     */
    private val businessTripDocumentGroupedData = mutableMapOf<String, List<BusinessTripDocumentListModel>>()
    private var customEmptyView: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = FragmentDocumentListBinding.inflate(inflater, container, false)
        this.businessTripDocumentGroupedData.clear()
        this.businessTripDocumentGroupedData.putAll(btDocs.groupBy { it.actionDate.orDefault() })

        val refreshView = viewBinding.docParentListLayout
        // The spinner is hidden at once, so it does not track the reload started through
        // refreshListener.
        refreshView.setOnRefreshListener {
            refreshView.isRefreshing = false	// Hides the refreshing icon
            refreshListener.onRefresh(1)
        }
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        this.businessTripDocumentGroupedData.clear()
        // Regrouping from btDocs on every resume means groups set by
        // displayBusinessTripDocumentList are replaced by the constructor's list whenever the
        // fragment resumes.
        this.businessTripDocumentGroupedData.putAll(btDocs.groupBy { it.actionDate.orDefault() })
        setBusinessTripDocumentListRecyclerView()
    }

    private fun setBusinessTripDocumentListRecyclerView() {
        val mContext = requireContext()
        // A fresh adapter is built on every call over the shared map, so updateList is not needed
        // here.
        businessTripDocumentGroupedAdapter = BusinessTripDocumentGroupedAdapter(mContext, this.businessTripDocumentGroupedData, this)
        viewBinding.btDocumentListView.adapter = businessTripDocumentGroupedAdapter
        viewBinding.btDocumentListView.layoutManager = LinearLayoutManager(context)
        isEmptyViewVisible(this.businessTripDocumentGroupedData.isEmpty())
    }

    private fun isEmptyViewVisible(isEmpty: Boolean) {
        customEmptyView = viewBinding.customEmptyView
        // The list and the empty view always get opposite visibility flags.
        viewBinding.btDocumentListView.setViewVisibility(!isEmpty)
        customEmptyView?.setViewVisibility(isEmpty)
    }

    override fun displayBusinessTripDocumentList(list: ArrayList<BusinessTripDocumentListModel>?, error: ErrorModel?) {
        if (isAdded) {
            // A null list shows the error banner; an empty list only switches to the empty view
            // and leaves the previous groups in the map; a non-empty list regroups and rebuilds
            // the adapter.
            list?.let { it ->
                isEmptyViewVisible(it.isEmpty())
                if (it.isNotEmpty()) {
                    businessTripDocumentGroupedData.clear()
                    businessTripDocumentGroupedData.putAll(it.groupBy { it.actionDate.orDefault() })
                    setBusinessTripDocumentListRecyclerView()
                }
            } ?: showBanner(error?.Message, false)
        }
    }

    override fun resultDocumentDownloadInfo(fileDocument: FileSimpleModel?, error: ErrorModel?) {
        if (isAdded) {
            fileDocument?.also {
                // With an id, a reader fragment is added over the activity's container and put on
                // the back stack so Back returns here; a file with no id is handled like a null
                // file and shows the error banner.
                if (it.id != null) {
                    (activity as MainActivity).supportFragmentManager.beginTransaction()
                        .add(R.id.container, DocumentReaderFragment(true, null, true, fileDocument, fileDocument.name))
                        .addToBackStack("doc")
                        .commit()
                } else {
                    showBanner(error?.Message, false)
                }
            } ?: showBanner(error?.Message, false)
        }
    }

    override fun setOnDocumentClickListener(document: FileSimpleModel?) {
        refreshListener.onDocumentSelected(document)
    }

    override fun setOnCellClickListener(model: BusinessTripListModel) {
    }

    override fun onDestroyView() {
        // The binding is cleared before super so that views are not kept after the view is
        // destroyed.
        _viewBinding = null
        super.onDestroyView()
    }
}
