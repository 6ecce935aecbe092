/*
 * Wraps an async section, named by the second argument with cookie 1, inside a scoped section
 * named by the first.
 */
import app.trace.TraceSection;

public class TraceExample {
    public static void main(String[] args) {
        try (TraceSection section = TraceSection.start(args[0])) {
            TraceSection.beginAsync(args[1], 1);
            TraceSection.endAsync(args[1], 1);
        }
    }
}
