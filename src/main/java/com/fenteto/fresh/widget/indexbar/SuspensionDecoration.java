/*
 * Draws letter title bars for a RecyclerView whose rows are the cities in mDatas, so mDatas must
 * hold the same order as the adapter, the one IndexBar.setmSourceDatas sorted. getItemOffsets
 * leaves mTitleHeight of space above each row that starts a letter, onDraw paints that row's bar
 * into the gap under the rows, and onDrawOver paints the first visible row's bar over everything
 * at the top. isFirstOfSection compares a row's tag with the one before it, so the bars are right
 * only while the list stays sorted.
 */
package com.fenteto.fresh.widget.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenteto.fresh.dto.CityDto;

import java.util.List;

/**
 * Section headers of the city list: a title bar with the first letter (IndexBar.getTag) above the
 * first city of each letter, and the current letter's bar held at the top while the list scrolls.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private List<CityDto> mDatas;
    private int mTitleHeight;
    private int mColorTitleBg = Color.parseColor("#F5F5F5");
    private int mColorTitleFont = Color.parseColor("#333333");
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect mBounds = new Rect();

    public SuspensionDecoration(Context context, List<CityDto> datas) {
        mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        // 30dp and 14dp converted with density, e.g. density 3 gives a 90 px bar and 42 px text;
        // the setters below take pixels.
        mTitleHeight = (int) (30 * density);
        mPaint.setTextSize(14 * density);
    }

    public SuspensionDecoration setmTitleHeight(int mTitleHeight) {
        this.mTitleHeight = mTitleHeight;
        return this;
    }

    public SuspensionDecoration setTitleFontSize(int titleFontSize) {
        mPaint.setTextSize(titleFontSize);
        return this;
    }

    public SuspensionDecoration setColorTitleFont(int colorTitleFont) {
        mColorTitleFont = colorTitleFont;
        return this;
    }

    private boolean isFirstOfSection(int position) {
        // Row 0 always opens a section; any other row does when its tag differs from the previous
        // row's.
        return position == 0 || !IndexBar.getTag(mDatas.get(position)).equals(IndexBar.getTag(mDatas.get(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Rows whose position lies outside mDatas get no gap.
        if (position >= 0 && position < mDatas.size() && isFirstOfSection(position)) {
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            if (position >= 0 && position < mDatas.size() && isFirstOfSection(position)) {
                // The bar fills the gap getItemOffsets reserved, ending where the row's top
                // begins.
                drawTitle(c, parent, child.getTop() - mTitleHeight, IndexBar.getTag(mDatas.get(position)));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The layout manager must be a LinearLayoutManager, or this cast throws.
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (position < 0 || position >= mDatas.size()) {
            return;
        }
        int top = 0;
        // The next letter's bar pushes the held one up as it arrives.
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        if (holder != null && position + 1 < mDatas.size() && isFirstOfSection(position + 1)
                && holder.itemView.getBottom() < mTitleHeight) {
            // With a 90 px bar and the row's bottom at 40, top is -50, so the bar spans -50 to 40
            // and slides up with the row.
            top = holder.itemView.getBottom() - mTitleHeight;
        }
        drawTitle(c, parent, top, IndexBar.getTag(mDatas.get(position)));
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        mPaint.setColor(mColorTitleBg);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, mPaint);
        mPaint.setColor(mColorTitleFont);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // x sits half a bar height in from the left padding; y adds half the measured text height
        // to the bar's middle so the glyphs sit vertically centred.
        c.drawText(tag, parent.getPaddingLeft() + mTitleHeight / 2f, top + mTitleHeight / 2f + mBounds.height() / 2f, mPaint);
    }
}
