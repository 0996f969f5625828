package com.belritra.base.util;

import android.graphics.PointF;
import android.graphics.RectF;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A helper class for json object
 */
public class JsonHelper {
    /**
     * An absent key returns defaultValue, but a present value that getString cannot return as a
     * string throws instead of falling back to the default.
     */
    public static String getStringOr(JSONObject json, String field, String defaultValue) throws JsonValidationException {
        if (!json.has(field)) {
            return defaultValue;
        }

        try {
            return json.getString(field);
        } catch (JSONException e) {
            throw new JsonValidationException("'" + field + "' must be a string");
        }
    }

    /**
     * A null rect gives null. The output uses the same x/y/width/height keys that getRectF's
     * object form reads. For example, RectF(10, 20, 110, 70) becomes x 10, y 20, width 100, height
     * 50.
     */
    public static JSONObject rectToJson(RectF rect) throws JSONException {
        if (rect == null) return null;
        JSONObject data = new JSONObject();
        data.put("x", rect.left);
        data.put("y", rect.top);
        data.put("width", rect.width());
        data.put("height", rect.height());
        return data;
    }

    /**
     * An absent key returns null, so callers must check for null. A present value that is not an
     * object throws.
     */
    public static JSONObject getObject(JSONObject json, String field) throws JsonValidationException {
        if (!json.has(field)) {
            return null;
        }

        try {
            return json.getJSONObject(field);
        } catch (JSONException e) {
            throw new JsonValidationException("'" + field + "' must be an object");
        }
    }

    /**
     * checks if the given key exists in the json object.
     * throws JsonValidationException if required is true and the key does not exist.
     */
    public static boolean checkKeyExists(JSONObject json, String key, boolean required) throws JsonValidationException {
        if (!json.has(key)) {
            if (required) {
                throw new JsonValidationException("'" + key + "' does not exist");
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Both a missing key and a non-integer value end in a JsonValidationException, and required
     * only changes which message is used. There is no default value.
     */
    public static int getIntValue(JSONObject json, String key, boolean required) throws JsonValidationException {
        if (checkKeyExists(json, key, required)) {
            try {
                return json.getInt(key);
            } catch (JSONException e) { /* throw exception after if */ }
        }

        throw new JsonValidationException("'" + key + "' must be an integer");
    }
    
    /**
     * The key is always required here, unlike the getters that take a required flag.
     */
    public static boolean getBoolean(JSONObject json, String key) throws JsonValidationException 
    {
        if (!json.has(key)) { throw new JsonValidationException("'" + key + "' does not exist"); }
        try { return json.getBoolean(key); }
        catch (JSONException e) { throw new JsonValidationException("'" + key + "' must be a boolean"); }       
    }

    public static double getDoubleValue(JSONObject json, String key, boolean required) throws JsonValidationException 
    {
        if (checkKeyExists(json, key, required)) {
            try {  return json.getDouble(key); } 
            catch (JSONException e) { /* throw exception after if */ }       
        }
        throw new JsonValidationException("'" + key + "' must be a double");
    }
    
    /**
     * Same checks as getIntValue with required set to true, but the type-mismatch message says
     * "int".
     */
    public static int getInt(JSONObject json, String key) throws JsonValidationException 
    {
        if (!json.has(key)) { throw new JsonValidationException("'" + key + "' does not exist"); }
        try { return json.getInt(key); }
        catch (JSONException e) { throw new JsonValidationException("'" + key + "' must be an int"); }
    }

    /**
     * Accepts either [x, y] or {"x": .., "y": ..}, with doubles narrowed to float. An array of any
     * other length falls through to the object attempt and then to the final exception.
     */
    public static PointF getPointF(JSONObject json, String key, boolean required) throws JsonValidationException {
        if (checkKeyExists(json, key, required)) {
            // try to get the value as array
            try {
                JSONArray array = json.getJSONArray(key);
                if (array != null && array.length() == 2) {
                    return new PointF((float)array.getDouble(0),
                            (float)array.getDouble(1));
                }
            } catch (JSONException e) {
                /* since this might not have been an array, an exception is valid at this point. */
            }

            // try to get the value as object
            try {
                // A missing or non-numeric "x" or "y" throws its own JsonValidationException from
                // checkKeyExists or getDoubleValue. That exception is not caught below, so the
                // caller sees that message rather than the final one.
                JSONObject obj = json.getJSONObject(key);
                if (obj != null
                    && checkKeyExists(obj, "x", true)
                    && checkKeyExists(obj, "y", true)) {
                    return new PointF((float) getDoubleValue(obj, "x", true),
                            (float) getDoubleValue(obj, "y", true));
                }
            } catch (JSONException e) {
                /* since this might not have been an object, an exception is valid at this point. */
            }
        }

        throw new JsonValidationException("'" + key + "' does not exist or is not an object or an array of size 2");
    }

    /**
     * Both forms hold x, y, width and height, not right and bottom. For example, [10, 20, 100, 50]
     * gives RectF(10, 20, 110, 70). A non-numeric array element makes the object attempt run,
     * which then fails with the final message.
     */
    public static RectF getRectF(JSONObject json, String key, boolean required) throws JsonValidationException {
        if (checkKeyExists(json, key, required)) {
            // try to get the value as array
            try {
                JSONArray array = json.getJSONArray(key);
                if (array != null && array.length() == 4) {
                    float x = (float) array.getDouble(0);
                    float y = (float) array.getDouble(1);
                    // Width and height are offsets from the origin, so they are added to x and y
                    // to get the right and bottom edges.
                    float right = (float) array.getDouble(2) + x;
                    float bottom = (float) array.getDouble(3) + y;

                    return new RectF(x, y, right, bottom);
                }
            } catch (JSONException e) {
                /* since this might not have been an array, an exception is valid at this point. */
            }

            // try to get the value as object
            try {
                // As in getPointF, a missing or non-numeric field escapes with its own message,
                // not the one at the end.
                JSONObject obj = json.getJSONObject(key);
                if (obj != null
                        && checkKeyExists(obj, "x", true)
                        && checkKeyExists(obj, "y", true)
                        && checkKeyExists(obj, "width", true)
                        && checkKeyExists(obj, "height", true)) {
                    float x = (float) getDoubleValue(obj, "x", true);
                    float y = (float) getDoubleValue(obj, "y", true);
                    float right = (float) getDoubleValue(obj, "width", true) + x;
                    float bottom = (float) getDoubleValue(obj, "height", true) + y;

                    return new RectF(x, y, right, bottom);
                }
            } catch (JSONException e) {
                /* since this might not have been an object, an exception is valid at this point. */
            }
        }

        throw new JsonValidationException("'" + key + "' must either be an object, or an array of size 4");
    }
}
