/*
 * Drives the statistics programs the way a user would. It feeds typed answers to BoxPlotLoader
 * through System.in, captures what it prints, and checks which PNG files appear. A second path
 * calls LineGraph directly, with traces that contain a NaN.
 */
package com.cyvotor.statistics;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

import org.junit.jupiter.api.Test;

/**
 * The programs read and write in the working directory, which the build sets to target.
 */
public class StatisticsTest {

    /**
     * Writes a results file of three runs, answers BoxPlotLoader's questions and returns what it
     * printed.
     */
    private String load(String answers) throws IOException {
        // GA has a row only for instance 1, while SA has rows for instances 1 and 2. This lets one
        // test ask for complete data and another ask for data that is missing.
        Files.writeString(Paths.get("HeuristicResults3Runs.csv"), "Heuristic,Run Time,Instance,Run 1,Run 2,Run 3\n"
                + "GA,10,1,4,5,6\nSA,10,2,9,9,9\nSA,10,1,1,2,3\n");
        // Keeps the real streams so the finally block can restore them. Without that, later tests
        // would read from the used-up byte stream and print into the buffer.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(answers.getBytes()));
        // Autoflush is on, so everything printed is in the buffer by the time it is converted to a
        // string.
        System.setOut(new PrintStream(printed, true));
        try {
            BoxPlotLoader.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    public void loaderWritesBoxPlot() throws IOException {
        Path png = Paths.get("Loader Testboxplot.png");
        // The old image is deleted first, so a file left by an earlier run cannot make the size
        // check pass.
        Files.deleteIfExists(png);
        // There is one answer per line, in the order the loader asks. The image name is the last
        // answer followed by boxplot.png.
        load("3\nGA\nSA\n10\n10\n1\nLoader Test\n");
        assertTrue(Files.size(png) > 0);
    }

    @Test
    public void loaderReportsMissingData() throws IOException {
        Path png = Paths.get("Missing Testboxplot.png");
        Files.deleteIfExists(png);
        // GA has no row for instance 2.
        String printed = load("3\nGA\nSA\n10\n10\n2\nMissing Test\n");
        assertTrue(printed.contains("The data file does not contain all of the requested data!"));
        // When data is missing, the expected outcome is the message alone, with no image written.
        assertFalse(Files.exists(png));
    }

    @Test
    public void lineGraphWritesTracesWithNaN() throws IOException {
        Path png = Paths.get("Graph Test trace7.png");
        Files.deleteIfExists(png);
        LinkedList<ArrayList<Double>> traces = new LinkedList<ArrayList<Double>>();
        traces.add(new ArrayList<Double>(Arrays.asList(5.0, 3.0, 2.0)));
        // The NaN sits in the middle of a trace, and the test expects the graph to be written
        // anyway.
        traces.add(new ArrayList<Double>(Arrays.asList(6.0, Double.NaN, 1.0)));
        LineGraph graph = new LineGraph("Graph Test", 7);
        graph.createGraph(traces);
        graph.dispose();
        // The file name is the graph's name, then trace, then the number passed to the
        // constructor.
        assertTrue(Files.size(png) > 0);
    }
}
