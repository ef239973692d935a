/*
 * Binds a list of options to rows showing each option's name, with a row background chosen by
 * whether the option is enabled.
 */
package com.renririx.aiart.person.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;

import java.util.List;

import quadarel.gallery.Option;

public class ReasonItemAdapter extends BaseQuickAdapter<Option, BaseViewHolder> {

  /**
   * Kept only to look up drawables when picking row backgrounds.
   */
  private Context context;

  public ReasonItemAdapter(Context con, int layoutResId, @Nullable List<Option> data) {
    super(layoutResId, data);
    this.context = con;
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, Option item) {
    ((TextView) helper.getView(R.id.title)).setText(item.getName());
    // Enabled options get rectangle_666 and disabled ones rectangle_16. Both branches set the
    // background, so a recycled row never keeps the look of the option it showed before.
    if (item.isEnabled()) {
      helper.getView(R.id.reason_layout).setBackground(context.getResources().getDrawable(R.drawable.rectangle_666));
    } else {
      helper.getView(R.id.reason_layout).setBackground(context.getResources().getDrawable(R.drawable.rectangle_16));
    }
  }
}
