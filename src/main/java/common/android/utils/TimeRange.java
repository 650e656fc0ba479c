/*
 * Holds a day-and-month span with no year in four final ints. Instances compare by value, so they
 * can act as keys in hash-based collections. equals and hashCode read the same four fields, so
 * equal ranges always share a hash.
 */
package common.android.utils;

public class TimeRange {
    public final int startDay;
    public final int startMonth;
    public final int endDay;
    public final int endMonth;

    public TimeRange(int startDay, int startMonth, int endDay, int endMonth) {
        this.startDay = startDay;
        this.startMonth = startMonth;
        this.endDay = endDay;
        this.endMonth = endMonth;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class must match exactly, so a subclass instance never equals a plain TimeRange,
        // even when all four fields match.
        if (obj != null && TimeRange.class == obj.getClass()) {
            TimeRange other = (TimeRange) obj;
            if (this.startDay != other.startDay) {
                return false;
            }
            if (this.startMonth != other.startMonth) {
                return false;
            }
            if (this.endDay != other.endDay) {
                return false;
            }
            if (this.endMonth != other.endMonth) {
                return false;
            }
            return  true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with factor 31. For example, (1, 2, 3, 4) gives 1, then 33,
        // then 1026, then 31810.
        int result = startDay;
        result = 31 * result + startMonth;
        result = 31 * result + endDay;
        result = 31 * result + endMonth;
        return result;
    }

    @Override
    public String toString() {
        return "TimeRange{" +
            "startDay=" + startDay +
            ", startMonth=" + startMonth +
            ", endDay=" + endDay +
            ", endMonth=" + endMonth +
            '}';
    }
}
