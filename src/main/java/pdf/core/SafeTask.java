/*
 * Base for tasks run through execute, which stores both flags for run to read and then calls it;
 * any exception from run is swallowed by setting context.hasError and returning null.
 */
package pdf.core;

import app.core.ErrorContext;

public abstract class SafeTask {
    public final ErrorContext context;
    public final PdfSettings settings;
    public boolean skipErrors;
    public boolean logErrors;

    public SafeTask(ErrorContext context, PdfSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    public final PdfResult execute(boolean skipErrors, boolean logErrors) {
        try {
            this.skipErrors = skipErrors;
            this.logErrors = logErrors;
            return run();
        } catch (Exception ex) {
            // failures are only flagged on the context
            this.context.hasError = true;
            return null;
        }
    }

    public abstract PdfResult run();
}
