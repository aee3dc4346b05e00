/*
 * Binds the views of the dashboard_timetracking_view resource to typed fields. Both inflate
 * overloads inflate that resource and pass its root to bind, which looks up seven children by id
 * in order and throws, naming the first one missing. The root LinearLayout is exposed twice,
 * privately for getRoot and publicly as parentTimeTrackingLayout, and both point at the same view.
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
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;

/**
 * Created only through bind, since the constructor is private.
 */
public final class DashboardTimetrackingViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout TimeTrackingHeaderLayout;

    @NonNull
    public final RecyclerView dashboardTimeTrackingRV;

    @NonNull
    public final ImageView imageView2;

    /**
     * This is the same view as rootView, because bind takes it from the root rather than searching
     * by id.
     */
    @NonNull
    public final LinearLayout parentTimeTrackingLayout;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final LinearLayout timeTrackingDaysTimeLayout;

    @NonNull
    public final TextView timeTrackingDaysTimeTv;

    @NonNull
    public final ConstraintLayout timeTrackingToolbarConstraintLayout;

    private DashboardTimetrackingViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout TimeTrackingHeaderLayout,
            @NonNull RecyclerView dashboardTimeTrackingRV, @NonNull ImageView imageView2,
            @NonNull LinearLayout parentTimeTrackingLayout, @NonNull TextView textView2,
            @NonNull LinearLayout timeTrackingDaysTimeLayout,
            @NonNull TextView timeTrackingDaysTimeTv,
            @NonNull ConstraintLayout timeTrackingToolbarConstraintLayout) {
        this.rootView = rootView;
        this.TimeTrackingHeaderLayout = TimeTrackingHeaderLayout;
        this.dashboardTimeTrackingRV = dashboardTimeTrackingRV;
        this.imageView2 = imageView2;
        this.parentTimeTrackingLayout = parentTimeTrackingLayout;
        this.textView2 = textView2;
        this.timeTrackingDaysTimeLayout = timeTrackingDaysTimeLayout;
        this.timeTrackingDaysTimeTv = timeTrackingDaysTimeTv;
        this.timeTrackingToolbarConstraintLayout = timeTrackingToolbarConstraintLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardTimetrackingViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardTimetrackingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root. It is added to parent below
        // only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.dashboard_timetracking_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardTimetrackingViewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // A null lookup breaks to the throw below, with id left at the id just searched. For
        // example, if imageView2 is missing, the header layout and RecyclerView were already
        // found, id holds imageView2's id, and the remaining lookups never run.
        missingId: {
            id = R.id.TimeTrackingHeaderLayout;
            LinearLayout TimeTrackingHeaderLayout = rootView.findViewById(R.id.TimeTrackingHeaderLayout);
            if (TimeTrackingHeaderLayout == null) {
                break missingId;
            }

            id = com.alnoria.R.id.dashboardTimeTrackingRV;
            RecyclerView dashboardTimeTrackingRV = rootView.findViewById(com.alnoria.R.id.dashboardTimeTrackingRV);
            if (dashboardTimeTrackingRV == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(R.id.imageView2);
            if (imageView2 == null) {
                break missingId;
            }

            // This step sits between lookups but touches no id, so it cannot trigger the
            // missing-view path. A root that is not a LinearLayout throws ClassCastException here,
            // before textView2 is searched.
            LinearLayout parentTimeTrackingLayout = (LinearLayout) rootView;

            id = com.alnoria.R.id.textView2;
            TextView textView2 = rootView.findViewById(com.alnoria.R.id.textView2);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.time_tracking_days_time_layout;
            LinearLayout timeTrackingDaysTimeLayout = rootView.findViewById(R.id.time_tracking_days_time_layout);
            if (timeTrackingDaysTimeLayout == null) {
                break missingId;
            }

            id = com.alnoria.R.id.time_tracking_days_time_tv;
            TextView timeTrackingDaysTimeTv = rootView.findViewById(com.alnoria.R.id.time_tracking_days_time_tv);
            if (timeTrackingDaysTimeTv == null) {
                break missingId;
            }

            id = com.alnoria.R.id.time_tracking_toolbar_constraintLayout;
            // This is the last required lookup; when it succeeds, every field is non-null and
            // construction follows.
            ConstraintLayout timeTrackingToolbarConstraintLayout = rootView.findViewById(com.alnoria.R.id.time_tracking_toolbar_constraintLayout);
            if (timeTrackingToolbarConstraintLayout == null) {
                break missingId;
            }

            return new DashboardTimetrackingViewBinding((LinearLayout) rootView,
                    TimeTrackingHeaderLayout, dashboardTimeTrackingRV, imageView2,
                    parentTimeTrackingLayout, textView2, timeTrackingDaysTimeLayout,
                    timeTrackingDaysTimeTv, timeTrackingToolbarConstraintLayout);
        }
        // Resolves the id to its full resource name, so the NullPointerException message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
