/*
 * Binds the time picker layout's done button and time picker to typed final fields, so callers
 * skip repeated lookups. Both inflate overloads create the layout and pass its root to bind. bind
 * looks up each child by ID and builds the binding only when both are found. Otherwise it throws a
 * NullPointerException naming the missing child's resource.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class TimePickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogDone;

  @NonNull
  public final TimePicker dialogTimePicker;

  private TimePickerLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button dialogDone,
      @NonNull TimePicker dialogTimePicker) {
    this.rootView = rootView;
    this.dialogDone = dialogDone;
    this.dialogTimePicker = dialogTimePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters for the
    // root, while the actual add happens only in the step below when the flag asks for it.
    View root = inflater.inflate(R.layout.time_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before the null check, so leaving this block by break leaves
    // id holding the first missing view's ID for the error message.
    missingId: {
      id = com.alnoria.R.id.dialog_done;
      Button dialogDone = rootView.findViewById(id);
      if (dialogDone == null) {
        break missingId;
      }

      id = com.alnoria.R.id.dialog_timePicker;
      TimePicker dialogTimePicker = rootView.findViewById(id);
      if (dialogTimePicker == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the bound root to be a
      // LinearLayout.
      return new TimePickerLayoutBinding((LinearLayout) rootView, dialogDone, dialogTimePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
