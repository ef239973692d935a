/*
 * Binds each image entry of the gallery grid: the thumbnail is loaded from the entry's path and,
 * only in edit mode, a checkbox shows the entry's checked flag.
 */
package com.renririx.aiart.person;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;

import java.util.List;

import quadarel.util.ImageLoaders;

public class MagenItemAdapter extends BaseQuickAdapter<CategoryFile, BaseViewHolder> {
    private Context context;
    /**
     * Applies to every row; changing it does not redraw by itself, so callers follow setEditMode
     * with notifyDataSetChanged.
     */
    private boolean editMode;
    public MagenItemAdapter(Context context, int layoutResId, @Nullable List<CategoryFile> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CategoryFile categoryFile) {
        ImageView magenIv = holder.getView(R.id.magen_thumbnail);
        ImageLoaders.loadRoundedPlaceholder(context, categoryFile.getPath(), magenIv);
        CheckBox checkBox = holder.getView(R.id.magen_cb);
        ImageView imageView = holder.getView(R.id.magen_cb_bg);
        // The checked state is set on every bind because row views are reused between entries;
        // outside edit mode the checkbox and its background stay INVISIBLE, keeping their space so
        // the thumbnail does not shift when the mode toggles.
        if (editMode) {
            checkBox.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            if (categoryFile.isChecked()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else {
            checkBox.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    public boolean getEditMode() {
        return editMode;
    }

    public void setEditMode(boolean select) {
        editMode = select;
    }
}
