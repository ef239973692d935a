/*
 * Shows a batch's items as a node list with a single provider. getItemType returns 0 for every
 * position, so every row goes to that provider whatever the node holds.
 */
package com.renririx.aiart.person.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import quadarel.gallery2.MagenItemProvider;

public class BatchGalleryDetailAdapter
    extends BaseNodeAdapter {
  public BatchGalleryDetailAdapter() {
    addNodeProvider(new MagenItemProvider());
  }

  @Override
  protected int getItemType(@NonNull List<? extends BaseNode> list, int position) {
    return 0;
  }

}
