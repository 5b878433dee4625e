/*
 * Maps list positions to groups from per-group counts: the constructor turns the counts into
 * running start offsets, getPositionForSection reads one back, and getSectionForPosition searches
 * them from the last group down.
 */
package com.android.view;

import android.widget.SectionIndexer;

/**
 * 按分组条数建立的索引：第i组从前面各组条数之和处开始
 */
public class MySectionIndexer implements SectionIndexer {
    private final String[] mSections;
    /** 每组第一条的位置 */
    private final int[] mPositions;
    private final int mCount;

    /**
     * @param sections 分组标题
     * @param counts   各组条数，与sections一一对应
     */
    public MySectionIndexer(String[] sections, int[] counts) {
        if (sections == null || counts == null || sections.length != counts.length) {
            throw new IllegalArgumentException("sections and counts must have the same length");
        }
        mSections = sections;
        mPositions = new int[counts.length];
        int position = 0;
        for (int i = 0; i < counts.length; i++) {
            // Each start is the sum of all earlier counts, so counts {2,0,3} give starts {0,2,2}
            // and a total of 5.
            mPositions[i] = position;
            position += counts[i];
        }
        mCount = position;
    }

    @Override
    public Object[] getSections() {
        return mSections;
    }

    /** 该组第一条的位置；组号越界返回-1 */
    @Override
    public int getPositionForSection(int section) {
        if (section < 0 || section >= mSections.length) {
            return -1;
        }
        return mPositions[section];
    }

    /** 该位置所在的组（跳过空组）；位置越界返回-1 */
    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= mCount) {
            return -1;
        }
        // Scanning from the last group returns the latest group that starts at or before the
        // position, so an empty group sharing its start with the next one is never chosen: with
        // starts {0,2,2}, position 2 yields 2.
        for (int i = mPositions.length - 1; i >= 0; i--) {
            if (mPositions[i] <= position) {
                return i;
            }
        }
        return -1;
    }
}
