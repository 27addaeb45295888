/*
 * On dispose, calls the context's close handler with status 1 or 2 and then clears it, so a second
 * dispose does nothing.
 */
package app.core;

import pdf.core.Disposable;
import pdf.core.SharedValue;

public final class StreamDisposer implements Disposable {
  public StreamContext context;

  @Override
  public void dispose() {
    final StreamContext ctx = context;
    if (ctx.closeHandler != null) {
      CloseHandler handler = ctx.closeHandler;
      SharedValue shared = SharedValues.current;
      int status;
      // Status is 1 only when the source has type id 8 and its \c attribute value is above 0. The
      // type check comes first so the DictionaryEntry casts do not run on other sources.
      if (ctx.source.getTypeId() == 8 && ((DictionaryEntry)ctx.source).getAttributes().has("\\c") && ((DictionaryEntry)ctx.source).getAttributes().get("\\c").value > 0) {
        status = 1;
      } else {
        status = 2;
      }

      handler.onClose(status);
    }

    if (ctx.closeHandler != null) {
      ctx.closeHandler = null;
    }

  }
}
