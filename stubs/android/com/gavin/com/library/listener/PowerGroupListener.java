// Stand-in for com.gavin.com.library.listener.PowerGroupListener (StickyDecoration by
// Gavin-ZYX; not served by Maven Central): names an item's group and gives the group's header view.
package com.gavin.com.library.listener;

import android.view.View;

public interface PowerGroupListener {
    String getGroupName(int position);

    View getGroupView(int position);
}
