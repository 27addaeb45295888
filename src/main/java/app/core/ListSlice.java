package app.core;

import java.util.ArrayList;
import pdf.core.Builtins;

public final class ListSlice extends ListValue {
	  public boolean flag;

	  public ListSlice(boolean ordered) {
	    super(ordered);
	  }

	  public ListSlice(ArrayList lista, int desde, int hasta, boolean ordered, boolean flag) {
	    super(ordered);
	    // Copies the desde to hasta range of lista into elements; flag is stored as given.
	    ArrayList sublist = Builtins.subList(lista, desde, hasta);
	    Builtins.addAll(elements, sublist);
	    this.flag = flag;
	  }
	}
