package pdf.core;

import java.util.HashMap;

public class VariableMap extends HashMap<String, Object> {
}
