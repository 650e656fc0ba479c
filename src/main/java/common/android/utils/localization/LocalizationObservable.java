/*
 * Marks itself changed before each no-argument notify, so every registered observer is always
 * called.
 */
package common.android.utils.localization;

import java.util.Observable;

public class LocalizationObservable extends Observable {

    @Override
    public void notifyObservers() {
        this.setChanged();
        super.notifyObservers();
    }
}
