/*
 * Checks which value run returns for the two search methods, using hand-made loops and an instance
 * whose objective is easy to predict. With eight unit clauses, a slot's value runs from 0 to 8 and
 * counts its false variables.
 */
package com.cyvotor.searchmethods;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvotor.domains.chesc2014_SAT.SAT;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class SearchMethodTest {

    @TempDir
    Path dir;

    /**
     * Eight unit clauses, so a slot's value is the number of its variables that are false.
     */
    private SAT unitClauses(long seed) throws IOException {
        // Clause k is just literal k, so it holds only when variable k is true.
        String cnf = "p cnf 8 8\n1 0\n2 0\n3 0\n4 0\n5 0\n6 0\n7 0\n8 0\n";
        return new SAT(Files.writeString(dir.resolve("units.cnf"), cnf).toString(), new Random(seed));
    }

    @Test
    public void singlePointRunReturnsCurrentSolutionValue() throws IOException {
        SAT sat = unitClauses(1);
        // The Random seeds are fixed, so the slot draws behind the assertions below repeat on
        // every run.
        SinglePointSearchMethod method = new SinglePointSearchMethod(sat, new Random(1)) {
            @Override
            protected void runMainLoop() {
                // The backup starts as a copy of the current solution.
                assertEquals(problem.getObjectiveFunctionValue(0), problem.getObjectiveFunctionValue(1));
                // Draws both slots anew, so the current solution and its backup differ.
                problem.setPopulationSize(2);
            }
        };
        double result = method.run();
        // This relies on the redraw giving the two slots different counts under seed 1. A new seed
        // or slot count could make this assertion fail.
        assertNotEquals(sat.getObjectiveFunctionValue(method.BACKUP_SOLUTION_INDEX), result);
        assertEquals(sat.getObjectiveFunctionValue(method.CURRENT_SOLUTION_INDEX), result);
    }

    @Test
    public void populationRunReturnsBestOfPopulationOnly() throws IOException {
        SAT sat = unitClauses(29);
        // Seed 29 is chosen so the draws made by SAT and by the constructor set up the ordering
        // that the next two lines check.
        PopulationBasedSearchMethod method = new PopulationBasedSearchMethod(sat, new Random(29), 2) {
            @Override
            protected void runMainLoop() {
            }
        };
        // With this seed slot 1 beats slot 0, and the backup beats both.
        assertTrue(sat.getObjectiveFunctionValue(1) < sat.getObjectiveFunctionValue(0));
        assertTrue(sat.getObjectiveFunctionValue(method.BACKUP_SOLUTION_INDEX) < sat.getObjectiveFunctionValue(1));
        // run returns slot 1's value, not the lower backup value, so the test expects the backup
        // to be left out of the best.
        assertEquals(sat.getObjectiveFunctionValue(1), method.run());
    }

    @Test
    public void emptyPopulationRunReturnsMaxValue() throws IOException {
        // With zero slots there is no value to compare, and the test expects Double.MAX_VALUE
        // back.
        PopulationBasedSearchMethod method = new PopulationBasedSearchMethod(unitClauses(1), new Random(1), 0) {
            @Override
            protected void runMainLoop() {
            }
        };
        assertEquals(Double.MAX_VALUE, method.run());
    }
}
