package app.core;

import java.util.ArrayList;
import pdf.core.Builtins;

public final class ListSlice extends ListValue {
	  public boolean flag;

	  public ListSlice(boolean ordered) {
	    super(ordered);
	  }

	  public ListSlice(ArrayList list, int from, int to, boolean ordered, boolean flag) {
	    super(ordered);
	    // Copies list from index from to index to into elements; flag is stored as given.
	    ArrayList sublist = Builtins.subList(list, from, to);
	    Builtins.addAll(elements, sublist);
	    this.flag = flag;
	  }
	}
