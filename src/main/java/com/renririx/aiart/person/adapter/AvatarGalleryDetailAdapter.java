/*
 * Binds avatar groups as a node list through two providers and adds paging through the load-more
 * module, attached with the same helper as the gallery adapter. For each position, getItemType
 * picks the provider from the group's type.
 */
package com.renririx.aiart.person.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import quadarel.model.AvatarGroup;
import quadarel.gallery2.AvatarDataProvider;
import quadarel.gallery2.MoreAvatarProvider;
import quadarel.loadmore.LoadMoreHelper;

public class AvatarGalleryDetailAdapter
      extends BaseNodeAdapter
      implements LoadMoreModule {
  public AvatarGalleryDetailAdapter() {
    addNodeProvider(new AvatarDataProvider());
    addNodeProvider(new MoreAvatarProvider());
  }

  @Override
  protected int getItemType(@NonNull List<? extends BaseNode> list, int position) {
    // Every node is cast to AvatarGroup, and any other node class throws. TYPE_AVATAR maps to 0,
    // TYPE_WAIT to 1, and anything else to -1.
    AvatarGroup node = (AvatarGroup) list.get(position);
    if (node.getType() == AvatarGroup.TYPE_AVATAR) {
      return 0;
    } else if (node.getType() == AvatarGroup.TYPE_WAIT) {
      return 1;
    }
    return -1;
  }

  @Override
  public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter adapter) {
    return LoadMoreHelper.attach(this, adapter);
  }
}
