/*
 * Binds the business-trip expense list layout, rooted in a SwipeRefreshLayout, to fields for its
 * list, its create button and its empty-state views. Both inflate methods inflate the layout and
 * pass the result to bind, which looks up four children by id in order and throws a
 * NullPointerException naming the first one that is absent. The root is exposed twice, through
 * getRoot() and through parentListLayout, and both refer to the same object.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

/**
 * A view binding class for the layout file fragment_business_trip_expense_list.xml.
 */
public final class FragmentBusinessTripExpenseListBinding implements ViewBinding {

	/** The root view of this layout */
	@NonNull
	private final SwipeRefreshLayout rootView;

	/** The view with id R.id.business_trip_expense_list_rv */
	@NonNull
	public final RecyclerView businessTripExpenseListRv;

	/** The view with id R.id.create_business_trip_expense_receipt_fab */
	@NonNull
	public final ImageButton createBusinessTripExpenseReceiptFab;

	/** The view with id R.id.custom_empty_view */
	@NonNull
	public final LinearLayout customEmptyView;

	/** The view with id R.id.empty_bt_doc_list_imageView */
	@NonNull
	public final ImageView emptyBtDocListImageView;

	/** The root view of this layout */
	@NonNull
	public final SwipeRefreshLayout parentListLayout;

	/**
	 * Only bind calls this, and it passes the same root object for both rootView and
	 * parentListLayout.
	 */
	private FragmentBusinessTripExpenseListBinding(@NonNull SwipeRefreshLayout rootView,
			@NonNull RecyclerView businessTripExpenseListRv,
			@NonNull ImageButton createBusinessTripExpenseReceiptFab,
			@NonNull LinearLayout customEmptyView, @NonNull ImageView emptyBtDocListImageView,
			@NonNull SwipeRefreshLayout parentListLayout) {
		this.rootView = rootView;
		this.businessTripExpenseListRv = businessTripExpenseListRv;
		this.createBusinessTripExpenseReceiptFab = createBusinessTripExpenseReceiptFab;
		this.customEmptyView = customEmptyView;
		this.emptyBtDocListImageView = emptyBtDocListImageView;
		this.parentListLayout = parentListLayout;
	}

	@Override
	@NonNull
	public SwipeRefreshLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentBusinessTripExpenseListBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the returned root is unattached and carries no layout params
		// from a container; the caller is left to place it.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentBusinessTripExpenseListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater is told not to attach; when attachToParent is true the root is added here
		// instead, which requires parent to be non-null.
		View root = inflater.inflate(R.layout.fragment_business_trip_expense_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentBusinessTripExpenseListBinding bind(@NonNull View rootView) {
		int id;
		// A null from any lookup breaks to the code after this block, where id still holds the id
		// that failed.
		missingId: {
			id = R.id.business_trip_expense_list_rv;
			RecyclerView businessTripExpenseListRv = rootView.findViewById(R.id.business_trip_expense_list_rv);
			if (businessTripExpenseListRv == null) {
				break missingId;
			}

			id = R.id.create_business_trip_expense_receipt_fab;
			ImageButton createBusinessTripExpenseReceiptFab = rootView.findViewById(R.id.create_business_trip_expense_receipt_fab);
			if (createBusinessTripExpenseReceiptFab == null) {
				break missingId;
			}

			// This id alone is read from com.alnoria.R, while the other lookups use the imported
			// R.
			id = com.alnoria.R.id.custom_empty_view;
			LinearLayout customEmptyView = rootView.findViewById(com.alnoria.R.id.custom_empty_view);
			if (customEmptyView == null) {
				break missingId;
			}

			id = R.id.empty_bt_doc_list_imageView;
			ImageView emptyBtDocListImageView = rootView.findViewById(R.id.empty_bt_doc_list_imageView);
			if (emptyBtDocListImageView == null) {
				break missingId;
			}

			// The root is not searched by id but cast directly, so a root that is not a
			// SwipeRefreshLayout raises ClassCastException here, only after all four child lookups
			// have succeeded.
			SwipeRefreshLayout parentListLayout = (SwipeRefreshLayout) rootView;

			return new FragmentBusinessTripExpenseListBinding((SwipeRefreshLayout) rootView,
					businessTripExpenseListRv, createBusinessTripExpenseReceiptFab,
					customEmptyView, emptyBtDocListImageView, parentListLayout);
		}
		// For example, if create_business_trip_expense_receipt_fab is missing, the list lookup
		// before it has succeeded, id holds that button's id, the message names it, and the
		// empty-view lookups are skipped.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
