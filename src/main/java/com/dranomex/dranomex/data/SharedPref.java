/*
 * Reads and writes values in one preferences file named "com.dranomex.dranomex", opened in mode 0,
 * which is the private mode. Each setter gets the shared editor, stages one value and applies it
 * at once.
 */
package com.dranomex.dranomex.data;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    private Context context;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public SharedPref(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences("com.dranomex.dranomex", 0);
    }

    /**
     * Creates the editor once and reuses it for every later write.
     */
    private void enableEditor() {
        if (this.editor == null) {
            this.editor = this.sharedPreferences.edit();
        }

    }

    /**
     * apply updates memory at once and writes to disk in the background, reporting no failure.
     */
    private void disableEditor() {
        this.editor.apply();
    }

    /**
     * The second argument is returned when the key is absent; getInt and getBool work the same
     * way.
     */
    public String getString(String key, String value) {
        return this.sharedPreferences.getString(key, value);
    }

    public int getInt(String key, int value) {
        return this.sharedPreferences.getInt(key, value);
    }

    public boolean getBool(String key, boolean value) {
        return this.sharedPreferences.getBoolean(key, value);
    }

    public void setString(String key, String value) {
        this.enableEditor();
        this.editor.putString(key, value);
        this.disableEditor();
    }

    public void setInt(String key, int value) {
        this.enableEditor();
        this.editor.putInt(key, value);
        this.disableEditor();
    }

    public void setBool(String key, boolean b) {
        this.enableEditor();
        this.editor.putBoolean(key, b);
        this.disableEditor();
    }
}
