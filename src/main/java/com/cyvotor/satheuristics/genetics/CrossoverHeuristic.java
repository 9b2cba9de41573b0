/*
 * Base for crossover operators that combine two solutions of the held SAT problem, chosen by
 * index, into two child slots.
 */
package com.cyvotor.satheuristics.genetics;

import com.cyvotor.domains.chesc2014_SAT.SAT;

import java.util.Random;

public abstract class CrossoverHeuristic {

    protected Random random;
    protected SAT problem;

    public CrossoverHeuristic(SAT problem, Random random) {
        this.random = random;
        this.problem = problem;
    }

    public abstract void applyHeuristic(int index1, int index2, int childIndex1, int childIndex2);
}
