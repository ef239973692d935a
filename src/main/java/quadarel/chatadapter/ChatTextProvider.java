/*
 * Binds chat text items of view type 7. When getSendState() equals ImMessage.ROLE_OWNER the text
 * view is emptied; otherwise it shows the getRoomId() string styled by buildSpannedText. That
 * method pairs the double quotes and asterisks found by findIndexes, then greys and italicises
 * each run from an opening mark through its closing mark. The two passes read the same unchanged
 * string, so quote runs and asterisk runs may overlap.
 */
package quadarel.chatadapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;

import java.util.ArrayList;
import java.util.List;

import quadarel.chat.ImMessage;

public class ChatTextProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 7;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_ai;
    }

    /**
     * Returns the start of each non-overlapping match, scanning left to right and resuming past
     * each hit; for a"b"c and a quote it yields [1, 3]. search must be non-empty, since an empty
     * string never advances the loop.
     */
    private List<Integer> findIndexes(String text, String search) {
        List<Integer> indexes = new ArrayList<>();
        int index = 0;
        while ((index = text.indexOf(search, index)) != -1) {
            indexes.add(index);
            index += search.length();
        }
        return indexes;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        ImMessage imData = (ImMessage) item;
        if (imData.getSendState() == ImMessage.ROLE_OWNER) {
            helper.setText(R.id.txt_msg, "");
        } else {
            SpannableString spannableString = buildSpannedText(imData.getRoomId());
            helper.setText(R.id.txt_msg, spannableString);
        }
    }

    /**
     * Marks are paired in order (i, i+1); end is the closing index plus 1 because setSpan's end is
     * exclusive, so the closing mark is styled too. In He said "hi" *waves* the quotes at 8 and 11
     * style [8, 12) and the stars at 13 and 19 style [13, 20). An odd count styles from the last
     * mark to the end. roomId must not be null.
     */
    public SpannableString buildSpannedText(String roomId) {
        String input = roomId;
        List<Integer> quoteIndexes = findIndexes(input, "\"");
        List<Integer> starIndexes = findIndexes(input, "*");

        // Nothing is inserted or removed, so the positions from findIndexes stay valid for the
        // spannable.
        StringBuilder builder = new StringBuilder(input);

        SpannableString spannableString = new SpannableString(builder);

        if (quoteIndexes.size()>0){
            for (int i = 0; i < quoteIndexes.size(); i += 2){
                int start = quoteIndexes.get(i);
                if ((i + 1) < quoteIndexes.size()){
                    int end = quoteIndexes.get(i + 1) + 1;
                    String segment = builder.substring(start, end);

                    // #7FFFFFFF is white at alpha 0x7F, about half opaque. Each range gets new
                    // span objects because setSpan with an already attached span only moves it.
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#7FFFFFFF"));
                    StyleSpan styleSpan = new StyleSpan(Typeface.ITALIC);

                    spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // An unpaired trailing quote styles everything from it to builder.length().
                    String segment = builder.substring(start);

                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#7FFFFFFF"));
                    StyleSpan styleSpan = new StyleSpan(Typeface.ITALIC);

                    spannableString.setSpan(foregroundColorSpan, start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(styleSpan, start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            }
        }

        // Asterisks are paired independently of quotes, so a star inside a quoted run still pairs
        // with the next star.
        if (starIndexes.size() > 0){
            for (int i = 0; i < starIndexes.size(); i += 2){
                int start = starIndexes.get(i);
                if ((i + 1 ) < starIndexes.size()){
                    int end = starIndexes.get(i + 1) + 1;
                    String segment = builder.substring(start, end);

                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#7FFFFFFF"));
                    StyleSpan styleSpan = new StyleSpan(Typeface.ITALIC);

                    spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else {
                    String segment = builder.substring(start);

                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#7FFFFFFF"));
                    StyleSpan styleSpan = new StyleSpan(Typeface.ITALIC);

                    spannableString.setSpan(foregroundColorSpan, start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(styleSpan, start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return spannableString;
    }
}
