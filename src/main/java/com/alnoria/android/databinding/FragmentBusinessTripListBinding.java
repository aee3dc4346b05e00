/*
 * Binds the yearly business-trip list layout, rooted in a SwipeRefreshLayout, exposing the year
 * header with its title and back and next images, the trip list, and the empty-state views. Both
 * inflate methods pass their result to bind, which first casts the root and then looks up eight
 * children by id in a fixed order. A missing child ends the lookups and raises a
 * NullPointerException naming its resource. On success every public field is non-null, and
 * btParentSwipableLayout is the same object that getRoot() returns.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

/**
 * A view binding class for the layout file fragment_business_trip_list.xml.
 */
public final class FragmentBusinessTripListBinding implements ViewBinding {

	/** The root view of this layout */
	@NonNull
	private final SwipeRefreshLayout rootView;

	/** The root view of this layout */
	@NonNull
	public final SwipeRefreshLayout btParentSwipableLayout;

	/** The view with id R.id.bt_year_title */
	@NonNull
	public final TextView btYearTitle;

	/** The view with id R.id.businessTrip_list_View */
	@NonNull
	public final RecyclerView businessTripListView;

	/** The view with id R.id.custom_empty_view */
	@NonNull
	public final LinearLayout customEmptyView;

	/** The view with id R.id.empty_bt_doc_list_imageView */
	@NonNull
	public final ImageView emptyBtDocListImageView;

	/** The view with id R.id.header_back_button */
	@NonNull
	public final ImageView headerBackButton;

	/** The view with id R.id.header_next_button */
	@NonNull
	public final ImageView headerNextButton;

	/** The view with id R.id.parentLinearLayout */
	@NonNull
	public final LinearLayout parentLinearLayout;

	/** The view with id R.id.yearHeaderConstraintLayout */
	@NonNull
	public final ConstraintLayout yearHeaderConstraintLayout;

	/**
	 * Private so that only bind creates instances; it receives the root twice, as rootView and as
	 * btParentSwipableLayout.
	 */
	private FragmentBusinessTripListBinding(@NonNull SwipeRefreshLayout rootView,
			@NonNull SwipeRefreshLayout btParentSwipableLayout, @NonNull TextView btYearTitle,
			@NonNull RecyclerView businessTripListView, @NonNull LinearLayout customEmptyView,
			@NonNull ImageView emptyBtDocListImageView, @NonNull ImageView headerBackButton,
			@NonNull ImageView headerNextButton, @NonNull LinearLayout parentLinearLayout,
			@NonNull ConstraintLayout yearHeaderConstraintLayout) {
		this.rootView = rootView;
		this.btParentSwipableLayout = btParentSwipableLayout;
		this.btYearTitle = btYearTitle;
		this.businessTripListView = businessTripListView;
		this.customEmptyView = customEmptyView;
		this.emptyBtDocListImageView = emptyBtDocListImageView;
		this.headerBackButton = headerBackButton;
		this.headerNextButton = headerNextButton;
		this.parentLinearLayout = parentLinearLayout;
		this.yearHeaderConstraintLayout = yearHeaderConstraintLayout;
	}

	@Override
	@NonNull
	public SwipeRefreshLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentBusinessTripListBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so layout params from the root's XML are not applied until the
		// caller attaches the view.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentBusinessTripListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToRoot false lets a non-null parent supply layout params without
		// attaching, and the explicit addView below does the attaching; a true flag with a null
		// parent fails at that call.
		View root = inflater.inflate(R.layout.fragment_business_trip_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentBusinessTripListBinding bind(@NonNull View rootView) {
		int id;
		// Each lookup records its id before searching, so a break from any check leaves id naming
		// exactly the view that was not found.
		missingId: {
			// The root cast comes before any lookup here, so a root of another type fails with
			// ClassCastException before a missing child could be reported.
			SwipeRefreshLayout btParentSwipableLayout = (SwipeRefreshLayout) rootView;

			id = R.id.bt_year_title;
			TextView btYearTitle = rootView.findViewById(R.id.bt_year_title);
			if (btYearTitle == null) {
				break missingId;
			}

			id = R.id.businessTrip_list_View;
			RecyclerView businessTripListView = rootView.findViewById(R.id.businessTrip_list_View);
			if (businessTripListView == null) {
				break missingId;
			}

			// This id is read from com.alnoria.R, while the rest use the imported R.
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

			// The back and next header images are both required; a layout that drops either one
			// makes bind throw rather than leave the field null.
			id = R.id.header_back_button;
			ImageView headerBackButton = rootView.findViewById(R.id.header_back_button);
			if (headerBackButton == null) {
				break missingId;
			}

			id = R.id.header_next_button;
			ImageView headerNextButton = rootView.findViewById(R.id.header_next_button);
			if (headerNextButton == null) {
				break missingId;
			}

			id = R.id.parentLinearLayout;
			LinearLayout parentLinearLayout = rootView.findViewById(R.id.parentLinearLayout);
			if (parentLinearLayout == null) {
				break missingId;
			}

			// This is the last required lookup; reaching the return below means all eight children
			// were found.
			id = R.id.yearHeaderConstraintLayout;
			ConstraintLayout yearHeaderConstraintLayout = rootView.findViewById(R.id.yearHeaderConstraintLayout);
			if (yearHeaderConstraintLayout == null) {
				break missingId;
			}

			// rootView is cast a second time, so the private root and btParentSwipableLayout both
			// refer to the view passed in.
			return new FragmentBusinessTripListBinding((SwipeRefreshLayout) rootView,
					btParentSwipableLayout, btYearTitle, businessTripListView, customEmptyView,
					emptyBtDocListImageView, headerBackButton, headerNextButton, parentLinearLayout,
					yearHeaderConstraintLayout);
		}
		// For example, if header_next_button is the first missing view, the five lookups before it
		// have succeeded, id holds R.id.header_next_button, the message names that resource, and
		// parentLinearLayout and yearHeaderConstraintLayout are never searched.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
