// Stand-in for the maker's SDK resource API: a GET with the parameters as query, the JSON answer
// {"code":0,"msg":..,"data":[..]} read by Gson, the result delivered on the main thread unless
// the owner was destroyed meanwhile.
package stark.common.api;

import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import stark.common.basic.utils.RxUtil;
import stark.common.bean.StkResBeanExtraData;
import stark.common.bean.StkTagResBean;

public class StkResApi extends StkApi {
    public interface IRetCallback<T> {
        void onResult(boolean success, String msg, T data);
    }

    public static void getChildTagList(LifecycleOwner owner, String url, Map<String, Object> params,
                                       IRetCallback<List<StkTagResBean>> callback) {
        request(owner, url, params, new TypeToken<List<StkTagResBean>>() {
        }.getType(), callback);
    }

    public static <E> void getTagResourceListWithExtraData(LifecycleOwner owner, String url, Map<String, Object> params,
                                                           boolean isRefresh, Class<E> extraClass,
                                                           IRetCallback<List<StkResBeanExtraData<E>>> callback) {
        request(owner, url, params, TypeToken.getParameterized(List.class,
                TypeToken.getParameterized(StkResBeanExtraData.class, extraClass).getType()).getType(), callback);
    }

    private static <T> void request(LifecycleOwner owner, String url, Map<String, Object> params, Type type,
                                    IRetCallback<T> callback) {
        RxUtil.create(new RxUtil.Callback<Object[]>() {
            @Override
            public Object[] doBackground() {
                Uri.Builder b = Uri.parse(resolve(url)).buildUpon();
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    b.appendQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
                try {
                    HttpURLConnection con = (HttpURLConnection) new URL(b.build().toString()).openConnection();
                    con.setConnectTimeout(10000);
                    con.setReadTimeout(10000);
                    if (con.getResponseCode() != 200) return new Object[]{false, "HTTP " + con.getResponseCode(), null};
                    try (Reader in = new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8)) {
                        JsonObject ret = new Gson().fromJson(in, JsonObject.class);
                        boolean ok = ret.get("code").getAsInt() == 0;
                        return new Object[]{ok, ret.get("msg").getAsString(), ok ? new Gson().fromJson(ret.get("data"), type) : null};
                    }
                } catch (Exception e) {
                    return new Object[]{false, String.valueOf(e.getMessage()), null};
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public void accept(Object[] r) {
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
                callback.onResult((Boolean) r[0], (String) r[1], (T) r[2]);
            }
        });
    }
}
