/*
 * Supplies the gallery pager with the given fragments in order, and with two fixed tab titles,
 * avatars then generate, read from string resources.
 */
package com.renririx.aiart.person;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renririx.aiart.R;

import java.util.ArrayList;
import java.util.List;

public class PersonalAdapter extends FragmentStatePagerAdapter {
    private List<String> titles = new ArrayList<>();
    /**
     * The page count follows this list while titles holds two entries, so getPageTitle works only
     * for positions 0 and 1.
     */
    ArrayList<Fragment> mFragments;

    public PersonalAdapter(Context context, FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
        titles.add(context.getResources().getString(R.string.gallery_avatars));
        titles.add(context.getResources().getString(R.string.gallery_generate));
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
