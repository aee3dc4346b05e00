/*
 * Binds the create-expense form layout, rooted in a NestedScrollView, exposing the amount,
 * currency, date, description, participant and type inputs, the shared-switch row, the file list,
 * the upload buttons and a nested error list. bind looks up fifteen children by id in a fixed
 * order, stopping at the first absent one with a NullPointerException that names it. The view
 * found for newTransactionErrorRV is passed to ErrorRecyclerViewBinding.bind, and the binding it
 * returns, not the view itself, is what gets stored. Once built, every public field is non-null,
 * and scrollView5 is the same object as getRoot().
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alnoria.android.R;
import com.alnoria.android.custom_views.DatePickerHeaderDetails;
import com.alnoria.android.custom_views.DropDownHeaderDetail;
import com.alnoria.android.custom_views.EditableHeaderDetails2;

/**
 * A view binding class for the layout file fragment_create_business_trip_expense_fragment.xml.
 */
public final class FragmentCreateBusinessTripExpenseFragmentBinding implements ViewBinding {

	/** The root view of this layout */
	@NonNull
	private final NestedScrollView rootView;

	/** The view with id R.id.bt_new_transaction_amount_tv */
	@NonNull
	public final EditableHeaderDetails2 btNewTransactionAmountTv;

	/** The view with id R.id.bt_new_transaction_curency_dd */
	@NonNull
	public final DropDownHeaderDetail btNewTransactionCurencyDd;

	/** The view with id R.id.bt_new_transaction_date */
	@NonNull
	public final DatePickerHeaderDetails btNewTransactionDate;

	/** The view with id R.id.bt_new_transaction_description_tv */
	@NonNull
	public final EditableHeaderDetails2 btNewTransactionDescriptionTv;

	/** The view with id R.id.bt_new_transaction_participant_view */
	@NonNull
	public final EditableHeaderDetails2 btNewTransactionParticipantView;

	/** The view with id R.id.bt_new_transaction_type_dd */
	@NonNull
	public final DropDownHeaderDetail btNewTransactionTypeDd;

	/** The view with id R.id.create_business_trip_expense_linear_layout */
	@NonNull
	public final LinearLayout createBusinessTripExpenseLinearLayout;

	/** The view with id R.id.floatingActionButtonImage */
	@NonNull
	public final FloatingActionButton floatingActionButtonImage;

	/** The view with id R.id.isShared_checkBox */
	@NonNull
	public final SwitchCompat isSharedCheckBox;

	/** The view with id R.id.isShared_layout */
	@NonNull
	public final ConstraintLayout isSharedLayout;

	/** The view with id R.id.isShared_textView */
	@NonNull
	public final TextView isSharedTextView;

	/** The view with id R.id.multi_file_rv */
	@NonNull
	public final RecyclerView multiFileRv;

	/** The view with id R.id.newTransactionErrorRV */
	@NonNull
	public final ErrorRecyclerViewBinding newTransactionErrorRV;

	/** The root view of this layout */
	@NonNull
	public final NestedScrollView scrollView5;

	/** The view with id R.id.upload_bt_transaction_reciept */
	@NonNull
	public final ImageButton uploadBtTransactionReciept;

	/** The view with id R.id.uploadDocumentButton */
	@NonNull
	public final FloatingActionButton uploadDocumentButton;

	/**
	 * Private so that only bind creates instances; rootView and scrollView5 receive the same
	 * NestedScrollView, and several parameters share a type, so only their position in the call
	 * keeps, for instance, the amount and description fields apart.
	 */
	private FragmentCreateBusinessTripExpenseFragmentBinding(@NonNull NestedScrollView rootView,
			@NonNull EditableHeaderDetails2 btNewTransactionAmountTv,
			@NonNull DropDownHeaderDetail btNewTransactionCurencyDd,
			@NonNull DatePickerHeaderDetails btNewTransactionDate,
			@NonNull EditableHeaderDetails2 btNewTransactionDescriptionTv,
			@NonNull EditableHeaderDetails2 btNewTransactionParticipantView,
			@NonNull DropDownHeaderDetail btNewTransactionTypeDd,
			@NonNull LinearLayout createBusinessTripExpenseLinearLayout,
			@NonNull FloatingActionButton floatingActionButtonImage,
			@NonNull SwitchCompat isSharedCheckBox, @NonNull ConstraintLayout isSharedLayout,
			@NonNull TextView isSharedTextView, @NonNull RecyclerView multiFileRv,
			@NonNull ErrorRecyclerViewBinding newTransactionErrorRV,
			@NonNull NestedScrollView scrollView5,
			@NonNull ImageButton uploadBtTransactionReciept,
			@NonNull FloatingActionButton uploadDocumentButton) {
		this.rootView = rootView;
		this.btNewTransactionAmountTv = btNewTransactionAmountTv;
		this.btNewTransactionCurencyDd = btNewTransactionCurencyDd;
		this.btNewTransactionDate = btNewTransactionDate;
		this.btNewTransactionDescriptionTv = btNewTransactionDescriptionTv;
		this.btNewTransactionParticipantView = btNewTransactionParticipantView;
		this.btNewTransactionTypeDd = btNewTransactionTypeDd;
		this.createBusinessTripExpenseLinearLayout = createBusinessTripExpenseLinearLayout;
		this.floatingActionButtonImage = floatingActionButtonImage;
		this.isSharedCheckBox = isSharedCheckBox;
		this.isSharedLayout = isSharedLayout;
		this.isSharedTextView = isSharedTextView;
		this.multiFileRv = multiFileRv;
		this.newTransactionErrorRV = newTransactionErrorRV;
		this.scrollView5 = scrollView5;
		this.uploadBtTransactionReciept = uploadBtTransactionReciept;
		this.uploadDocumentButton = uploadDocumentButton;
	}

	@Override
	@NonNull
	public NestedScrollView getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentCreateBusinessTripExpenseFragmentBinding inflate(
			@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the root's own layout params are not applied until the
		// caller attaches it.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentCreateBusinessTripExpenseFragmentBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so the inflater only uses parent for layout params; the addView
		// below attaches instead and needs a non-null parent whenever attachToParent is true.
		View root = inflater.inflate(R.layout.fragment_create_business_trip_expense_fragment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentCreateBusinessTripExpenseFragmentBinding bind(@NonNull View rootView) {
		int id;
		// Any break from this block goes to the error path below with id set to the lookup that
		// returned null, so only the first missing view is ever reported.
		missingId: {
			// The three EditableHeaderDetails2 lookups and two DropDownHeaderDetail lookups are
			// told apart only by id, so each id must stay paired with its own field.
			id = R.id.bt_new_transaction_amount_tv;
			EditableHeaderDetails2 btNewTransactionAmountTv = rootView.findViewById(R.id.bt_new_transaction_amount_tv);
			if (btNewTransactionAmountTv == null) {
				break missingId;
			}

			id = R.id.bt_new_transaction_curency_dd;
			DropDownHeaderDetail btNewTransactionCurencyDd = rootView.findViewById(R.id.bt_new_transaction_curency_dd);
			if (btNewTransactionCurencyDd == null) {
				break missingId;
			}

			id = R.id.bt_new_transaction_date;
			DatePickerHeaderDetails btNewTransactionDate = rootView.findViewById(R.id.bt_new_transaction_date);
			if (btNewTransactionDate == null) {
				break missingId;
			}

			id = R.id.bt_new_transaction_description_tv;
			EditableHeaderDetails2 btNewTransactionDescriptionTv = rootView.findViewById(R.id.bt_new_transaction_description_tv);
			if (btNewTransactionDescriptionTv == null) {
				break missingId;
			}

			id = R.id.bt_new_transaction_participant_view;
			EditableHeaderDetails2 btNewTransactionParticipantView = rootView.findViewById(R.id.bt_new_transaction_participant_view);
			if (btNewTransactionParticipantView == null) {
				break missingId;
			}

			id = R.id.bt_new_transaction_type_dd;
			DropDownHeaderDetail btNewTransactionTypeDd = rootView.findViewById(R.id.bt_new_transaction_type_dd);
			if (btNewTransactionTypeDd == null) {
				break missingId;
			}

			id = R.id.create_business_trip_expense_linear_layout;
			LinearLayout createBusinessTripExpenseLinearLayout = rootView.findViewById(R.id.create_business_trip_expense_linear_layout);
			if (createBusinessTripExpenseLinearLayout == null) {
				break missingId;
			}

			id = R.id.floatingActionButtonImage;
			FloatingActionButton floatingActionButtonImage = rootView.findViewById(R.id.floatingActionButtonImage);
			if (floatingActionButtonImage == null) {
				break missingId;
			}

			// The switch, its row and its label are each required separately; dropping any one of
			// them from the layout makes bind throw.
			id = R.id.isShared_checkBox;
			SwitchCompat isSharedCheckBox = rootView.findViewById(R.id.isShared_checkBox);
			if (isSharedCheckBox == null) {
				break missingId;
			}

			id = R.id.isShared_layout;
			ConstraintLayout isSharedLayout = rootView.findViewById(R.id.isShared_layout);
			if (isSharedLayout == null) {
				break missingId;
			}

			id = R.id.isShared_textView;
			TextView isSharedTextView = rootView.findViewById(R.id.isShared_textView);
			if (isSharedTextView == null) {
				break missingId;
			}

			// This id is read from com.alnoria.R, while the other lookups use the imported R.
			id = com.alnoria.R.id.multi_file_rv;
			RecyclerView multiFileRv = rootView.findViewById(com.alnoria.R.id.multi_file_rv);
			if (multiFileRv == null) {
				break missingId;
			}

			id = R.id.newTransactionErrorRV;
			// Held as a plain View because it is not stored directly but handed to the nested
			// binding below.
			View newTransactionErrorRV = rootView.findViewById(R.id.newTransactionErrorRV);
			if (newTransactionErrorRV == null) {
				break missingId;
			}
			// No try block surrounds this call, so anything ErrorRecyclerViewBinding.bind throws
			// passes straight out of this method instead of producing the missingId message below.
			ErrorRecyclerViewBinding binding_newTransactionErrorRV = ErrorRecyclerViewBinding.bind(newTransactionErrorRV);

			// This cast sits in the middle of the lookups: a root that is not a NestedScrollView
			// fails here with ClassCastException after the first thirteen lookups succeed and
			// before the two upload buttons are checked.
			NestedScrollView scrollView5 = (NestedScrollView) rootView;

			id = R.id.upload_bt_transaction_reciept;
			ImageButton uploadBtTransactionReciept = rootView.findViewById(R.id.upload_bt_transaction_reciept);
			if (uploadBtTransactionReciept == null) {
				break missingId;
			}

			// This is the last required lookup; reaching the return below means all fifteen
			// children were found and the error binding was built.
			id = R.id.uploadDocumentButton;
			FloatingActionButton uploadDocumentButton = rootView.findViewById(R.id.uploadDocumentButton);
			if (uploadDocumentButton == null) {
				break missingId;
			}

			// rootView is cast again here, so the private root and scrollView5 both refer to the
			// view passed into bind.
			return new FragmentCreateBusinessTripExpenseFragmentBinding((NestedScrollView) rootView,
					btNewTransactionAmountTv, btNewTransactionCurencyDd, btNewTransactionDate,
					btNewTransactionDescriptionTv, btNewTransactionParticipantView,
					btNewTransactionTypeDd, createBusinessTripExpenseLinearLayout,
					floatingActionButtonImage, isSharedCheckBox, isSharedLayout, isSharedTextView,
					multiFileRv, binding_newTransactionErrorRV, scrollView5, uploadBtTransactionReciept,
					uploadDocumentButton);
		}
		// For example, if isShared_textView is the first missing view, the ten lookups before it
		// have succeeded, id holds R.id.isShared_textView, the message ends with that resource
		// name, and multi_file_rv, the later views and the error binding are never reached.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
