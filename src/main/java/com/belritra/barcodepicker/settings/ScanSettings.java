/*
 * Holds scan options: portrait and landscape areas as RectF, an optional regex, an optional
 * character whitelist, and an extras map. The JSON constructor stores fonts and the
 * blurrinessFilter flag in that map. Settings can be built from JSON, written back with toJson,
 * and duplicated with copy or clone. Keys missing from the JSON keep the field defaults. toJson
 * writes only non-null or enabled optional values, so a false blurrinessFilter is not written and
 * reads back as absent.
 */
package com.belritra.barcodepicker.settings;

import android.graphics.RectF;

import com.belritra.base.util.JsonHelper;
import com.belritra.base.util.JsonValidationException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings of the engine.
 */
public class ScanSettings {
    /**
     * Given as RectF(left, top, right, bottom); copy copies both rectangles by value.
     */
    public RectF portraitArea = new RectF(0, 0.4f, 1.0f, 0.6f);
    public RectF landscapeArea = new RectF(0, 0.375f, 1.0f, 0.625f);
    public Pattern regex = null;
    public CharacterWhitelist characterWhitelist = null;

    /**
     * The JSON constructor stores fonts as a Set of String and blurrinessFilter as a Boolean.
     * toJson casts to exactly these types, so putExtra under those keys with other types makes
     * toJson throw ClassCastException.
     */
    private HashMap<String, Object> extras = new HashMap<String, Object>();

    /**
     * Default constructor (for cloning purposes).
     */
    public ScanSettings() {
    }

    /**
     * Constructor with explicit settings.
     * @param regex The regex pattern
     */
    public ScanSettings(Pattern regex) {
        this.regex = regex;
    }

    /**
     * Keys absent from json keep the defaults set by this(). A bad regex, a non-array fonts or a
     * non-boolean blurrinessFilter throws JsonValidationException.
     */
    public ScanSettings(JSONObject json) throws JsonValidationException {
        this();
        if (JsonHelper.checkKeyExists(json, "areaPortrait", false)) {
            this.portraitArea = JsonHelper.getRectF(json, "areaPortrait", false);
        }
        if (JsonHelper.checkKeyExists(json, "areaLandscape", false)) {
            this.landscapeArea = JsonHelper.getRectF(json, "areaLandscape", false);
        }
        if (JsonHelper.checkKeyExists(json, "regex", false)) {
            try {
                this.regex = Pattern.compile(JsonHelper.getStringOr(json, "regex", ""));
            } catch (PatternSyntaxException e) {
                throw new JsonValidationException("'regex' must be a valid regular expression");
            }
        }

        if (JsonHelper.checkKeyExists(json, "characterWhitelist", false)) {
            // Unlike the other keys, a characterWhitelist that is not a JSON object only prints
            // the exception and leaves the whitelist null instead of failing.
            try {
                this.characterWhitelist = new CharacterWhitelist(json.getJSONObject("characterWhitelist"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (JsonHelper.checkKeyExists(json, "fonts", false)) {
            try {
                JSONArray jsonFonts = json.getJSONArray("fonts");
                Set<String> fonts = new HashSet<String>();
                // Non-string elements are skipped silently, and duplicate names collapse in the
                // Set.
                for (int i = 0; i < jsonFonts.length(); i++) {
                    Object object = jsonFonts.get(i);
                    if (object instanceof String) {
                        fonts.add((String) object);
                    }
                }
                this.extras.put("fonts", fonts);
            } catch (JSONException e) {
                throw new JsonValidationException("'fonts' must be an array");
            }
        }

        if (JsonHelper.checkKeyExists(json, "blurrinessFilter", false)) {
            try {
                // org.json's getBoolean also accepts the strings true and false,
                // case-insensitively.
                Boolean enabled = json.getBoolean("blurrinessFilter");
                this.extras.put("blurrinessFilter", enabled);
            } catch (JSONException e) {
                throw new JsonValidationException("'blurrinessFilter' must be a boolean");
            }
        }
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("areaPortrait", JsonHelper.rectToJson(portraitArea));
        json.put("areaLandscape", JsonHelper.rectToJson(landscapeArea));
        if (regex != null) {
            // Pattern.toString gives only the source pattern, so flags passed to Pattern.compile
            // are not written.
            json.put("regex", regex.toString());
        }
        if (characterWhitelist != null) {
            json.put("characterWhitelist", characterWhitelist.toJson());
        }

        Set<String> fonts = (Set<String>) extras.get("fonts");
        if (fonts != null) {
            JSONArray fontsJson = new JSONArray();
            for (String font : fonts) {
                fontsJson.put(font);
            }
            json.put("fonts", fontsJson);
        }

        Boolean blurrinessFilter = (Boolean) extras.get("blurrinessFilter");
        // Only true is written; a false flag is dropped.
        if (blurrinessFilter != null && blurrinessFilter) {
            json.put("blurrinessFilter", blurrinessFilter);
        }

        return json;
    }

    /**
     * @hide
     */
    public ScanSettings copy() {
        // The two areas are copied into the new object's rectangles, but regex, whitelist and the
        // extras map are shared. A putExtra on either copy is therefore seen by both.
        ScanSettings s = new ScanSettings();
        s.landscapeArea.set(landscapeArea);
        s.portraitArea.set(portraitArea);
        s.regex = regex;
        s.characterWhitelist = characterWhitelist;
        s.extras = extras;
        return s;
    }

    /** @hide */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Returns copy() without calling Object.clone, so the same sharing applies.
        return copy();
    }
}
