package com.cyvotor.searchmethods;

/*
 * This interface represents a generic search method. These methods are designed
 * for applying low level heuristics used in the search space.
 */

public interface SearchMethod {
    /**
     * Runs the search and returns an objective value for the result.
     */
    double run();
}
