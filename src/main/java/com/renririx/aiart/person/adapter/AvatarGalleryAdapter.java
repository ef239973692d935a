/*
 * Shows gallery entries as a node list whose rows are drawn by two registered providers, and adds
 * paging through the load-more module. For each position, getItemType returns a code that picks
 * the provider that binds that row. These codes must stay in step with the providers added in the
 * constructor.
 */
package com.renririx.aiart.person.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import quadarel.gallery.GalleryNode;
import quadarel.gallery2.AvatarStackProvider;
import quadarel.gallery2.WaitAvatarProvider;
import quadarel.loadmore.LoadMoreHelper;

public class AvatarGalleryAdapter
      extends BaseNodeAdapter
      implements LoadMoreModule {
  public AvatarGalleryAdapter() {
    addNodeProvider(new AvatarStackProvider());
    addNodeProvider(new WaitAvatarProvider());
  }

  @Override
  protected int getItemType(@NonNull List<? extends BaseNode> list, int position) {
    // The cast assumes every node in the list is a GalleryNode; any other BaseNode subtype throws
    // ClassCastException here.
    GalleryNode node = (GalleryNode) list.get(position);
    // Returned values must equal the itemType each registered provider declares: finished tasks
    // (a complete batch, a finished avatar pack) are stacks, tasks still running wait.
    if (node.getType() == GalleryNode.TYPE_UNKNOWN || node.getType() == GalleryNode.TYPE_AVATAR) {
      return 0;
    } else if (node.getType() == GalleryNode.TYPE_IMAGE) {
      return 1;
    }
    // Any type other than the three handled above gets -1, which matches neither code used for the
    // registered providers.
    return -1;
  }

  @Override
  public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter adapter) {
    // The library calls this to build the load-more module, and the helper receives both this
    // adapter and the one passed in.
    return LoadMoreHelper.attach(this, adapter);
  }
}
