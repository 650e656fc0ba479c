/*
 * Moves values from the "HAWK" SharedPreferences file into current Hawk storage one time only.
 * Each stored string is parsed by DataHelper into a DataInfo, its cipher text is Base64-decoded,
 * and HawkEncoder turns the bytes back into an object that is put into Hawk under the same key.
 * Entries that fail to decode are logged and skipped.
 */
package common.android.utils.hawk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.common.android.utils.logging.Logger;
import com.google.gson.Gson;
import com.orhanobut.hawk.GsonParser;
import com.orhanobut.hawk.Hawk;

import java.util.Map;

public class HawkUpgradeUtils {
    private static final String TAG = "HawkUpgradeUtils";

    public static void upgradeToVersion2(Context context) {
        // The flag set at the end makes every later call return here at once.
        if (Hawk.get("IS_MIGRATED", false)) return;

        Encoder encoder = new HawkEncoder(new GsonParser(new Gson()));

        SharedPreferences sharedPreferences = context.getSharedPreferences("HAWK",
                Context.MODE_PRIVATE);
        Map<String, ?> allEntries = sharedPreferences.getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            Log.d(TAG, entry.getKey() + ": " + entry.getValue().toString());

            DataInfo dataInfo = DataHelper.getDataInfo(entry.getValue().toString());
            byte[] bytes = decodeBase64(dataInfo.cipherText);
            // Null means the Base64 decode failed; that entry is not migrated but is still removed
            // by the clear below.
            if (bytes != null) {
                try {
                    Object decode = encoder.decode(bytes, dataInfo);
                    Hawk.put(entry.getKey(), decode);
                    Logger.d(TAG, entry.getKey() + ": migrated");
                } catch (Exception e) {
                    Logger.d(e.getMessage());
                }

            }
        }

        // Clears the whole old file; apply writes asynchronously.
        sharedPreferences.edit().clear().apply();

        Hawk.put("IS_MIGRATED", true);
    }

    private static byte[] decodeBase64(String data) {
        try {
            return Base64.decode(data, Base64.DEFAULT);
        } catch (Exception e) {
            Logger.w(e.getMessage());
        }
        return null;
    }
}
