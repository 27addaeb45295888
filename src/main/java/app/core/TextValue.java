/*
 * A string literal expression that getValue returns unchanged and appendTo writes quoted through
 * Escaper. Hashing and equality use the normalized lookupKey, so strings that normalize alike
 * compare equal.
 */
package app.core;

import pdf.core.Builtins;
import pdf.core.StringUtil;

public final class TextValue extends Expr {
  public final String value;
  public final String lookupKey;

  public TextValue(String value) {
    super(0, value);
    this.value = value;
    this.lookupKey = StringUtil.normalize(value);
  }

  @Override
  public Object getValue() {
    return value;
  }

  @Override
  public void appendTo(StringBuilder sb) {
    Builtins.append(sb, Escaper.quote(value));
  }

  @Override
  public int hashCode() {
    // Multiplies the key hash by 397 and XORs in the tag kept by Expr.
    return lookupKey.hashCode() * 397 ^ tag;
  }

  @Override
  public boolean isEqualTo(Expr other) {
    // other must be a TextValue, or the cast throws.
    String otherKey = ((TextValue) other).lookupKey;
    return StringUtil.equal(lookupKey, otherKey);
  }
}
