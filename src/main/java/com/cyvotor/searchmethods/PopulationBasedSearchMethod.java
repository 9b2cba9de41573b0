package com.cyvotor.searchmethods;

import com.cyvotor.domains.chesc2014_SAT.SAT;

import java.util.Random;

/**
 * Superclass of all population based search methods.
 * @see com.cyvotor.searchmethods.SearchMethod
 */
public abstract class PopulationBasedSearchMethod implements SearchMethod {

    protected final SAT problem;
    protected final Random rng;
    protected final int POPULATION_SIZE;
    protected final int BACKUP_SOLUTION_INDEX;

    /**
     * Constructor.  Sets the value of the population size.
     * @param problem The problem being solved.
     * @param rng The Random instance.
     * @param populationSize Desired population size.
     */
    public PopulationBasedSearchMethod(SAT problem, Random rng, int populationSize) {
        POPULATION_SIZE = populationSize;
        BACKUP_SOLUTION_INDEX = populationSize * 2 - 1;
        // The problem gets twice the population size; slots 0 to populationSize-1 hold the
        // population. For example, size 5 gives 10 slots with the backup at index 9.
        problem.setPopulationSize(populationSize * 2);
        this.problem = problem;
        this.rng = rng;
    }

    @Override
    public double run() {
        runMainLoop();
        // Lower objective values are better. Only the first POPULATION_SIZE slots are scanned, so
        // the backup never counts. A population of 0 returns Double.MAX_VALUE.
        double best = Double.MAX_VALUE;
        for (int i = 0; i < POPULATION_SIZE; i++) {
            double fitnessI = problem.getObjectiveFunctionValue(i);
            best = (fitnessI < best) ? fitnessI : best;
        }
        return best;
    }

    protected abstract void runMainLoop();
}
