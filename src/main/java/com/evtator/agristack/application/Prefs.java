/*
 * Keeps the app's saved state in one private SharedPreferences file, read and written through
 * typed getters and setters. Every setter opens its own editor and calls apply(), which updates
 * memory at once and writes to disk in the background. Every getter has a fixed default: null for
 * strings, 0 for ints and false for the session-out flag. JSON lists use a "json_" key prefix so
 * they cannot collide with the plain keys. App.onCreate builds the single instance and publishes
 * it as mPrefs.
 */
package com.evtator.agristack.application;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's saved state over SharedPreferences, as a bean: both mPrefs.x = v and mPrefs.setX(v) work from Kotlin. */
public class Prefs {
    /**
     * Opened once per Prefs instance; every read and write below goes to this one named file.
     */
    private final SharedPreferences prefs;

    public Prefs(Context context) {
        // MODE_PRIVATE limits the file to this app.
        prefs = context.getSharedPreferences("agristack_prefs", Context.MODE_PRIVATE);
    }

    /**
     * An absent key reads as null, so callers of the string getters must handle null.
     */
    private String str(String key) { return prefs.getString(key, null); }
    /**
     * Each call is its own edit and apply, so a run of setters makes separate writes, not one
     * batch.
     */
    private void str(String key, String value) { prefs.edit().putString(key, value).apply(); }
    /**
     * An absent key reads as 0, so a stored 0 and a never-set code look the same.
     */
    private int num(String key) { return prefs.getInt(key, 0); }
    private void num(String key, int value) { prefs.edit().putInt(key, value).apply(); }

    /** A stored reference list or response, as JSON, one key a list. */
    public String getJson(String key) { return str("json_" + key); }
    /**
     * Example: setJson("banks", s) stores s under "json_banks", and getJson("banks") returns null
     * until that happens.
     */
    public void setJson(String key, String json) { str("json_" + key, json); }

    /**
     * Removes only the token, user id and user name, in one shared edit; the profile fields,
     * location codes, device id, language and JSON lists stay.
     */
    public void clearSession() { prefs.edit().remove("token").remove("userId").remove("userName").apply(); }

    /**
     * Reads false when it has never been set.
     */
    public boolean getSessionOut() { return prefs.getBoolean("sessionOut", false); }
    public void setSessionOut(boolean value) { prefs.edit().putBoolean("sessionOut", value).apply(); }
    /**
     * RetrofitBuilderNew reads this on every request; a null or empty token means no Authorization
     * header is sent.
     */
    public String getToken() { return str("token"); }
    public void setToken(String value) { str("token", value); }
    /**
     * Reads 0 before login and after clearSession.
     */
    public int getUserId() { return num("userId"); }
    public void setUserId(int value) { num("userId", value); }
    public String getUserName() { return str("userName"); }
    public void setUserName(String value) { str("userName", value); }
    public String getFullName() { return str("fullName"); }
    public void setFullName(String value) { str("fullName", value); }
    public String getMobileNumber() { return str("mobileNumber"); }
    public void setMobileNumber(String value) { str("mobileNumber", value); }
    public String getEmail() { return str("email"); }
    public void setEmail(String value) { str("email", value); }
    public String getAadhaarNumber() { return str("aadhaarNumber"); }
    public void setAadhaarNumber(String value) { str("aadhaarNumber", value); }
    public String getRole() { return str("role"); }
    public void setRole(String value) { str("role", value); }
    public String getDeviceId() { return str("deviceId"); }
    public void setDeviceId(String value) { str("deviceId", value); }
    public String getLanguage() { return str("language"); }
    public void setLanguage(String value) { str("language", value); }
    /**
     * The four location codes read 0 until they are set.
     */
    public int getStateCode() { return num("stateCode"); }
    public void setStateCode(int value) { num("stateCode", value); }
    public int getDistrictCode() { return num("districtCode"); }
    public void setDistrictCode(int value) { num("districtCode", value); }
    public int getTalukaCode() { return num("talukaCode"); }
    public void setTalukaCode(int value) { num("talukaCode", value); }
    public String getRejectRemark() { return str("rejectRemark"); }
    public void setRejectRemark(String value) { str("rejectRemark", value); }
    public int getVillageCode() { return num("villageCode"); }
    public void setVillageCode(int value) { num("villageCode", value); }
}
