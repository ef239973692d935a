/*
 * Binds the four required views of the dialog_restore layout, two buttons and two text views, to
 * final fields alongside the ConstraintLayout root. The inflate overloads inflate the layout and
 * pass its root to bind, which checks each id in order and throws an exception naming the first
 * one that is absent.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renririx.aiart.R;

public final class DialogRestoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnSelect;

    @NonNull
    public final TextView txtDetail;

    @NonNull
    public final TextView txtNotEnough;

    /**
     * Private; only bind creates instances, after confirming that each view is present.
     */
    private DialogRestoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSelect,
            @NonNull TextView txtDetail, @NonNull TextView txtNotEnough) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSelect = btnSelect;
        this.txtDetail = txtDetail;
        this.txtNotEnough = txtNotEnough;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent, so the root is left detached and without
     * container layout params.
     */
    @NonNull
    public static DialogRestoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRestoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind always receives the layout root rather than the parent;
        // true needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.dialog_restore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks btn_cancel, btn_select, txt_detail and txt_not_enough in that order. A null from
     * findChildViewById breaks to the error path, so if both buttons are missing only btn_cancel
     * is named.
     */
    @NonNull
    public static DialogRestoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_cancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_select;
            AppCompatButton btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }

            id = R.id.txt_detail;
            TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
            if (txtDetail == null) {
                break missingId;
            }

            id = R.id.txt_not_enough;
            TextView txtNotEnough = ViewBindings.findChildViewById(rootView, id);
            if (txtNotEnough == null) {
                break missingId;
            }

            return new DialogRestoreBinding((ConstraintLayout) rootView, btnCancel, btnSelect,
                    txtDetail, txtNotEnough);
        }
        // Builds the message from the resource name of the failing id, which is known only because
        // id is updated before each lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
