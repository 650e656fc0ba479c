/*
 * Three call-availability states whose toString returns text looked up from a string resource
 * instead of the constant name, so use name() or the constant itself, not toString, as a stable
 * key.
 */
package com.velmeren.shared.app.model.expert;

import com.thecircle.R;

import common.android.utils.localization.Localization;

public enum CallAvailability {
    AVAILABLE {
        @Override
        public String toString() {
            return Localization.getString(R.string.expert_status_available);
        }
    },
    QUEUE {
        @Override
        public String toString() {
            return Localization.getString(R.string.expert_status_busy);
        }
    },
    OFFLINE {
        @Override
        public String toString() {
            return Localization.getString(R.string.expert_status_not_available);
        }
    }
}
