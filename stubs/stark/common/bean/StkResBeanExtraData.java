// Stand-in for the maker's SDK resource model, read by Gson from the resource server's answer.
package stark.common.bean;

public class StkResBeanExtraData<T> {
    private String name;
    private String url;
    private T extraData;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public T getExtraData() {
        return extraData;
    }
}
