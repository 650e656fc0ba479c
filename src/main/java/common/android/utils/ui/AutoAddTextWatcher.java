/*
 * Regroups an EditText's text after every edit: it strips all separators, then rebuilds the text
 * with one separator before each character whose index in the stripped text is among the
 * positions. The formatting flag stops the replace this makes from being formatted again.
 */
package common.android.utils.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups what is typed: inserts the separator after the given numbers of characters (counted
 * without separators), e.g. " " after 4, 8, 12 gives "1234 5678 9012 3456".
 */
public class AutoAddTextWatcher implements TextWatcher {

    private final EditText editText;
    private final String separator;
    private final int[] positions;
    private boolean formatting;

    public AutoAddTextWatcher(EditText editText, String separator, int... positions) {
        this.editText = editText;
        this.separator = separator;
        this.positions = positions;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;
        String raw = s.toString().replace(separator, "");
        StringBuilder grouped = new StringBuilder();
        // With positions 4, 8, 12, typing "12345" gives raw "12345"; at index 4 a separator goes
        // in first, giving "1234 5".
        for (int i = 0; i < raw.length(); i++) {
            for (int position : positions) {
                if (i == position) {
                    grouped.append(separator);
                    // break keeps a position listed twice from adding two separators.
                    break;
                }
            }
            grouped.append(raw.charAt(i));
        }
        String text = grouped.toString();
        if (!text.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), text);
            formatting = false;
            // The cursor goes to the end of the text, wherever the edit was made.
            editText.setSelection(Math.min(s.length(), editText.length()));
        }
    }
}
