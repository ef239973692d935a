/*
 * Shows the videos stored in app preferences as a vertical list, and closes the host activity when
 * the close icon is tapped.
 */
package com.renririx.aiart.person;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.GalleryVideoFragmentBinding;
import com.renririx.aiart.person.adapter.VideoItemAdapter;

import quadarel.prefs.AppPrefs;

public class GalleryVideoFragment extends BaseBindingFragment<GalleryVideoFragmentBinding> {
    private VideoItemAdapter adapter;

    public static GalleryVideoFragment newInstance() {
        return new GalleryVideoFragment();
    }

    @Override
    protected void initViews() {
        // The adapter gets the stored video list's result as read once during setup; nothing here
        // reloads it while the fragment is shown.
        adapter = new VideoItemAdapter((AppPrefs.getVideoList().getResult()), getContext());
        binding.videoRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        binding.videoRecycler.setAdapter(adapter);
        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This ends the whole host activity, not just this fragment.
                requireActivity().finish();
            }
        });
    }

    @Override
    protected GalleryVideoFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return GalleryVideoFragmentBinding.inflate(inflater, container,false);
    }
}
