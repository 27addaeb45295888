/*
 * Parses the held font bytes through FontEngine with hints and outlines turned on. It then makes
 * sure the result carries an outline whose path bounds come from the engine's render context, and
 * copies any reported error back to fontRef's context. fontRef must be set before parse runs, with
 * an ErrorContext context over a StringOutput stream and FontMetaData data.
 */
package pdf.core;

import app.core.ErrorContext;
import app.core.FontEngine;

public final class FontProgramParser extends FontProgram {
    
    public FontRecord fontRef;
    
    @Override
    public final ParseResult parse() {
        final StringOutput output = (StringOutput)((ErrorContext)fontRef.context).stream;
        final ParseOptions parseOptions = new ParseOptions(output);
        parseOptions.hints = 1;
        parseOptions.outlines = 1;
        parseOptions.fontIndex = ((FontMetaData)fontRef.data).index;
        final ErrorContext errorContext = new ErrorContext(output);
        final FontEngine engine = FontEngine.open(errorContext, new RenderContext(this.fontBytes));
        final PdfResult result = engine.parse(parseOptions);
        if (result.outline == null) {
            result.outline = new Polyline();
        }
        final Polyline outline = result.outline;
        final RenderContext context = (RenderContext)engine.renderContext;
        final int format = context.format;
        // Formats 3, 4 and 5 take the header bounds as the first argument; every other format uses
        // the index bounds for both arguments.
        outline.setPath(Polyline.of(format != 3 && format != 4 && format != 5 ? Bounds.of(context.index) : (Bounds)context.header.bounds, Bounds.of(context.index)));
        if (errorContext.reported) {
            ((ErrorContext)fontRef.context).reported = true;
        }
        return result;
    }
    
    public FontProgramParser(final byte[] array) {
        super(array);
    }
}
