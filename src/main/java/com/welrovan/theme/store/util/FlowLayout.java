/*
 * Measures every child, then one routine, place(), computes the total height during measuring and
 * positions the children during layout, so both phases agree on the rows. select() marks only the
 * child at the given index as selected and remembers that index.
 */
package com.welrovan.theme.store.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Lays its children out in rows, wrapping to the next row; one child may be selected. */
public class FlowLayout extends ViewGroup {
    public int selectedIndex = -1;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Selects child index (-1: none). */
    public void select(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children get an unspecified height so each reports its natural size.
        measureChildren(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
        int height = place(MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight(), false);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /** Puts the children in rows of at most maxWidth (laying them out if layout); returns the height. */
    private int place(int maxWidth, boolean layout) {
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Wraps only if the row already holds a child, so an over-wide child gets a row to
            // itself; with maxWidth 100, widths 60 and 50 put the second on a new row.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // Adds the last row, which never wraps; no children gives 0.
        return y + rowHeight;
    }
}
