/*
 * Binds an AI chat message to the item_chat_ai_voice row. The text, styled by styleText, goes into
 * txt_msg, and convert decides which of the card, voice and play/loading views are shown.
 * styleText uses indexesOf to find the quote and asterisk markers, then pairs them in order to lay
 * translucent white italic spans over those passages.
 */
package quadarel.chatadapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;
import com.renririx.aiart.chat.view.VoiceWaveView;

import java.util.ArrayList;
import java.util.List;

import quadarel.chat.ImMessage;
import quadarel.prefs.AppPrefs;
import quadarel.util.DensityUtils;

public class AiVoiceProvider extends BaseNodeProvider {
    /**
     * Returns the start index of each non-overlapping occurrence of tag, in ascending order. After
     * each hit the search resumes just past it, so for the text a "b" and the tag " it gives [2,
     * 4]. No match gives an empty list.
     */
    private List<Integer> indexesOf(String txt, String tag) {
        List<Integer> list = new ArrayList<>();
        int index = 0;
        while (txt.indexOf(tag, index) != -1) {
            index = txt.indexOf(tag, index);
            list.add(index);
            index = index + tag.length();
        }
        return list;
    }

    /**
     * Markers pair in the order found: 1st with 2nd, 3rd with 4th, and so on. Each span covers
     * both markers, since end is the closing index plus one and spans end exclusively. A last
     * marker with no partner styles from there to the end of the text. Quotes and asterisks are
     * scanned separately, so their spans can overlap. Example: Hi "yo" *waves has quotes at 3 and
     * 6, giving span [3, 7), and a lone asterisk at 8, giving [8, 14).
     */
    public SpannableString styleText(String txt) {
        List<Integer> list = indexesOf(txt, "\"");
        List<Integer> list1 = indexesOf(txt, "*");
        StringBuilder sb = new StringBuilder(txt);
        SpannableString ss = new SpannableString(sb);
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i += 2) {
                int index = list.get(i);
                if (i + 1 < list.size()) {
                    int end = list.get(i + 1) + 1;
                    sb.substring(index, end);
                    ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#7FFFFFFF"));
                    StyleSpan styleSpan = new StyleSpan(Typeface.ITALIC);

                    ss.setSpan(fcs, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(styleSpan, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    sb.substring(index);
                    ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#7FFFFFFF"));
                    StyleSpan styleSpan = new StyleSpan(Typeface.ITALIC);

                    ss.setSpan(fcs, index, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(styleSpan, index, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        if (list1.size() > 0) {
            for (int i = 0; i < list1.size(); i += 2) {
                int index = list1.get(i);
                if (i + 1 < list1.size()) {
                    int end = list1.get(i + 1) + 1;
                    sb.substring(index, end);
                    ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#7FFFFFFF"));
                    StyleSpan styleSpan = new StyleSpan(Typeface.ITALIC);

                    ss.setSpan(fcs, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(styleSpan, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    sb.substring(index);
                    ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#7FFFFFFF"));
                    StyleSpan styleSpan = new StyleSpan(Typeface.ITALIC);


                    ss.setSpan(fcs, index, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(styleSpan, index, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return ss;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_ai_voice;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BaseNode node) {
        ImMessage im = (ImMessage) node;
        VoiceWaveView imgBo1 = holder.getView(R.id.img_bo1);
        imgBo1.setValues(new float[]{
                DensityUtils.dipToPx(2.6f),
                DensityUtils.dipToPx(6.14f),
                DensityUtils.dipToPx(12.27f),
                DensityUtils.dipToPx(7.88f),
                DensityUtils.dipToPx(9.8f),
                DensityUtils.dipToPx(5.01f),
                DensityUtils.dipToPx(11.42f),
                DensityUtils.dipToPx(8.94f),
                DensityUtils.dipToPx(5.94f),
                DensityUtils.dipToPx(9.11f),
                DensityUtils.dipToPx(3.45f)
        });
        // Recycled holders keep the last item's visibility, so both layouts are shown again before
        // this message's rules hide them.
        holder.setGone(R.id.layout_card, false);
        holder.setGone(R.id.layout_voice, false);
        // A ROLE_OWNER send state clears the text and hides the voice row, and leaves the play and
        // loading icons as they were.
        if (im.getSendState() == ImMessage.ROLE_OWNER) {
            holder.setText(R.id.txt_msg, "");
            holder.setGone(R.id.layout_voice, true);
        } else {
            // The displayed text is read from getRoomId.
            holder.setText(R.id.txt_msg, styleText(im.getRoomId()));
            // Only ROLE_ADMIN messages under 500 characters keep the voice row: 499 characters
            // shows it, 500 hides it.
            if (im.getSendState() == ImMessage.ROLE_ADMIN) {
                if (im.getRoomId().length() >= 500) {
                    holder.setGone(R.id.layout_voice, true);
                } else {
                    holder.setGone(R.id.layout_voice, false);
                }
            } else {
                holder.setGone(R.id.layout_voice, true);
            }
            // A read message shows the loading icon in place of play. setVisible switches between
            // visible and invisible, so both icons keep their space.
            if (im.isRead()) {
                holder.setVisible(R.id.img_play, false);
                holder.setVisible(R.id.img_loading, true);
            } else {
                holder.setVisible(R.id.img_play, true);
                holder.setVisible(R.id.img_loading, false);
            }
        }
        // Runs last and overrides everything above: with key_vip on and extra info exactly
        // MSG_IMG_LOCK, card and voice are hidden. TextUtils.equals accepts a null extra info.
        if (AppPrefs.getBoolean("key_vip", false) && TextUtils.equals(im.getExtraInfo(), "MSG_IMG_LOCK")) {
            holder.setGone(R.id.layout_card, true);
            holder.setGone(R.id.layout_voice, true);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }
}
