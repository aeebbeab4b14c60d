package com.elrador.com.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/**
 * Process-wide singleton over one preferences file; every getter and setter reads or writes that
 * single file.
 */
public final class ElraDorPreferences {

    /* declare class members */
    private final SharedPreferences mSharedPreferences;

    /**
     * One editor is shared by all writers, so staged changes from any caller are committed
     * together by whichever commit runs next.
     */
    private final SharedPreferences.Editor mSharedPreferencesEditor;

    private static ElraDorPreferences appPreferences = null;

    /**
     * Null, so the one-argument getString cannot tell a stored null from a missing key.
     */
    private static final String DEFAULT_STRING = null;

    private static final int DEFAULT_INT = 0;

    private static final long DEFAULT_LONG = 0;

    private static final float DEFAULT_FLOAT = 0;

    private static final boolean DEFAULT_BOOLEAN = false;

    /**
     * Missing keys read through getKeyString come back as "0" rather than null.
     */
    public static final String DEFAULT_KEY = "0";

    /**
     * Private Constructor
     *
     * @param context  Application Context
     * @param fileName Shared Preferences file Name
     */
    private ElraDorPreferences(final Context context,
                                    final String fileName) {
        mSharedPreferences = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);

        // Creating the editor once here means every later write reuses it instead of opening a
        // fresh edit each time.
        mSharedPreferencesEditor = mSharedPreferences.edit();

        // Nothing has been staged yet, so this apply writes no values.
        mSharedPreferencesEditor.apply();
    }

    /**
     * Get the singleton instance of the PreferenceManager class
     *
     * @param context  Application Context
     */
    public static ElraDorPreferences getInstance(final Context context) {
        // Locking on the class object lets only one instance ever be built, even when first calls
        // race.
        synchronized (ElraDorPreferences.class) {
            if (appPreferences == null) {
                // The file name is fixed, so a context passed to later calls is ignored once the
                // instance exists.
                appPreferences = new ElraDorPreferences(context,
                        "Apex_File");
            }
            return appPreferences;
        }
    }

    /**
     * This method will delete all contents of shared preferences
     *
     */
    public void clearAllPrefs() {
        // Clear is outside the instance lock, so it can interleave with a write staged on the
        // shared editor by another thread.
        mSharedPreferencesEditor.clear();
        // Commit writes to disk synchronously on the calling thread and returns only when done.
        mSharedPreferencesEditor.commit();
    }

    /**
     * @param key The name of the preference to retrieve.
     * @return Returns the preference value if it exists, or default value.
     */
    public boolean getBoolean(String key) {
        return mSharedPreferences.getBoolean(key, DEFAULT_BOOLEAN);
    }

    /**
     * @param key          The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or default value.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return mSharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * @param key The name of the preference to retrieve.
     * @return Returns the preference value if it exists, or default value.
     */
    public float getFloat(String key) {
        return mSharedPreferences.getFloat(key, DEFAULT_FLOAT);
    }

    /**
     * @param key The name of the preference to retrieve.
     * @return Returns the preference value if it exists, or default value.
     */
    public int getInt(String key) {
        return mSharedPreferences.getInt(key, DEFAULT_INT);
    }

    /**
     * @param key          The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or default value.
     */
    public int getInt(String key, int defaultValue) {
        return mSharedPreferences.getInt(key, defaultValue);
    }

    /**
     * @param key The name of the preference to retrieve.
     * @return Returns the preference value if it exists, or default value.
     */
    public long getLong(String key) {
        return mSharedPreferences.getLong(key, DEFAULT_LONG);
    }

    /**
     * @param key The name of the preference to retrieve.
     * @return Returns the preference value if it exists, or default value.
     */
    public String getString(String key) {
        return mSharedPreferences.getString(key, DEFAULT_STRING);
    }

    /**
     * @param key          The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or default value.
     */
    public String getString(String key, String defaultValue) {
        return mSharedPreferences.getString(key, defaultValue);
    }

    /**
     * @param key The name of the preference to retrieve.
     * @return Returns the preference value if it exists, or default value.
     */
    public String getKeyString(String key) {
        // Differs from getString only in its default, returning "0" for a missing key instead of
        // null.
        return mSharedPreferences.getString(key, DEFAULT_KEY);
    }

    /**
     * @param key          The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or default value.
     */
    public String getKeyString(String key, String defaultValue) {
        return mSharedPreferences.getString(key, defaultValue);
    }

    /**
     * This method will set a boolean value to the shared preferences
     *
     * @param key      Shared preferences key
     * @param boolenan Value to be set in shared preferences
     */
    public void addOrUpdateBoolean(final String key, final boolean boolenan) {
        // The lock stops another thread's put or remove on the shared editor from slipping between
        // this put and its commit.
        synchronized (ElraDorPreferences.this) {
            mSharedPreferencesEditor.putBoolean(key, boolenan);
            mSharedPreferencesEditor.commit();
        }
    }

    /**
     * This method will set a float value to the shared preferences
     *
     * @param key   Shared preferences key
     * @param fl Value to be set in shared preferences
     */
    public void addOrUpdateFloat(final String key, final float fl) {
        synchronized (ElraDorPreferences.this) {
            mSharedPreferencesEditor.putFloat(key, fl);
            mSharedPreferencesEditor.commit();
        }
    }

    /**
     * This method will set a int value to the shared preferences
     *
     * @param key Shared preferences key
     * @param integer Value to be set in shared preferences
     */
    public void addOrUpdateInt(final String key, final int integer) {
        synchronized (ElraDorPreferences.this) {
            mSharedPreferencesEditor.putInt(key, integer);
            mSharedPreferencesEditor.commit();
        }
    }

    /**
     * This method will set a long value to the shared preferences
     *
     * @param key   Shared preferences key
     * @param lng Value to be set in shared preferences
     */
    public void addOrUpdateLong(final String key, final long lng) {
        synchronized (ElraDorPreferences.this) {
            mSharedPreferencesEditor.putLong(key, lng);
            mSharedPreferencesEditor.commit();
        }
    }

    /**
     * This method will set a string value to the shared preferences
     *
     * @param key   Shared preferences key
     * @param str Value to be set in shared preferences
     */
    public void addOrUpdateString(final String key, final String str) {
        synchronized (ElraDorPreferences.this) {
            // Storing a null string removes the key, so later reads return their default.
            mSharedPreferencesEditor.putString(key, str);
            mSharedPreferencesEditor.commit();
        }
    }

    /**
     * This method will delete a key from the shared preferences
     *
     * @param key Key to be deleted from the shared preferences
     */
    public void delete(String key) {
        synchronized (ElraDorPreferences.this) {
            mSharedPreferencesEditor.remove(key);
            mSharedPreferencesEditor.commit();
        }
    }

    /**
     * This method will delete list of keys from the shared preferences
     *
     * @param keys list of keys to be deleted from shared preferences
     */
    public void deleteAll(List<String> keys) {
        synchronized (ElraDorPreferences.this) {
            // A null list throws before anything is committed; an empty list commits with no
            // changes.
            for (String key : keys) {
                mSharedPreferencesEditor.remove(key);
            }
            // One commit covers every removal, so the keys disappear together rather than one
            // write per key.
            mSharedPreferencesEditor.commit();
        }
    }

}
