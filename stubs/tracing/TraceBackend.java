// Stand-in for the platform trace backend: prints one trace marker line per call.
package tracing;

public final class TraceBackend {

    public static void beginSection(String name) {
        System.out.println("B|" + name);
    }

    public static void endSection() {
        System.out.println("E");
    }

    public static void beginAsyncSection(String name, int cookie) {
        System.out.println("S|" + name + "|" + cookie);
    }

    public static void endAsyncSection(String name, int cookie) {
        System.out.println("F|" + name + "|" + cookie);
    }
}
