package com.cyvotor.searchmethods;

import com.cyvotor.domains.chesc2014_SAT.SAT;

import java.util.Random;

/**
 * Superclass of all single point search methods.  The current solution is kept
 * at index 0 and its backup at index 1.
 */
public abstract class SinglePointSearchMethod implements SearchMethod {

    protected final SAT problem;
    protected final Random random;

    public final int CURRENT_SOLUTION_INDEX = 0;
    public final int BACKUP_SOLUTION_INDEX = 1;

    public SinglePointSearchMethod(SAT problem, Random random) {
        // Two slots are enough: the current solution and its backup.
        problem.setPopulationSize(2);
        this.problem = problem;
        this.random = random;
        // The backup starts as a copy of the current solution, so a restore before any step gives
        // back the start.
        problem.copySolution(CURRENT_SOLUTION_INDEX, BACKUP_SOLUTION_INDEX);
    }

    @Override
    public double run() {
        runMainLoop();
        // Returns the value of the current slot, even if the backup holds a better one.
        return problem.getObjectiveFunctionValue(CURRENT_SOLUTION_INDEX);
    }

    protected abstract void runMainLoop();
}
