/*
 * Confirmation dialog for deleting the user's account, shown and closed through the result
 * LiveData of an activity-scoped DeleteAccountDialogModel. observeAndShow registers an observer
 * and posts true, and the observer shows the dialog. Posting false makes the observer drop its
 * observers, reset the value to null and dismiss. The cancelButton starts the deletion: it shows a
 * loading dialog and runs deleteAccount on TaskScheduler. On success, deleteAccount wipes local
 * files, MMKV and the repositories, then relaunches the app's launch activity; on failure it only
 * closes the dialogs. The selectButton only closes the dialog.
 */
package com.renririx.aiart.person.dailog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.FileUtils;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingDialog;
import com.renririx.aiart.chat.ChatViewModel;
import com.renririx.aiart.databinding.DialogDeleteAccountBinding;
import com.renririx.aiart.person.dailog.viewmodel.DeleteAccountDialogModel;
import com.renririx.aiart.subs.dailog.LoadingDialog;
import com.renririx.rabbit.okhttp.OkhttpApi;
import com.renririx.rabbit.taskscheduler.TaskScheduler;
import com.tencent.mmkv.MMKV;

import java.io.File;

import quadarel.analytics.AnalyticsReporter;
import quadarel.api.ApiError;
import quadarel.model3.UserInfoEntity;
import quadarel.network.ApiClient;
import quadarel.api.ApiRequest;
import quadarel.api.ResponseCallback;
import quadarel.api.ApiResponse;
import quadarel.db.MessageRepository;
import quadarel.db.RoomImageRepository;
import quadarel.db.RoomRepository;
import org.greenrobot.eventbus.EventBus;

/**
 * 删帐号
 */
public class DeleteAccountDialog extends BaseBindingDialog<DialogDeleteAccountBinding> {
    DialogInterface.OnCancelListener cancelListener;
    /**
     * Created once in observeAndShow from the activity's ViewModelProvider, so dialogs built on
     * the same activity share one result value.
     */
    private DeleteAccountDialogModel viewModel;
    /**
     * Once set, both buttons ignore taps; this class never sets it back to false.
     */
    private boolean deleting;
    /**
     * The dismiss listener sets this back to null, so a later tap after the loading dialog closes
     * creates a fresh one.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void initViews() {
        binding.cancelButton.setSelected(false);
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks repeated taps so only one destroy request is started per dialog.
                if (deleting)
                    return;
                AnalyticsReporter.getInstance().trackEvent("delete_account");
                deleting = true;
                // If a loading dialog is still showing, it is reused and not shown a second time.
                if (loadingDialog ==null){
                    loadingDialog = new LoadingDialog();
                    loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            loadingDialog = null;
                        }
                    });
                    loadingDialog.showLoading(requireActivity());

                }
                // The request is started from a TaskScheduler task, not from the click handler
                // itself.
                TaskScheduler.execute(new Runnable() {
                    @Override
                    public void run() {
                        deleteAccount();
                    }
                });
            }
        });
        binding.selectButton.setSelected(true);
        binding.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleting)
                    return;
                cancelDeleteAccount();
            }
        });
        // Removes the dim layer that dialogs draw over the activity behind them.
        this.getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }
    /**
     * Posting false lets the observer from observeAndShow remove its observers, reset the value
     * and dismiss. postValue can be called from any thread and delivers the value on the main
     * thread.
     */
    public void cancelDeleteAccount(){
        // Without a view model, that is when observeAndShow was never called, this does nothing
        // and the dialog stays open.
        if (viewModel != null) {
            viewModel.getResult().postValue(false);
        }
    }
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Covers dismissals that bypass the observer, such as a back press, where dismissed is
        // still false. It drops the observers and resets the shared value to null so the next
        // observer of this activity's model does not receive a leftover true.
        if (viewModel!=null && !dismissed && activity != null){
            viewModel.getResult().removeObservers(activity);
            viewModel.getResult().setValue(null);
        }
        activity = null;
    }

    @Override
    protected DialogDeleteAccountBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogDeleteAccountBinding.inflate(inflater,container,false);
    }


    public void setCancelListener(DialogInterface.OnCancelListener listener){
        this.cancelListener = listener;
    }
    /**
     * Must run on the main thread because LiveData.observe requires it. Only the first call on an
     * instance creates the model and the observer; later calls only replace the activity reference
     * and show nothing.
     */
    public void observeAndShow(FragmentActivity activity) {
        this.activity = activity;
        if (viewModel == null) {
            viewModel = new ViewModelProvider(activity).get(DeleteAccountDialogModel.class);
            viewModel.getResult().observe(activity, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // Null is the reset value written after a dismiss, so it is ignored.
                    if (aBoolean == null) {
                        return;
                    }
                    if (aBoolean) {
                        show(activity.getSupportFragmentManager(),getDialogTag());
                    } else {
                        // dismissed is set before dismiss() so onDismiss skips repeating this
                        // cleanup.
                        viewModel.getResult().removeObservers(activity);
                        viewModel.getResult().setValue(null);
                        dismissed = true;
                        dismiss();
                    }
                }
            });
            // The dialog is shown from the observer and not here, because LiveData delivers only
            // to active observers. The show therefore waits until the activity is at least
            // started.
            viewModel.getResult().postValue(true);
        }
    }
    /**
     * Sends the destroy request with argument "V1". The user's deleting flag stays true whatever
     * the outcome, so this dialog cannot retry.
     */
    public void deleteAccount() {
        ApiClient.getInstance().create2(OkhttpApi.class)
                .userDestroy("V1").enqueue(new ResponseCallback<ApiResponse<UserInfoEntity>>() {
                    @Override
                    public void onFailure(ApiRequest<ApiResponse<UserInfoEntity>> call, ApiError t) {
                        super.onFailure(call, t);
                        // Waits 1000 ms, then hides the loading dialog and posts false to close
                        // this one.
                        TaskScheduler.runDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.hideLoading();
                                cancelDeleteAccount();
                            }
                        },1000);
                    }

                    @Override
                    public void onFinish(ApiRequest<ApiResponse<UserInfoEntity>> call) {

                    }

                    @Override
                    public void onSuccess(ApiRequest<ApiResponse<UserInfoEntity>> call, ApiResponse<UserInfoEntity> response) {
                        // Deletes three subfolders of the app's external Pictures directory.
                        File externalFilesDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        File avatarDir = new File(externalFilesDir, "magav");
                        File genDir = new File(externalFilesDir, "magen");
                        File objDir = new File(externalFilesDir, "magobj");
                        FileUtils.delete(avatarDir);
                        FileUtils.delete(genDir);
                        FileUtils.delete(objDir);
                        // Clears the default MMKV store and the three repositories, so no data of
                        // the deleted account is left on the device.
                        MMKV.defaultMMKV().clear();
                        RoomImageRepository.getInstance().clear();
                        MessageRepository.getInstance().clear();
                        RoomRepository.getInstance().clear();
                        // Closes the chat through the ChatViewModel held by the application-wide
                        // provider.
                        UserApplication.getInstance().getViewModelProvider().get(ChatViewModel.class).closeChat();
                        TaskScheduler.runDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.hideLoading();
                                cancelDeleteAccount();
                                // Subscribers listening for the string "finishActivity" can close
                                // themselves before the launch activity is started again with
                                // FLAG_ACTIVITY_CLEAR_TOP.
                                EventBus.getDefault().post("finishActivity");
                                // Restart the app from its launch activity
                                Intent intent = UserApplication.getInstance().getPackageManager().getLaunchIntentForPackage(UserApplication.getInstance().getPackageName());
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                UserApplication.getInstance().startActivity(intent);
                            }
                        },1000);

                    }
                });
    }

    @Override
    protected String getDialogTag() {
        return "ErrorDialog";
    }
}
