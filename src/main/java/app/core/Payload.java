/*
 * A Property with type code 3 that carries one PayloadData. Equality adds a PointCodec comparison
 * of payloads to the base check, and copy gives the copy its own duplicated payload.
 */
package app.core;

import pdf.core.PointCodec;

public final class Payload extends Property {
  public PayloadData payload;

	@Override
  public int getTypeCode() {
    return 0x3;
  }

  @Override
  public boolean equals(Object other) {
    return super.equals(other)
        && PointCodec.equal(((Payload) other).payload, this.payload);
  }

	@Override
  public int hashCode() {
    // A null payload hashes to 0 ^ 3, which is 3.
    return ((this.payload == null ? 0 : this.payload.hashCode()) ^ 0x3);
  }

  @Override
  public Property copy() {
    Payload copy = (Payload) copyObject();
    if (this.payload != null) {
      copy.payload = this.payload.duplicate();
    }
    return copy;
  }

  @Override
  public Object copyObject() {
    try {
      return clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }
}
