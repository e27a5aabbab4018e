/*
 * Draws a column of index letters and turns a touch on it into a scroll of the city list. getTag
 * maps a city to a letter, either from a Latin first character or from the GB2312 position of a
 * Chinese one. setmSourceDatas sorts the shared list by that letter, and initIndexDatas rebuilds
 * the letters shown. Both setmSourceDatas and setNeedRealIndex rebuild the letters, so the chained
 * setters may come in any order. A touch maps its y to a letter cell, shows the letter in the hint
 * view and moves the layout manager to the first city with it.
 */
package com.fenteto.fresh.widget.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenteto.fresh.dto.CityDto;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A-Z side bar of the city list. setmSourceDatas sorts the cities by the first letter of their
 * name; touching a letter shows it in the hint TextView and scrolls the list to its first city.
 */
public class IndexBar extends View {

    private static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * First GB2312 section-position of each pinyin initial; the level-1 Chinese characters of
     * GB2312 are ordered by pinyin, so a character's position tells its initial.
     */
    private static final int[] SECTION_POSITION = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594,
            2787, 3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * Letter i owns positions from SECTION_POSITION[i] up to, but not including,
     * SECTION_POSITION[i + 1], which is why this array has 23 entries against 24.
     */
    private static final char[] SECTION_LETTER = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K',
            'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    /**
     * Wrapped in an ArrayList because initIndexDatas clears and refills it, which the fixed-size
     * list from Arrays.asList would not allow.
     */
    private List<String> mIndexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
    private List<CityDto> mSourceDatas;
    private boolean isNeedRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The upper-case first letter of the city name (the pinyin initial for a Chinese name), or "#".
     */
    public static String getTag(CityDto cityDto) {
        String name = cityDto.getCityName();
        if (name == null || name.length() == 0) {
            return "#";
        }
        // Upper-casing puts a name starting with a lower-case Latin letter in the same section as
        // an upper-case one.
        char first = Character.toUpperCase(name.charAt(0));
        if (first >= 'A' && first <= 'Z') {
            return String.valueOf(first);
        }
        try {
            // A character GB2312 cannot encode, or a one-byte one such as a digit, fails the
            // length check and ends as #.
            byte[] bytes = name.substring(0, 1).getBytes("GB2312");
            if (bytes.length == 2) {
                // Each byte minus 160 gives a section and a position, combined as section * 100 +
                // position: bytes 0xB0 and 0xA1 give (176 - 160) * 100 + (161 - 160) = 1601, the
                // start of the first range, so A.
                int position = ((bytes[0] & 0xff) - 160) * 100 + (bytes[1] & 0xff) - 160;
                for (int i = 0; i < SECTION_LETTER.length; i++) {
                    // Positions below 1601 or from 5590 up match no range and fall through to #.
                    if (position >= SECTION_POSITION[i] && position < SECTION_POSITION[i + 1]) {
                        return String.valueOf(SECTION_LETTER[i]);
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "#";
    }

    /**
     * Sorts the list in place by tag ("#" last, the server's order kept within a letter), so the
     * adapter and the decoration sharing it show the same order.
     */
    public IndexBar setmSourceDatas(List<CityDto> mSourceDatas) {
        this.mSourceDatas = mSourceDatas;
        Collections.sort(mSourceDatas, new Comparator<CityDto>() {
            @Override
            public int compare(CityDto o1, CityDto o2) {
                String tag1 = getTag(o1);
                String tag2 = getTag(o2);
                if (tag1.equals(tag2)) {
                    return 0;
                }
                // The # checks come before compareTo because '#' sorts before 'A' in character
                // order and would otherwise come first.
                if (tag1.equals("#")) {
                    return 1;
                }
                if (tag2.equals("#")) {
                    return -1;
                }
                return tag1.compareTo(tag2);
            }
        });
        initIndexDatas();
        return this;
    }

    /**
     * true shows only the letters that cities have; false the whole A-Z.
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        initIndexDatas();
        return this;
    }

    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    private void initIndexDatas() {
        mIndexDatas.clear();
        if (isNeedRealIndex && mSourceDatas != null) {
            for (CityDto cityDto : mSourceDatas) {
                String tag = getTag(cityDto);
                // The list is already sorted, so first-seen order is A to Z with # last; contains
                // keeps one entry per letter.
                if (!mIndexDatas.contains(tag)) {
                    mIndexDatas.add(tag);
                }
            }
        } else {
            mIndexDatas.addAll(Arrays.asList(INDEX_STRING));
        }
        invalidate();
    }

    private float getGapHeight() {
        // Each letter gets an equal slice of the padded height, and max(..., 1) avoids dividing by
        // zero with no letters; e.g. 540 px and 27 letters give 20 px cells.
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / Math.max(mIndexDatas.size(), 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gapHeight = getGapHeight();
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // Centres each letter in its cell: ascent is negative and descent positive, so a 20 px
        // cell with ascent -10 and descent 3 gives a baseline of 10 - (-7) / 2 = 13.5.
        float baseline = gapHeight / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, getPaddingTop() + gapHeight * i + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(Color.parseColor("#33000000"));
                // Truncating y over the cell height picks the cell, e.g. with 20 px cells y = 45
                // gives index 2, C in the full list.
                int index = (int) ((event.getY() - getPaddingTop()) / getGapHeight());
                // Clamping keeps a finger dragged above or below the bar on the first or last
                // letter.
                index = Math.max(0, Math.min(index, mIndexDatas.size() - 1));
                String tag = mIndexDatas.get(index);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(VISIBLE);
                    mPressedShowTextView.setText(tag);
                }
                scrollToTag(tag);
                break;
            // Up, cancel and any other action clear the highlight and hide the hint.
            default:
                setBackgroundColor(Color.TRANSPARENT);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(GONE);
                }
                break;
        }
        // Claiming the whole gesture keeps the move events coming to this view.
        return true;
    }

    private void scrollToTag(String tag) {
        // Nothing to scroll until both setmLayoutManager and setmSourceDatas have been called.
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        // In full A-Z mode a letter without cities finds no match and the list stays where it is.
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(getTag(mSourceDatas.get(i)))) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
