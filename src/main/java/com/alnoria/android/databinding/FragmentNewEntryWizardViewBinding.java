/*
 * Binds the new-entry wizard layout: a ConstraintLayout root holding lists, search controls,
 * navigation buttons and three nested sections that are wrapped in their own binding objects.
 * inflate builds the tree and calls bind. bind looks up each id in order, passes the three
 * sections to their binding classes' bind methods, and throws naming the first id it cannot find.
 * On success every reference goes into a final field, so callers reach the sections' inner widgets
 * through dateTimeView, emptyView and errorView.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;
import com.alnoria.android.custom_views.EditableHeaderDetails2;

public final class FragmentNewEntryWizardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditableHeaderDetails2 commentView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Holds a binding object for the section found under dateTimeView, not the view itself; the
   * widgets inside that section are reached through its fields.
   */
  @NonNull
  public final DateTimeViewBinding dateTimeView;

  @NonNull
  public final EmptyDataViewBinding emptyView;

  @NonNull
  public final ErrorRecyclerViewBinding errorView;

  @NonNull
  public final ImageView executeSearchButton;

  @NonNull
  public final RecyclerView listRC;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView previousBtn;

  @NonNull
  public final LinearLayout rvLayout;

  @NonNull
  public final ImageView searchCloseBtn;

  @NonNull
  public final EditText searchInputEt;

  @NonNull
  public final ConstraintLayout searchOpenView;

  @NonNull
  public final RecyclerView taskListRC;

  @NonNull
  public final LinearLayout taskRvLayout;

  @NonNull
  public final LinearLayout viewElementContainer;

  @NonNull
  public final TextView viewTitle;

  /**
   * Private, so every instance comes from bind. The three section parameters take binding objects
   * rather than views.
   */
  private FragmentNewEntryWizardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditableHeaderDetails2 commentView, @NonNull ConstraintLayout constraintLayout,
      @NonNull DateTimeViewBinding dateTimeView, @NonNull EmptyDataViewBinding emptyView,
      @NonNull ErrorRecyclerViewBinding errorView, @NonNull ImageView executeSearchButton,
      @NonNull RecyclerView listRC, @NonNull ImageView nextBtn, @NonNull ImageView previousBtn,
      @NonNull LinearLayout rvLayout, @NonNull ImageView searchCloseBtn,
      @NonNull EditText searchInputEt, @NonNull ConstraintLayout searchOpenView,
      @NonNull RecyclerView taskListRC, @NonNull LinearLayout taskRvLayout,
      @NonNull LinearLayout viewElementContainer, @NonNull TextView viewTitle) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.constraintLayout = constraintLayout;
    this.dateTimeView = dateTimeView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.executeSearchButton = executeSearchButton;
    this.listRC = listRC;
    this.nextBtn = nextBtn;
    this.previousBtn = previousBtn;
    this.rvLayout = rvLayout;
    this.searchCloseBtn = searchCloseBtn;
    this.searchInputEt = searchInputEt;
    this.searchOpenView = searchOpenView;
    this.taskListRC = taskListRC;
    this.taskRvLayout = taskRvLayout;
    this.viewElementContainer = viewElementContainer;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewEntryWizardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewEntryWizardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own top view, never the parent.
    View root = inflater.inflate(R.layout.fragment_new_entry_wizard_view, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewEntryWizardViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in this order, so with several views absent the message names the
      // earliest. If both nextBtn and viewTitle are missing, for example, nextBtn is reported.
      id = R.id.comment_view;
      EditableHeaderDetails2 commentView = rootView.findViewById(id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.dateTimeView;
      // Looked up as a plain View because the field keeps the nested binding, not this view.
      View dateTimeView = rootView.findViewById(id);
      if (dateTimeView == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always receives a real view. Any
      // exception it throws propagates out of this method, and the ids after it are then not
      // checked.
      DateTimeViewBinding binding_dateTimeView = DateTimeViewBinding.bind(dateTimeView);

      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // Follows the same pattern as the date-time section: find the section by id, check it, then
      // wrap it in its own binding.
      EmptyDataViewBinding binding_emptyView = EmptyDataViewBinding.bind(emptyView);

      id = R.id.errorView;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      // The third nested section, wrapped the same way; the field keeps this binding object.
      ErrorRecyclerViewBinding binding_errorView = ErrorRecyclerViewBinding.bind(errorView);

      id = R.id.execute_search_button;
      ImageView executeSearchButton = rootView.findViewById(id);
      if (executeSearchButton == null) {
        break missingId;
      }

      id = R.id.listRC;
      RecyclerView listRC = rootView.findViewById(id);
      if (listRC == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      ImageView nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.previousBtn;
      ImageView previousBtn = rootView.findViewById(id);
      if (previousBtn == null) {
        break missingId;
      }

      id = R.id.rv_layout;
      LinearLayout rvLayout = rootView.findViewById(id);
      if (rvLayout == null) {
        break missingId;
      }

      id = R.id.search_close_btn;
      ImageView searchCloseBtn = rootView.findViewById(id);
      if (searchCloseBtn == null) {
        break missingId;
      }

      id = com.alnoria.R.id.search_input_et;
      EditText searchInputEt = rootView.findViewById(id);
      if (searchInputEt == null) {
        break missingId;
      }

      id = com.alnoria.R.id.search_open_view;
      ConstraintLayout searchOpenView = rootView.findViewById(id);
      if (searchOpenView == null) {
        break missingId;
      }

      id = R.id.taskListRC;
      RecyclerView taskListRC = rootView.findViewById(id);
      if (taskListRC == null) {
        break missingId;
      }

      id = R.id.task_rv_layout;
      LinearLayout taskRvLayout = rootView.findViewById(id);
      if (taskRvLayout == null) {
        break missingId;
      }

      id = R.id.viewElementContainer;
      LinearLayout viewElementContainer = rootView.findViewById(id);
      if (viewElementContainer == null) {
        break missingId;
      }

      // This is the last lookup. After it, every local holds a non-null view or binding.
      id = R.id.viewTitle;
      TextView viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when all 17 id lookups succeed. Unlike the login layouts, the root is cast
      // only here at the end, so a root that is not a ConstraintLayout throws ClassCastException
      // only after every id has been found.
      return new FragmentNewEntryWizardViewBinding((ConstraintLayout) rootView, commentView,
          constraintLayout, binding_dateTimeView, binding_emptyView, binding_errorView,
          executeSearchButton, listRC, nextBtn, previousBtn, rvLayout, searchCloseBtn,
          searchInputEt, searchOpenView, taskListRC, taskRvLayout, viewElementContainer, viewTitle);
    }
    // Reports the last id assigned before the break, which is the first lookup that returned null,
    // in full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
