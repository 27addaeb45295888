package pdf.core;

import java.util.ArrayList;

/** Drawing commands in order. */
public class CommandList extends ArrayList<Object> {
}
