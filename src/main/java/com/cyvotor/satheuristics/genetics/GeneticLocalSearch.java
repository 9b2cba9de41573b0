/*
 * Declares an empty public class with no fields or methods.
 */
package com.cyvotor.satheuristics.genetics;

public class GeneticLocalSearch {
}
