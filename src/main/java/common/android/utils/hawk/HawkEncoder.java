package common.android.utils.hawk;

import com.orhanobut.hawk.Parser;

import java.nio.charset.StandardCharsets;

/**
 * Turns the decoded bytes of an old Hawk value (JSON text) back into the value: an object of the
 * class recorded with it when that class exists, else the text itself.
 */
final class HawkEncoder implements Encoder {

    private final Parser parser;

    HawkEncoder(Parser parser) {
        this.parser = parser;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T decode(byte[] content, DataInfo info) throws Exception {
        String json = new String(content, StandardCharsets.UTF_8);
        if (info.className == null) {
            return (T) json;
        }
        Class<?> type;
        try {
            type = Class.forName(info.className);
        } catch (ClassNotFoundException e) {
            return (T) json;
        }
        if (type == String.class) {
            return (T) json;
        }
        return parser.fromJson(json, type);
    }
}
