/*
 * Parses a response body as JSON with Gson, from either an input stream or a byte array, and
 * passes the parsed tree to the subclass's parseResponseGSON, which builds the typed result.
 */
package common.android.utils.network.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import common.android.utils.network.Request;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class GsonRequest<T> extends Request<T>
{
	@Override
	public T parseResponse(InputStream result) throws Exception
	{
		return parseResponseGSON(new JsonParser().parse(new BufferedReader(new InputStreamReader(result))));
	}

	@Override
	public T parseResponse(byte[] result) throws Exception
	{
		// Null or zero-length bytes are rejected with IllegalArgumentException instead of reaching
		// the parser; the stream overload has no such check.
		if (result != null && result.length >= 1)
		{
			// new String(result) decodes the bytes with the platform default charset.
			return parseResponseGSON(new JsonParser().parse(new String(result)));
		}
		else
		{
			throw new IllegalArgumentException("parseResponse: result empty");
		}
    }


    abstract public T parseResponseGSON(JsonElement resultGSON) throws Exception;
}
