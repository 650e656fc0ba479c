package common.android.utils.hawk;

/**
 * One value as the old (version 1) Hawk storage kept it: the stored text split into its type
 * information and its Base64 cipher text.
 */
final class DataInfo {

    /**
     * The class of the stored value as recorded with it, or null when none was recorded.
     */
    final String className;

    final String cipherText;

    DataInfo(String className, String cipherText) {
        this.className = className;
        this.cipherText = cipherText;
    }
}
