package quadarel.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.more.ObjCropActivity;
import com.renririx.aiart.subs.InappGoldActivity;
import com.renririx.aiart.subs.SubsActivity;
import com.renririx.aiart.subs.SubsThreeActivity;
import com.renririx.aiart.subs.SubsTwoActivity;

import java.io.File;

import quadarel.model.UserConfigResponse;
import quadarel.prefs.AppPrefs;

/**
 * Starts the pages other screens open: the paywalls, the coin shop, the store listing, the
 * feedback mail and the object crop.
 */
public class AppIntents {

    private AppIntents() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Opens the subscription page chosen by the remote purchaseShowStyle ("0" SubsActivity, "1"
     * SubsTwoActivity, otherwise SubsThreeActivity). clickLocation is what the page reports as
     * its location; modelName may be empty.
     */
    public static void openSubscriptionPage(Activity activity, int clickLocation, int clickType, String modelName) {
        activity.startActivity(subscriptionIntent(activity, clickLocation, clickType, modelName));
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

    /**
     * Same page as openSubscriptionPage; its result comes back to activity under requestCode.
     */
    public static void openSubscriptionPageForResult(Activity activity, int requestCode, int clickLocation, int clickType, String modelName) {
        activity.startActivityForResult(subscriptionIntent(activity, clickLocation, clickType, modelName), requestCode);
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

    /**
     * Opens the coin shop. fromBatch 0 puts the batch picture first, anything else the sound
     * picture.
     */
    public static void openInappGoldPage(Activity activity, int clickLocation, int fromBatch, String modelName) {
        Intent intent = new Intent(activity, InappGoldActivity.class);
        intent.putExtra("INTENT_CLICK_LOCATION", clickLocation);
        intent.putExtra("INTENT_FROM_BATCH", fromBatch);
        intent.putExtra("INTENT_MODEL_NAME", modelName);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

    private static Intent subscriptionIntent(Activity activity, int clickLocation, int clickType, String modelName) {
        UserConfigResponse config = AppPrefs.getUserConfig();
        String style = config == null ? null : config.getPurchaseShowStyle();
        Class<?> page;
        if (TextUtils.equals(style, "0")) {
            page = SubsActivity.class;
        } else if (TextUtils.equals(style, "1")) {
            page = SubsTwoActivity.class;
        } else {
            page = SubsThreeActivity.class;
        }
        Intent intent = new Intent(activity, page);
        intent.putExtra("INTENT_CLICK_LOCATION", clickLocation);
        intent.putExtra("INTENT_CLICK_TYPE", clickType);
        intent.putExtra("INTENT_MODEL_NAME", modelName);
        return intent;
    }

    /**
     * Sends the user to the app's store listing to rate it.
     */
    public static void requestAppReview(Activity activity) {
        openStoreListing(activity.getPackageName());
    }

    /**
     * Opens the store app on the listing of packageName, or the listing's web page when no store
     * app is installed.
     */
    public static void openStoreListing(String packageName) {
        Context context = UserApplication.getInstance();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    public static boolean isPackageInstalled(String packageName) {
        try {
            UserApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens a mail draft with the user id in its text, so replies can be matched to the account.
     */
    public static void sendFeedbackEmail(Activity activity, String uid) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " " + activity.getString(R.string.feedback));
        intent.putExtra(Intent.EXTRA_TEXT, "\n\nuid: " + uid);
        try {
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.contact_us)));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * Opens the object crop on the picture at path; the crop is written to a new file in the
     * cache folder. from is reported by the crop page.
     */
    public static void startImageCrop(String path, Activity activity, int from) {
        Uri source = path.startsWith("content://") || path.startsWith("file://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Uri destination = Uri.fromFile(new File(activity.getCacheDir(), "CROP_" + System.currentTimeMillis() + ".png"));
        Intent intent = new Intent(activity, ObjCropActivity.class);
        intent.putExtra("com.yalantis.ucrop.InputUri", source);
        intent.putExtra("com.yalantis.ucrop.OutputUri", destination);
        intent.putExtra("INTENT_FROM", from);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }
}
