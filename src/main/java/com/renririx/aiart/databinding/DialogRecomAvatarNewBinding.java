/*
 * Binds the nine required child views of the dialog_recom_avatar_new layout, plus its
 * ConstraintLayout root, to typed final fields. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up each id in a fixed order and returns a new binding only
 * when all of them are found; otherwise it throws an exception naming the first missing id. The
 * root view is cast to ConstraintLayout when the binding is built.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;
import com.renririx.rabbit.ui.FlowingLightView;

public final class DialogRecomAvatarNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnCreate;

    @NonNull
    public final FlowingLightView btnFlow;

    /**
     * Held as a plain View, so no narrower type is required of the view under the guideline id.
     */
    @NonNull
    public final View guideline;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView styleIn;

    @NonNull
    public final ImageView styleOut;

    @NonNull
    public final CardView topDemo;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private DialogRecomAvatarNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnCreate, @NonNull FlowingLightView btnFlow,
            @NonNull View guideline, @NonNull ImageView ivClose, @NonNull ImageView styleIn,
            @NonNull ImageView styleOut, @NonNull CardView topDemo, @NonNull TextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCreate = btnCreate;
        this.btnFlow = btnFlow;
        this.guideline = guideline;
        this.ivClose = ivClose;
        this.styleIn = styleIn;
        this.styleOut = styleOut;
        this.topDemo = topDemo;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, leaving the root detached.
     */
    @NonNull
    public static DialogRecomAvatarNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRecomAvatarNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the returned view is always the layout root, which
        // bind requires; attaching happens below.
        View root = inflater.inflate(R.layout.dialog_recom_avatar_new, parent, false);
        // Needs a non-null parent when true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup result is assigned to its declared type, such as FlowingLightView or CardView,
     * so a view of another class under an expected id throws ClassCastException instead of
     * returning null.
     */
    @NonNull
    public static DialogRecomAvatarNewBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any break skips the return and lands on the error path, with id still
        // naming the failed lookup.
        missingId: {
            id = R.id.btn_create;
            AppCompatTextView btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }

            id = R.id.btn_flow;
            FlowingLightView btnFlow = ViewBindings.findChildViewById(rootView, id);
            if (btnFlow == null) {
                break missingId;
            }

            id = R.id.guideline;
            View guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.style_in;
            ImageView styleIn = ViewBindings.findChildViewById(rootView, id);
            if (styleIn == null) {
                break missingId;
            }

            id = R.id.style_out;
            ImageView styleOut = ViewBindings.findChildViewById(rootView, id);
            if (styleOut == null) {
                break missingId;
            }

            id = R.id.top_demo;
            CardView topDemo = ViewBindings.findChildViewById(rootView, id);
            if (topDemo == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast happens only here, after all nine lookups pass; a root that is not a
            // ConstraintLayout fails with ClassCastException.
            return new DialogRecomAvatarNewBinding((ConstraintLayout) rootView, btnCreate, btnFlow,
                    guideline, ivClose, styleIn, styleOut, topDemo, tvContent, tvTitle);
        }
        // getResourceName gives the package:type/entry name of the first id not found; for
        // example, a missing iv_close is reported by its id/iv_close entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
