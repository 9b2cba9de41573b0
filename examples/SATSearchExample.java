/*
 * Loads a CNF instance into one SAT object and runs two search methods on it, both drawing from
 * the same Random seeded with 42, so each run repeats exactly. The single point method's loop only
 * puts the starting solution back, so its printed result is that starting solution's value. The
 * population method's loop records the objective values of slots 0 to 4 before and after each
 * merge step. Those recorded lists are drawn as one line graph.
 */
import com.cyvotor.domains.chesc2014_SAT.SAT;
import com.cyvotor.searchmethods.PopulationBasedSearchMethod;
import com.cyvotor.searchmethods.SinglePointSearchMethod;
import com.cyvotor.statistics.LineGraph;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Random;

/**
 * An example caller of the library part: loads a DIMACS CNF file into SAT, runs one single point
 * and one population based search method, prints each result and draws the population's
 * objective values with LineGraph, which saves "Population trace1.png".
 */
public class SATSearchExample {

    private static final int POPULATION_SIZE = 5;

    public static void main(String[] args) throws IOException {
        Random random = new Random(42);
        // Falls back to the sample file when no path is given on the command line.
        SAT problem = new SAT(args.length > 0 ? args[0] : "examples/sample.cnf", random);

        SinglePointSearchMethod singlePoint = new SinglePointSearchMethod(problem, random) {
            @Override
            protected void runMainLoop() {
                // Restores the current solution from its backup, the starting solution.
                problem.copySolution(BACKUP_SOLUTION_INDEX, CURRENT_SOLUTION_INDEX);
            }
        };
        System.out.println("Single point search: " + singlePoint.run());

        // Filled by the population method's loop and read by the graph only after both runs have
        // finished.
        LinkedList<ArrayList<Double>> traces = new LinkedList<ArrayList<Double>>();
        PopulationBasedSearchMethod populationBased = new PopulationBasedSearchMethod(problem, random, POPULATION_SIZE) {
            @Override
            protected void runMainLoop() {
                // Each pass of the loop adds two lists of five values, so the traces alternate
                // between values before and after the merge.
                traces.add(populationValues(problem));
                // Each slot of the population keeps the better of itself and its twin in the second half.
                for(int i = 0; i < POPULATION_SIZE; i++){
                    // Reads slots POPULATION_SIZE to 2 * POPULATION_SIZE - 1, so the problem must
                    // hold at least ten slots. A twin replaces its slot only when it is strictly
                    // lower, so on a tie the slot keeps its own solution.
                    if(problem.getObjectiveFunctionValue(i + POPULATION_SIZE) < problem.getObjectiveFunctionValue(i)){
                        problem.copySolution(i + POPULATION_SIZE, i);
                    }
                }
                traces.add(populationValues(problem));
            }
        };
        System.out.println("Population based search: " + populationBased.run());

        new LineGraph("Population", 1).createGraph(traces);
    }

    /**
     * Reads only the first POPULATION_SIZE slots, in index order, so the twins never appear in a
     * trace.
     */
    private static ArrayList<Double> populationValues(SAT problem) {
        ArrayList<Double> values = new ArrayList<Double>();
        for(int i = 0; i < POPULATION_SIZE; i++){
            values.add(problem.getObjectiveFunctionValue(i));
        }
        return values;
    }
}
