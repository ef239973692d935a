/*
 * Intro screen that loops a bundled video and shows the generate title and description. It has a
 * continue button that forwards to OnGenerateClickListener, and an agreement line with two
 * tappable links that open BrowserActivity. The video plays from a raw-resource URI. When the
 * player is prepared, the VideoView width may be recalculated from the video's aspect ratio, and
 * playback is started again with looping on.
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
import com.renririx.aiart.databinding.WelcomeTwoFragmentBinding;
import com.blankj.utilcode.util.SpanUtils;

public class WelcomeTwoFragment extends BaseBindingFragment<WelcomeTwoFragmentBinding> {

    private OnGenerateClickListener listener;

    public static WelcomeTwoFragment newInstance() {
        return new WelcomeTwoFragment();
    }

    @Override
    protected WelcomeTwoFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return WelcomeTwoFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {

        // An android.resource URI built from the package name and raw resource id lets VideoView
        // play the bundled file directly.
        String url = "android.resource://" + requireActivity().getPackageName() + "/" + R.raw.welcomtwo;
        binding.videoView.setVideoURI(Uri.parse(url));
        binding.videoView.start();
        // The video's dimensions are only known once the player is prepared, so the resize happens
        // here. Looping is set on the MediaPlayer because VideoView has no loop setting of its
        // own.
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                adjustVideoSize(binding.videoView, mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
                mediaPlayer.start();
                mediaPlayer.setLooping(true);
            }
        });

        binding.introTitle.setText(getString(R.string.splash_generate));
        binding.introDesc.setText(getString(R.string.splash_generate_desc));

        binding.continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGenerateClick();
                }
            }
        });

        setupAgreementText();
    }

    /**
     * Both branches set the width to viewHeight × videoWidth / videoHeight, which matches the
     * video's aspect ratio at the view's height. The width changes only when the video is at least
     * as tall as the view and its width differs from the view's. For example, a 1280×2000 video in
     * a 1080×1800 view gives a proportion of 1.5625 and a new width of 1800 / 1.5625 = 1152. When
     * the widths are equal, or the video is shorter than the view, nothing changes.
     */
    private void adjustVideoSize(VideoView videoView, int videoWidth, int videoHeight) {
        int viewWidth = videoView.getWidth();
        int viewHeight = videoView.getHeight();

        float videoProportion = (float) videoHeight / (float) videoWidth;

        if (videoWidth < viewWidth && videoHeight >= viewHeight) {
            int newWidth = (int) (viewHeight / videoProportion);
            setVideoWidth(videoView, newWidth);
        } else if (videoWidth > viewWidth && videoHeight >= viewHeight) {
            int newWidth = (int) (viewHeight / videoProportion);
            setVideoWidth(videoView, newWidth);
        }
    }

    /**
     * Builds the text as: agree text, user agreement link, acknowledged text, privacy policy link.
     * Each setClickSpan applies to the segment appended just before it, so only the two document
     * names are tappable.
     */
    private void setupAgreementText() {
        // 配置同意文本
        SpanUtils.with(binding.privacyText)
                .append(getString(R.string.splash_agree))
                .append(" ")
                .append(getString(R.string.user_agreement))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Opens BrowserActivity with the terms page address in the "URL" extra.
                        Intent intent = new Intent(getContext(), BrowserActivity.class);
                        intent.putExtra("URL", "https://www.aiapp.example/terms.html");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Draws the link white and underlined. Setting bgColor and the TextView
                        // highlight color to 0 removes the pressed background, so a tapped link
                        // looks the same as an untapped one.
                        ds.setColor(Color.parseColor("#FFFFFF"));
                        ds.setUnderlineText(true);
                        ds.bgColor = 0;
                        binding.privacyText.setHighlightColor(0);
                    }
                })
                .append(" ")
                .append(getString(R.string.splash_acknowledged))
                .append(" ")
                .append(getString(R.string.privacy_policy))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Same as the terms link, but with the policy page address.
                        Intent intent = new Intent(getContext(), BrowserActivity.class);
                        intent.putExtra("URL", "https://www.aiapp.example/policy.html");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FFFFFF"));
                        ds.setUnderlineText(true);
                        ds.bgColor = 0;
                        binding.privacyText.setHighlightColor(0);
                    }
                })
                .create();
    }

    /**
     * Only the width changes. Calling setLayoutParams again makes the new width take effect in the
     * next layout pass.
     */
    private void setVideoWidth(VideoView videoView, int width) {
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        layoutParams.width = width;
        videoView.setLayoutParams(layoutParams);
    }

    /**
     * If no listener is set, tapping continue does nothing.
     */
    public void setOnGenerateClickListener(OnGenerateClickListener listener) {
        this.listener = listener;
    }

    public interface OnGenerateClickListener {
        void onGenerateClick();
    }
}
