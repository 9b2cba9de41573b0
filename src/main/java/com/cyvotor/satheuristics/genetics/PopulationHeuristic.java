/*
 * Base for heuristics that act on one population member of the held SAT problem, chosen by index,
 * using the given Random.
 */
package com.cyvotor.satheuristics.genetics;

import com.cyvotor.domains.chesc2014_SAT.SAT;

import java.util.Random;

public abstract class PopulationHeuristic {

    protected final SAT problem;
    protected final Random random;

    public PopulationHeuristic(SAT problem, Random random) {
        this.problem = problem;
        this.random = random;
    }

    public abstract void applyHeuristic(int populationIndex);
}
