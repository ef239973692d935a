/*
 * Shows text cut to two lines with a trailing "..." unless marked expanded, deciding the cut
 * during each measure pass. setContent stores the full text, state and callback. onMeasure lays
 * out the text, rewrites the shown text, fires one callback and sets its own height from the
 * layout's line bounds. setChanged changes the state and requests a new measure.
 */
package com.renririx.aiart.chat.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class ExpandTextView extends AppCompatTextView {
        public interface ExpandCallback {
            void onTruncated();

            void onFits();

            void onExpanded();
        }

        final int maxLines = 2;
        final String ellipsis = "...";

        String text;
        boolean expanded;
        ExpandCallback callback;

        public ExpandTextView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Must run before the first measure, since onMeasure uses text and callback without null
         * checks.
         */
        public void setContent(String text, boolean expanded, ExpandCallback callback) {
            this.text = text;
            this.expanded = expanded;
            this.callback = callback;
            setText(text);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Lays out the stored full text, not what setText last showed, at the content width,
            // which is the measured width minus horizontal padding; truncation therefore starts
            // from the original each time.
            StaticLayout layout = new StaticLayout(text, getPaint(), getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_CENTER, 1, 0, true);
            int lineCount = layout.getLineCount();
            if (lineCount > maxLines) {
                if (!expanded) {
                    //compare the text width with the "..." width
                    float displayWidth = getPaint().measureText(ellipsis);
                    int startIndex = layout.getLineStart(maxLines - 1);
                    int endIndex = layout.getLineEnd(maxLines - 1);
                    String lastLine = text.substring(startIndex, endIndex);
                    // cut the last visible line where its tail is as wide as the "..."
                    int actualEndIndex = 0;
                    // Example: if the last line is "hello world" and "ld" is the shortest tail at
                    // least as wide as "...", i stops at 9 and the line becomes "hello wor...". If
                    // no tail is wide enough, the index stays 0 and the whole line becomes "...".
                    for (int i = lastLine.length() - 1; i >= 0; i--) {
                        String str = lastLine.substring(i, lastLine.length());
                        if (getPaint().measureText(str) >= displayWidth) {
                            actualEndIndex = i;
                            break;
                        }
                    }
                    String truncatedLastLine = lastLine.substring(0, actualEndIndex) + ellipsis;
                    String sub = text.substring(0, startIndex);
                    setText(sub + truncatedLastLine);
                    callback.onTruncated();
                    // Only the first two line heights are summed below, so the view matches the
                    // truncated text.
                    lineCount = maxLines;
                } else {
                    setText(text);
                    callback.onExpanded();
                }
            } else {
                setText(text);
                callback.onFits();
            }
            // The height is vertical padding plus the line heights of the full layout, so a
            // callback fires on every measure pass.
            int rectHeight = getPaddingTop() + getPaddingBottom();
            int h = 0;
            Rect bound;
            for (int i = 0; i < lineCount; i++) {
                bound = new Rect();
                layout.getLineBounds(i, bound);
                h += bound.height();
            }
            rectHeight += h;

            setMeasuredDimension(getMeasuredWidth(), rectHeight);
        }

        public void setChanged(boolean expanded) {
            this.expanded = expanded;
            requestLayout();
        }
}
