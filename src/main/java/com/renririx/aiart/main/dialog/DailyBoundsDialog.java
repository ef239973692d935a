/*
 * Shows a daily reward dialog whose opening and closing are driven by a Boolean LiveData in an
 * activity-scoped DailyBoundsDialogModel. showForActivity registers an observer and posts true,
 * which shows the dialog. dismissDialog posts false, which makes that observer drop its
 * registration, reset the value to null, set dismissed and close the dialog. initViews shows the
 * config's daily credits, doubled for VIP users, who also lose the upgrade button, and repeats
 * this on each ToggleState event. onDismiss calls the two optional listeners and does the same
 * LiveData cleanup when the close did not come through the model.
 */
package com.renririx.aiart.main.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingDialog;
import com.renririx.aiart.databinding.DialogDailyBoundsBinding;
import com.renririx.aiart.main.dialog.viewmodel.DailyBoundsDialogModel;

import quadarel.bus.EventBus;
import quadarel.bus.EventListener;
import quadarel.events.ToggleState;
import quadarel.model.UserConfigResponse;
import quadarel.prefs.AppPrefs;
import quadarel.util.AppIntents;
import quadarel.util.ClickGuard;

/**
 * 签到奖励弹窗
 */
public class DailyBoundsDialog extends BaseBindingDialog<DialogDailyBoundsBinding> {

    /**
     * Called first in onDismiss, before secondaryDismissListener; either may be null and is then
     * skipped.
     */
    private DialogInterface.OnDismissListener dismissListener;
    private DialogInterface.OnDismissListener secondaryDismissListener;
    /**
     * Stays null until showForActivity runs; while null, dismissDialog does nothing and onDismiss
     * skips its LiveData cleanup.
     */
    private DailyBoundsDialogModel viewModel;
    /**
     * Read once here; the ToggleState handler below reuses this object rather than reading the
     * config again.
     */
    UserConfigResponse boundsStore;

    @Override
    protected void initViews() {
        boundsStore = AppPrefs.getUserConfig();
        boolean isVip = AppPrefs.getBoolean("key_vip", false);
        int bones=boundsStore.getDaily_credits();
        // VIP 奖励翻倍，并隐藏升级按钮
        if (isVip){
            // For example, 5 daily credits show as "X5" for a non-VIP user and "X10" for a VIP
            // user.
            bones*=2;
            binding.btnDouble.setVisibility(View.GONE);
        }else{
            binding.btnDouble.setVisibility(View.VISIBLE);
        }
        binding.txtGold.setText("X" + bones);

        // Start and end theme colors of the upgrade button's gradient, drawn with a 12dp corner
        // radius and a 1dp stroke below.
        int gradientColors[]={getResources().getColor(R.color.theme_btn_linear_start),getResources().getColor(R.color.theme_btn_linear_end)};
        int cornerRadius=getResources().getDimensionPixelSize(R.dimen.dp_12);
        int stroke =getResources().getDimensionPixelSize(R.dimen.dp_1);
        ShapeDrawable gradientDrawable= ClickGuard.createGradientDrawable(gradientColors,cornerRadius,stroke);
        binding.btnDouble.setBackground(gradientDrawable);

        binding.icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        binding.btnDouble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not closed here, only the subscription page is opened.
                AppIntents.openSubscriptionPage(requireActivity(), 77,2,"");
            }
        });


        // Runs the same calculation as above whenever a ToggleState arrives. It re-reads the VIP
        // flag but reuses the config loaded in initViews.
        EventBus.getInstance().observe(this, ToggleState.class, ToggleState.class, new EventListener<ToggleState>() {
            @Override
            public void onEvent(ToggleState event) {
                boolean isVip = AppPrefs.getBoolean("key_vip", false);
                int bones=boundsStore.getDaily_credits();
                if (isVip){
                    bones*=2;
                    binding.btnDouble.setVisibility(View.GONE);
                }else{
                    binding.btnDouble.setVisibility(View.VISIBLE);
                }
                binding.txtGold.setText("X" + bones);
            }
        });
    }

    /**
     * Does not close the dialog itself: it posts false, and the observer from showForActivity
     * closes it on the main thread. Before showForActivity has run, the call does nothing.
     */
    public void dismissDialog() {
        if (viewModel != null) {
            viewModel.getBoundsLiveData().postValue(false);
        }
    }

    @Override
    protected DialogDailyBoundsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogDailyBoundsBinding.inflate(inflater, container, false);
    }

    public void setSecondaryDismissListener(DialogInterface.OnDismissListener listener) {
        this.secondaryDismissListener = listener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Only the first call with a null viewModel registers the observer and posts true. Later calls
     * only replace activity. The model is scoped to the activity, so it is shared by
     * everything using that activity.
     */
    public void showForActivity(FragmentActivity fragmentActivity) {
        activity = fragmentActivity;
        if (viewModel == null) {
            viewModel = new ViewModelProvider(fragmentActivity).get(DailyBoundsDialogModel.class);
            viewModel.getBoundsLiveData().observe(fragmentActivity, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean show) {
                    // Null is the reset value written by both cleanup paths and means neither show
                    // nor hide.
                    if (show == null) {
                        return;
                    }

                    if (show) {
                        DailyBoundsDialog.this.show(fragmentActivity.getSupportFragmentManager(), getDialogTag());
                    } else {
                        // Observers are removed first so the null reset that follows reaches no
                        // one, rather than the last true or false being kept in the
                        // activity-shared model.
                        viewModel.getBoundsLiveData().removeObservers(fragmentActivity);
                        viewModel.getBoundsLiveData().setValue(null);
                        // Tells onDismiss that this cleanup has already run, so it is not repeated
                        // there.
                        dismissed = true;
                        dismiss();
                    }

                }
            });
            // postValue delivers on the main thread, and the observer only runs once the activity
            // is at least started, so the dialog appears then.
            viewModel.getBoundsLiveData().postValue(true);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss(dialog);
        }
        if (this.secondaryDismissListener != null) {
            this.secondaryDismissListener.onDismiss(dialog);
        }
        // Covers dismissals that did not go through the model, such as a close from outside.
        // activity is required because the observers were registered against that activity.
        if (this.viewModel != null && !dismissed && this.activity != null) {
            this.viewModel.getBoundsLiveData().removeObservers(this.activity);
            viewModel.getBoundsLiveData().setValue(null);
        }
        // Drops the activity reference after cleanup so the dialog no longer holds onto the
        // activity.
        this.activity = null;
    }

    @Override
    protected String getDialogTag() {
        // Tag passed to show() in showForActivity.
        return "DailyBoundsDialog";
    }

}
