/*
 * Wraps one private SharedPreferences file named by the caller. Reads return fixed defaults for
 * missing keys, and putValue writes several keys through one editor, applied together.
 */
package com.dorrerix.cnooc.baileina.wigdet;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的简单封装。字符串缺省为 ""，布尔缺省为 true。
 */
public class SPHelper {

    private final SharedPreferences sp;

    public SPHelper(String name, Context context) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getStringt(String key) {
        return sp.getString(key, "");
    }

    public boolean getBoolean(String key) {
        // A missing key reads as true, so a flag such as isFirstIn stays true until false is
        // stored.
        return sp.getBoolean(key, true);
    }

    /**
     * Boolean 按 boolean 保存，其余按 String.valueOf 保存，null 则删除该键。
     */
    public void putValue(Key_Value... values) {
        SharedPreferences.Editor editor = sp.edit();
        for (Key_Value kv : values) {
            if (kv.value == null) {
                editor.remove(kv.key); // 之后读到缺省值 ""
            } else if (kv.value instanceof Boolean) {
                // Only Boolean keeps its type. Other values, such as the number 3, are stored as
                // the string "3" and must be read with getStringt.
                editor.putBoolean(kv.key, (Boolean) kv.value);
            } else {
                editor.putString(kv.key, String.valueOf(kv.value));
            }
        }
        // apply writes to disk in the background, but the new values can be read from this
        // SharedPreferences at once.
        editor.apply();
    }

    public static class Key_Value {
        public String key;
        public Object value;

        public Key_Value(String key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
