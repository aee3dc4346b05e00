/*
 * Binds the views of the dashboard_evaluation_widget_cell resource to typed fields. The inflate
 * overloads inflate that resource and hand its root to bind, which looks up four required children
 * by id in order and throws, naming the first one missing. The root ConstraintLayout is stored
 * twice, as the private root and as todayToolbarConstraintLayout, so both refer to the same view.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

public final class DashboardEvaluationWidgetCellBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView evalMonthTitleTv;

    @NonNull
    public final TextView evalRatingPercentTV;

    @NonNull
    public final TextView evalRatingTypeTV;

    @NonNull
    public final ProgressBar evalprogressBarMonthprogressBarMonth;

    /**
     * This is the same object as rootView, because bind assigns it from the root rather than from
     * an id lookup.
     */
    @NonNull
    public final ConstraintLayout todayToolbarConstraintLayout;

    private DashboardEvaluationWidgetCellBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView evalMonthTitleTv, @NonNull TextView evalRatingPercentTV,
            @NonNull TextView evalRatingTypeTV,
            @NonNull ProgressBar evalprogressBarMonthprogressBarMonth,
            @NonNull ConstraintLayout todayToolbarConstraintLayout) {
        this.rootView = rootView;
        this.evalMonthTitleTv = evalMonthTitleTv;
        this.evalRatingPercentTV = evalRatingPercentTV;
        this.evalRatingTypeTV = evalRatingTypeTV;
        this.evalprogressBarMonthprogressBarMonth = evalprogressBarMonthprogressBarMonth;
        this.todayToolbarConstraintLayout = todayToolbarConstraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardEvaluationWidgetCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardEvaluationWidgetCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; attachment happens only through addView
        // below, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dashboard_evaluation_widget_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardEvaluationWidgetCellBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // A null lookup jumps past the return to the throw, with id still holding the id just
        // searched. For example, if evalRatingTypeTV is absent, the progress bar is never looked
        // up and the message names evalRatingTypeTV.
        missingId: {
            id = R.id.evalMonthTitleTv;
            TextView evalMonthTitleTv = rootView.findViewById(R.id.evalMonthTitleTv);
            if (evalMonthTitleTv == null) {
                break missingId;
            }

            id = R.id.evalRatingPercentTV;
            TextView evalRatingPercentTV = rootView.findViewById(R.id.evalRatingPercentTV);
            if (evalRatingPercentTV == null) {
                break missingId;
            }

            id = R.id.evalRatingTypeTV;
            TextView evalRatingTypeTV = rootView.findViewById(R.id.evalRatingTypeTV);
            if (evalRatingTypeTV == null) {
                break missingId;
            }

            id = R.id.evalprogressBarMonthprogressBarMonth;
            ProgressBar evalprogressBarMonthprogressBarMonth = rootView.findViewById(R.id.evalprogressBarMonthprogressBarMonth);
            if (evalprogressBarMonthprogressBarMonth == null) {
                break missingId;
            }

            // The root is reused instead of searched for, so this step cannot fail on a missing
            // id. A root that is not a ConstraintLayout fails here with ClassCastException
            // instead.
            ConstraintLayout todayToolbarConstraintLayout = (ConstraintLayout) rootView;

            return new DashboardEvaluationWidgetCellBinding((ConstraintLayout) rootView,
                    evalMonthTitleTv, evalRatingPercentTV, evalRatingTypeTV,
                    evalprogressBarMonthprogressBarMonth, todayToolbarConstraintLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is raised with the full resource name of the missing view, rather
        // than returning a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
