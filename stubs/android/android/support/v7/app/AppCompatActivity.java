package android.support.v7.app;

/**
 * Stand-in for the old support library's AppCompatActivity, which Maven Central doesn't serve:
 * uCrop 2.2.0 (com.yalantis:ucrop) was built on it, and the crop screens read
 * UCropActivity.DEFAULT_COMPRESS_FORMAT. It is AndroidX's class under the old name.
 */
public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
