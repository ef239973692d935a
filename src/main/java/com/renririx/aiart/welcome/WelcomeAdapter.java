/*
 * Feeds ViewPager2 from a fixed list of fragments built by the caller: the page count is the list
 * size and each position returns the fragment already stored there, so positions must stay below
 * that size.
 */
package com.renririx.aiart.welcome;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class WelcomeAdapter extends FragmentStateAdapter {
    ArrayList<Fragment> fragments;

    public WelcomeAdapter(Fragment fragment, ArrayList<Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    @NonNull
    @NotNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
