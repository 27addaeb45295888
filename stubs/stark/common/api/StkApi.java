// Stand-in for the maker's SDK API base: paging parameters, and the "stk.api.host" setting
// (host:port) that points the API's hosts at another server, such as the local ResServer.
package stark.common.api;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class StkApi {
    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }

    /** The url with its host replaced by the stk.api.host setting, when that is set. */
    public static String resolve(String url) {
        String host = System.getProperty("stk.api.host");
        return host == null ? url : Uri.parse(url).buildUpon().encodedAuthority(host).build().toString();
    }
}
