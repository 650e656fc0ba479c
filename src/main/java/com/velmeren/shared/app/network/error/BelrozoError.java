/*
 * Looks up an error code in the bundled error_codes.json asset and wraps the matching entry. from
 * reads the asset through loadFromAssets, parses it with Gson into an array of Error, keeps the
 * first entry whose code equals the given one, and passes that entry's Android tracking event to
 * AdjustHelper. The asset is read and parsed again on every call, with nothing cached between
 * lookups.
 */
package com.velmeren.shared.app.network.error;

import android.content.Context;
import android.util.Log;

import br.com.galdevia.androidlinq.Linq;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import common.android.utils.analytics.AdjustHelper;

import java.io.IOException;
import java.io.InputStream;

public class BelrozoError {
	
	private static final String TAG = BelrozoError.class.getSimpleName();

	/**
	 * Null when from found no entry with the requested code, so callers must check it before
	 * reading its fields.
	 */
	public Error error;
	
	public static BelrozoError from(Context context, String errorCode) {
		Log.v(TAG, "[from] errorCode="+errorCode);
		
		String jsonString = loadFromAssets(context, "error_codes.json");
		
		Gson gson = new Gson();
		Error[] errors = gson.fromJson(jsonString, Error[].class);
		// firstOrNull keeps the first match when codes repeat and yields null when none match. For
		// example, a code absent from the asset leaves error null. equals is called on errorCode,
		// so a null code throws once the array has any entry.
		BelrozoError error = new BelrozoError()
			.setError(
				Linq.stream(errors)
				.where(e -> errorCode.equals(e.code))
				.firstOrNull());
		
		// Tracking is skipped when nothing matched. Since isCircle always returns true, the TC
		// Android event is the one sent.
		if (error.error != null) {
			AdjustHelper.trackEvent(isCircle() ? error.error.adjustTCAndroid : error.error.adjustQDEAndroid);
		}
		
		return error;
	}

	private BelrozoError setError(Error error) {
		this.error = error;
		return this;
	}

	/**
	 * Sizes the buffer from available(), fills it with one read, and decodes it with the platform
	 * default charset. On IOException it prints the trace and returns an empty string instead of
	 * throwing.
	 */
	static String loadFromAssets(Context context, String fileName) {
		String json = "";
		try {
			InputStream is = context.getAssets().open(fileName);
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			json = new String(buffer);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return json;
	}
	
	private static boolean isCircle() {
		return true;
	}

	public static class Error {

		/**
		 * The JSON keys must match exactly as written, and "Wert" fills code, the field that from
		 * compares against.
		 */
		@SerializedName("Kürzel")
		String abbreviation;
		
		@SerializedName("Wert")
		String code;
		
		@SerializedName("AdjustEvent")
		String adjustEvent;
		
		@SerializedName("AdjustQDEAndroid")
		String adjustQDEAndroid;
		
		@SerializedName("AdjustQDEiOS")
		String adjustQDEiOS;
		
		@SerializedName("AdjustTCAndroid")
		String adjustTCAndroid;
		
		@SerializedName("AdjustTCiOS")
		String adjustTCiOS;

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;

			Error aError = (Error) o;

			if (code != null ? !code.equals(aError.code) : aError.code != null) return false;
			if (abbreviation != null ? !abbreviation.equals(aError.abbreviation) : aError.abbreviation != null)
				return false;
			if (adjustEvent != null ? !adjustEvent.equals(aError.adjustEvent) : aError.adjustEvent != null)
				return false;
			if (adjustQDEAndroid != null ? !adjustQDEAndroid.equals(aError.adjustQDEAndroid) : aError.adjustQDEAndroid != null)
				return false;
			if (adjustQDEiOS != null ? !adjustQDEiOS.equals(aError.adjustQDEiOS) : aError.adjustQDEiOS != null)
				return false;
			if (adjustTCAndroid != null ? !adjustTCAndroid.equals(aError.adjustTCAndroid) : aError.adjustTCAndroid != null)
				return false;
			return adjustTCiOS != null ? adjustTCiOS.equals(aError.adjustTCiOS) : aError.adjustTCiOS == null;

		}

		/**
		 * Mixes the same seven fields as equals, in order, with a multiplier of 31, so equal
		 * entries hash alike. A null field counts as 0.
		 */
		@Override
		public int hashCode() {
			int result = code != null ? code.hashCode() : 0;
			result = 31 * result + (abbreviation != null ? abbreviation.hashCode() : 0);
			result = 31 * result + (adjustEvent != null ? adjustEvent.hashCode() : 0);
			result = 31 * result + (adjustQDEAndroid != null ? adjustQDEAndroid.hashCode() : 0);
			result = 31 * result + (adjustQDEiOS != null ? adjustQDEiOS.hashCode() : 0);
			result = 31 * result + (adjustTCAndroid != null ? adjustTCAndroid.hashCode() : 0);
			result = 31 * result + (adjustTCiOS != null ? adjustTCiOS.hashCode() : 0);
			return result;
		}

		@Override
		public String toString() {
			return "Error{" +
					"code='" + code + '\'' +
					", abbreviation='" + abbreviation + '\'' +
					", adjustEvent='" + adjustEvent + '\'' +
					", adjustQDEAndroid='" + adjustQDEAndroid + '\'' +
					", adjustQDEiOS='" + adjustQDEiOS + '\'' +
					", adjustTCAndroid='" + adjustTCAndroid + '\'' +
					", adjustTCiOS='" + adjustTCiOS + '\'' +
					'}';
		}

	}
}
