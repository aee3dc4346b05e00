/*
 * Binds the views of the dashboard_decision_center_layout resource to typed fields so callers
 * reach them without repeated lookups. Both inflate overloads end in bind, and a caller that
 * already holds an inflated root can call bind directly. bind looks up six required children by id
 * in a fixed order and builds the binding only when all are found; otherwise it throws, naming the
 * first missing id. The resulting object never changes, and getRoot returns the LinearLayout that
 * was inflated or passed in.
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
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * a binding exists.
 */
public final class DashboardDecisionCenterLayoutBinding implements ViewBinding {
    /**
     * The top-level view must be a LinearLayout, because bind casts the root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout dashboardWidgetToolbarConstraintLayout;

    @NonNull
    public final ImageView decisionCenterHeaderIconIv;

    @NonNull
    public final LinearLayout decisionCenterHeaderLayout;

    @NonNull
    public final TextView decisionCenterHeaderSubtitleTv;

    @NonNull
    public final TextView decisionCenterHeaderTitleTv;

    @NonNull
    public final RecyclerView decisionCenterRV;

    private DashboardDecisionCenterLayoutBinding(@NonNull LinearLayout rootView,
                                                 @NonNull ConstraintLayout dashboardWidgetToolbarConstraintLayout,
                                                 @NonNull ImageView decisionCenterHeaderIconIv,
                                                 @NonNull LinearLayout decisionCenterHeaderLayout,
                                                 @NonNull TextView decisionCenterHeaderSubtitleTv,
                                                 @NonNull TextView decisionCenterHeaderTitleTv,
                                                 @NonNull RecyclerView decisionCenterRV) {
        this.rootView = rootView;
        this.dashboardWidgetToolbarConstraintLayout = dashboardWidgetToolbarConstraintLayout;
        this.decisionCenterHeaderIconIv = decisionCenterHeaderIconIv;
        this.decisionCenterHeaderLayout = decisionCenterHeaderLayout;
        this.decisionCenterHeaderSubtitleTv = decisionCenterHeaderSubtitleTv;
        this.decisionCenterHeaderTitleTv = decisionCenterHeaderTitleTv;
        this.decisionCenterRV = decisionCenterRV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardDecisionCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardDecisionCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view while still letting parent
        // supply layout parameters. Attaching is done separately below, so bind always receives
        // the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.dashboard_decision_center_layout, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null or this
            // call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardDecisionCenterLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Each lookup stores its id before searching, and a null result breaks out of this block
        // to the throw below; reaching the return means every view was found. For example, if the
        // title TextView is absent, the earlier lookups succeed, id holds
        // decisionCenterHeaderTitleTv, and the RecyclerView lookup never runs.
        missingId: {
            id = com.alnoria.R.id.dashboard_widget_toolbar_constraintLayout;
            ConstraintLayout dashboardWidgetToolbarConstraintLayout = rootView.findViewById(com.alnoria.R.id.dashboard_widget_toolbar_constraintLayout);
            if (dashboardWidgetToolbarConstraintLayout == null) {
                break missingId;
            }

            id = com.alnoria.R.id.decisionCenterHeaderIconIv;
            ImageView decisionCenterHeaderIconIv = rootView.findViewById(com.alnoria.R.id.decisionCenterHeaderIconIv);
            if (decisionCenterHeaderIconIv == null) {
                break missingId;
            }

            id = com.alnoria.android.R.id.decisionCenterHeaderLayout;
            LinearLayout decisionCenterHeaderLayout = rootView.findViewById(com.alnoria.android.R.id.decisionCenterHeaderLayout);
            if (decisionCenterHeaderLayout == null) {
                break missingId;
            }

            id = com.alnoria.R.id.decisionCenterHeaderSubtitleTv;
            TextView decisionCenterHeaderSubtitleTv = rootView.findViewById(com.alnoria.R.id.decisionCenterHeaderSubtitleTv);
            if (decisionCenterHeaderSubtitleTv == null) {
                break missingId;
            }

            id = com.alnoria.R.id.decisionCenterHeaderTitleTv;
            TextView decisionCenterHeaderTitleTv = rootView.findViewById(com.alnoria.R.id.decisionCenterHeaderTitleTv);
            if (decisionCenterHeaderTitleTv == null) {
                break missingId;
            }

            id = com.alnoria.R.id.decisionCenterRV;
            RecyclerView decisionCenterRV = rootView.findViewById(com.alnoria.R.id.decisionCenterRV);
            if (decisionCenterRV == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root given to bind is not a LinearLayout,
            // even when all children were found.
            return new DashboardDecisionCenterLayoutBinding((LinearLayout) rootView,
                    dashboardWidgetToolbarConstraintLayout, decisionCenterHeaderIconIv,
                    decisionCenterHeaderLayout, decisionCenterHeaderSubtitleTv,
                    decisionCenterHeaderTitleTv, decisionCenterRV);
        }
        // getResourceName gives the full package:type/entry name of the id, so the exception
        // message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
