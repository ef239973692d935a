/*
 * Backs a ViewPager2 with one SceneFragment per ChatGroup. Stable item ids are the groups' hash
 * codes, kept in a list that runs parallel to scenes. getItemId and containsItem read that list,
 * so a fragment survives a data change only while its group's id is still present. updateScenes
 * rebuilds the ids but does not notify; the caller does that.
 */
package com.renririx.aiart.chat.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renririx.aiart.chat.SceneFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import quadarel.model.ChatGroupListResponse;

public class ScenesAdapter extends FragmentStateAdapter {
    private List<ChatGroupListResponse.ChatGroup> scenes;
    /**
     * Index i holds scenes[i].hashCode() widened to long. It is rebuilt whenever updateScenes
     * runs, so it always matches scenes in size and order.
     */
    private List<Long> itemIds = new ArrayList<>();
    private HashSet<Long> createdIds = new HashSet<>();

    public ScenesAdapter(Fragment fragment, List<ChatGroupListResponse.ChatGroup> scenes) {
        super(fragment);
        this.scenes = scenes;
        updateScenes(scenes);
    }

    @NonNull
    @Override
    public SceneFragment createFragment(int position) {
        Long id = itemIds.get(position);
        // Records which ids have had a fragment created.
        createdIds.add(id);
        return SceneFragment.newInstance(scenes.get(position));
    }



    public void updateScenes(List<ChatGroupListResponse.ChatGroup> scenes)  {
        this.scenes = scenes;
        itemIds.clear();
        for(int i = 0;i< scenes.size();i++){
            // Groups whose hashCode values are equal get the same id here.
            itemIds.add((long) scenes.get(i).hashCode());
        }
    }

    @Override
    public boolean containsItem(long itemId) {
        // FragmentStateAdapter calls this to decide which saved fragments to keep. Any id missing
        // from the current list has its fragment dropped.
        return itemIds.contains(itemId);
    }

    @Override
    public int getItemCount() {
        return scenes.size();
    }

    @Override
    public long getItemId(int position) {
        return itemIds.get(position);
    }
}
