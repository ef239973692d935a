/*
 * Shows the first welcome page: a looping intro video sized to the view, a title and description,
 * a continue button that reports to the OnAgreeListener, and agreement text with two tappable
 * links that open BrowserActivity. WelcomeFragment sets the listener and uses onAgree to choose
 * the next step.
 */
package com.renririx.aiart.welcome;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.WelcomeOneFragmentBinding;
import com.blankj.utilcode.util.SpanUtils;

public class WelcomeOneFragment extends BaseBindingFragment<WelcomeOneFragmentBinding> {

    /**
     * Null until setListener runs; taps on continue are ignored while it is null.
     */
    private OnAgreeListener listener;

    public static WelcomeOneFragment newInstance() {
        return new WelcomeOneFragment();
    }

    /**
     * Changes only the width; the height stays as the layout set it.
     */
    private void setVideoWidth(VideoView videoView, int newWidth) {

        ViewGroup.LayoutParams params = videoView.getLayoutParams();
        params.width = newWidth;

        videoView.setLayoutParams(params);
    }

    /**
     * Resizes the view's width to the video's aspect ratio, but only when the video is at least as
     * tall as the view and its width differs from the view's; otherwise the size is left alone.
     * Example: view 1080x1920 and video 900x2000 give 1920 / (2000 / 900) = 1920 / 2.222 = 864, so
     * the view becomes 864 wide.
     */
    private void fitVideo(VideoView videoView, int videoWidth, int videoHeight) {
        // 获取VideoView的原始宽度和高度
        int viewWidth = videoView.getWidth();
        int viewHeight = videoView.getHeight();



        // 根据视频的宽高比调整VideoView宽度，使之适应屏幕
        if (videoWidth < viewWidth && videoHeight >= viewHeight) {

            int newWidth = (int)(viewHeight / ((float) videoHeight / (float) videoWidth));

            setVideoWidth(videoView, newWidth);
        } else if (videoWidth > viewWidth && videoHeight >= viewHeight) {

            int newWidth = (int)(viewHeight / ((float) videoHeight / (float) videoWidth));

            setVideoWidth(videoView, newWidth);
        }
    }

    @Override
    protected WelcomeOneFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return WelcomeOneFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {

        // Plays a raw resource from this app's own package by numeric id, so the id must match a
        // resource in the build.
        String path = "android.resource://" + requireActivity().getPackageName() + "/2131886094";
        binding.videoView.setVideoURI(Uri.parse(path));
        binding.videoView.start();

        // Sizing waits for onPrepared because the player knows the video's dimensions only after
        // it is prepared; looping is also set there, so the clip repeats.
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                int videoWidth = mp.getVideoWidth();
                int videoHeight = mp.getVideoHeight();

                fitVideo(binding.videoView, videoWidth, videoHeight);

                mp.start();

                // 循环播放视频
                mp.setLooping(true);
            }
        });

        binding.introTitle.setText(getString(R.string.splash_generate));
        binding.introDesc.setText(getString(R.string.splash_generate_desc));

        binding.continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAgree();
                }
            }
        });

        setupAgreementText();
    }

    /**
     * setClickSpan applies to the text appended just before it, so the two spans make the user
     * agreement and privacy policy titles tappable while the joining words stay plain.
     */
    private void setupAgreementText() {

        SpanUtils.with(binding.privacyText)
                .append(getString(R.string.splash_agree))
                .append(" ")
                .append(getString(R.string.user_agreement))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {

                        Intent intent = new Intent(getContext(), BrowserActivity.class);
                        // BrowserActivity reads this same "URL" key.
                        intent.putExtra("URL", "https://www.app.example/terms.html");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // This gives a white underlined link with no background; clearing the
                        // TextView's highlight color stops a tap from drawing a colored box.
                        ds.setColor(Color.parseColor("#FFFFFF"));
                        ds.setUnderlineText(true);
                        ds.bgColor = Color.TRANSPARENT;

                        binding.privacyText.setHighlightColor(Color.TRANSPARENT);
                    }
                })
                .append(" ")
                .append(getString(R.string.splash_acknowledged))
                .append(" ")
                .append(getString(R.string.privacy_policy))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {

                        Intent intent = new Intent(getContext(), BrowserActivity.class);
                        intent.putExtra("URL", "https://www.app.example/policy.html");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FFFFFF"));
                        ds.setUnderlineText(true);
                        ds.bgColor = Color.TRANSPARENT;

                        binding.privacyText.setHighlightColor(Color.TRANSPARENT);
                    }
                })
                .create();
    }

    /**
     * WelcomeFragment sets this in its own initViews.
     */
    public void setListener(OnAgreeListener listener) {
        this.listener = listener;
    }

    public interface OnAgreeListener {

        void onAgree();
    }
}
