/*
 * Captures the printed trace markers while a Runnable calls TraceSection, then compares the lines
 * in order; it expects scoped and manual sections to nest, and long async labels to be cut.
 */
package app.trace;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class TraceSectionTest {

    private static String[] markers(Runnable calls) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes));
        try {
            calls.run();
        } finally {
            // Restoring in finally keeps a throwing call from leaving System.out redirected for
            // later tests.
            System.setOut(out);
        }
        // Splitting on the separator println writes yields one array entry per marker line.
        return bytes.toString().split(System.lineSeparator());
    }

    @Test
    public void scopedSectionNestsManualSection() {
        assertArrayEquals(new String[] {"B|outer", "B|inner", "E", "E"}, markers(() -> {
            try (TraceSection section = TraceSection.start("outer")) {
                TraceSection.begin("inner");
                TraceSection.endSection();
            }
        }));
    }

    @Test
    public void asyncSectionCutsOnlyLabelsOver124() {
        // A 200-character label should become 124 characters plus "..."; the 124-character label
        // sits at the limit and stays whole.
        String cut = "x".repeat(124) + "...", kept = "y".repeat(124);
        assertArrayEquals(new String[] {"S|" + cut + "|7", "F|" + cut + "|7", "S|" + kept + "|7"}, markers(() -> {
            TraceSection.beginAsync("x".repeat(200), 7);
            TraceSection.endAsync("x".repeat(200), 7);
            TraceSection.beginAsync(kept, 7);
        }));
    }
}
