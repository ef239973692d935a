package com.renririx.aiart.avatar.picture;

import com.luck.picture.lib.PictureSelectorFragment;
import com.renririx.aiart.R;

/**
 * PictureSelector's media grid shown by CustomPictureSelectorSupporterActivity, on the app's own
 * layout (ps_custom_fragment_selector: CustomTitleBar and CustomCompleteSelectView).
 */
public class CustomPictureSelectorFragment extends PictureSelectorFragment {
    public static final String TAG = CustomPictureSelectorFragment.class.getSimpleName();

    public static CustomPictureSelectorFragment newInstance() {
        return new CustomPictureSelectorFragment();
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getResourceId() {
        return R.layout.ps_custom_fragment_selector;
    }
}
