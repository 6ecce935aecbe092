package app.trace;

import tracing.TraceBackend;

public final class TraceSection implements AutoCloseable {

    /**
     * The section opens here, so each start call is balanced by exactly one close.
     */
    private TraceSection(String label) {
        begin(label);
    }

    public static void begin(String label) {
        TraceBackend.beginSection(truncateName(label));
    }

    public static void beginAsync(String label, int cookie) {
        TraceBackend.beginAsyncSection(truncateName(label), cookie);
    }

    // Max trace name length: 124
    private static String truncateName(String name) {
        // Names of more than 124 characters become the first 124 plus "...", so a 200-character
        // label ends up 127 long. A null label throws.
        if (name.length() > 124) {
            name = name.substring(0, 124) + "...";
        }
        return name;
    }

    public static void endSection() {
        TraceBackend.endSection();
    }

    public static void endAsync(String label, int cookie) {
        // The label is truncated the same way as in beginAsync, so the two calls pass identical
        // names for a given cookie.
        TraceBackend.endAsyncSection(truncateName(label), cookie);
    }

    /**
     * Starts a new trace section, returning a TraceSection instance. This is intended to be used with
     * the try-with-resources pattern, like
     * <pre>
     * <code>
     * try (TraceSection section = TraceSection.start("Foo")) {
     *     doSomething();
     * }
     * </code>
     * </pre>
     */
    public static TraceSection start(String label) {
        return new TraceSection(label);
    }

    @Override
    public void close() {
        endSection();
    }
}
