/*
 * Binds the dialog_setting layout's views to final fields next to the ConstraintLayout root: a
 * close icon, a title text and five ConstraintLayout children, layout0 to layout4. Instances come
 * from the inflate overloads, which inflate the layout and pass its root to bind, or from bind on
 * a tree inflated elsewhere. bind finds each id in a fixed order and throws an exception naming
 * the first missing one, so a built binding never holds a null view.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class DialogSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icClose;

    /**
     * The five numbered containers are separate ids; bind requires all of layout_0 through
     * layout_4, so dropping any one of them from the layout makes bind throw.
     */
    @NonNull
    public final ConstraintLayout layout0;

    @NonNull
    public final ConstraintLayout layout1;

    @NonNull
    public final ConstraintLayout layout2;

    @NonNull
    public final ConstraintLayout layout3;

    @NonNull
    public final ConstraintLayout layout4;

    @NonNull
    public final TextView topTitle;

    private DialogSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icClose,
            @NonNull ConstraintLayout layout0, @NonNull ConstraintLayout layout1,
            @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layout3,
            @NonNull ConstraintLayout layout4, @NonNull TextView topTitle) {
        this.rootView = rootView;
        this.icClose = icClose;
        this.layout0 = layout0;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.topTitle = topTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and attachToParent false.
     */
    @NonNull
    public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so the result is the root itself; the parent, if any, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.dialog_setting, parent, false);
        // True requires a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up ic_close first, then layout_0 to layout_4 in numeric order, then top_title; for
     * example, if layout_2 and top_title are both absent, the message names layout_2.
     */
    @NonNull
    public static DialogSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ic_close;
            ImageView icClose = ViewBindings.findChildViewById(rootView, id);
            if (icClose == null) {
                break missingId;
            }

            id = R.id.layout_0;
            ConstraintLayout layout0 = ViewBindings.findChildViewById(rootView, id);
            if (layout0 == null) {
                break missingId;
            }

            id = R.id.layout_1;
            ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.layout_2;
            ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.layout_3;
            ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
            if (layout3 == null) {
                break missingId;
            }

            id = R.id.layout_4;
            ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
            if (layout4 == null) {
                break missingId;
            }

            id = R.id.top_title;
            TextView topTitle = ViewBindings.findChildViewById(rootView, id);
            if (topTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after every lookup has succeeded;
            // any other root type throws ClassCastException.
            return new DialogSettingBinding((ConstraintLayout) rootView, icClose, layout0, layout1,
                    layout2, layout3, layout4, topTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as NullPointerException, with the failing id's resource name appended to the
        // fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
