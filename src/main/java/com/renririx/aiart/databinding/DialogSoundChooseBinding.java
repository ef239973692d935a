/*
 * Binds the six required views of the dialog_sound_choose layout to final fields next to the
 * ConstraintLayout root; among them are a RecyclerView list, a close icon and an upgrade button.
 * The inflate overloads inflate the layout and hand its root to bind. bind looks up each id in
 * order and builds the binding only when every one is found; otherwise it throws an exception
 * naming the first missing id.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class DialogSoundChooseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnUpgrade;

    /**
     * The content_view id is bound here as a RecyclerView; this class sets neither the list's
     * adapter nor its layout manager.
     */
    @NonNull
    public final RecyclerView contentView;

    @NonNull
    public final ImageView icClose;

    /**
     * Held as a FrameLayout; the view under layout_bottom must be of that class, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final FrameLayout layoutBottom;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final TextView topTitle;

    private DialogSoundChooseBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnUpgrade, @NonNull RecyclerView contentView,
            @NonNull ImageView icClose, @NonNull FrameLayout layoutBottom,
            @NonNull ConstraintLayout layoutTop, @NonNull TextView topTitle) {
        this.rootView = rootView;
        this.btnUpgrade = btnUpgrade;
        this.contentView = contentView;
        this.icClose = icClose;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.topTitle = topTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSoundChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSoundChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the returned view is the layout root that bind
        // needs; a given parent only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_sound_choose, parent, false);
        // When true, the parent must be non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findChildViewById result is null-checked before the next lookup, so at most one missing
     * id is reported: the first of btn_upgrade, content_view, ic_close, layout_bottom, layout_top
     * and top_title.
     */
    @NonNull
    public static DialogSoundChooseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_upgrade;
            AppCompatButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (btnUpgrade == null) {
                break missingId;
            }

            id = R.id.content_view;
            RecyclerView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.ic_close;
            ImageView icClose = ViewBindings.findChildViewById(rootView, id);
            if (icClose == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_top;
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.top_title;
            TextView topTitle = ViewBindings.findChildViewById(rootView, id);
            if (topTitle == null) {
                break missingId;
            }

            return new DialogSoundChooseBinding((ConstraintLayout) rootView, btnUpgrade,
                    contentView, icClose, layoutBottom, layoutTop, topTitle);
        }
        // Builds the message from the resource name of the id stored just before the failed
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
