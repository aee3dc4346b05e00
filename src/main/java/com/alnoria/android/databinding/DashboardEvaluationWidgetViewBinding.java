/*
 * Binds the views of the dashboard_evaluation_widget_view resource to typed fields. Both inflate
 * overloads inflate that resource and pass its root to bind, which resolves seven required child
 * views by id in a fixed order. Only when all are found does bind build the binding, whose getRoot
 * returns the root LinearLayout; otherwise it throws, naming the first missing id.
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
 * Built only by bind through the private constructor, so a binding never holds a null view.
 */
public final class DashboardEvaluationWidgetViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout dashboardEvalWidgetHeader;

    @NonNull
    public final ImageView evalHeaderIconIv;

    @NonNull
    public final LinearLayout evalHeaderLayout;

    @NonNull
    public final TextView evalHeaderSubtitleTv;

    @NonNull
    public final TextView evalHeaderTitleTv;

    @NonNull
    public final RecyclerView evalRV;

    /**
     * Looked up by its own id, independently of evalRV, and both must be present for bind to
     * succeed.
     */
    @NonNull
    public final LinearLayout evalRVLayout;

    private DashboardEvaluationWidgetViewBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout dashboardEvalWidgetHeader,
            @NonNull ImageView evalHeaderIconIv, @NonNull LinearLayout evalHeaderLayout,
            @NonNull TextView evalHeaderSubtitleTv, @NonNull TextView evalHeaderTitleTv,
            @NonNull RecyclerView evalRV, @NonNull LinearLayout evalRVLayout) {
        this.rootView = rootView;
        this.dashboardEvalWidgetHeader = dashboardEvalWidgetHeader;
        this.evalHeaderIconIv = evalHeaderIconIv;
        this.evalHeaderLayout = evalHeaderLayout;
        this.evalHeaderSubtitleTv = evalHeaderSubtitleTv;
        this.evalHeaderTitleTv = evalHeaderTitleTv;
        this.evalRV = evalRV;
        this.evalRVLayout = evalRVLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardEvaluationWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the root without container layout parameters and
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardEvaluationWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is always the layout's root, which is what
        // bind expects. When attachToParent is true the root is then added to parent, which must
        // be non-null.
        View root = inflater.inflate(R.layout.dashboard_evaluation_widget_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardEvaluationWidgetViewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Setting id before each findViewById lets the throw below report exactly the lookup that
        // came back null. For instance, if evalRV is missing, id holds evalRV's id, evalRVLayout
        // is never searched, and control leaves this block at the break.
        missingId: {
            id = com.alnoria.R.id.dashboard_eval_widget_header;
            ConstraintLayout dashboardEvalWidgetHeader = rootView.findViewById(com.alnoria.R.id.dashboard_eval_widget_header);
            if (dashboardEvalWidgetHeader == null) {
                break missingId;
            }

            id = R.id.evalHeaderIconIv;
            ImageView evalHeaderIconIv = rootView.findViewById(R.id.evalHeaderIconIv);
            if (evalHeaderIconIv == null) {
                break missingId;
            }

            id = com.alnoria.R.id.evalHeaderLayout;
            LinearLayout evalHeaderLayout = rootView.findViewById(com.alnoria.R.id.evalHeaderLayout);
            if (evalHeaderLayout == null) {
                break missingId;
            }

            id = com.alnoria.R.id.evalHeaderSubtitleTv;
            TextView evalHeaderSubtitleTv = rootView.findViewById(com.alnoria.R.id.evalHeaderSubtitleTv);
            if (evalHeaderSubtitleTv == null) {
                break missingId;
            }

            id = com.alnoria.R.id.evalHeaderTitleTv;
            TextView evalHeaderTitleTv = rootView.findViewById(com.alnoria.R.id.evalHeaderTitleTv);
            if (evalHeaderTitleTv == null) {
                break missingId;
            }

            id = com.alnoria.R.id.evalRV;
            RecyclerView evalRV = rootView.findViewById(com.alnoria.R.id.evalRV);
            if (evalRV == null) {
                break missingId;
            }

            id = com.alnoria.R.id.evalRVLayout;
            LinearLayout evalRVLayout = rootView.findViewById(com.alnoria.R.id.evalRVLayout);
            if (evalRVLayout == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other type throws ClassCastException
            // here.
            return new DashboardEvaluationWidgetViewBinding((LinearLayout) rootView,
                    dashboardEvalWidgetHeader, evalHeaderIconIv, evalHeaderLayout,
                    evalHeaderSubtitleTv, evalHeaderTitleTv, evalRV, evalRVLayout);
        }
        // Resolves the id to its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
