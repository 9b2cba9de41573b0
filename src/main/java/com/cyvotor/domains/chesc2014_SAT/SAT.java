/*
 * Parses a DIMACS CNF instance into an array of clauses and keeps a resizable set of assignment
 * slots. The objective of a slot is the number of clauses it leaves false. setPopulationSize must
 * run before any slot is read or copied, because the slot array starts out empty. Every random
 * value comes from the Random passed in, so the same seed gives the same slots.
 */
package com.cyvotor.domains.chesc2014_SAT;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Scanner;

/**
 * A SAT problem in conjunctive normal form, read from a DIMACS CNF file.  It holds a number of
 * solution slots, each a true/false assignment of the variables, that the search methods and
 * heuristics work on by index.
 */
public class SAT {

    /**
     * Each clause is its run of signed variable numbers; a negative number is a negated variable.
     */
    private final int[][] clauses;
    private final int numberOfVariables;
    /**
     * Shared with the caller, so each draw here moves the caller's sequence forward too.
     */
    private final Random random;
    /**
     * solutions[slot][variable] is the value of that variable, numbered from 1.
     */
    private boolean[][] solutions = new boolean[0][];

    /**
     * Reads a SAT instance from a DIMACS CNF file.
     * @param fileName The path of the CNF file.
     * @param random The Random instance that draws the starting assignments.
     * @throws IOException If the file cannot be read.
     */
    public SAT(String fileName, Random random) throws IOException {
        this.random = random;
        StringBuilder text = new StringBuilder();
        // Any line whose trimmed text begins with c is dropped, whatever follows the c.
        for(String line : Files.readAllLines(Paths.get(fileName))){
            // lines starting with c are comments
            if(!line.trim().startsWith("c")){
                text.append(line).append('\n');
            }
        }
        Scanner in = new Scanner(text.toString());
        // skip "p cnf"
        in.next();
        in.next();
        numberOfVariables = in.nextInt();
        // The declared clause count sets how many clauses are read. Tokens after the last of them
        // are ignored, and if the file holds fewer clauses, nextInt throws.
        clauses = new int[in.nextInt()][];
        // A clause ends at 0 and may run across lines.
        for(int i = 0; i < clauses.length; i++){
            List<Integer> literals = new ArrayList<Integer>();
            // A lone 0 gives an empty clause, which no assignment satisfies, so it adds 1 to every
            // objective value.
            for(int literal = in.nextInt(); literal != 0; literal = in.nextInt()){
                literals.add(literal);
            }
            clauses[i] = literals.stream().mapToInt(Integer::intValue).toArray();
        }
        in.close();
    }

    /**
     * Makes n solution slots, each a random assignment of the variables.
     * @param n The number of slots.
     */
    public void setPopulationSize(int n) {
        // Replaces every earlier slot and draws numberOfVariables booleans for each slot. Index 0
        // of each row is never set or read.
        solutions = new boolean[n][numberOfVariables + 1];
        for(boolean[] solution : solutions){
            for(int v = 1; v <= numberOfVariables; v++){
                solution[v] = random.nextBoolean();
            }
        }
    }

    /**
     * Makes slot to an independent copy of slot from.
     * @param from The index of the solution copied.
     * @param to The index of the solution replaced.
     */
    public void copySolution(int from, int to) {
        // The clone gives the target its own array, so a later change to one slot leaves the other
        // as it was.
        solutions[to] = solutions[from].clone();
    }

    /**
     * Counts the clauses that the solution at the index leaves unsatisfied; lower is better.
     * @param index The index of the solution.
     * @return The number of unsatisfied clauses, 0 when all are satisfied.
     */
    public double getObjectiveFunctionValue(int index) {
        int unsatisfied = 0;
        // Every literal's magnitude must be at most numberOfVariables, or indexing the row throws.
        for(int[] clause : clauses){
            boolean satisfied = false;
            for(int literal : clause){
                // A literal holds when the variable's value equals its sign. For example, -3 with
                // variable 3 false gives false == false, so the clause holds. The clause is
                // scanned in full, with no early exit.
                satisfied |= solutions[index][Math.abs(literal)] == (literal > 0);
            }
            if(!satisfied){
                unsatisfied++;
            }
        }
        return unsatisfied;
    }
}
