// Stand-in for the maker's SDK preference helper: objects stored as Gson JSON under their type.
package stark.common.basic.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class SPUtil {
    private static final String NAME = "stk_sp";

    public static <T> T getObject(Context context, Type type) {
        String json = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(type.toString(), null);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    public static void putObject(Context context, Object value, Type type) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putString(type.toString(), new Gson().toJson(value, type)).apply();
    }
}
