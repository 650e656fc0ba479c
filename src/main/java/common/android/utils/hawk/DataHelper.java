package common.android.utils.hawk;

/**
 * Reads the stored text of the old Hawk storage: "type information@cipher text" (Base64 has no
 * '@', so the last one separates them); the type information starts with the class name of the
 * value, up to the first '#'.
 */
final class DataHelper {

    private static final char DELIMITER = '@';
    private static final char TYPE_DELIMITER = '#';

    private DataHelper() {
    }

    static DataInfo getDataInfo(String storedText) {
        if (storedText == null) {
            return new DataInfo(null, "");
        }
        int at = storedText.lastIndexOf(DELIMITER);
        if (at < 0) {
            return new DataInfo(null, storedText);
        }
        String typeInfo = storedText.substring(0, at);
        int hash = typeInfo.indexOf(TYPE_DELIMITER);
        String className = hash < 0 ? typeInfo : typeInfo.substring(0, hash);
        return new DataInfo(className.isEmpty() ? null : className, storedText.substring(at + 1));
    }
}
