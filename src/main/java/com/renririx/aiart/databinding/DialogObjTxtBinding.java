/*
 * Binds the views of the dialog_obj_txt layout to typed final fields so callers can reach them
 * without repeated id lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and hands its root to bind. They can also call bind directly on a root
 * inflated elsewhere. bind looks up every required child id in a fixed order. It either builds the
 * binding with all of them or throws an exception naming the first id it could not find. The
 * layout root must be a ConstraintLayout, since both the private root field and rootLayout are
 * that root cast.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

/**
 * Holds one reference per required view; all fields are final and set once in the constructor, so
 * a binding stays tied to the single view tree it was built from.
 */
public final class DialogObjTxtBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout btnGenerate;

    @NonNull
    public final ConstraintLayout contentView;

    /**
     * Not looked up by id: bind fills this with the root view itself, so it is the same object
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView generateText;

    @NonNull
    public final FrameLayout layoutAnime;

    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final FrameLayout layoutInput;

    @NonNull
    public final FrameLayout layoutPadding;

    @NonNull
    public final FrameLayout layoutPaddingBottom;

    @NonNull
    public final LinearLayoutCompat layoutPaint;

    @NonNull
    public final FrameLayout layoutRealistic;

    @NonNull
    public final ConstraintLayout layoutStyle;

    @NonNull
    public final TextView txtAnime;

    @NonNull
    public final AppCompatEditText txtInput;

    @NonNull
    public final TextView txtRealistic;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewTop;

    /**
     * Private, so instances come only from bind, which passes every view after checking that none
     * is null; the arguments follow the field order.
     */
    private DialogObjTxtBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout btnGenerate, @NonNull ConstraintLayout contentView,
            @NonNull ConstraintLayout rootLayout, @NonNull TextView generateText,
            @NonNull FrameLayout layoutAnime, @NonNull ConstraintLayout layoutBottom,
            @NonNull FrameLayout layoutInput, @NonNull FrameLayout layoutPadding,
            @NonNull FrameLayout layoutPaddingBottom, @NonNull LinearLayoutCompat layoutPaint,
            @NonNull FrameLayout layoutRealistic, @NonNull ConstraintLayout layoutStyle,
            @NonNull TextView txtAnime, @NonNull AppCompatEditText txtInput,
            @NonNull TextView txtRealistic, @NonNull TextView txtTitle, @NonNull View viewBottom,
            @NonNull View viewTop) {
        this.rootView = rootView;
        this.btnGenerate = btnGenerate;
        this.contentView = contentView;
        this.rootLayout = rootLayout;
        this.generateText = generateText;
        this.layoutAnime = layoutAnime;
        this.layoutBottom = layoutBottom;
        this.layoutInput = layoutInput;
        this.layoutPadding = layoutPadding;
        this.layoutPaddingBottom = layoutPaddingBottom;
        this.layoutPaint = layoutPaint;
        this.layoutRealistic = layoutRealistic;
        this.layoutStyle = layoutStyle;
        this.txtAnime = txtAnime;
        this.txtInput = txtInput;
        this.txtRealistic = txtRealistic;
        this.txtTitle = txtTitle;
        this.viewBottom = viewBottom;
        this.viewTop = viewTop;
    }

    /**
     * Satisfies ViewBinding by returning the root of the bound tree, the view to place in a window
     * or container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates to the three-argument overload with no parent and no attachment, so the root's own
     * layout width and height attributes are not turned into layout params.
     */
    @NonNull
    public static DialogObjTxtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogObjTxtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent but always false. A given parent only supplies layout params for the root,
        // and the inflater then returns the inflated root rather than the parent, which is the
        // view bind needs.
        View root = inflater.inflate(R.layout.dialog_obj_txt, parent, false);
        // Attaching is done by hand after inflation; a true flag needs a non-null parent, since
        // addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the required ids one by one with ViewBindings.findChildViewById, which searches the
     * root's descendants. The first null result breaks out of the labeled block to the error path,
     * so when several views are missing only the first in this order is reported.
     */
    @NonNull
    public static DialogObjTxtBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it still holds the id that failed.
        int id;
        missingId: {
            id = R.id.btn_generate;
            ConstraintLayout btnGenerate = ViewBindings.findChildViewById(rootView, id);
            if (btnGenerate == null) {
                break missingId;
            }

            id = R.id.content_view;
            ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            // The root is cast here, after two lookups have passed; a root that is not a
            // ConstraintLayout throws ClassCastException at this point unless an earlier id was
            // already missing.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.generate_txt;
            TextView generateText = ViewBindings.findChildViewById(rootView, id);
            if (generateText == null) {
                break missingId;
            }

            id = R.id.layout_anime;
            FrameLayout layoutAnime = ViewBindings.findChildViewById(rootView, id);
            if (layoutAnime == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_input;
            FrameLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
            if (layoutInput == null) {
                break missingId;
            }

            id = R.id.layout_padding;
            FrameLayout layoutPadding = ViewBindings.findChildViewById(rootView, id);
            if (layoutPadding == null) {
                break missingId;
            }

            id = R.id.layout_padding_bottom;
            FrameLayout layoutPaddingBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaddingBottom == null) {
                break missingId;
            }

            id = R.id.layout_paint;
            LinearLayoutCompat layoutPaint = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaint == null) {
                break missingId;
            }

            id = R.id.layout_realistic;
            FrameLayout layoutRealistic = ViewBindings.findChildViewById(rootView, id);
            if (layoutRealistic == null) {
                break missingId;
            }

            id = R.id.layout_style;
            ConstraintLayout layoutStyle = ViewBindings.findChildViewById(rootView, id);
            if (layoutStyle == null) {
                break missingId;
            }

            id = R.id.txt_anime;
            TextView txtAnime = ViewBindings.findChildViewById(rootView, id);
            if (txtAnime == null) {
                break missingId;
            }

            id = R.id.txt_input;
            AppCompatEditText txtInput = ViewBindings.findChildViewById(rootView, id);
            if (txtInput == null) {
                break missingId;
            }

            id = R.id.txt_realistic;
            TextView txtRealistic = ViewBindings.findChildViewById(rootView, id);
            if (txtRealistic == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.view_top;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded, so every non-null field
            // annotation holds.
            return new DialogObjTxtBinding((ConstraintLayout) rootView, btnGenerate, contentView,
                    rootLayout, generateText, layoutAnime, layoutBottom, layoutInput, layoutPadding,
                    layoutPaddingBottom, layoutPaint, layoutRealistic, layoutStyle, txtAnime,
                    txtInput, txtRealistic, txtTitle, viewBottom, viewTop);
        }
        // Turns the failing id into its resource name in the package:type/entry form; for example,
        // a missing layout_bottom yields a name ending in id/layout_bottom.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException so that a layout without a required view fails at bind
        // time instead of later, when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
