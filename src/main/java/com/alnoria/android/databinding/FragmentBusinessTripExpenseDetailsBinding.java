/*
 * Wraps the inflated expense-details layout, whose root is a ScrollView, in an object holding
 * direct references to five child views. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or call bind on a view that is already inflated. bind
 * looks each child up by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id. Otherwise it builds the binding, after which every
 * public field is non-null and never reassigned.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.alnoria.android.R;

/**
 * A view binding class for the layout file fragment_business_trip_expense_details.xml.
 */
public final class FragmentBusinessTripExpenseDetailsBinding implements ViewBinding {

	/** The root view of this layout */
	@NonNull
	private final ScrollView rootView;

	/** The view with id R.id.business_trip_details_View */
	@NonNull
	public final RecyclerView businessTripDetailsView;

	/** The view with id R.id.document_list_shimmer_layout */
	@NonNull
	public final ShimmerFrameLayout documentListShimmerLayout;

	/** The view with id R.id.documentTitleTV */
	@NonNull
	public final TextView documentTitleTV;

	/** The view with id R.id.fileSeparator */
	@NonNull
	public final ImageView fileSeparator;

	/** The view with id R.id.filesGridLayout */
	@NonNull
	public final GridLayout filesGridLayout;

	/**
	 * Private so that instances come only from bind, which has already checked that every argument
	 * was found.
	 */
	private FragmentBusinessTripExpenseDetailsBinding(@NonNull ScrollView rootView,
			@NonNull RecyclerView businessTripDetailsView,
			@NonNull ShimmerFrameLayout documentListShimmerLayout,
			@NonNull TextView documentTitleTV, @NonNull ImageView fileSeparator,
			@NonNull GridLayout filesGridLayout) {
		this.rootView = rootView;
		this.businessTripDetailsView = businessTripDetailsView;
		this.documentListShimmerLayout = documentListShimmerLayout;
		this.documentTitleTV = documentTitleTV;
		this.fileSeparator = fileSeparator;
		this.filesGridLayout = filesGridLayout;
	}

	@Override
	@NonNull
	public ScrollView getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentBusinessTripExpenseDetailsBinding inflate(
			@NonNull LayoutInflater inflater) {
		// With no parent, the inflater has no ViewGroup to build layout params from, so the root's
		// own layout_* attributes take no effect until the caller adds it somewhere.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentBusinessTripExpenseDetailsBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false keeps the inflater from attaching the view, while a non-null parent still
		// supplies matching layout params; attaching is done below instead, so attachToParent true
		// needs a non-null parent because addView is called on it directly.
		View root = inflater.inflate(R.layout.fragment_business_trip_expense_details, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentBusinessTripExpenseDetailsBinding bind(@NonNull View rootView) {
		int id;
		// Every failed lookup breaks out of this labeled block to the single error path below, and
		// id always holds the id of the lookup tried last, so it names the view that was missing.
		missingId: {
			// These ids are read from com.alnoria.R rather than the imported
			// com.alnoria.android.R, and must match the ids in the inflated layout.
			id = com.alnoria.R.id.business_trip_details_View;
			RecyclerView businessTripDetailsView = rootView.findViewById(com.alnoria.R.id.business_trip_details_View);
			if (businessTripDetailsView == null) {
				break missingId;
			}

			id = com.alnoria.R.id.document_list_shimmer_layout;
			ShimmerFrameLayout documentListShimmerLayout = rootView.findViewById(com.alnoria.R.id.document_list_shimmer_layout);
			if (documentListShimmerLayout == null) {
				break missingId;
			}

			id = com.alnoria.R.id.documentTitleTV;
			TextView documentTitleTV = rootView.findViewById(com.alnoria.R.id.documentTitleTV);
			if (documentTitleTV == null) {
				break missingId;
			}

			id = com.alnoria.R.id.fileSeparator;
			ImageView fileSeparator = rootView.findViewById(com.alnoria.R.id.fileSeparator);
			if (fileSeparator == null) {
				break missingId;
			}

			id = com.alnoria.R.id.filesGridLayout;
			GridLayout filesGridLayout = rootView.findViewById(com.alnoria.R.id.filesGridLayout);
			if (filesGridLayout == null) {
				break missingId;
			}

			// The cast to ScrollView comes after all lookups, so a layout with a missing child
			// reports that id before a wrong root type could raise ClassCastException.
			return new FragmentBusinessTripExpenseDetailsBinding((ScrollView) rootView,
					businessTripDetailsView, documentListShimmerLayout, documentTitleTV,
					fileSeparator, filesGridLayout);
		}
		// For example, if documentTitleTV is the first lookup to return null, id still holds
		// com.alnoria.R.id.documentTitleTV, the message ends with its full resource name in
		// package:id/documentTitleTV form, and fileSeparator and filesGridLayout are never
		// searched.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
