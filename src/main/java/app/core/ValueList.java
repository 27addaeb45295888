/*
 * Abstract Value holding an item list, a text string and an optional owning ValueContainer.
 * insertItem updates all three, and copyWithoutOwner gives a detached copy.
 */
package app.core;

import java.util.ArrayList;
import pdf.core.Builtins;
import pdf.core.StringUtil;

public abstract class ValueList extends Value {
  public ArrayList items = new ArrayList();
  public String text;
  public ValueContainer owner;

  public ValueList(int type, int display) {
    super(type, display);
  }

  @Override
  public final Object shallowCopy() {
    try {
      return clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public final int size() {
    return this.items.size();
  }

  @Override
  public final Value copyWithoutOwner() {
    ValueList copy = (ValueList) shallowCopy();
    // The copy gets a new list, so later inserts into either object leave the other's list alone,
    // but the items themselves are shared.
    copy.items = new ArrayList();
    ArrayList source = this.items;
    int size = source.size();
    int i = 0;
    while (i < size) {
      Object item = source.get(i);
      i++;
      Builtins.add(copy.items, item);
    }
    copy.owner = null;
    return copy;
  }

  @Override
  public String getText() {
    return this.text;
  }
	/**
	 * A negative idx appends the item. Otherwise the item replaces the entry at idx.
	 */
	public final void insertItem(int idx, Object item) {
		if (idx >= 0) {
			// Pads with nulls so set stays in range. For example, size 2 and idx 4 adds three
			// nulls, giving size 5.
			while (this.items.size() <= idx) {
				Builtins.add(this.items, null);
			}
			this.items.set(idx, item);
		} else {
			Builtins.add(this.items, item);
		}

		String itemText = String.class.isInstance(item) ? (String)item : null;
		if (!StringUtil.isEmpty(itemText)) {
			// The new string goes before the existing text, joined by the default delimiter.
			this.text = StringUtil.concat(itemText, Delimiters.DEFAULT, this.text);
		}

		// Tell the owning container that its contents changed.
		if (this.owner != null) {
			this.owner.changeCount += 1;
		}
	}
}
