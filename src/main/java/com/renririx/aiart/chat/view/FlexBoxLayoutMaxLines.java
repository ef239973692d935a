/*
 * A FlexboxLayout that limits the number of flex lines itself, by trimming the line list the base
 * class builds instead of using the library's own max-line limit.
 */
package com.renririx.aiart.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class FlexBoxLayoutMaxLines extends FlexboxLayout {
    public FlexBoxLayoutMaxLines(Context context){
        this(context,null);
    }

    @Override
    public List<FlexLine> getFlexLinesInternal() {
        List<FlexLine> lines = super.getFlexLinesInternal();
        int originalLines = lines.size();
        if (maxLines > 0 && originalLines > maxLines) {
            // Clearing the subList removes those lines from the returned list itself. For example,
            // 5 lines with maxLines 3 clears indices 3 and 4, while a value of 0 or below keeps
            // every line.
            lines.subList(maxLines, originalLines).clear();
        }
        return lines;
    }

    private int maxLines = -1;

    @Override
    @Deprecated
    public int getMaxLine() {
        return -1;
    }

    public int getMaxLines() {
        return maxLines;
    }

    @Override
    public void setMaxLine(int maxLines) {
        this.maxLines = maxLines;
    }

    public FlexBoxLayoutMaxLines(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlexBoxLayoutMaxLines(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Moves the max-line value read from XML into this class's field, then sets the base limit
        // to -1 so only the trimming above applies.
        setMaxLine(super.getMaxLine());
        super.setMaxLine(-1);
    }
}
