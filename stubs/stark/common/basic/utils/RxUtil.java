// Stand-in for the maker's SDK background helper: runs the work on an IO thread and hands the
// result to accept on the main thread.
package stark.common.basic.utils;

import com.blankj.utilcode.util.ThreadUtils;

public class RxUtil {
    public interface Callback<T> {
        T doBackground() throws Exception;

        void accept(T result);
    }

    public static <T> void create(Callback<T> callback) {
        ThreadUtils.getIoPool().execute(() -> {
            T result;
            try {
                result = callback.doBackground();
            } catch (Exception e) {
                result = null;
            }
            T delivered = result;
            ThreadUtils.runOnUiThread(() -> callback.accept(delivered));
        });
    }
}
