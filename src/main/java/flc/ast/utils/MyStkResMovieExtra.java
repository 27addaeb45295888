/*
 * Data holder for a template's extra payload: one public list of image address strings.
 */
package flc.ast.utils;

import java.util.List;

/** A template's extra data from the resource server: its image addresses, the cover first. */
public class MyStkResMovieExtra {
    public List<String> imgList;
}
