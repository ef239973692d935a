/*
 * Shows a blocking loading dialog whose visibility is driven by a Boolean LiveData in an
 * activity-scoped LoadingDialogModel. showLoading registers an observer on that LiveData and posts
 * true, and the observer then shows the dialog. hideLoading posts false, and the observer
 * unregisters itself, clears the value to null and dismisses. onDismiss forwards to the optional
 * dismiss listener. When the dialog went away by some other route, onDismiss does the same
 * unregistering, so a later showLoading registers afresh. Calling hideLoading before showLoading
 * does nothing.
 */
package com.renririx.aiart.subs.dailog;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.renririx.aiart.base.BaseBindingDialog;
import com.renririx.aiart.databinding.DialogLoadingBinding;
import com.renririx.aiart.subs.dailog.viewmodel.LoadingDialogModel;

import java.util.HashMap;

import quadarel.analytics.AnalyticsReporter;

public class LoadingDialog extends BaseBindingDialog<DialogLoadingBinding> {

    private LoadingDialogModel viewModel;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Set true on the first showLoading call and read only for the analytics report below.
     */
    private boolean showRequested;

    @Override
    protected void initViews() {
        // Consume the back key so the loading dialog cannot be cancelled.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
    }

    /**
     * postValue hands the change to the main thread, so the dismissal happens later in the
     * observer, not during this call.
     */
    public void hideLoading() {

        if (viewModel != null) {

            viewModel.getLoadingState().postValue(false);
        }

    }

    @Override
    protected String getDialogTag() {
        return "LoadingDialog";
    }

    @Override
    protected DialogLoadingBinding createBinding(LayoutInflater inflater, ViewGroup container) {

        return DialogLoadingBinding.inflate(inflater, container, false);
    }


    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void showLoading(FragmentActivity fragmentActivity) {

        this.activity = fragmentActivity;

        // Only a call with no observer registered registers one; later calls just replace the activity.
        if (viewModel == null) {
            this.showRequested = true;
            // The model is scoped to the activity, so each LoadingDialog shown on the same
            // activity gets the same model and LiveData.
            viewModel = new ViewModelProvider(fragmentActivity).get(LoadingDialogModel.class);

            // With the activity as lifecycle owner, values arrive only while it is at least
            // started, so a show posted while it is in the background waits until it returns.
            viewModel.getLoadingState().observe(fragmentActivity, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isShow) {

                    // Null is the cleared state written below; ignoring it keeps a replayed null
                    // from showing or dismissing anything.
                    if (isShow == null) {

                        return;
                    }

                    if (isShow) {

                        show(fragmentActivity.getSupportFragmentManager(), getDialogTag());

                    } else {

                        // Without a fragment manager, dismiss is not attempted: the observer stays
                        // registered and viewModel stays set.
                        if (getFragmentManager() == null) {

                            // Not attached to a fragment manager: report the state instead of dismissing.
                            HashMap<String, Object> map = new HashMap<>();

                            if (fragmentActivity == null) {

                                map.put("fragmentActivity", "1");
                            } else {

                                map.put("fragmentActivity", "2");
                            }

                            if (getActivity() == null) {

                                map.put("getActivity", "1");
                            } else {

                                map.put("getActivity", "2");
                            }

                            map.put("isShow", showRequested);
                            map.put("isDis", dismissed);

                            AnalyticsReporter.getInstance().trackEventWithParams("LoadingDialog", map);

                        } else {

                            viewModel.getLoadingState().removeObservers(fragmentActivity);
                            // Setting null before dropping the reference means a later observer on
                            // the shared model receives null, which it ignores, instead of the
                            // stale false.
                            viewModel.getLoadingState().setValue(null);
                            viewModel = null;

                            // Marks this dismissal as coming from the observer so that onDismiss
                            // does not repeat the cleanup.
                            dismissed = true;
                            dismiss();
                        }
                    }
                }
            });
            // Posted after observe so the observer is already in place to receive it.
            viewModel.getLoadingState().postValue(true);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }

        // Runs only for a dismissal that did not pass through the observer. It detaches the
        // observer and drops the model so the next showLoading registers a fresh one.
        if (viewModel != null && !dismissed && activity != null) {

            viewModel.getLoadingState().removeObservers(activity);
            viewModel.getLoadingState().setValue(null);
            viewModel = null;
        }

        this.activity = null;
    }
}
