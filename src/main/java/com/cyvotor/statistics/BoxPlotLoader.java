/*
 * Command-line tool that asks for a run count, two heuristic names with their run times and an
 * instance ID. It then reads the matching rows of a results CSV and draws them as a two-box
 * boxplot. Each CSV row after the header holds heuristic, run time and instance ID, then one value
 * per run. The row matching the first heuristic fills column 0 of the data array and the row
 * matching the second fills column 1. All prompts share one Scanner on standard input.
 */
package com.cyvotor.statistics;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Scanner;

public class BoxPlotLoader {


    public void loadBoxPlot(){
        Scanner in = new Scanner(System.in);

        String runs = getInput(in, "Enter number of runs:");
        // For runs entered as 30 the file read is ./HeuristicResults30Runs.csv, resolved against
        // the working directory.
        Path path = Paths.get("./HeuristicResults" + runs + "Runs" + ".csv");
        if(!Files.exists(path)){
            System.out.println("The corresponding file does not exist!");
            System.out.println(path.toAbsolutePath());
            System.exit(0);
        }
        String heuristicA = getInput(in, "Enter name of first heuristic:");
        String heuristicB = getInput(in, "Enter name of second heuristic:");
        String runTimeA = getInput(in, "Enter run time for " + heuristicA + ":");
        String runTimeB = getInput(in, "Enter run time for " + heuristicB + ":");
        String instance = getInput(in, "Enter instance ID to compare:");

        int i, j;
        int numberRuns = Integer.parseInt(runs);
        // One row per run and one column per heuristic, the layout BoxPlot.createPlot reads.
        double[][] datas = new double[numberRuns][2];

        boolean existsA = false;
        boolean existsB = false;

        try {
            List<String> contents = Files.readAllLines(path);
            // skip the header line
            for(i = 1; i < contents.size() && !(existsA && existsB); i++){
                Scanner lineIn = new Scanner(contents.get(i));
                lineIn.useDelimiter(",");
                String heuristic = lineIn.next();
                String runTime = lineIn.next();
                String instanceID = lineIn.next();
                // Fields are compared as exact strings against the trimmed user input, so a run
                // time typed as 10 does not match a field of 10.0.
                if(heuristic.equals(heuristicA) && runTimeA.equals(runTime)
                        && instance.equals(instanceID)){
                    // If a row has fewer values than runs, the remaining entries stay 0.0.
                    for(j = 0; lineIn.hasNext() && j < numberRuns; j++){
                        datas[j][0] = Double.parseDouble(lineIn.next());
                    }
                    existsA = true;
                } else if(heuristic.equals(heuristicB) && runTimeB.equals(runTime)
                        && instance.equals(instanceID)) {
                    for(j = 0; lineIn.hasNext() && j < numberRuns; j++){
                        datas[j][1] = Double.parseDouble(lineIn.next());
                    }
                    existsB = true;
                }
                lineIn.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(existsA && existsB){
            String title = getInput(in, "Enter a title for the boxplot:");
            BoxPlot plot = new BoxPlot(title, false);
            // Equal names get their run times appended so the two categories differ; for example,
            // GA with 10 and 20 becomes GA 10s and GA 20s.
            if(heuristicA.equals(heuristicB)){
                heuristicA += " " + runTimeA + "s";
                heuristicB += " " + runTimeB + "s";
            }
            plot.createPlot(datas, new String[]{heuristicA , heuristicB});
        } else {
            System.out.println("The data file does not contain all of the requested data!");
        }
        // Closing this Scanner also closes System.in.
        in.close();
    }

    private static String getInput(Scanner in, String prompt){
        System.out.print(prompt);
        String input = in.nextLine();
        return input.trim();
    }

    public static void main(String[] args) {
        new BoxPlotLoader().loadBoxPlot();
    }
}
