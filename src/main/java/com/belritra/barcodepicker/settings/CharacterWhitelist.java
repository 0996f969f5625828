/*
 * Holds the allowed characters as a char array and converts them to and from a JSON object under
 * the single key characters. toJson and the JSON constructor round-trip the same string.
 */
package com.belritra.barcodepicker.settings;

import com.belritra.base.util.JsonHelper;
import com.belritra.base.util.JsonValidationException;

import org.json.JSONException;
import org.json.JSONObject;

public class CharacterWhitelist {
    private static final String JSON_CHARACTERS_KEY = "characters";

    private char[] characters = new char[0];

    public CharacterWhitelist(String characters) {
        this.characters = characters.toCharArray();
    }

    CharacterWhitelist(JSONObject json) throws JsonValidationException {
        // A missing key gives an empty whitelist.
        String characters = JsonHelper.getStringOr(json, JSON_CHARACTERS_KEY, "");
        this.characters = characters.toCharArray();
    }

    /**
     * Returns the stored array itself, so writes by the caller change this whitelist.
     */
    public char[] getCharacters() {
        return characters;
    }

    JSONObject toJson() throws JSONException {
        JSONObject whitelistJson = new JSONObject();
        whitelistJson.put(JSON_CHARACTERS_KEY, new String(characters));
        return whitelistJson;
    }
}
