/*
 * Builds a text view's text from several strings, each part with its own color, optional size and
 * tap action that reports the part's index. setText appends the parts one by one and puts a
 * ClickableSpan, plus a size span when a size is given, over each part's character range. It then
 * turns on link movement so those spans receive taps.
 */
package com.fenteto.fresh.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public class Util {

    /**
     * Sets the parts as one text: part i gets colors[i] and, when given, the size textSizes[i]
     * (sp), and a tap on it calls listener.click(i).
     */
    public static void setText(Context context, TextView textView, ArrayList<String> strs, ArrayList<Integer> colors,
                               ArrayList<Float> textSizes, final ClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Parts are indexed by their place in strs. For ["Agree ", "Terms"], part 0 covers
        // characters 0 to 6 and part 1 covers 6 to 11.
        for (int i = 0; i < strs.size(); i++) {
            final int position = i;
            // colors may be shorter than strs, and parts past its end keep the view's current text
            // color.
            final int color = i < colors.size() ? colors.get(i) : textView.getCurrentTextColor();
            // start is the end of the text built so far, so each span covers only the part just
            // appended.
            int start = builder.length();
            builder.append(strs.get(i));
            // The click span's updateDrawState replaces the default link look with the chosen
            // color and no underline.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.click(position);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // textSizes may also be shorter than strs, and those parts keep the view's size. A
            // size such as 13.6 is rounded to 14 by Math.round.
            if (i < textSizes.size()) {
                builder.setSpan(new AbsoluteSizeSpan(Math.round(textSizes.get(i)), true), start, builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(builder);
        // Without LinkMovementMethod the ClickableSpans never receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // No highlight box on the tapped part.
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
