// Stand-in for the maker's SDK media entry: a file's name and its uri as a string.
package stark.common.basic.media;

public class MediaInfo {
    private final String name;
    private final String uri;

    public MediaInfo(String name, String uri) {
        this.name = name;
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public String getUri() {
        return uri;
    }
}
