/*
 * Wraps a layout whose root is a LinearLayout and exposes only that root, without looking up any
 * child views.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

/**
 * A view binding class for the layout file fragment_business_trip_parent_tab.xml.
 */
public final class FragmentBusinessTripParentTabBinding implements ViewBinding {

	/** The root view of this layout */
	@NonNull
	private final LinearLayout rootView;

	private FragmentBusinessTripParentTabBinding(@NonNull LinearLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentBusinessTripParentTabBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentBusinessTripParentTabBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// With attachToParent true the root is added to parent right after inflation, so parent
		// must not be null in that case.
		View root = inflater.inflate(R.layout.fragment_business_trip_parent_tab, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentBusinessTripParentTabBinding bind(@NonNull View rootView) {
		// Without any child lookups there is nothing else to fail on null, so this explicit check
		// throws a NullPointerException with the message rootView; a root that is not a
		// LinearLayout raises ClassCastException at the cast below.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new FragmentBusinessTripParentTabBinding((LinearLayout) rootView);
	}
}
