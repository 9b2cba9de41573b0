/*
 * Draws fitness traces as an XY line chart in a frame and saves the frame as a PNG. Each
 * createGraph call turns its lists into one series per list through createDataset and builds the
 * chart with createChart. It then shows the frame sized around a 1000 by 600 panel, paints it into
 * an image and writes that image out. The single-list overload wraps its argument in a one-element
 * list and repeats the same steps. Both the chart title and the file name use the frame title and
 * the run number given at construction.
 */
package com.cyvotor.statistics;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;

import javax.imageio.ImageIO;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.ApplicationFrame;

public class LineGraph extends ApplicationFrame {

    private final int runNumber;
    private static final long serialVersionUID = 2973728181196260427L;

    public LineGraph(String title, int runNumber) {
        super(title);
        this.runNumber = runNumber;
    }

    public void createGraph(LinkedList<ArrayList<Double>> datas){
        final XYDataset dataset = createDataset(datas);
        final JFreeChart chart = createChart(dataset);
        final ChartPanel panel = new ChartPanel(chart);
        panel.setPreferredSize(new Dimension(1000, 600));
        setContentPane(panel);
        this.pack();
        this.setVisible(true);
        // The image is sized from the frame after pack, so it covers the whole packed window.
        BufferedImage bi = new BufferedImage(this.getWidth(), this.getHeight(), BufferedImage.TYPE_INT_ARGB);
        // Painting the frame into the image's graphics copies the drawn chart, so the saved PNG
        // matches the shown frame.
        this.paint(bi.getGraphics());

        try {
            // The file is named "<title> trace<runNumber>.png", so graphs with the same title and run
            // number replace each other.
            ImageIO.write(bi, "PNG", new File(super.getTitle()+" trace"+runNumber+".png"));
        } catch (IOException e) {
            System.err.println("Could not same boxplot as image.");
        }
    }
    public void createGraph(ArrayList<Double> data){
        LinkedList<ArrayList<Double>> datas = new LinkedList<ArrayList<Double>>();
        datas.add(data);
        XYDataset dataset = createDataset(datas);
        JFreeChart chart = createChart(dataset);
        ChartPanel panel = new ChartPanel(chart);
        panel.setPreferredSize(new Dimension(1000, 600));
        setContentPane(panel);
        this.pack();
        this.setVisible(true);
        BufferedImage bi = new BufferedImage(this.getWidth(), this.getHeight(), BufferedImage.TYPE_INT_ARGB);
        this.paint(bi.getGraphics());

        try {
            ImageIO.write(bi, "PNG", new File(super.getTitle()+" trace"+runNumber+".png"));
        } catch (IOException e) {
            System.err.println("Could not same boxplot as image.");
        }
    }

    private JFreeChart createChart(XYDataset dataset){
        // The chart title becomes Trace for run 3 when the frame title is Trace and runNumber is
        // 3; the three booleans turn on the legend and tooltips and leave URLs off.
        final JFreeChart chart = ChartFactory.createXYLineChart(
            super.getTitle() + " for run "+runNumber, "Iterations", "Current Solution Fitness",
            dataset, PlotOrientation.VERTICAL,
            true, true, false);

        chart.setBackgroundPaint(Color.white);

        final XYPlot plot = chart.getXYPlot();
        plot.setBackgroundPaint(Color.lightGray);
        plot.setDomainGridlinePaint(Color.white);
        plot.setRangeGridlinePaint(Color.white);
        final XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer();
        // Shapes are hidden only for series 0; the other series keep the renderer's default
        // markers.
        renderer.setSeriesShapesVisible(0, false);
        plot.setRenderer(renderer);

        final NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        // Range axis ticks use whole-number units.
        rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        return chart;
    }

    private XYDataset createDataset(LinkedList<ArrayList<Double>> datas){
        final XYSeriesCollection collection = new XYSeriesCollection();
        // Population numbering starts at 1 and follows list order.
        int pop = 1;
        for(ArrayList<Double> data : datas) {
            final XYSeries series = new XYSeries("Fitness Trace Run " + runNumber + " Population " + pop);
            for(int i = 0; i < data.size(); i++){
                Double d = data.get(i);
                // NaN entries are left out of the trace
                if(!d.equals(Double.NaN)){
                    // The x value is the list index, not a count of kept points, so [5.0, NaN,
                    // 3.0] gives the points (0, 5.0) and (2, 3.0).
                    series.add(i, d);
                }
            }
            collection.addSeries(series);
            pop++;
        }
        return collection;
    }
}
