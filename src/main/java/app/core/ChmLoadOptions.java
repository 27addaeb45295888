package app.core;

/** CHM load options. */
public class ChmLoadOptions {
}
