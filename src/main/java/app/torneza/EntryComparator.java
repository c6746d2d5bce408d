/*
 * Orders ImageItem values by their image field through ComparisonUtils.compare; every mode value
 * gives the same comparison, and arguments that are not ImageItem fail with ClassCastException.
 */
package app.torneza;

import java.util.Comparator;

import app.result.ImageItem;

import comparison.ComparisonUtils;

public final class EntryComparator implements Comparator {
    public final int mode;

    public EntryComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return ComparisonUtils.compare(((ImageItem) obj).image, ((ImageItem) obj2).image);
            default:
                return ComparisonUtils.compare(((ImageItem) obj).image, ((ImageItem) obj2).image);
        }
    }
}
