// Stand-in for the maker's SDK tag model, read by Gson from the resource server's answer.
package stark.common.bean;

public class StkTagResBean {
    private String name;
    private String hashid;

    public String getName() {
        return name;
    }

    public String getHashid() {
        return hashid;
    }
}
