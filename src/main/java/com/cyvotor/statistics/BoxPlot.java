package com.cyvotor.statistics;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.BoxAndWhiskerToolTipGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.BoxAndWhiskerRenderer;
import org.jfree.data.statistics.BoxAndWhiskerCategoryDataset;
import org.jfree.data.statistics.DefaultBoxAndWhiskerCategoryDataset;
import org.jfree.ui.ApplicationFrame;

/**
 * This class is responsible for creating boxplots from the given data.  It uses
 * the BoxAndWhiskerRenderer from JFreeChart and saves the plot as a PNG image.
 */

public class BoxPlot extends ApplicationFrame {

    private static final long serialVersionUID = 1332690222092120257L;

    private final String title;
    private final boolean showMean;

    /**
     * Constructor.
     * @param title The title of the graph.
     * @param showMean Show the mean average on the boxplot.
     */
    public BoxPlot(String title, boolean showMean) {
        super(title);
        this.title = title;
        this.showMean = showMean;
    }

    /**
     * Creates the boxplot using the data provided.
     * @param data 2D Array containing the data to be used by the graph.
     * @param heuristicNames Contains the names of each heuristic being used.
     * The order of the list must correspond with the other data given.
     */
    public void createPlot(final double[][] data, final String[] heuristicNames) {
        final BoxAndWhiskerCategoryDataset dataset = createDataset(data, heuristicNames);
        final CategoryAxis xAxis = new CategoryAxis("Heuristics");
        final NumberAxis yAxis = new NumberAxis("Best Solution Objective Values");
        // Without this the axis would start at zero, squashing boxes whose values are all far from
        // it.
        yAxis.setAutoRangeIncludesZero(false);  // override default
        final BoxAndWhiskerRenderer renderer = new BoxAndWhiskerRenderer();
        renderer.setFillBox(false);
        // Only series 0 gets tooltips; createDataset builds exactly one series.
        renderer.setSeriesToolTipGenerator(0, new BoxAndWhiskerToolTipGenerator());
        renderer.setMeanVisible(showMean);
        final CategoryPlot plot = new CategoryPlot(dataset, xAxis, yAxis, renderer);
        final JFreeChart chart = new JFreeChart(title, new Font("SansSerif", Font.BOLD, 14), plot, true);
        final ChartPanel chartPanel = new ChartPanel(chart);
        chartPanel.setPreferredSize(new Dimension(500, 500));
        setContentPane(chartPanel);
        // pack() gives the frame its size; before that getWidth() and getHeight() are 0, and
        // BufferedImage rejects a zero width or height.
        this.pack();
        this.setVisible(true);
        BufferedImage bi = new BufferedImage(this.getWidth(), this.getHeight(), BufferedImage.TYPE_INT_ARGB);
        // The window is painted into the image, so the PNG has the frame's size rather than just
        // the chart's 500 by 500.
        this.paint(bi.getGraphics());
        try {
            // A plot with the same title replaces the earlier file. A write failure is only
            // reported, and the window stays open.
            ImageIO.write(bi, "PNG", new File(title + "boxplot.png"));
        } catch (IOException e) {
            e.printStackTrace();
            System.err.println("Could not save boxplot as image.");
        }
    }

    /**
     * Puts the proper arraylists into the BoxAndWhiskerCategoryDataset.
     * @param data 2D Array containing the data to be used by the graph.
     * @param heuristicNames Contains the names of each heuristic being used.
     * The order of the list must correspond with the other data given.
     * @return The dataset with one category per heuristic.
     */
    private BoxAndWhiskerCategoryDataset createDataset(final double[][] data, final String[] heuristicNames) {
        int i, j, k;

        // The outer loop runs once, so every box goes into the single series "Best Solution
        // Fitness".
        final int seriesCount = 1;
        // Rows of data are runs and columns are heuristics. For example, a 30 by 2 array gives two
        // boxes of 30 values each. Empty data throws here, and heuristicNames needs at least as
        // many entries as there are columns.
        final int methodCount = data[0].length;
        final int datasCount = data.length;

        final DefaultBoxAndWhiskerCategoryDataset dataset = new DefaultBoxAndWhiskerCategoryDataset();
        for (i = 0; i < seriesCount; i++) {
            for (j = 0; j < methodCount; j++) {
                final List<Double> list = new ArrayList<Double>();
                for(k = 0; k < datasCount; k++){
                    list.add(data[k][j]);
                }
                // Columns with the same name share one category key, so the later column replaces
                // the earlier box.
                dataset.add(list, "Best Solution Fitness", heuristicNames[j]);
            }
        }
        return dataset;
    }
}
