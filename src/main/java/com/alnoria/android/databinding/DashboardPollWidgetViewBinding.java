/*
 * Binds the views of the dashboard_poll_widget_view resource to typed fields, including a
 * RadioGroup, a Button, two ImageViews and a FontTextView. Both inflate overloads inflate that
 * resource and hand the root to bind, the single place that resolves children. bind searches for
 * twelve required views by id in a fixed order and throws, naming the first one not found, so a
 * binding exists only when all twelve are present. The constructor is private, which makes bind
 * the only way to obtain an instance, and getRoot returns the root LinearLayout.
 */
package com.alnoria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnoria.android.R;
import com.alnoria.android.helpers.FontAwesome.FontTextView;

/**
 * Holds no state beyond the view references captured once in bind; no field is reassigned after
 * construction.
 */
public final class DashboardPollWidgetViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout dashboardPollWidgetHeader;

    @NonNull
    public final ImageView leftArrowIcon;

    /**
     * Typed as FontTextView, so the view with this id must be that class or a subclass. The
     * generic result of findViewById is cast to it on assignment, and any other type throws
     * ClassCastException there.
     */
    @NonNull
    public final FontTextView pollHeaderIconTV;

    @NonNull
    public final TextView pollHeaderTitleTv;

    @NonNull
    public final LinearLayout pollLayout;

    @NonNull
    public final RadioGroup pollRadioGroup;

    @NonNull
    public final TextView pollTitleTV;

    @NonNull
    public final Button pollVoteButton;

    @NonNull
    public final TextView pollsCount;

    @NonNull
    public final LinearLayout pollsHeaderLayout;

    @NonNull
    public final LinearLayout pollsNavLayout;

    @NonNull
    public final ImageView rightArrowIcon;

    private DashboardPollWidgetViewBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout dashboardPollWidgetHeader, @NonNull ImageView leftArrowIcon,
            @NonNull FontTextView pollHeaderIconTV, @NonNull TextView pollHeaderTitleTv,
            @NonNull LinearLayout pollLayout, @NonNull RadioGroup pollRadioGroup,
            @NonNull TextView pollTitleTV, @NonNull Button pollVoteButton,
            @NonNull TextView pollsCount, @NonNull LinearLayout pollsHeaderLayout,
            @NonNull LinearLayout pollsNavLayout, @NonNull ImageView rightArrowIcon) {
        this.rootView = rootView;
        this.dashboardPollWidgetHeader = dashboardPollWidgetHeader;
        this.leftArrowIcon = leftArrowIcon;
        this.pollHeaderIconTV = pollHeaderIconTV;
        this.pollHeaderTitleTv = pollHeaderTitleTv;
        this.pollLayout = pollLayout;
        this.pollRadioGroup = pollRadioGroup;
        this.pollTitleTV = pollTitleTV;
        this.pollVoteButton = pollVoteButton;
        this.pollsCount = pollsCount;
        this.pollsHeaderLayout = pollsHeaderLayout;
        this.pollsNavLayout = pollsNavLayout;
        this.rightArrowIcon = rightArrowIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardPollWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardPollWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so the returned value is the resource's root;
        // parent only supplies layout parameters here.
        View root = inflater.inflate(R.layout.dashboard_poll_widget_view, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardPollWidgetViewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Lookups run in field order and each assigns id first, so a null result breaks here with
        // id naming that view. For example, with pollVoteButton missing, the seven lookups before
        // it succeed and id holds pollVoteButton's id. The polls_count, header layout, nav layout
        // and right arrow lookups are then never run.
        missingId: {
            id = com.alnoria.R.id.dashboard_poll_widget_header;
            ConstraintLayout dashboardPollWidgetHeader = rootView.findViewById(com.alnoria.R.id.dashboard_poll_widget_header);
            if (dashboardPollWidgetHeader == null) {
                break missingId;
            }

            id = com.alnoria.R.id.left_arrow_icon;
            ImageView leftArrowIcon = rootView.findViewById(com.alnoria.R.id.left_arrow_icon);
            if (leftArrowIcon == null) {
                break missingId;
            }

            id = com.alnoria.R.id.pollHeaderIconTV;
            FontTextView pollHeaderIconTV = rootView.findViewById(com.alnoria.R.id.pollHeaderIconTV);
            if (pollHeaderIconTV == null) {
                break missingId;
            }

            id = com.alnoria.R.id.pollHeaderTitleTv;
            TextView pollHeaderTitleTv = rootView.findViewById(com.alnoria.R.id.pollHeaderTitleTv);
            if (pollHeaderTitleTv == null) {
                break missingId;
            }

            id = com.alnoria.R.id.poll_layout;
            LinearLayout pollLayout = rootView.findViewById(com.alnoria.R.id.poll_layout);
            if (pollLayout == null) {
                break missingId;
            }

            id = com.alnoria.R.id.pollRadioGroup;
            RadioGroup pollRadioGroup = rootView.findViewById(com.alnoria.R.id.pollRadioGroup);
            if (pollRadioGroup == null) {
                break missingId;
            }

            id = com.alnoria.R.id.pollTitleTV;
            TextView pollTitleTV = rootView.findViewById(com.alnoria.R.id.pollTitleTV);
            if (pollTitleTV == null) {
                break missingId;
            }

            id = com.alnoria.R.id.pollVoteButton;
            Button pollVoteButton = rootView.findViewById(com.alnoria.R.id.pollVoteButton);
            if (pollVoteButton == null) {
                break missingId;
            }

            id = com.alnoria.R.id.polls_count;
            TextView pollsCount = rootView.findViewById(com.alnoria.R.id.polls_count);
            if (pollsCount == null) {
                break missingId;
            }

            id = com.alnoria.android.R.id.pollsHeaderLayout;
            LinearLayout pollsHeaderLayout = rootView.findViewById(com.alnoria.android.R.id.pollsHeaderLayout);
            if (pollsHeaderLayout == null) {
                break missingId;
            }

            id = com.alnoria.R.id.polls_nav_layout;
            LinearLayout pollsNavLayout = rootView.findViewById(com.alnoria.R.id.polls_nav_layout);
            if (pollsNavLayout == null) {
                break missingId;
            }

            id = com.alnoria.R.id.right_arrow_icon;
            ImageView rightArrowIcon = rootView.findViewById(com.alnoria.R.id.right_arrow_icon);
            if (rightArrowIcon == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when bind is given a view that is not a
            // LinearLayout, after all twelve lookups have already passed.
            return new DashboardPollWidgetViewBinding((LinearLayout) rootView,
                    dashboardPollWidgetHeader, leftArrowIcon, pollHeaderIconTV, pollHeaderTitleTv,
                    pollLayout, pollRadioGroup, pollTitleTV, pollVoteButton, pollsCount,
                    pollsHeaderLayout, pollsNavLayout, rightArrowIcon);
        }
        // Turns the id into its full resource name, so the exception message says which view the
        // layout lacked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
