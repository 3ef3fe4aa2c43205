/*
 * Holds one shared Gson and one JsonParser for callers to reuse, and parses text into a Gson
 * JsonObject or JsonArray.
 */
package com.priteria.redbook.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class JsonUtils {
	private static final Gson GSON = new Gson();

	private static final JsonParser JSON_PARSER = new JsonParser();

	public static JsonObject createJsonObject(String jsonText)
	{
		// getAsJsonObject throws if the parsed text is not a JSON object.
		return JSON_PARSER.parse(jsonText).getAsJsonObject();
	}

	public static JsonArray createJsonArray(String arrayText)
	{
		return JSON_PARSER.parse(arrayText).getAsJsonArray();
	}
	public static final Gson getGson()
	{
		return GSON;
	}
}
