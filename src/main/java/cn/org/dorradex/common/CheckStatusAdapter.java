package cn.org.dorradex.common;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Gson adapter that writes a CheckStatus as its code string and reads it back; it works only on a
 * Gson instance where it is registered for CheckStatus.
 */
public class CheckStatusAdapter implements JsonSerializer<CheckStatus>,
		JsonDeserializer<CheckStatus> {

	@Override
	public JsonElement serialize(CheckStatus src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(src.getStrCode());
	}

	@Override
	public CheckStatus deserialize(JsonElement json, Type type,
                                        JsonDeserializationContext context) throws JsonParseException {
		// Matching is exact and case-sensitive: "TobeReInspection" matches, but "ToBeReInspection"
		// or any unknown code falls through and the method returns null rather than throwing.
		String code = json.getAsString();
		CheckStatus checkStatus = null;
		switch (code) {
            case "ToBeRectified":
                checkStatus = CheckStatus.TOBERECTIFIED;
                break;
            case "NotPass":
                checkStatus = CheckStatus.NOTPASS;
                break;
            case "TobeReInspection":
                checkStatus = CheckStatus.TOBEREINSPECTION;
                break;
            case "Pass":
                checkStatus = CheckStatus.PASS;
                break;
        }
		return checkStatus;
	}

}
