/*
 * Wraps the item_avatar2_banner_image layout: a ConstraintLayout root holding a ViewPager, a
 * header ConstraintLayout, a LinearLayoutCompat and a TextView. inflate builds the view tree and
 * calls bind. bind requires all four children before creating the binding through the private
 * constructor, and getRoot returns the root. The fields are final, so the binding always points at
 * the views found when bind ran.
 */
package com.renririx.aiart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.renririx.aiart.R;

public final class ItemAvatar2BannerImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The pager is returned as found; this class sets no adapter or pages on it.
     */
    @NonNull
    public final ViewPager bannerPager;

    @NonNull
    public final ConstraintLayout headerTitle;

    @NonNull
    public final LinearLayoutCompat stepThreeMore;

    @NonNull
    public final TextView styleTitle;

    private ItemAvatar2BannerImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewPager bannerPager, @NonNull ConstraintLayout headerTitle,
            @NonNull LinearLayoutCompat stepThreeMore, @NonNull TextView styleTitle) {
        this.rootView = rootView;
        this.bannerPager = bannerPager;
        this.headerTitle = headerTitle;
        this.stepThreeMore = stepThreeMore;
        this.styleTitle = styleTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAvatar2BannerImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's layout params are not set
        // for any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAvatar2BannerImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while forcing false lets the root's layout params be set for that
        // parent without adding it. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_avatar2_banner_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAvatar2BannerImageBinding bind(@NonNull View rootView) {
        // Records each id just before its lookup. If banner_pager and header_title exist but
        // step_three_more does not, the break leaves id at R.id.step_three_more.
        int id;
        missingId: {
            id = R.id.banner_pager;
            ViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerPager == null) {
                break missingId;
            }

            id = R.id.header_title;
            ConstraintLayout headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.step_three_more;
            LinearLayoutCompat stepThreeMore = ViewBindings.findChildViewById(rootView, id);
            if (stepThreeMore == null) {
                break missingId;
            }

            id = R.id.style_title;
            TextView styleTitle = ViewBindings.findChildViewById(rootView, id);
            if (styleTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all four lookups succeed, so a root that is not a
            // ConstraintLayout throws ClassCastException at this point.
            return new ItemAvatar2BannerImageBinding((ConstraintLayout) rootView, bannerPager,
                    headerTitle, stepThreeMore, styleTitle);
        }
        // Only a break reaches this code. The message carries the resource name of the first id
        // whose lookup came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
