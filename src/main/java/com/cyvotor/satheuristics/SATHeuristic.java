package com.cyvotor.satheuristics;

import com.cyvotor.domains.chesc2014_SAT.SAT;

import java.util.Random;

/**
 * This class represents the abstract of a heuristic.  Each low level heuristic
 * must extend this class.
 */
public abstract class SATHeuristic {

    /**
     * Index 0 holds the solution a heuristic changes and index 1 its backup, the same two slots
     * SinglePointSearchMethod sets up.
     */
    public static final int CURRENT_SOLUTION_INDEX = 0;
    public static final int BACKUP_SOLUTION_INDEX = 1;
    protected final Random random;

    /**
     * Creates a new instance of a low level heuristic, with an instance of
     * {@link Random}.
     * @param random The Random class.
     */
    public SATHeuristic(Random random) {
        // Shared by the caller, so heuristics drawing from it advance one common random sequence.
        this.random = random;
    }

    /**
     * Applies the desired heuristic.  The current solution is always at index 0.
     * @param problem The SAT problem being used.
     */
    public abstract void applyHeuristic(SAT problem);

    /**
     * Get the name of the low level heuristic.
     */
    public abstract String getHeuristicName();
}
