/*
 * Tells DiffUtil how an old and a new list of TimeSlot differ, so a RecyclerView adapter updates
 * only the affected rows. Two slots count as the same item when both their validFrom and validTo
 * values are equal.
 */
package com.velmeren.shared.app.ui.expertCallback;

import androidx.recyclerview.widget.DiffUtil;

import com.velmeren.shared.app.model.call.TimeSlot;

import java.util.List;
import java.util.Objects;

public class TimeslotsDiffCallback extends DiffUtil.Callback {

    private final List<TimeSlot> mOldList;
    private final List<TimeSlot> mNewList;

    public TimeslotsDiffCallback(List<TimeSlot> oldList, List<TimeSlot> newList) {
        mOldList = oldList;
        mNewList = newList;
    }


    @Override
    public int getOldListSize() {
        return mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewList.size();
    }

    /**
     * Identity is the pair of bounds, not the object reference. For example, two separately built
     * slots from 9:00 to 10:00 match, while 9:00–10:00 and 9:00–11:00 do not; Objects.equals also
     * treats two null bounds as equal.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(mOldList.get(oldItemPosition).getValidFrom(), mNewList.get(newItemPosition).getValidFrom()) &&
               Objects.equals(mOldList.get(oldItemPosition).getValidTo(), mNewList.get(newItemPosition).getValidTo());

    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        TimeSlot oldSlot = mOldList.get(oldItemPosition);
        TimeSlot newSlot = mNewList.get(newItemPosition);

        // Compares the same two bounds as areItemsTheSame. Null bounds are tolerated
        // here.
        return Objects.equals(oldSlot.getValidFrom(), newSlot.getValidFrom()) &&
                Objects.equals(oldSlot.getValidTo(), newSlot.getValidTo());
    }

    /**
     * The inherited payload is null, so DiffUtil passes no partial-update data and a changed row
     * is rebound in full.
     */
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
